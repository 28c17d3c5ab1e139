/*
 * Tests how MainActivity reacts to the licence outcome and to settings flagged as changed. Before
 * each test, three launchable packages are installed and two of them are selected. The allowed
 * case is driven by calling a(0) on a SettingsCallback for the activity, after which pending
 * changes are applied. The tests check the Marketing messages, the retry flag, the icon set and
 * the fixture values after a material change, and the wallpaper being unloaded.
 */
package net.sysarel.gravityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.physics.box2d.Fixture;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LicenceAndChangesTest {
	private SharedPreferences prefs;

	@Before
	public void installApps() {
		TestApps.install("com.example.uno", "Uno", true);
		TestApps.install("com.example.dos", "Dos", true);
		TestApps.install("com.example.tres", "Tres", true);
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The trailing comma matches the format that savedPackages splits.
		prefs.edit().putString("apps_seleccionadas", "com.example.uno,com.example.dos,").commit();
	}

	private static void assertMarketing(int message, Intent started) {
		assertEquals(Marketing.class.getName(), started.getComponent().getClassName());
		assertEquals(message, started.getIntExtra("msg_to_user", -1));
	}

	@Test
	public void refusedLicenceShowsMarketingOnce() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

		// At setup the check ends in message 1. A pause and resume must not show it again, because
		// handleLicenseState reset the stored state before starting Marketing.
		assertMarketing(1, shadowOf(controller.get()).getNextStartedActivity());
		controller.pause().resume();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void retryChecksTheLicenceAgain() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(controller.get()).getNextStartedActivity();

		// The next resume reads this flag, clears it and starts another check, which again ends in
		// message 1.
		prefs.edit().putBoolean("prefRetry", true).commit();
		controller.pause().resume();

		assertMarketing(1, shadowOf(controller.get()).getNextStartedActivity());
		assertEquals(false, prefs.getBoolean("prefRetry", true));
	}

	@Test
	public void allowedLicenceAppliesNewSelectionAndMaterial() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The new selection swaps uno for tres and the material changes. switch_settings must be
		// set, or applySettings ignores both.
		prefs.edit().putString("apps_seleccionadas", "com.example.dos,com.example.tres,")
			.putString("prefGravedad", "9,80,10,60").putBoolean("switch_settings", true).commit();
		new SettingsCallback(home).a(0);

		assertNull(MainActivityTest.sprite(home, "com.example.uno"));
		// The three sprites left are dos, tres and the settings icon.
		assertEquals(3, home.scene.g.size());
		// The seven bodies are the four walls plus the three remaining icons, so uno's body must
		// be gone as well.
		assertEquals(7, home.physicsWorld.w.getBodyCount());
		for (String kept : new String[] { "com.example.dos", home.getPackageName() }) {
			Fixture fixture = home.physicsWorld.a().a(MainActivityTest.sprite(home, kept)).a().getFixtureList().get(0);
			// The stored 80, 10 and 60 are expected as 0.8, 0.1 and 0.6, so the kept icons'
			// fixtures take the new material and not only the new icons.
			assertEquals(0.8f, fixture.getDensity(), 0.001f);
			assertEquals(0.1f, fixture.getRestitution(), 0.001f);
			assertEquals(0.6f, fixture.getFriction(), 0.001f);
		}
		assertNotNull(MainActivityTest.sprite(home, "com.example.tres"));
		assertEquals(false, prefs.getBoolean("switch_settings", true));
	}

	@Test
	public void selectedAppUninstalledSinceStartIsNotReAdded() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

		shadowOf(home.getPackageManager()).removePackage("com.example.uno");
		// Robolectric keeps a removed package's icon unless told otherwise.
		shadowOf(home.getPackageManager()).setApplicationIcon("com.example.uno", null);
		prefs.edit().putBoolean("switch_settings", true).commit();
		// uno is still in the selection, yet with its package removed it must end with no sprite.
		new SettingsCallback(home).a(0);

		assertNull(MainActivityTest.sprite(home, "com.example.uno"));
		assertNotNull(MainActivityTest.sprite(home, "com.example.dos"));
	}

	@Test
	public void wallpaperSwitchedOffIsUnloaded() throws Exception {
		Files.copy(Paths.get("src/main/res/drawable/ic_launcher.png"),
				RuntimeEnvironment.getApplication().getFileStreamPath("fondo.png").toPath());
		prefs.edit().putBoolean("prefShouldLoadFondo", true).commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(home.scene.h instanceof org.andengine.c.c.a.d);
		// The count stored in textures must drop by exactly one when the wallpaper is unloaded.
		int textures = home.m().h().f.size();

		// prefFondoCambiado triggers the change, and prefShouldLoadFondo set to false chooses
		// unload over reload.
		prefs.edit().putBoolean("prefShouldLoadFondo", false).putBoolean("prefFondoCambiado", true).commit();
		new SettingsCallback(home).a(0);

		assertEquals(false, home.scene.h instanceof org.andengine.c.c.a.d);
		assertEquals(textures - 1, home.m().h().f.size());
	}
}
