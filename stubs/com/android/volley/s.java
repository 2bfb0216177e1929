// Stand-in for the obfuscated Volley request queue name the app calls; hands on to Volley's RequestQueue.
package com.android.volley;

public class s extends RequestQueue {

	public s(Cache cache, Network network) {
		super(cache, network);
	}

	/** Adds a request to the queue. */
	public Request a(Request request) {
		return add(request);
	}

	/** Cancels every request tagged with this object. */
	public void a(Object tag) {
		cancelAll(tag);
	}
}
