/*
 * Opens the market details page for the package id in the URI by starting an ACTION_VIEW intent
 * from the app selection activity; the limit dialog's positive button uses it.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenProMarketListener implements DialogInterface.OnClickListener {
	final SeleccionApps apps;

	OpenProMarketListener(SeleccionApps apps) {
		this.apps = apps;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		Uri uri = Uri.parse("market://details?id=physlaunchpro.kiio.es");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		apps.startActivity(i);
	 }

}
