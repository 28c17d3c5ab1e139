/*
 * Registers a fake installed app in Robolectric's package manager, with a label and an icon, and
 * for launchable apps a MAIN/LAUNCHER activity so that launcher queries find it.
 */
package net.sysarel.gravityhome;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

/**
 * Installs apps in Robolectric's package manager, as a phone would have them.
 */
class TestApps {
	static void install(String packageName, String label, boolean launchable) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		// A plain red icon, so code that loads app icons gets a drawable.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
			.setApplicationIcon(packageName, new ColorDrawable(Color.RED));

		if (launchable) {
			// The activity is registered first and the filter is then attached to it; without
			// launchable, the app is installed yet never matches a launcher query.
			ComponentName main = new ComponentName(packageName, packageName + ".Main");
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(main);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addIntentFilterForActivity(main, filter);
		}
	}
}
