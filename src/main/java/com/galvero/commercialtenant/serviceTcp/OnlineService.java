package com.galvero.commercialtenant.serviceTcp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.galvero.commercialtenant.activity.LaunchActivity;
import com.galvero.commercialtenant.bean.OrderRecord;
import com.galvero.commercialtenant.util.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the merchant's push connection while logged in: on CMD=RESET it connects to the saved push
 * host and port and names the saved device; every order line the server sends is shown as a
 * notification that opens the app. Stopping the service closes the connection.
 */
public class OnlineService extends Service {
	private static final String CHANNEL = "order";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile Socket socket;

	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= 26) {
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel(CHANNEL, "新订单", NotificationManager.IMPORTANCE_HIGH));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "RESET".equals(intent.getStringExtra("CMD"))) {
			close(socket);
			SharedPreferences userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
			final String host = userInfo.getString("push_host", "");
			final String port = userInfo.getString("push_port", "");
			final String device = userInfo.getString("device", "");
			final Socket connection = new Socket();
			socket = connection;
			new Thread(() -> listen(connection, host, port, device)).start();
		}
		return START_REDELIVER_INTENT;
	}

	/** Connects, names the device, then shows each pushed order until the connection closes. */
	private void listen(Socket connection, String host, String port, String device) {
		try {
			connection.connect(new InetSocketAddress(host, Integer.parseInt(port)), 10000);
			OutputStream out = connection.getOutputStream();
			out.write((device + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null;) {
				final OrderRecord order = JSON.parseObject(line, OrderRecord.class);
				handler.post(() -> showOrder(order));
			}
		} catch (IOException | RuntimeException e) {
			// closed by stop or reset, or the push server is out of reach: no pushes until the next reset
		} finally {
			close(connection);
		}
	}

	private void showOrder(OrderRecord order) {
		String setting = CommonUtils.getServiceSetting(this, order.getService_id());
		String service = setting == null ? "" : setting.split(",")[0];
		PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, LaunchActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL) : new Notification.Builder(this);
		builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("您有新的" + service + "订单")
				.setContentText("订单号：" + order.getId() + "  金额：￥" + order.getMoney()).setContentIntent(open).setAutoCancel(true);
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(order.getId().hashCode(), builder.build());
	}

	private static void close(Socket connection) {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}

	@Override
	public void onDestroy() {
		close(socket);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
