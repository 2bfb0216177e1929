// Stand-in for the obfuscated support FragmentActivity name MainActivity extends; a framework Activity.
package android.support.v4.a;

import android.app.Activity;

public class h extends Activity {

	/** The fragment manager of this activity. */
	public n d() {
		return new n(getFragmentManager());
	}
}
