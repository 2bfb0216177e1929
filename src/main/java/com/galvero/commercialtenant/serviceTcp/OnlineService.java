package com.galvero.commercialtenant.serviceTcp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON
public class OnlineService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
