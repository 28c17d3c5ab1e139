package org.andengine.c.e;

import org.andengine.c.c_2;
import org.andengine.c.c.d;

/**
 * Stand-in for the engine's sprite: an entity the size of its texture region, with a scale, that
 * can be a touch area. It draws nothing.
 */
public class a_2 extends c_2 implements d
{
	/** Scale on x and on y; 1 is the region's own size. */
	public float sx = 1, sy = 1;

	public a_2 (float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBuffers)
	{
		super(x, y, region.w, region.h);
	}

	/** Handles a touch; a plain sprite does not use it. */
	@Override
	public boolean a (org.andengine.input.a.a_2 event, float x, float y)
	{
		return false;
	}

	/** Sets the scale on x. */
	public void c (float scale)
	{
		sx = scale;
	}

	/** Sets the scale on y. */
	public void d (float scale)
	{
		sy = scale;
	}

	/** Sets the scale on both axes. */
	public void e (float scale)
	{
		sx = scale;
		sy = scale;
	}
}
