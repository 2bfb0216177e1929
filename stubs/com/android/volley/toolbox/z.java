// Stand-in for the obfuscated Volley string request name the app builds; a GET StringRequest.
package com.android.volley.toolbox;

import com.android.volley.RetryPolicy;
import com.android.volley.w;
import com.android.volley.x;

public class z extends StringRequest {

	public z(String url, x listener, w errorListener, byte unused) {
		super(url, listener, errorListener);
	}

	/** Sets the retry policy. */
	public void a(RetryPolicy policy) {
		setRetryPolicy(policy);
	}
}
