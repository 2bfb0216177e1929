// Stand-in for the online payment service that PayHelper hands an order to. There is no payment
// service here: every payment answers unpaid. Only a test's own call to answerPaid(true) makes it
// answer paid; then, as a payment service would, it calls the order's notify address.
package onlinepay;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class OnlinePay {
	private static boolean paid;

	/** For tests only: whether the next payments answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** Pays the order; true when it was paid. Runs off the main thread. */
	public static boolean pay(String subject, String body, String price, String notify, String orderId) {
		if (!paid) {
			return false;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(notify + (notify.contains("?") ? "&" : "?")
					+ "order_id=" + orderId + "&money=" + price).openConnection();
			connection.getResponseCode();
			connection.disconnect();
		} catch (IOException e) {
			return false;
		}
		return true;
	}
}
