/*
 * Names four system packages that LoadAppsTask lists even without a launch intent.
 * buildSystemIntent maps each of them to an intent for its function: the dialer, the contacts list
 * or camera capture.
 */
package net.sysarel.gravityhome;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class SystemAppUtils {
	// Paquetes del sistema que se abren con un intent propio
	private static String[] systemPackages =
		new String[] {"com.android.phone", "com.android.contacts",
		"com.android.htccontacts", "com.android.camera"};

	public static boolean isSystemPackage(String packageName) {
		boolean isSystemPackage = false;

		for (int index = 0; index < systemPackages.length; index++) {
			if (packageName.matches(systemPackages[index])) {
				isSystemPackage = true;
				break;
			}
		}

		return isSystemPackage;
	}

	/**
	 * Returns null for any name outside the four.
	 */
	public static Intent buildSystemIntent(String packageName) {
		Intent systemIntent = null;

		if (packageName.matches("com.android.phone")) {
			systemIntent = new Intent(Intent.ACTION_DIAL, null);
		} else if (packageName.matches("com.android.contacts") ||
			packageName.matches("com.android.htccontacts")) {
				// Both contacts package names open the same contacts content URI.
				systemIntent = new Intent();

				systemIntent.setAction(Intent.ACTION_VIEW);
				systemIntent.setData(
						Uri.parse("content://contacts/people/"));
			} else if (packageName.matches("com.android.camera")) {
				systemIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			}

		return systemIntent;
	}
}
