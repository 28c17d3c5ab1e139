/*
 * Preference screen for the wallpaper. The pick entry starts FondoEscritorio with request code 99,
 * and a RESULT_OK from it checks and enables the wallpaper checkbox and clears
 * prefPrimeraVezFondo. The toggle listener tracks the checkbox in shouldLoadWallpaper, and onPause
 * stores prefFondoCambiado when that value differs from the one read at start.
 */
package net.sysarel.gravityhome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import physlaunch.kiio.es.R;

public class Settings extends PreferenceActivity {
	private SharedPreferences prefs;
	private boolean firstTimeWallpaper;
	private CheckBoxPreference wallpaperPref;
	boolean shouldLoadWallpaper;
	private boolean initialShouldLoadWallpaper;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {
			case 99:
				if (resultCode == Activity.RESULT_OK) {
					// Negating the start value guarantees a difference, so onPause records a
					// change.
					shouldLoadWallpaper = !initialShouldLoadWallpaper;
					wallpaperPref.setChecked(true);
					prefs.edit().putBoolean("prefPrimeraVezFondo", false).commit();
					wallpaperPref.setEnabled(true);
				}
				break;
		}
	}


	private void setupPreferences() {
		//Fondo de escritorio
		wallpaperPref = (CheckBoxPreference) findPreference("prefShouldLoadFondo");
		initialShouldLoadWallpaper = wallpaperPref.isChecked();
		shouldLoadWallpaper = initialShouldLoadWallpaper;

		// Desactivacion del fondo personalizado si lo escoges por primera vez
		if (firstTimeWallpaper) {
			// Until a wallpaper has been picked once, the checkbox cannot be toggled.
			wallpaperPref.setEnabled(false);
		}

		wallpaperPref
			.setOnPreferenceChangeListener(new WallpaperToggleListener(this));

		findPreference("prefEscogerFondo")
			.setOnPreferenceClickListener(new WallpaperPickClickListener(this));
	}


	//Activity Launcher Settings
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.ads);

	    addPreferencesFromResource(R.xml.settings);

	    prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Defaults to true, so a fresh install starts with the checkbox disabled.
		firstTimeWallpaper = prefs.getBoolean("prefPrimeraVezFondo", true);
		setupPreferences();

	}

	@Override
    public void onPause() {
        super.onPause();

        if (initialShouldLoadWallpaper != shouldLoadWallpaper) {
        	prefs.edit().putBoolean("prefFondoCambiado", true).commit();
        }

    }
}
