// Stand-in for the obfuscated support Fragment name the app's fragments extend; a framework Fragment
// whose lifecycle calls the obfuscated method names.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e extends Fragment {

	/** onCreateView. */
	public View a(LayoutInflater inflater) {
		return null;
	}

	/** onActivityCreated. */
	public void a(Bundle savedInstanceState) {
	}

	/** onResume. */
	public void k() {
	}

	/** onDestroyView. */
	public void l() {
	}

	/** onPause. */
	public void m() {
	}

	/** The activity this fragment is attached to. */
	public final Activity c() {
		return getActivity();
	}

	/** Starts an activity. */
	public final void a(Intent intent) {
		startActivity(intent);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		a(savedInstanceState);
	}

	@Override
	public final void onResume() {
		super.onResume();
		k();
	}

	@Override
	public final void onPause() {
		super.onPause();
		m();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		l();
	}
}
