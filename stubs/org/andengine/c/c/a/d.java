package org.andengine.c.c.a;

/**
 * Stand-in for the engine's sprite background: a sprite shown behind the scene, over black.
 */
public class d extends a
{
	/** The sprite shown. */
	public final org.andengine.c.e.a_2 s;

	public d (org.andengine.c.e.a_2 sprite)
	{
		super(0, 0, 0);
		s = sprite;
	}
}
