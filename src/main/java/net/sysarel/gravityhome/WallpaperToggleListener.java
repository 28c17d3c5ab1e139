/*
 * Copies the wallpaper checkbox's new value into Settings.shouldLoadWallpaper and returns true so
 * the preference stores it.
 */
package net.sysarel.gravityhome;

import android.preference.Preference;

class WallpaperToggleListener implements Preference.OnPreferenceChangeListener {
	final Settings settings;

	WallpaperToggleListener(Settings settings) {
		this.settings = settings;
	}


	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		settings.shouldLoadWallpaper = newValue
				.toString().matches("true");

		return true;
	}

}
