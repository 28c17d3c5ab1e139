/*
 * Builds the app selection list off the UI thread. It shows progress dialog 1 and reads the saved
 * selection. It then appends an AppEntry, sorted by display name, for each installed app that has
 * a launch intent or is one of SystemAppUtils' packages. Back on the UI thread it removes the
 * dialog and, if any app was found, asks the activity to fill its list.
 */
package net.sysarel.gravityhome;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Collections;
import java.util.List;

class LoadAppsTask extends AsyncTask<Void, Integer, Boolean> {
	final SeleccionApps activity;

	LoadAppsTask(SeleccionApps seleccionApps) {
		this.activity = seleccionApps;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Routed through onProgressUpdate, so showDialog(1) runs on the UI thread.
		publishProgress(1);

		PackageManager pm = activity.getPackageManager();
		// Obtiene las preferencias si hace el primer proceso = inicia "vacio"
		String savedAppsString = activity.prefs.getString(
				"apps_seleccionadas", "vacio"); // primer proceso

		// Saved strings end with a comma that split drops, so "a,b," gives two names; the default
		// "vacio" gives one.
		String savedAppsArray[] = savedAppsString.split(",");

		if (!savedAppsString.matches("vacio")) {
			// Seeds the limit counter with the number of saved names.
			activity.selectedCount = savedAppsArray.length;
		}

		String packageName;
		String label;
		Drawable icon;

		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		Collections.sort(
				packages, new ApplicationInfo.DisplayNameComparator(pm));

		for (int n = 0; n < packages.size(); n++) {
			boolean have_the_app = false;

			packageName = packages.get(n).packageName;
			label = (String) packages.get(n).loadLabel(pm);

			// The launcher's own free and pro packages are never offered.
			if (activity.isLauncherPackage(packageName)) {
				continue;
			}

			if ((pm.getLaunchIntentForPackage(
					packages.get(n).packageName) != null)
					|| SystemAppUtils.isSystemPackage(packages.get(n).packageName)) {
				have_the_app = true;
			}

			if (have_the_app) {
				try {
					icon = pm.getApplicationIcon(packageName);

					activity.apps.add(
							new AppEntry(activity, packageName, label, icon,
									activity.containsPackage(
									savedAppsArray, packageName)));
				} catch (PackageManager.NameNotFoundException e) {
					// A package whose icon cannot be found is left out of the list.
					Log.d("GravityHome",
							"No existe el nombre del paquete para pillar el icono!");
				}
			}
		}

		if (activity.apps.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onLoadFinished(result);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		onProgress(progress);
	}

	protected void onLoadFinished(Boolean validApps) {
		activity.removeDialog(1);
		if (validApps) {
			activity.populateAppList();
		}
	}

	protected void onProgress(Integer... dialogId) {
		activity.showDialog(dialogId[0]);
	}

}
