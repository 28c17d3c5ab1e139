package org.andengine.opengl.c.a.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the engine's bitmap texture source.
 */
public interface a
{
	/** The bitmap to upload. */
	Bitmap a (Bitmap.Config config);

	/** X in the atlas. */
	int b ();

	/** Y in the atlas. */
	int c ();

	/** Width. */
	int d ();

	/** Height. */
	int e ();

	/** Sets x in the atlas. */
	void a (int x);

	/** Sets y in the atlas. */
	void b (int y);
}
