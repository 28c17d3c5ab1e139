/*
 * Robolectric tests of the home screen, built from a fixture: a wallpaper file, two launchable
 * apps, one app without a launch intent, a selected package that is not installed, vibration and
 * wallpaper switched on, and an accelerometer. The tests check the bodies and sprites created, the
 * gravity under each rotation together with the wall and wallpaper sizes, and what each kind of
 * tap starts. The Marketing screen started by the licence refusal at setup is consumed first, so
 * each test sees only the activities it causes.
 */
package net.sysarel.gravityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Surface;

import com.badlogic.gdx.math.Vector2;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity home;

	@Before
	public void startHome() throws Exception {
		Files.copy(Paths.get("src/main/res/drawable/ic_launcher.png"),
				RuntimeEnvironment.getApplication().getFileStreamPath("fondo.png").toPath());
		TestApps.install("com.example.uno", "Uno", true);
		TestApps.install("com.example.dos", "Dos", true);
		TestApps.install("com.example.sinlanzador", "Sin lanzador", false);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
			.putString("apps_seleccionadas", "com.example.uno,com.example.gone,com.example.dos,com.example.sinlanzador,")
			.putBoolean("prefVibracion", true).putBoolean("prefShouldLoadFondo", true).commit();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Gives getDefaultSensor an accelerometer, both for the registration in onResume and for
		// the events the gravity test sends.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		home = controller.get();
		// The licence refusal's Marketing screen.
		shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Scans scene.g for the sprite whose icon has the package and returns null when none has it.
	 * Every entry is cast to AppIconTouchSprite, so the lookup assumes scene.g holds only icon
	 * sprites.
	 */
	static AppIconTouchSprite sprite(MainActivity home, String packageName) {
		for (org.andengine.c.c.d area : home.scene.g) {
			AppIconTouchSprite sprite = (AppIconTouchSprite) area;
			if (sprite.icon.packageName.equals(packageName))
				return sprite;
		}
		return null;
	}

	@Test
	public void homeScreenHoldsWallsInstalledAppsAndSettings() {
		// Four walls, three installed apps and the settings icon; the uninstalled package is left out.
		assertEquals(8, home.physicsWorld.w.getBodyCount());
		assertEquals(4, home.scene.g.size());
		assertEquals(true, sprite(home, home.getPackageName()).icon.isSettingsIcon());
		assertEquals(null, sprite(home, "com.example.gone"));
		// The sprite width equals the system icon size, the size scaleBitmap draws every icon at.
		assertEquals(home.iconSize, sprite(home, "com.example.uno").w, 0);
	}

	@Test
	public void gravityFollowsTiltTowardTheScreenBottomInEachRotation() {
		SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
				new float[] { 0, SensorManager.GRAVITY_EARTH, 0 }).build());
		Vector2 gravity = home.physicsWorld.w.getGravity();
		assertEquals(0, gravity.x, 0.01f);
		// A reading of 9.81 along y gives 9, the gravity of the default material.
		assertEquals(9, gravity.y, 0.01f);

		// A quarter turn: the phone's x axis now points up, and the walls take the turned size.
		turn(Surface.ROTATION_90, Configuration.ORIENTATION_LANDSCAPE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
				new float[] { SensorManager.GRAVITY_EARTH, 0, 0 }).build());
		gravity = home.physicsWorld.w.getGravity();
		assertEquals(0, gravity.x, 0.01f);
		assertEquals(9, gravity.y, 0.01f);
		// After the quarter turn, the floor spans the display height measured at start.
		assertEquals(MainActivity.screenHeight, floorWidth(), 0);
		org.andengine.c.e.a_2 wallpaper = ((org.andengine.c.c.a.d) home.scene.h).s;
		// While the orientation differs from the one fixed at start, the wallpaper's x scale is
		// width over height; it returns to 1 when they match again.
		assertEquals((float) MainActivity.screenWidth / MainActivity.screenHeight, wallpaper.sx, 0.001f);

		turn(Surface.ROTATION_0, Configuration.ORIENTATION_PORTRAIT);
		assertEquals(MainActivity.screenWidth, floorWidth(), 0);
		assertEquals(1, wallpaper.sx, 0);
		// Eight bodies remain after two wall reloads, so no old walls are left in the world.
		assertEquals(8, home.physicsWorld.w.getBodyCount());
	}

	private void turn(int rotation, int orientation) {
		shadowOf(home.getWindowManager().getDefaultDisplay()).setRotation(rotation);
		// The display rotation is set before the change is delivered, because
		// onConfigurationChanged reads the rotation from the display, not from the configuration.
		Configuration config = new Configuration(home.getResources().getConfiguration());
		config.orientation = orientation;
		controller.configurationChange(config);
	}

	private float floorWidth() {
		// Returns the width of the first entity of that type in scene.f, or -1 when there is none.
		for (org.andengine.c.c_2 entity : home.scene.f)
			if (entity instanceof org.andengine.c.b.a_2)
				return entity.w;
		return -1;
	}

	@Test
	public void tapsLaunchAppsSettingsAndMarketing() {
		org.andengine.input.a.a_2 tap = new org.andengine.input.a.a_2(android.view.MotionEvent.ACTION_DOWN);
		Intent launch = home.packageManager.getLaunchIntentForPackage("com.example.uno");

		// Each of the first four taps starts the app's own launch intent directly.
		for (int i = 1; i <= 4; i++) {
			assertEquals(true, sprite(home, "com.example.uno").a(tap, 0, 0));
			assertEquals(launch.getComponent(), shadowOf(home).getNextStartedActivity().getComponent());
		}
		Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
		// prefVibracion is on, so the taps vibrate for 40 ms.
		assertEquals(40, shadowOf(vibrator).getMilliseconds());

		// The fifth launch parks the intent and shows Marketing first.
		sprite(home, "com.example.uno").a(tap, 0, 0);
		assertEquals(Marketing.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// The app's intent is parked in IntentHolder.sharedIntent until Marketing's negative
		// button starts it.
		assertEquals(launch.getComponent(), IntentHolder.sharedIntent.getComponent());

		sprite(home, home.getPackageName()).a(tap, 0, 0);
		assertEquals(Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// An app installed without a launch intent gets Marketing with message 10 instead of being
		// started.
		sprite(home, "com.example.sinlanzador").a(tap, 0, 0);
		Intent message = shadowOf(home).getNextStartedActivity();
		assertEquals(Marketing.class.getName(), message.getComponent().getClassName());
		assertEquals(10, message.getIntExtra("msg_to_user", 0));

		// A touch that is not a touch down launches nothing.
		assertEquals(false, sprite(home, "com.example.uno").a(
				new org.andengine.input.a.a_2(android.view.MotionEvent.ACTION_UP), 0, 0));
		assertSame(null, shadowOf(home).getNextStartedActivity());
	}
}
