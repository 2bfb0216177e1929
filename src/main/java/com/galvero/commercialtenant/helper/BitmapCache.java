/*
 * Keeps the bitmaps Volley loads in memory, keyed by URL, and evicts the least recently used once
 * their bytes pass 10 MiB.
 */
package com.galvero.commercialtenant.helper;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the images loaded through Volley's ImageLoader.
 */
public final class BitmapCache implements ImageLoader.ImageCache {
	private final LruCache cache = new LruCache(10 * 1024 * 1024) {
		@Override
		protected int sizeOf(Object key, Object value) {
			// Sizes in bytes to match the limit: a 1000×1000 ARGB_8888 bitmap counts 4,000,000, so
			// two fit and a third evicts.
			return ((Bitmap) value).getByteCount();
		}
	};

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
