// Stand-in for the obfuscated Volley image loader name the app builds; it is Volley's ImageLoader.
package com.android.volley.toolbox;

import com.android.volley.RequestQueue;

public class l extends ImageLoader {

	public l(RequestQueue queue, ImageCache cache) {
		super(queue, cache);
	}
}
