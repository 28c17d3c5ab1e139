package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's bitmap texture atlas: a texture of a fixed size.
 */
public class a_2
{
	/** Width and height in pixels. */
	public final int w, h;

	public a_2 (org.andengine.opengl.c.e textures, int w, int h, org.andengine.opengl.c.f options)
	{
		this.w = w;
		this.h = h;
	}
}
