/*
 * Holds every screen passed to addActivity in one process-wide list until removeActivity drops it
 * or finishAll finishes each and empties the list.
 */
package com.galvero.commercialtenant.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that logout and exit can finish them all.
 */
public final class ActivityManage {
	private static final ActivityManage INSTANCE = new ActivityManage();
	private final List activities = new ArrayList();

	public static ActivityManage getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		// Iterates over a copy so a removeActivity call during the loop cannot disturb the
		// iteration.
		for (Object activity : new ArrayList(activities)) {
			((Activity) activity).finish();
		}
		activities.clear();
	}
}
