// Stand-in for the obfuscated support FragmentManager type; hands on to the framework's FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {
	private final FragmentManager manager;

	n(FragmentManager manager) {
		this.manager = manager;
	}

	/** Begins a transaction. */
	public v a() {
		return new v(manager.beginTransaction());
	}
}
