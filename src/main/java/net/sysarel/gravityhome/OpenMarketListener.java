/*
 * Dialog button handler that opens the market details page for the package id in the URI with
 * ACTION_VIEW, then finishes Marketing.
 */
package net.sysarel.gravityhome;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenMarketListener implements DialogInterface.OnClickListener
{
	final Marketing marketing;
	
	OpenMarketListener (Marketing marketing)
	{
		this.marketing = marketing;
	}

	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		Uri uri = Uri.parse("market://details?id=physlaunchpro.kiio.es");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		// startActivity throws ActivityNotFoundException when no installed app handles the market
		// scheme.
		marketing.startActivity(i);

		marketing.finish();
	}
}
