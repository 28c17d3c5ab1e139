package org.andengine.ui.a;

import android.app.Activity;

/**
 * Stand-in for the engine's base game activity: holds the engine and its managers; no render
 * surface and no update loop.
 */
public abstract class a extends Activity
{
	/**
	 * Built with the activity, before onCreate; the engine's game activity builds its engine in
	 * onCreate from the engine options.
	 */
	private final org.andengine.b.a engine = new org.andengine.b.a();
	private final org.andengine.opengl.d.e vertexBuffers = new org.andengine.opengl.d.e();

	/** The engine. */
	public org.andengine.b.a m ()
	{
		return engine;
	}

	/** The vertex buffer object manager. */
	public org.andengine.opengl.d.e n ()
	{
		return vertexBuffers;
	}

	/** The texture manager. */
	public org.andengine.opengl.c.e o ()
	{
		return engine.h();
	}
}
