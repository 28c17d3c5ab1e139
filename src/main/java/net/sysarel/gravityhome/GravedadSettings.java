/*
 * Loads the four comma-separated physics values from "prefGravedad", or MainActivity's default
 * when none are stored, into four slider rows, each with its own change listener. On every pause
 * it writes the sliders' progress back in the same order and sets "switch_settings".
 * MainActivity's applySettings checks that flag and clears it before it re-reads the material and
 * the icon selection.
 */
package net.sysarel.gravityhome;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import physlaunch.kiio.es.R;

/**
 * Physics settings: gravity, density, elasticity and friction, saved together in "prefGravedad"
 * whenever the activity pauses.
 */
public class GravedadSettings extends Activity {
	SharedPreferences prefs;
	SettingsSliderRow[] rows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gravedad);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		int[] valueIds = { R.id.valor_gravedad, R.id.valor_densidad, R.id.valor_elasticidad, R.id.valor_rozamiento };
		int[] barIds = { R.id.barra_gravedad, R.id.barra_densidad, R.id.barra_elasticidad, R.id.barra_rozamiento };
		// Index i of this split lines up with index i of valueIds and barIds, so the stored order
		// is gravity, density, elasticity and friction. The loop reads four parts, as in the
		// default "9,50,30,20".
		String[] values = prefs.getString("prefGravedad", MainActivity.DEFAULT_MATERIAL).split(",");

		rows = new SettingsSliderRow[valueIds.length];

		for (int i = 0; i < rows.length; i++) {
			rows[i] = new SettingsSliderRow(this, (TextView) findViewById(valueIds[i]),
					(SeekBar) findViewById(barIds[i]));
			rows[i].setValue(values[i]);
			rows[i].getSeekBar().setOnSeekBarChangeListener(new GravitySeekBarListener(this, rows[i]));
		}
	}

	@Override
	public void onPause() {
		// "gravedad,densidad,elasticidad,rozamiento", as PhysicsMaterial reads it
		String gravedad = "";

		for (int i = 0; i < rows.length; i++) {
			// The comma is put before every entry except the first, so the result has no trailing
			// comma. For example, four bars at 9, 50, 30 and 20 give "9,50,30,20".
			gravedad = gravedad + (i > 0 ? "," : "") + rows[i].getSeekBar().getProgress();
		}

		prefs.edit().putString("prefGravedad", gravedad).commit();
		// The flag is committed after the values, so applySettings in MainActivity finds the new
		// material already stored when it sees the flag.
		prefs.edit().putBoolean("switch_settings", true).commit();

		super.onPause();
	}
}
