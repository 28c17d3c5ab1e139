/*
 * Dialog button handler that finishes the Marketing activity whichever button was pressed; dialog
 * and which are ignored.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;

class CloseOnClickListener implements DialogInterface.OnClickListener
{
	final Marketing marketing;
	
	CloseOnClickListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		marketing.finish();
	}
}
