package net.sysarel.gravityhome;

import android.widget.SeekBar;

/**
 * Muestra en el texto de la fila el valor actual de la barra.
 */
class GravitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final GravedadSettings settings;
	private final SettingsSliderRow holder;

	GravitySeekBarListener(GravedadSettings gravedadSettings,
			SettingsSliderRow settingsSliderRow) {
		settings = gravedadSettings;
		holder = settingsSliderRow;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Shows every change, whether it comes from the user or from code.
		holder.getValueText().setText(Integer.toString(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Do nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Do nothing
	}

}
