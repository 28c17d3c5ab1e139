/*
 * Keeps a settings value's label and SeekBar in step; both setValue overloads write the same value
 * to each.
 */
package net.sysarel.gravityhome;

import android.widget.SeekBar;
import android.widget.TextView;

class SettingsSliderRow
{
	final GravedadSettings settings;
	private TextView valueText;
	private SeekBar seekBar;
	
	SettingsSliderRow (GravedadSettings settings, TextView valueText, SeekBar seekBar)
	{
		this.settings = settings;
		this.valueText = valueText;
		this.seekBar = seekBar;
	}

	public SeekBar getSeekBar ()
	{
		return seekBar;
	}
	
	public void setValue (int value)
	{
		valueText.setText(Integer.toString(value));
		seekBar.setProgress(value);
	}
	
	/**
	 * The label is set before Integer.parseInt, which throws NumberFormatException for non-numeric
	 * text; "07" shows as "07" with progress 7.
	 */
	public void setValue (String value)
	{
		valueText.setText(value);
		seekBar.setProgress(Integer.parseInt(value));
	}
	
	public TextView getValueText ()
	{
		return valueText;
	}
}
