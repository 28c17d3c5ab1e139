/*
 * Holds one installed app's package name, label, icon and selection flag. LoadAppsTask creates one
 * per listed app, the list screen flips the flag, and SeleccionApps.onPause later saves it.
 */
package net.sysarel.gravityhome;

import android.graphics.drawable.Drawable;

class AppEntry {
	final SeleccionApps apps;

	Drawable icon;
	String label;
	/**
	 * Stored boxed but read and written as a primitive boolean through the accessors.
	 */
	Boolean selected;
	String packageName;

	AppEntry(final SeleccionApps apps, String packageName, String label,
			Drawable icon, boolean selected) {
		this.apps = apps;
		this.packageName = packageName;
		this.label = label;
		this.icon = icon;
		this.selected = selected;
	}

	public String getLabel() {
		return label;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean isSelected() {
		return selected;
	}
}
