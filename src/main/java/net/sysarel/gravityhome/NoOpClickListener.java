/*
 * Lets a dialog button close the dialog with no further action; the limit dialog's negative button
 * uses it.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final SeleccionApps apps;

	NoOpClickListener(SeleccionApps apps) {
		this.apps = apps;
	}

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    	// no op
	 }

}
