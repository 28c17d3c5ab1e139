/*
 * Runnable that takes an icon's sprite and Body out of the scene and releases its texture.
 */
package net.sysarel.gravityhome;

class AppIconRemover implements Runnable
{
	final MainActivity activity;
	private final AppIcon icon;

	AppIconRemover (MainActivity activity, AppIcon icon)
	{
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public void run ()
	{
		icon.removeFromScene(true);
	}
}
