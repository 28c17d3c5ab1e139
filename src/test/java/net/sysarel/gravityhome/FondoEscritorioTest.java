/*
 * Robolectric tests of the wallpaper picker. The picker is reached from a Settings list item and
 * fed an in-memory PNG through a registered content stream. The first test checks the saved file's
 * size, the result handed back to Settings and that every opened stream was closed. The other
 * tests check a cancelled pick and the sample-size arithmetic. AsyncTasks run on the calling
 * thread, so the decode has finished by the time the main looper is idled.
 */
package net.sysarel.gravityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FondoEscritorioTest {
	private static FondoEscritorio pickFrom(Settings settings) {
		// Clicking position 1 of Settings' list should start the picker for result with request
		// code 99. The started intent then launches FondoEscritorio.
		settings.getListView().performItemClick(null, 1, 1);
		IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(99, picker.requestCode);
		return Robolectric.buildActivity(FondoEscritorio.class, picker.intent).setup().get();
	}

	@Test
	public void pickedImageIsScaledSavedAndEnablesTheWallpaper() throws Exception {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		FondoEscritorio fondo = pickFrom(settings);

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri image = Uri.parse("content://media/external/images/media/7");
		AtomicInteger openStreams = new AtomicInteger();
		// Each supplied stream increments the counter and its close decrements it, so 0 at the end
		// means every opened stream was closed.
		shadowOf(fondo.getContentResolver()).registerInputStreamSupplier(image, () -> {
			openStreams.incrementAndGet();
			return new ByteArrayInputStream(png.toByteArray()) {
				@Override
				public void close() {
					openStreams.decrementAndGet();
				}
			};
		});
		// Runs the decode task inline, so the file exists once the looper below has idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		IntentForResult pick = shadowOf(fondo).getNextStartedActivityForResult();
		assertEquals("image/*", pick.intent.getType());
		shadowOf(fondo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
		shadowOf(Looper.getMainLooper()).idle();

		int longer = Math.max(fondo.getResources().getDisplayMetrics().widthPixels,
				fondo.getResources().getDisplayMetrics().heightPixels);
		Bitmap saved = BitmapFactory.decodeStream(fondo.openFileInput("fondo.png"));
		// The 200x100 source is scaled so its height equals the longer display side, and the width
		// keeps the 2:1 ratio.
		assertEquals(longer, saved.getHeight());
		assertEquals(2 * longer, saved.getWidth());
		assertEquals(Activity.RESULT_OK, shadowOf(fondo).getResultCode());
		assertTrue(fondo.isFinishing());
		assertEquals(0, openStreams.get());

		// Hands FondoEscritorio's result back to Settings, which should then enable and check the
		// wallpaper preference.
		shadowOf(settings).receiveResult(fondo.getIntent(), Activity.RESULT_OK, shadowOf(fondo).getResultIntent());
		CheckBoxPreference wallpaper = (CheckBoxPreference) settings.findPreference("prefShouldLoadFondo");
		assertTrue(wallpaper.isEnabled());
		assertTrue(wallpaper.isChecked());
	}

	@Test
	public void cancelledPickSavesNothing() {
		FondoEscritorio fondo = pickFrom(Robolectric.buildActivity(Settings.class).setup().get());

		shadowOf(fondo).receiveResult(shadowOf(fondo).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);

		assertTrue(fondo.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(fondo).getResultCode());
		// With no image returned, onActivityResult only finishes, so no file is written.
		assertFalse(fondo.getFileStreamPath("fondo.png").exists());
	}

	@Test
	public void sampleSizeIsTheLargestPowerOfTwoKeepingBothSides() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 4000;
		options.outHeight = 3000;

		// For 1000x750 the halving goes 1, 2, 4 and stops because 4000/8 = 500 is below 1000. For
		// 1000x1000 it stops at 2 because 3000/4 = 750 is below 1000. A width of 5000 is never
		// reached, so the result stays 1.
		assertEquals(4, FondoEscritorio.calculateInSampleSize(options, 1000, 750));
		assertEquals(2, FondoEscritorio.calculateInSampleSize(options, 1000, 1000));
		assertEquals(1, FondoEscritorio.calculateInSampleSize(options, 5000, 100));
	}
}
