// Stand-in for the obfuscated Volley success listener name the app implements; it is Volley's Response.Listener.
package com.android.volley;

public interface x extends Response.Listener {

	void a(Object response);

	@Override
	default void onResponse(Object response) {
		a(response);
	}
}
