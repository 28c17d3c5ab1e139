package net.sysarel.gravityhome;

import android.content.DialogInterface;

import physlaunch.kiio.es.R;

/**
 * Dialog button handler that shows the retry text as a toast, stores prefRetry = true with a
 * synchronous commit, and finishes Marketing.
 */
class RetryListener implements DialogInterface.OnClickListener
{
	final Marketing marketing;
	
	RetryListener (Marketing marketing)
	{
		this.marketing = marketing;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		marketing.showToast(marketing.getString(R.string.retry_texto));
		marketing.preferences.edit().putBoolean("prefRetry", true).commit();
		marketing.finish();
	}
}
