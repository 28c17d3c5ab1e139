package net.sysarel.gravityhome;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.andengine.c.e.a_2;

/**
 * Touch sprite for one AppIcon that turns a tap into an activity launch. The target is a system
 * intent, the package's launch intent, or Settings. Each real launch bumps the shared launch
 * counter, and on the counter's listed values Marketing is started instead, with the real intent
 * parked in IntentHolder.
 */
class AppIconTouchSprite extends a_2
{
	final AppIcon icon;
	
	AppIconTouchSprite (AppIcon icon, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.icon = icon;
	}

	@Override
	public boolean a (org.andengine.input.a.a_2 event, float x, float y)
	{
		// Only when event.f() is true does the tap vibrate, start an activity and return true; for
		// any other event nothing happens and false is returned.
		Intent intent = null;
		boolean consumeTouch = false;
		
		if (event.f())
		{
			// pequeño feedback háptico cuando se tocan los iconos
			if (icon.activity.hapticFeedback)
				((Vibrator) icon.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);

			if (!icon.settingsIcon)
			{
				// A non-null intent from SystemAppUtils wins; getLaunchIntentForPackage is asked
				// only when it returns null, and it can return null itself.
				intent = SystemAppUtils.buildSystemIntent(icon.packageName);
				if (intent == null)
					intent = icon.activity.packageManager.getLaunchIntentForPackage(icon.packageName);
			}
			else
				intent = new Intent(icon.activity, Settings.class);

			if (intent != null)
			{
				// The counter moves only for launches that have an intent;
				// LaunchSavedIntentListener later starts the parked intent from the Marketing
				// dialog.
				icon.activity.launchCounter.increment();
				
				if (icon.activity.launchCounter.isPrime())
				{
					IntentHolder.sharedIntent = intent;
					intent = new Intent(icon.activity, Marketing.class);
				}
			}
			// sin intent de lanzamiento se avisa al usuario
			else
			{
				// Marketing gets msg_to_user 10 in this case, and the counter is left unchanged.
				intent = new Intent(icon.activity, Marketing.class);
				intent.putExtra("msg_to_user", 10);
			}

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			icon.activity.startActivity(intent);
			consumeTouch = true;
		}
		
		return consumeTouch;
	}
}
