// Stand-in for the update service's agent. There is no update server here: every check reports
// STATUS_TIMEOUT (no update can be fetched) to the update listener set with it, on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {
	public static final int STATUS_TIMEOUT = 3;
	private static UmengUpdateListener updateListener;
	private static boolean checking;

	public static void update(Context context) {
		check();
	}

	public static void forceUpdate(Context context) {
		check();
	}

	/** One answer for the calls made together (update and forceUpdate). */
	private static void check() {
		if (checking) {
			return;
		}
		checking = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			checking = false;
			UmengUpdateListener listener = updateListener;
			updateListener = null;
			if (listener != null) {
				listener.onUpdateReturned(STATUS_TIMEOUT, null);
			}
		});
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateCheckConfig(boolean check) {
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
	}
}
