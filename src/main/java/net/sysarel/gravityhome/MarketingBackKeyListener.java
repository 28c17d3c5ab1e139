/*
 * Finishes the Marketing activity when a dialog receives the back key and reports the key as
 * handled. Any other key returns false, so the dialog treats it normally.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MarketingBackKeyListener implements DialogInterface.OnKeyListener {
	final Marketing activity;

	MarketingBackKeyListener(Marketing activity) {
		this.activity = activity;
	}

    @Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	activity.finish();
        	handled = true;
        }

        return handled;
    }
}
