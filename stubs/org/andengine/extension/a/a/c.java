package org.andengine.extension.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's physics factory: real Box2D fixtures and bodies over entities, at 32
 * scene pixels a metre.
 */
public class c
{
	private static final float PIXELS_PER_METRE = 32;

	/** A fixture of the given density, elasticity (restitution) and friction. */
	public static FixtureDef a (float density, float elasticity, float friction)
	{
		FixtureDef fixture = new FixtureDef();
		fixture.density = density;
		fixture.restitution = elasticity;
		fixture.friction = friction;
		return fixture;
	}

	/** A box body over the entity's rectangle. */
	public static Body a (d world, c_2 entity, BodyType type, FixtureDef fixture)
	{
		PolygonShape box = new PolygonShape();
		box.setAsBox(entity.w / 2 / PIXELS_PER_METRE, entity.h / 2 / PIXELS_PER_METRE);
		return body(world, entity, type, fixture, box);
	}

	/** A circle body inscribed in the entity's rectangle. */
	public static Body b (d world, c_2 entity, BodyType type, FixtureDef fixture)
	{
		CircleShape circle = new CircleShape();
		circle.setRadius(Math.min(entity.w, entity.h) / 2 / PIXELS_PER_METRE);
		return body(world, entity, type, fixture, circle);
	}

	private static Body body (d world, c_2 entity, BodyType type, FixtureDef fixture, Shape shape)
	{
		BodyDef definition = new BodyDef();
		definition.type = type;
		definition.position.set((entity.x + entity.w / 2) / PIXELS_PER_METRE,
				(entity.y + entity.h / 2) / PIXELS_PER_METRE);

		Body body = world.w.createBody(definition);
		fixture.shape = shape;
		body.createFixture(fixture);
		fixture.shape = null;
		shape.dispose();

		return body;
	}
}
