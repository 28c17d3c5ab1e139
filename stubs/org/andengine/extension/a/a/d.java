package org.andengine.extension.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Stand-in for the engine's physics world: wraps a real Box2D World and its connectors. Nothing
 * steps it here, as the engine's update loop would.
 */
public class d
{
	/** The Box2D world. */
	public final World w;
	private final b connectors = new b();

	public d (Vector2 gravity, boolean allowSleep)
	{
		w = new World(gravity, allowSleep);
	}

	/** Registers a connector. */
	public void a (a_2 connector)
	{
		connectors.f.add(connector);
	}

	/** Unregisters a connector. */
	public void b (a_2 connector)
	{
		connectors.f.remove(connector);
	}

	/** The connector manager. */
	public b a ()
	{
		return connectors;
	}

	/** Destroys a body. */
	public void a (Body body)
	{
		w.destroyBody(body);
	}

	/** Sets the gravity, in m/s² along the scene's axes. */
	public void c (Vector2 gravity)
	{
		w.setGravity(gravity);
	}
}
