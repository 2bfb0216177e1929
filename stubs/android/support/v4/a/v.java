// Stand-in for the obfuscated support FragmentTransaction name; hands on to the framework's FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class v {
	private final FragmentTransaction transaction;

	v(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Adds the fragment to the main layout's container, @android:id/tabcontent. */
	public v a(e fragment) {
		transaction.add(android.R.id.tabcontent, fragment);
		return this;
	}

	/** Hides the fragment. */
	public v b(e fragment) {
		transaction.hide(fragment);
		return this;
	}

	/** Shows the fragment. */
	public v c(e fragment) {
		transaction.show(fragment);
		return this;
	}

	/** Commits the transaction. */
	public int a() {
		return transaction.commit();
	}
}
