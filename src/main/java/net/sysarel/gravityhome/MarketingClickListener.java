/*
 * Finishes the Marketing activity when any button of the dialog it is set on is clicked.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;

class MarketingClickListener implements DialogInterface.OnClickListener {
	final Marketing activity;

	MarketingClickListener(Marketing activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
