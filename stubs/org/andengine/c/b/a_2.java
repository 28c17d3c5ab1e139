package org.andengine.c.b;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's rectangle shape. It draws nothing.
 */
public class a_2 extends c_2
{
	public a_2 (float x, float y, float w, float h, org.andengine.opengl.d.e vertexBuffers)
	{
		super(x, y, w, h);
	}
}
