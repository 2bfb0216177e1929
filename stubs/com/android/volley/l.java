// Stand-in for an obfuscated Volley error subtype that the app tests for; a VolleyError.
package com.android.volley;

public class l extends VolleyError {

	public l(String message) {
		super(message);
	}
}
