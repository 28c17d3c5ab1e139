package org.andengine.c.c.a;

/**
 * Stand-in for the engine's plain colour background.
 */
public class a
{
	/** Red, green and blue, 0 to 1. */
	public final float r, g, b;

	public a (float r, float g, float b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
