/*
 * Runnable that hides an icon but keeps its texture, optionally rebuilds the texture from its
 * package, and then adds the icon back with a new sprite and Body.
 */
package net.sysarel.gravityhome;

class AppIconRefresh implements Runnable
{
	final MainActivity activity;
	private final AppIcon icon;
	private final boolean recreate;

	AppIconRefresh (MainActivity activity, AppIcon icon, boolean recreate)
	{
		this.activity = activity;
		this.icon = icon;
		this.recreate = recreate;
	}

	@Override
	public void run ()
	{
		icon.hide();
		
		// An icon whose package is gone stays hidden.
		if (recreate && !icon.reloadTexture())
			return;
		
		icon.addToScene();
	}
}
