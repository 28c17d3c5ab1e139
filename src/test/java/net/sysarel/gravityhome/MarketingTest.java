/*
 * Tests each Marketing dialog. Each test starts the activity with a given msg_to_user value, or
 * none, presses a button on the latest alert and idles the main looper so the click's work runs.
 * Each then checks what was started, stored or shown, and that the activity finishes.
 */
package net.sysarel.gravityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import physlaunch.kiio.es.R;

@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
	/**
	 * null leaves the extra out, which Marketing reads as 0, the nag shown after a counted launch.
	 */
	private static Marketing show(Integer message) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Marketing.class);
		if (message != null)
			intent.putExtra("msg_to_user", message);
		return Robolectric.buildActivity(Marketing.class, intent).setup().get();
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void nagGoOnLaunchesTheParkedIntent() {
		Intent parked = new Intent(Intent.ACTION_DIAL);
		// The intent is parked the way a counted launch leaves it. The negative button must start
		// it and clear the holder.
		IntentHolder.sharedIntent = parked;
		Marketing marketing = show(null);

		click(DialogInterface.BUTTON_NEGATIVE);

		assertEquals(parked, shadowOf(marketing).getNextStartedActivity());
		assertNull(IntentHolder.sharedIntent);
		assertTrue(marketing.isFinishing());
	}

	@Test
	public void refusedLicenceBuyOpensThePaidEditionStorePage() {
		Marketing marketing = show(1);

		click(DialogInterface.BUTTON_POSITIVE);

		// The positive button on the refused-licence dialog opens the paid edition's store page by
		// its package id.
		assertEquals(Uri.parse("market://details?id=physlaunchpro.kiio.es"),
				shadowOf(marketing).getNextStartedActivity().getData());
		assertTrue(marketing.isFinishing());
	}

	@Test
	public void uncheckedLicenceRetryAsksForAnotherCheck() {
		Marketing marketing = show(3);

		click(DialogInterface.BUTTON_POSITIVE);

		// Retry only sets prefRetry, which MainActivity acts on at its next resume, and confirms
		// with a toast.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(marketing).getBoolean("prefRetry", false));
		assertEquals(marketing.getString(R.string.retry_texto), ShadowToast.getTextOfLatestToast());
		assertTrue(marketing.isFinishing());
	}

	@Test
	public void noLaunchIntentMessageClosesWithCloseAndBack() {
		Marketing marketing = show(10);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(marketing.isFinishing());

		marketing = show(10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(marketing.getString(R.string.sin_lanzador), shadowOf(dialog).getMessage());
		// The dialog is not cancelable, so Back reaches MarketingBackKeyListener, which must
		// finish the activity as the Close button does.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(marketing.isFinishing());
	}
}
