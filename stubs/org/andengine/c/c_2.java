package org.andengine.c;

/**
 * Stand-in for the engine's entity (the real engine is not part of this project): a rectangle in
 * scene pixels that a scene holds and a physics body is built over. It draws nothing.
 */
public class c_2
{
	/** Left, top, width and height in scene pixels. */
	public final float x, y, w, h;

	public c_2 (float x, float y, float w, float h)
	{
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
