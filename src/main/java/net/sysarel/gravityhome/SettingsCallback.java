/*
 * Result handler whose three methods are called with an int code; a and b write a code to the
 * preference cabroncetes with commit. a writes 2 and, if the activity is not paused, calls
 * handleLicenseState at once; b writes 3 when the code is 291 and 1 otherwise; c ignores its
 * argument.
 */
package net.sysarel.gravityhome;

import android.util.Log;

class SettingsCallback implements com.google.a.a.a.m
{
	final MainActivity activity;
	
	SettingsCallback (MainActivity activity)
	{
		this.activity = activity;
	}
	
	// callback comprobación de licencia
	@Override
	public void a(int paramInt)
	{
		activity.preferences.edit().putInt("cabroncetes", 2).commit();
		
		if (!activity.paused)
		{
			Log.d("GravityHome", "INFO: lanzado AplicarCambiosSettings desde callback");
			activity.handleLicenseState();
		}
	}

	// callback error de licencia
	@Override
	public void b(int paramInt)
	{
		if (paramInt == 291)
			activity.preferences.edit().putInt("cabroncetes", 3).commit();
		else
			activity.preferences.edit().putInt("cabroncetes", 1).commit();
	}

	// non-used callback
	@Override
	public void c(int paramInt)
	{
	}
}
