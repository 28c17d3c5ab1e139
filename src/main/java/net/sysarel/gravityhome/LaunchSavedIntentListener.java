/*
 * Dialog button handler that starts the launch intent parked in IntentHolder.sharedIntent by
 * AppIconTouchSprite, then finishes Marketing.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.content.Intent;

class LaunchSavedIntentListener implements DialogInterface.OnClickListener
{
	final Marketing marketing;
	
	LaunchSavedIntentListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		Intent intent = IntentHolder.sharedIntent;
		
		// setFlags replaces the flags set earlier with this combined set, and clearing the holder
		// means each parked intent serves only one click.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
				Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		
		IntentHolder.sharedIntent = null;

		marketing.startActivity(intent);
		marketing.finish();
	}
}
