package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's bitmap texture atlas: a texture the texture manager loads and
 * unloads; nothing is uploaded.
 */
public class a_2
{
	/**
	 * Size and options are ignored; the engine's atlas keeps them and refuses sources placed
	 * outside its bounds.
	 */
	public a_2 (org.andengine.opengl.c.e textures, int w, int h, org.andengine.opengl.c.f options)
	{
	}
}
