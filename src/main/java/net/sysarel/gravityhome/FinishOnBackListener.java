/*
 * Dialog key handler that ends Marketing when back is pressed.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FinishOnBackListener implements DialogInterface.OnKeyListener
{
	final Marketing marketing;
	
	FinishOnBackListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Only the back key is consumed with true; any other key code returns false to the dialog.
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			marketing.finish();
			result = true;
		}
		
		return result;
	}
}
