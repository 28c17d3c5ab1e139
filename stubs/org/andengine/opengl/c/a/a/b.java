package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's texture region factory.
 */
public class b
{
	/** Places a bitmap source in the atlas at (x, y) and gives its region, the source's size. */
	public static org.andengine.opengl.c.c.b a (a_2 atlas, org.andengine.opengl.c.a.a.a.a source, int x, int y)
	{
		// The atlas, x and y are ignored: the source is never added to the atlas or moved to (x,
		// y), as the engine's factory does.
		return new org.andengine.opengl.c.c.b(source.d(), source.e());
	}
}
