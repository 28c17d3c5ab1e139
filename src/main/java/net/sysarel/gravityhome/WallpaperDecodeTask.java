/*
 * Decodes the image at the activity's imageUri into a wallpaper sized to the screen's longer side,
 * off the UI thread. It reads only the bounds first and works out a width that keeps the aspect
 * ratio. It then decodes with a sample size, scales to the exact size and hands the bitmap to
 * saveWallpaperBitmap. On the UI thread it removes progress dialog 1, sets RESULT_OK only on
 * success, shows a toast and finishes the activity.
 */
package net.sysarel.gravityhome;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import physlaunch.kiio.es.R;

class WallpaperDecodeTask extends AsyncTask<Void, Integer, Boolean> {
	final FondoEscritorio activity;


	WallpaperDecodeTask(FondoEscritorio fondoEscritorio) {
		this.activity = fondoEscritorio;
	}


	@Override
	protected Boolean doInBackground(Void... v) {
		publishProgress(1);

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		try {
			int scaledWidth = 0;
			Boolean scaledOk = false;

			// lado mayor de la pantalla
			int bigger = height;

			if (width > height) {
				bigger = width;
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			// This stream is read only for dimensions, and it is reopened below because that read
			// consumed it.
			InputStream boundsStream = activity
						.getContentResolver()
						.openInputStream(activity.imageUri);
			BitmapFactory.decodeStream(boundsStream, null, options);
			boundsStream.close();
			int normalHeight = options.outHeight;
			int normalWidth = options.outWidth;

			// The height is scaled to bigger and the width by the same percentage. Example: a
			// 480x800 screen and a 1000x500 image give wChange 300, 60 percent and scaledWidth
			// 1600, so the result is 1600x800.
			int wChange = bigger - normalHeight;
			float wChangePercent = ((float) wChange / normalHeight) * 100;

			scaledWidth = (int) (normalWidth + ((wChangePercent * normalWidth) / 100));
			options.inSampleSize = FondoEscritorio.calculateInSampleSize(
				options, scaledWidth, bigger);

			InputStream inputStream = activity
						.getContentResolver()
						.openInputStream(activity.imageUri);

			//Decode stream
			options.inJustDecodeBounds = false;

			Bitmap bitmapToScale = BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();
			Bitmap scaledBitmap = null;

			// A failed decode returns null, which leaves scaledOk false, so the task reports
			// failure.
			if (bitmapToScale != null) {
				scaledBitmap = Bitmap.createScaledBitmap(
					bitmapToScale, scaledWidth, bigger, true);

				scaledOk = activity.saveWallpaperBitmap(scaledBitmap);
			}

			return scaledOk;

		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onDecodeFinished(result);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		showProgress(progress);
	}

	protected void onDecodeFinished(Boolean scaledOk) {
		activity.removeDialog(1);

		if (scaledOk) {
			// Settings checks for RESULT_OK under request code 99 to enable its wallpaper
			// checkbox.
			activity.setResult(Activity.RESULT_OK,
				activity.getIntent());
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.fondo_ok),
					Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.fondo_error),
					Toast.LENGTH_SHORT)
					.show();
		}

		activity.finish();
	}

	protected void showProgress(Integer... progressDialogId) {
		activity.showDialog(progressDialogId[0]);
	}
}
