/*
 * Dialog key handler that finishes Marketing when the back key arrives.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ExitOnBackKeyListener implements DialogInterface.OnKeyListener
{
	final Marketing marketing;
	
	ExitOnBackKeyListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Returning true marks back as handled; every other key returns false and is left to the
		// dialog.
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			marketing.finish();
			result = true;
		}
		
		return result;
	}
}
