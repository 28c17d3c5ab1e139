/*
 * Dialog key handler that calls finish on Marketing for the back key.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ExitOnBackListener implements DialogInterface.OnKeyListener
{
	final Marketing marketing;
	
	ExitOnBackListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// True only for KEYCODE_BACK, which consumes it; other keys return false and pass on
		// unchanged.
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			marketing.finish();
			result = true;
		}
		
		return result;
	}
}
