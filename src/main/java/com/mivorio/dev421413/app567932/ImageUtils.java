/*
 * Decodes an image stream into a bitmap shrunk by a power of two so neither side exceeds 1024 or a
 * smaller known texture limit. decodeSampledBitmap reads the bounds first, picks the factor with
 * computeSampleSize, rewinds the stream and decodes again.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
	private static final int IMAGE_MAX_SIZE = 1024;
	/**
	 * A value of 0 or less makes computeSampleSize fall back to IMAGE_MAX_SIZE.
	 */
	static int maxTextureWidth = 0;
	static int maxTextureHeight = 0;

	private static int computeSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (maxTextureWidth > 0) {
			reqWidth = maxTextureWidth;
		} else {
			reqWidth = IMAGE_MAX_SIZE;
		}

		if (maxTextureHeight > 0) {
			reqHeight = maxTextureHeight;
		} else {
			reqHeight = IMAGE_MAX_SIZE;
		}

		// Restrict dimensions to maximum texture dimensions
		if (IMAGE_MAX_SIZE <= reqWidth) {
			reqWidth = IMAGE_MAX_SIZE;
		}

		if (IMAGE_MAX_SIZE <= reqHeight) {
			reqHeight = IMAGE_MAX_SIZE;
		}

		// Doubles until both sides fit; for 3000x2000 with a 1024 cap, factors 1 and 2 are too
		// large and 4 gives 750x500.
		while ((height / inSampleSize) > reqHeight
				|| (width / inSampleSize) > reqWidth) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(InputStream inputstream) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inputstream, null, options);

		// Determine sample size and set to option
		options.inSampleSize = computeSampleSize(options, IMAGE_MAX_SIZE,
				IMAGE_MAX_SIZE);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		try {
			// The second decode needs the stream back at its start; a failed reset is only logged.
			inputstream.reset();
		} catch (IOException e) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}
		return BitmapFactory.decodeStream(inputstream, null, options);
	}
}
