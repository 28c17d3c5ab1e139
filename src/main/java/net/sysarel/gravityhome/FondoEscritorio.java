package net.sysarel.gravityhome;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

import physlaunch.kiio.es.R;

/**
 * Wallpaper picker: asks the system for an image, then WallpaperDecodeTask scales it and saves it
 * as the private file "fondo.png", which BackgroundImage reads.
 */
public class FondoEscritorio extends Activity {
	Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The picker opens as soon as the activity is created; this activity never sets a layout
		// of its own.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Sin imagen escogida se termina sin resultado.
		if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
			imageUri = intent.getData();
			// imageUri has to be set before the task starts, because the task receives only this
			// activity.
			new WallpaperDecodeTask(this).execute();
		} else {
			finish();
		}
	}

	/**
	 * The largest power of two that keeps both sides at or above the requested size.
	 */
	static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;

		// Doubles while both halved sides still reach the request. For example, 4000x3000 with a
		// 1000x750 request gives 4, because 8 would leave the width at 500. A request larger than
		// the image on either side stays at 1.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

	/**
	 * Returns false when the file cannot be written.
	 */
	boolean saveWallpaperBitmap(Bitmap bitmap) {
		try {
			// MODE_PRIVATE replaces any earlier fondo.png, so only the last picked image is kept.
			FileOutputStream out = openFileOutput("fondo.png", MODE_PRIVATE);
			// PNG is lossless, so the quality argument of 100 has no effect.
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return saved;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Dialog 1 is the spinner while the image is decoded.
		if (id == 1) {
			dialog = new ProgressDialog(this);
			((ProgressDialog) dialog).setMessage(getString(R.string.cargando));
			((ProgressDialog) dialog).setIndeterminate(true);
			((ProgressDialog) dialog).setCancelable(false);
		}

		return dialog;
	}
}
