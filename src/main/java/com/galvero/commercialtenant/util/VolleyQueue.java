/*
 * Hands out one started request queue, with a disk cache in the volley folder of the app cache,
 * shared by every caller with the same application context.
 */
package com.galvero.commercialtenant.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * One request queue for the application.
 */
public final class VolleyQueue {
	private static RequestQueue queue;
	private static Context owner;

	public static synchronized RequestQueue getQueue(Context context) {
		Context app = context.getApplicationContext();
		// A caller with a different application context stops the old queue and gets a new one
		// bound to that context.
		if (queue == null || owner != app) {
			if (queue != null) {
				queue.stop();
			}
			queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
					new BasicNetwork(new HurlStack()));
			queue.start();
			owner = app;
		}
		return queue;
	}
}
