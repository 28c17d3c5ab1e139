package org.andengine.extension.a.a;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's physics connector: pairs an entity with its body. With no update loop
 * here, it moves nothing.
 */
public class a_2
{
	/** The entity. */
	public final c_2 e;
	private final Body body;

	/**
	 * Both update flags are ignored; the engine's connector uses them to copy the body's position
	 * and angle onto the entity each update.
	 */
	public a_2 (c_2 entity, Body body, boolean updatePosition, boolean updateRotation)
	{
		this.e = entity;
		this.body = body;
	}

	/** The body. */
	public Body a ()
	{
		return body;
	}
}
