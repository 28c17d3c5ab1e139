/*
 * Ends the Marketing activity on the back key, for down and up events alike, and consumes the
 * event; other keys return false.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MarketingExitKeyListener implements DialogInterface.OnKeyListener {
	final Marketing activity;

	MarketingExitKeyListener(Marketing activity) {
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
