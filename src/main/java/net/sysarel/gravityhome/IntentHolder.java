/*
 * Offers one process-wide static slot where code can store a shared Intent.
 */
package net.sysarel.gravityhome;

import android.content.Intent;

public class IntentHolder {
	public static Intent sharedIntent;
}
