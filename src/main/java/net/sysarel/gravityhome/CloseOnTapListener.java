/*
 * Dialog button handler that ends the Marketing activity on any click, ignoring both arguments it
 * receives.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;

class CloseOnTapListener implements DialogInterface.OnClickListener
{
	final Marketing marketing;
	
	CloseOnTapListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		marketing.finish();
	}
}
