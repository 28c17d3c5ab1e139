package net.sysarel.gravityhome;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import physlaunch.kiio.es.R;

/**
 * Shows one message to the user, chosen by the "msg_to_user" extra: 0 (or none) after a counted
 * launch, 1 licence refused, 3 licence not checked, 10 an app with no launch intent.
 */
public class Marketing extends Activity {
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// The extra becomes the dialog id. A missing extra gives 0, and any id other than 1, 3 or
		// 10 shows the nag.
		showDialog(getIntent().getIntExtra("msg_to_user", 0));
	}

	void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Not cancelable, so the back key reaches MarketingBackKeyListener instead of silently
		// dismissing the dialog.
		builder.setCancelable(false)
			.setIcon(R.drawable.ic_launcher)
			.setOnKeyListener(new MarketingBackKeyListener(this));

		switch (id) {
			// licencia denegada
			case 1:
				builder.setTitle(R.string.licencia_titulo)
					.setMessage(R.string.licencia_denegada)
					.setPositiveButton(getString(R.string.donate), new OpenMarketListener(this))
					.setNegativeButton(getString(R.string.cerrar), new MarketingClickListener(this));
				break;

			// no se ha podido comprobar la licencia
			case 3:
				builder.setTitle(R.string.licencia_titulo)
					.setMessage(R.string.licencia_reintentar)
					.setPositiveButton(getString(R.string.reintentar), new RetryListener(this))
					.setNegativeButton(getString(R.string.cerrar), new MarketingClickListener(this));
				break;

			// la app no tiene intent de lanzamiento
			case 10:
				builder.setTitle(R.string.app_name)
					.setMessage(R.string.sin_lanzador)
					.setNegativeButton(getString(R.string.cerrar), new MarketingClickListener(this));
				break;

			// aviso tras un lanzamiento contado
			default:
				builder.setTitle(R.string.paga_titulo)
					.setMessage(R.string.nag_texto)
					.setPositiveButton(getString(R.string.donate), new OpenMarketListener(this))
					.setNegativeButton(getString(R.string.nodonate), new LaunchSavedIntentListener(this));
				break;
		}

		return builder.create();
	}
}
