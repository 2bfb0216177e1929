// Stand-in for the obfuscated Volley error name the app's error listeners receive; a VolleyError.
package com.android.volley;

public class ac extends VolleyError {

	public ac(Throwable cause) {
		super(cause);
	}
}
