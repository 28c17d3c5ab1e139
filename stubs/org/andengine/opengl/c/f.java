package org.andengine.opengl.c;

/**
 * Stand-in for the engine's texture options; the presets only tell one option from another.
 */
public class f
{
	/** Preset used for icons. */
	public static final f f = new f();
	/** Preset used for the background. */
	public static final f i = new f();
}
