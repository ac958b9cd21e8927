// Stand-in for RootSoft's RSImageProcessing library (RSImageEffects): pixel effects on bitmaps.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;

public class RSImageEffects {
	/** A copy of the bitmap where every pixel of colour {@code from} (ARGB, exact) is {@code to}. */
	public Bitmap ReplaceColor(Bitmap bitmap, int from, int to) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == from) {
				pixels[i] = to;
			}
		}
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}
}
