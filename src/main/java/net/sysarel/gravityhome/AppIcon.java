/*
 * Wraps one launcher icon: a texture built from an installed package's icon, or from
 * R.drawable.ic_launcher_free for the settings icon, plus a touch sprite with a dynamic physics
 * Body. The constructor loads the texture first and can add the sprite at once. addToScene and
 * removeFromScene attach and detach the sprite and its Body as a pair, and reloadTexture rebuilds
 * the texture for a later addToScene. The sprite field is null whenever the icon is not in the
 * scene.
 */
package net.sysarel.gravityhome;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import physlaunch.kiio.es.R;

public class AppIcon
{
	final MainActivity activity;

	private a_2 iconTexture;
	private org.andengine.opengl.c.c.b iconRegion;
	private org.andengine.c.e.a_2 sprite;

	/**
	 * When true the texture comes from the app's own drawable and a tap opens Settings instead of
	 * launching packageName.
	 */
	boolean settingsIcon;
	
	String packageName;
	
	AppIcon (MainActivity activity, Context context, String packageName,
			boolean createSprite) throws NameNotFoundException
	{
		this(activity, context, packageName, createSprite, false);
	}
	
	AppIcon (MainActivity activity, Context context, String packageName, boolean createSprite, boolean isSettingsIcon)
			throws NameNotFoundException
	{
		this.activity = activity;
		this.sprite = null;
		this.settingsIcon = isSettingsIcon;
		this.packageName = packageName;
		
		// A NameNotFoundException here leaves the constructor, so no AppIcon is built for a
		// package that cannot be found.
		loadTexture();
		
		if (createSprite)
			addToScene();
	}

	// carga la textura para el sprite (y para el icono de ajustes)
	private void loadTexture () throws NameNotFoundException
	{
		// Square texture of activity.iconSize pixels on each side; the scaled bitmap is placed at
		// offset 0,0 below.
		iconTexture = new a_2(activity.o(), activity.iconSize,
				activity.iconSize, org.andengine.opengl.c.f.f);

		BitmapSource fuente;

		if (settingsIcon)
		{
			Drawable aqui = activity.getResources().getDrawable(R.drawable.ic_launcher_free);
			fuente = new BitmapSource(activity.scaleBitmap(aqui));
		}
		else
		{
			// getApplicationIcon throws NameNotFoundException for a package that is not installed;
			// it propagates to the constructor or to reloadTexture.
			Drawable icono = activity.packageManager.getApplicationIcon(packageName);
			fuente = new BitmapSource(activity.scaleBitmap(icono));
		}
		
		iconRegion = org.andengine.opengl.c.a.a.b.a(iconTexture, fuente, 0, 0);
		activity.m().h().a(iconTexture);
	}

	// añade el sprite a la escena
	public void addToScene ()
	{
		// Every new sprite starts at 100,100, whatever its earlier position. The Body uses the
		// current activity.fixtureDef, so a material set by PhysicsMaterial.applyMaterial reaches
		// an icon only when it is added again.
		sprite = new AppIconTouchSprite(this, 100, 100, iconRegion,
				activity.n());
		
		Body body = org.andengine.extension.a.a.c.b(activity.physicsWorld, sprite,
				BodyType.DynamicBody, activity.fixtureDef);

		activity.scene.a((org.andengine.c.c.d) sprite);
		activity.scene.b((c_2) sprite);

		// The connector built from sprite and body is what removeFromScene later looks up by
		// sprite and reads the Body back from.
		activity.physicsWorld.a(new org.andengine.extension.a.a.a_2(sprite, body, true, true));
	}

	// descarga el sprite de la escena
	public void removeFromScene (boolean destroyTexture)
	{
		// With a null sprite the call does nothing, so hiding or removing an icon twice has no
		// further effect.
		if (sprite != null)
		{
			// The lookup needs the sprite, so sprite is set to null only after the connector, Body
			// and sprite have been handed back.
			org.andengine.extension.a.a.a_2 conector = activity.physicsWorld.a().a(sprite);
			activity.physicsWorld.b(conector);

			Body body = conector.a();
			activity.physicsWorld.a(body);

			activity.scene.b((org.andengine.c.c.d) sprite);
			activity.scene.c(sprite);

			sprite = null;

			// hide passes false so the texture stays loaded for a later addToScene; AppIconRemover
			// passes true.
			if (destroyTexture)
				activity.m().h().b(iconTexture);

			System.gc();
		}
	}

	// refresca la textura
	public boolean reloadTexture ()
	{
		// Unloads before rebuilding; if the package is gone, false tells the caller that the icon
		// must not be re-added.
		activity.m().h().b(iconTexture);
		iconTexture = null;

		try
		{
			loadTexture();
			return true;
		}
		catch (NameNotFoundException e)
		{
			Log.d("GravityHome", "ERROR: no se ha podido recrear la textura.");
			e.printStackTrace();
			return false;
		}
	}

	// oculta el sprite
	public void hide()
	{
		removeFromScene(false);
	}

	public boolean isSettingsIcon ()
	{
		return settingsIcon;
	}

	public String getPackageName ()
	{
		return packageName;
	}
}
