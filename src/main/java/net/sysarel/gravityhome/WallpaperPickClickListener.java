/*
 * Opens FondoEscritorio from the settings screen with request code 99, which
 * Settings.onActivityResult matches, and returns true to mark the click as handled.
 */
package net.sysarel.gravityhome;

import android.content.Intent;
import android.preference.Preference;

class WallpaperPickClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;

	WallpaperPickClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(settings,
				FondoEscritorio.class);
		settings.startActivityForResult(intent, 99);

		return true;
	}

}
