package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the engine's texture manager: keeps the set of loaded textures; nothing goes to a
 * GPU.
 */
public class e
{
	/** The loaded textures. */
	public final Set<org.andengine.opengl.c.a.a.a_2> f = new HashSet<org.andengine.opengl.c.a.a.a_2>();

	/** Loads a texture. */
	public void a (org.andengine.opengl.c.a.a.a_2 texture)
	{
		f.add(texture);
	}

	/** Unloads a texture. */
	public void b (org.andengine.opengl.c.a.a.a_2 texture)
	{
		f.remove(texture);
	}
}
