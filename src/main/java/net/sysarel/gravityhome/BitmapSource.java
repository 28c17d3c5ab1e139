/*
 * Wraps an Android Bitmap behind the org.andengine interface it implements: a(Config) hands out a
 * fresh immutable copy, d and e report its size, b and c give zero, and the int setters do
 * nothing.
 */
package net.sysarel.gravityhome;

import android.graphics.Bitmap;

public class BitmapSource implements org.andengine.opengl.c.a.a.a.a {

	private Bitmap bitmap = null;

	public BitmapSource(Bitmap bitmap) {
		this.bitmap = bitmap;
	}


	@Override
	public Bitmap a(android.graphics.Bitmap.Config config) {
		// The requested config is ignored; the copy keeps the source bitmap's own config.
		return bitmap.copy(bitmap.getConfig(), false);
	}

	@Override
	public int b() {
		return 0;
	}

	@Override
	public int c() {
		return 0;
	}

	@Override
	public int d() {
		return bitmap.getWidth();
	}

	@Override
	public int e() {
		return bitmap.getHeight();
	}

	@Override
	public void a(int value) {

	}

	@Override
	public void b(int value) {

	}

	/**
	 * The new wrapper shares the same Bitmap object rather than copying its pixels.
	 */
	public BitmapSource copy() {
		return new BitmapSource(bitmap);
	}

	@Override
	public Object clone() {
		return copy();
	}
}
