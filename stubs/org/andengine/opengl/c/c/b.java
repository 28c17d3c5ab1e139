package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's texture region: the size of what was placed in a texture.
 */
public class b
{
	/** Width and height in pixels. */
	public final float w, h;

	public b (float w, float h)
	{
		this.w = w;
		this.h = h;
	}
}
