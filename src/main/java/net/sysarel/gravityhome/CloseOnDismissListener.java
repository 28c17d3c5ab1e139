/*
 * Dialog button handler that closes Marketing by calling finish, whatever the dialog or button
 * index passed in.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;

class CloseOnDismissListener implements DialogInterface.OnClickListener
{
	final Marketing marketing;
	
	CloseOnDismissListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		marketing.finish();
	}
}
