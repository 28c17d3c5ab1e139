package org.andengine.b;

/**
 * Stand-in for the engine: only its texture manager; no surface, no update loop.
 */
public class a
{
	private final org.andengine.opengl.c.e textures = new org.andengine.opengl.c.e();

	/** The texture manager. */
	public org.andengine.opengl.c.e h ()
	{
		return textures;
	}
}
