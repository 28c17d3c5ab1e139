/*
 * Shows an optional background from the file fondo.png in the app's private files. The image is
 * used only when the prefShouldLoadFondo preference and the constructor flag are both true. When
 * it is not used, or fails to load, addToScene sets the org.andengine.c.c.a.a(0, 0, 0) background
 * instead. reload and unload switch the image on and off at runtime.
 */
package net.sysarel.gravityhome;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.andengine.opengl.c.a.a.a_2;

public class BackgroundImage
{
	final MainActivity activity;
	
	private a_2 texture;
	private org.andengine.opengl.c.c.b textureRegion;
	
	private int width, height;
	
	private org.andengine.c.e.a_2 sprite;
	
	private boolean loaded, enabled;

	BackgroundImage (MainActivity activity, boolean shouldLoad)
	{
		this.activity = activity;
		this.enabled = (activity.preferences.getBoolean("prefShouldLoadFondo", false) && shouldLoad);
		
		if (enabled)
			loadTexture();
	}

	/**
	 * Records width and height, which size the texture and the centring in addToScene.
	 * decodeStream returns null for data it cannot decode; getWidth then throws, and loadTexture's
	 * catch turns that into loaded = false.
	 */
	private Bitmap loadBitmap () throws IOException
	{
		File f = activity.getFileStreamPath("fondo.png");
		FileInputStream stream = new FileInputStream(f);
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		stream.close();

		width = bitmap.getWidth();
		height = bitmap.getHeight();
		
		return bitmap;
	}

	private void loadTexture ()
	{
		// Set before the attempt and cleared only in the catch, so loaded stays true only when
		// every step below succeeded.
		loaded = true;

		try
		{
			Bitmap bitmap = loadBitmap();
			BitmapSource fuente = new BitmapSource(bitmap);

			texture = new a_2(activity.o(), width, height, org.andengine.opengl.c.f.i);

			textureRegion = org.andengine.opengl.c.a.a.b.a(texture, fuente, 0, 0);
			activity.m().h().a(texture);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			loaded = false;
			Log.d("GravityHome", "ERROR: no se ha podido cargar el fondo!");
		}
	}

	// añade el fondo a la escena
	public void addToScene ()
	{
		if (loaded && enabled)
		{
			// Centres the image with integer division: a 1000-pixel-wide image on a 720-pixel
			// screen gives -500 + 360 = -140, so 140 pixels hang off each side.
			int posicionX = (-width / 2) + (MainActivity.screenWidth / 2);
			int posicionY = (-height / 2) + (MainActivity.screenHeight / 2);
			sprite = new org.andengine.c.e.a_2(posicionX, posicionY, textureRegion,  activity.n());

			// The sprite is stretched only when the current configuration and the fixed engine
			// orientation disagree: portrait against LANDSCAPE_FIXED, or landscape against
			// PORTRAIT_FIXED.
			if ((activity.currentOrientation == Configuration.ORIENTATION_PORTRAIT && activity.screenOrientation == org.andengine.b.c.e.LANDSCAPE_FIXED)
				|| (activity.currentOrientation == Configuration.ORIENTATION_LANDSCAPE && activity.screenOrientation == org.andengine.b.c.e.PORTRAIT_FIXED))
				applyScale(false);
			
			org.andengine.c.c.a.d spriteBackground = new org.andengine.c.c.a.d(sprite);
			activity.scene.a(spriteBackground);
			Log.d("GravityHome", "INFO: fondo cargado OK");
		}
		else
		{
			Log.d("GravityHome", "INFO: No se ha cargado un fondo propio");
			activity.scene.a(new org.andengine.c.c.a.a(0, 0, 0));
		}
	}
	
	// toggle modifier aplicada a la textura del sprite
	public void applyScale (boolean enableScale)
	{
		// Does nothing while disabled; when enabled it uses the sprite created by addToScene.
		if (enabled)
		{
			if (enableScale)
				sprite.e(1);
			else
			{
				// Screen ratio and its inverse: on a 720×1280 screen X is scaled by 0.5625 and Y
				// by about 1.778.
				float escalaX = (float) MainActivity.screenWidth / MainActivity.screenHeight;
				float escalaY = (float) MainActivity.screenHeight / MainActivity.screenWidth;
	
				sprite.c(escalaX);
				sprite.d(escalaY);
			}
		}
	}

	// recarga el fonfo de la escena
	public void reload ()
	{
		// After reload the image is enabled even if the preference was off; if loading fails,
		// addToScene still falls back to the plain background.
		if (enabled)
			unload();
		
		enabled = true;
		loadTexture();
		addToScene();
	}

	// descarga el fondo de la escena
	public void unload ()
	{
		// Guarded by enabled, so a second unload does not release the texture again; the plain
		// background replaces the image at once.
		if (enabled)
		{
			activity.m().h().b(texture);
			texture = null;
			activity.scene.a(new org.andengine.c.c.a.a(0, 0, 0));
			
			enabled = false;
		}
	}
}
