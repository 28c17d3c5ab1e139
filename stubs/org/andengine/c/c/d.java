package org.andengine.c.c;

/**
 * Stand-in for the engine's touch area: what a scene hands a touch to.
 */
public interface d
{
	/** Handles a touch at local (x, y); true when the touch is used. */
	boolean a (org.andengine.input.a.a_2 event, float x, float y);
}
