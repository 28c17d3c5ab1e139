/*
 * Robolectric checks of three settings screens: the settings list starts the app-picker and
 * physics activities, the picker lists launchable apps in case-insensitive name order and accepts
 * at most four, and a physics slider's label follows its bar. Saved state is read from the default
 * SharedPreferences after pause, which writes it.
 */
package net.sysarel.gravityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import physlaunch.kiio.es.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
	private SharedPreferences prefs;

	@Before
	public void preferences() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void settingsEntriesOpenTheirScreens() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		ListView list = settings.getListView();

		assertFalse(((Preference) list.getAdapter().getItem(0)).isEnabled());

		String[] opened = new String[2];
		for (int i = 2; i <= 3; i++) {
			list.performItemClick(null, i, i);
			// Takes the oldest started intent off the queue, so opened[0] comes from row 2 and
			// opened[1] from row 3.
			opened[i - 2] = shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
		}
		assertEquals(SeleccionApps.class.getName(), opened[0]);
		assertEquals(GravedadSettings.class.getName(), opened[1]);
	}

	/**
	 * getChildAt counts laid-out rows, so position matches the adapter position only while the
	 * first row is visible.
	 */
	private static CheckBox box(ListView list, int position) {
		return (CheckBox) list.getChildAt(position).findViewById(R.id.checkboxapp);
	}

	@Test
	public void appSelectionTakesFourInNameOrderAndSavesThem() {
		String[] labels = { "Foxtrot", "alpha", "Echo", "Bravo", "delta", "Charlie" };
		for (String label : labels)
			TestApps.install("com.example." + label.toLowerCase(), label, true);
		// This package is left out of the list: its label would sort first, yet the count below is
		// six.
		TestApps.install("physlaunchpro.kiio.es", "Aaa Pro", true);
		// AsyncTask work runs on the calling thread, and idling the main looper then delivers what
		// it posted, so the list is filled before it is read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		ActivityController<SeleccionApps> controller = Robolectric.buildActivity(SeleccionApps.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = controller.get().getListView();

		assertEquals(6, list.getCount());
		for (int i = 0; i < 6; i++)
			assertEquals(new String[] { "alpha", "Bravo", "Charlie", "delta", "Echo", "Foxtrot" }[i],
					((TextView) list.getChildAt(i).findViewById(R.id.texto)).getText().toString());

		for (int i = 0; i < 4; i++) {
			list.performItemClick(list.getChildAt(i), i, i);
			assertTrue(box(list, i).isChecked());
		}

		// A fifth is refused, from the row and from its box.
		list.performItemClick(list.getChildAt(4), 4, 4);
		assertFalse(box(list, 4).isChecked());
		assertTrue(shadowOf(controller.get()).getDialogById(2).isShowing());
		// Dismissed so that the next check proves the box click shows the dialog again.
		controller.get().dismissDialog(2);
		box(list, 5).performClick();
		assertFalse(box(list, 5).isChecked());
		assertTrue(shadowOf(controller.get()).getDialogById(2).isShowing());

		// Pausing writes the chosen package names in list order, each followed by a comma.
		controller.pause();
		assertEquals("com.example.alpha,com.example.bravo,com.example.charlie,com.example.delta,",
				prefs.getString("apps_seleccionadas", ""));
		assertTrue(prefs.getBoolean("switch_settings", false));
	}

	@Test
	public void physicsSlidersShowAndSaveTheirValues() {
		ActivityController<GravedadSettings> controller = Robolectric.buildActivity(GravedadSettings.class).setup();
		GravedadSettings gravedad = controller.get();
		assertEquals("50", ((TextView) gravedad.findViewById(R.id.valor_densidad)).getText().toString());

		((SeekBar) gravedad.findViewById(R.id.barra_rozamiento)).setProgress(75);
		assertEquals("75", ((TextView) gravedad.findViewById(R.id.valor_rozamiento)).getText().toString());

		controller.pause();
		// The last of the four comma-joined values is the 75 set above; the others are left as
		// they were.
		assertEquals("9,50,30,75", prefs.getString("prefGravedad", ""));
		assertTrue(prefs.getBoolean("switch_settings", false));
	}
}
