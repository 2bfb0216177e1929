// Stand-in for the obfuscated Volley error listener name the app implements; it is Volley's Response.ErrorListener.
package com.android.volley;

public interface w extends Response.ErrorListener {

	void a(ac error);

	@Override
	default void onErrorResponse(VolleyError error) {
		a(error instanceof ac ? (ac) error : new ac(error));
	}
}
