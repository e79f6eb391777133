/*
 * Keeps decoded images in memory by URL and downloads each missing one on a new thread. The worker
 * only downloads and decodes. It then posts the map write and the callback to a main-looper
 * Handler, so callers receive results in the same thread they call from.
 */
package com.alvedex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from their URLs off the main thread and keeps each loaded bitmap for its URL. The
 * cache is only touched on the main thread.
 */
public class AsyncImageLoader {

	private Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoaded(Bitmap imageBitmap, String imageUrl);
	}

	/**
	 * Returns the bitmap already held for imageUrl. Otherwise returns null, loads it on another
	 * thread and calls back on the main thread, with null when the load fails.
	 */
	public Bitmap loadBitmap(final String imageUrl, final ImageCallback callback, Context context) {
		// Two calls for one URL made before the first load ends each start a thread; the later
		// result replaces the earlier one in the map.
		Bitmap cached = imageCache.get(imageUrl);
		if (cached != null)
			return cached;
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = loadImageFromUrl(imageUrl);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Failed loads are not stored, so the next call for that URL tries again.
						if (bitmap != null)
							imageCache.put(imageUrl, bitmap);
						callback.imageLoaded(bitmap, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}

	private static Bitmap loadImageFromUrl(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
