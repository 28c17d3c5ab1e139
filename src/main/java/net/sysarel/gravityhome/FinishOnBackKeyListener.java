/*
 * Closes the app selection screen when the back key reaches the limit dialog and consumes the
 * event; other keys pass through unhandled.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FinishOnBackKeyListener implements DialogInterface.OnKeyListener {
	final SeleccionApps apps;

	FinishOnBackKeyListener(SeleccionApps apps) {
		this.apps = apps;
	}

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	boolean handled = false;

        // The key action is not checked, so both the down and the up event of one press call
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	apps.finish();
        	handled = true;
        }

        return handled;
    }

}
