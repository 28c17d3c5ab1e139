/*
 * onCreate builds the home screen. It reads the screen size, the icon size and the status-bar
 * height, then creates the scene and the physics world and applies the stored material. Next it
 * adds the walls, the optional background and one icon per saved package, then the settings icon
 * for this app's own package. Accelerometer readings, received only between onResume and onPause,
 * become the world's gravity after ScreenOrientation turns them and the material's first value
 * scales them. Each resume rereads the stored licence state. When that state is 2, pending
 * settings changes are applied: a new material, icons added or removed, and the background
 * reloaded or unloaded.
 */
package net.sysarel.gravityhome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Home screen: the selected apps' icons and the settings icon as physics bodies inside four walls,
 * falling the way the phone tilts.
 */
public class MainActivity extends org.andengine.ui.a.a implements SensorEventListener
{
	/**
	 * These are static and set once in onCreate from the display metrics. The tests read them to
	 * check wall and wallpaper sizes after a rotation.
	 */
	static int screenWidth, screenHeight;

	// "gravedad,densidad,elasticidad,rozamiento" until the physics settings are saved
	static final String DEFAULT_MATERIAL = "9,50,30,20";

	int iconSize;
	int bottomSpacing;
	int currentOrientation;
	boolean paused;
	boolean hapticFeedback;

	PackageManager packageManager;
	SharedPreferences preferences;
	PrimeCounter launchCounter;

	org.andengine.b.c.e screenOrientation;
	org.andengine.c.c.e scene;
	org.andengine.extension.a.a.d physicsWorld;
	FixtureDef fixtureDef;

	private PhysicsMaterial material;
	private WallManager walls;
	private BackgroundImage background;
	private ScreenOrientation rotation;
	private final List<AppIcon> icons = new ArrayList<AppIcon>();

	private SensorManager sensorManager;
	private final Vector2 gravity = new Vector2();

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		packageManager = getPackageManager();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		iconSize = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
		// The display height counts the status bar, which the scene lies below.
		int statusBar = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when no such dimen exists, and then no space is kept.
		bottomSpacing = statusBar > 0 ? getResources().getDimensionPixelSize(statusBar) : 0;

		currentOrientation = getResources().getConfiguration().orientation;
		// This is fixed to whichever side is longer at start. onConfigurationChanged compares the
		// current orientation with it to pick the background scale.
		screenOrientation = screenHeight > screenWidth ? org.andengine.b.c.e.PORTRAIT_FIXED
				: org.andengine.b.c.e.LANDSCAPE_FIXED;
		rotation = new ScreenOrientation(this, getWindowManager().getDefaultDisplay().getRotation());

		launchCounter = new PrimeCounter(this);
		scene = new org.andengine.c.c.e();
		// The world starts with Earth gravity along positive y, which the first accelerometer
		// reading in onSensorChanged replaces.
		physicsWorld = new org.andengine.extension.a.a.d(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		material = new PhysicsMaterial(this, preferences.getString("prefGravedad", DEFAULT_MATERIAL));
		material.applyMaterial();

		walls = new WallManager(this);
		background = new BackgroundImage(this, true);
		background.addToScene();

		// addIcon skips packages that are not installed. The settings icon for this app's own
		// package is added after all saved ones.
		for (String packageName : savedPackages())
			addIcon(packageName, false);
		addIcon(getPackageName(), true);

		// A SettingsCallback for this activity is handed to the check started here. onResume
		// starts another check only when "prefRetry" is set.
		new com.google.a.a.a.i().a(new SettingsCallback(this));
	}

	@Override
	protected void onResume ()
	{
		super.onResume();
		paused = false;
		hapticFeedback = preferences.getBoolean("prefVibracion", false);

		if (preferences.getBoolean("prefRetry", false))
		{
			// The flag is cleared before the new check starts, so one Retry press leads to one
			// check rather than one per resume.
			preferences.edit().putBoolean("prefRetry", false).commit();
			new com.google.a.a.a.i().a(new SettingsCallback(this));
		}

		handleLicenseState();

		// Registered here and unregistered in onPause, so no readings move the icons while the
		// home screen is paused.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause ()
	{
		paused = true;
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	// estado de la licencia: 2 aplica los cambios, 1 y 3 se muestran una vez en Marketing
	void handleLicenseState ()
	{
		// When nothing has been stored, 0 comes back and none of the branches run.
		int state = preferences.getInt("cabroncetes", 0);

		if (state == 2)
			applySettings();
		else if (state == 1 || state == 3)
		{
			// The state is reset before Marketing opens, so returning to this screen does not show
			// the same message again.
			preferences.edit().putInt("cabroncetes", 0).commit();

			Intent intent = new Intent(this, Marketing.class);
			intent.putExtra("msg_to_user", state);
			startActivity(intent);
		}
	}

	// aplica los cambios de ajustes a la escena
	private void applySettings ()
	{
		// Only when the flag set by GravedadSettings on pause is present is anything done. It is
		// cleared first so the next resume does not repeat the work.
		if (preferences.getBoolean("switch_settings", false))
		{
			preferences.edit().putBoolean("switch_settings", false).commit();

			material.parseValues(preferences.getString("prefGravedad", DEFAULT_MATERIAL));
			material.applyMaterial();

			// This is a mutable copy, so each kept icon's package can be removed from it, and
			// whatever remains afterwards is newly selected. For example, with icons for uno, dos
			// and settings and the selection "dos,tres,", uno is removed, dos and settings are
			// refreshed, and tres is added.
			List<String> selected = savedPackages();

			for (Iterator<AppIcon> it = icons.iterator(); it.hasNext();)
			{
				AppIcon icon = it.next();

				// remove returns true only while the package is still selected, and it drops one
				// occurrence per call. A package listed twice is therefore left over once and
				// added again in the loop below.
				if (icon.isSettingsIcon() || selected.remove(icon.getPackageName()))
					runOnUiThread(new AppIconRefresh(this, icon, true));
				else
				{
					runOnUiThread(new AppIconRemover(this, icon));
					// Removal goes through the iterator so the list can change during the loop;
					// the scene-side removal is posted to the UI thread.
					it.remove();
				}
			}

			for (String packageName : selected)
				addIcon(packageName, false);
		}

		if (preferences.getBoolean("prefFondoCambiado", false))
		{
			preferences.edit().putBoolean("prefFondoCambiado", false).commit();

			if (preferences.getBoolean("prefShouldLoadFondo", false))
				background.reload();
			else
				background.unload();
		}
	}

	// "pkg1,pkg2," o "vacio", que no es ningún paquete
	private List<String> savedPackages ()
	{
		// split drops trailing empty strings, so the trailing comma adds no empty entry. "vacio"
		// becomes a one-element list that addIcon logs and skips like any missing package.
		return new ArrayList<String>(Arrays.asList(preferences.getString("apps_seleccionadas", "vacio").split(",")));
	}

	private void addIcon (String packageName, boolean isSettingsIcon)
	{
		try
		{
			// A package that is not installed makes the constructor throw NameNotFoundException,
			// so nothing is added to icons for it.
			icons.add(new AppIcon(this, this, packageName, true, isSettingsIcon));
		}
		catch (NameNotFoundException e)
		{
			Log.d("GravityHome", "INFO: paquete no instalado: " + packageName);
		}
	}

	Bitmap scaleBitmap (Drawable drawable)
	{
		// Draws the drawable into a new square bitmap of the system launcher-icon size, stretching
		// it if its aspect ratio differs.
		Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, iconSize, iconSize);
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Override
	public void onConfigurationChanged (Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		currentOrientation = newConfig.orientation;

		// Read before setRotation replaces it, so the old swap state can be compared with the new
		// one below.
		boolean wasSwapped = rotation.isSwapped();
		rotation.setRotation(getWindowManager().getDefaultDisplay().getRotation());

		// Each reload with swapped set flips the walls' size, so only a change of swap flips it.
		walls.setSwapped(wasSwapped != rotation.isSwapped());
		walls.reloadWalls();

		// Passes true when the current orientation matches the one fixed at start. The tests
		// expect a wallpaper x scale of 1 back in portrait and width over height after a quarter
		// turn.
		background.applyScale((currentOrientation == Configuration.ORIENTATION_PORTRAIT
				&& screenOrientation == org.andengine.b.c.e.PORTRAIT_FIXED)
				|| (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
				&& screenOrientation == org.andengine.b.c.e.LANDSCAPE_FIXED));
	}

	// la gravedad sigue la inclinación del teléfono
	@Override
	public void onSensorChanged (SensorEvent event)
	{
		float x = event.values[0];
		float y = event.values[1];

		// In a quarter-turned rotation the device's x and y axes trade roles. For example, a
		// reading (9.81, 0) at ROTATION_90 becomes (0, -9.81) before the sign factors below are
		// applied.
		if (rotation.isSwapped())
			gravity.set(y, -x);
		else
			gravity.set(-x, y);

		// The reading is rescaled so that full Earth gravity equals the material's first value.
		// With the default 9, a 9.81 reading becomes 9, which is what the gravity test expects.
		float scale = material.getValue(0) / SensorManager.GRAVITY_EARTH;
		gravity.scl(rotation.getDx() * scale, rotation.getDy() * scale);
		physicsWorld.c(gravity);
	}

	@Override
	public void onAccuracyChanged (Sensor sensor, int accuracy)
	{
	}
}
