// Part of the stand-in merchant server (see MerchantServer): the merchant's purchase orders.
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class PurchaseApi {

	static void register(MerchantServer server) {
		// the merchant's purchase orders, newest first, in pages; state filters when given
		server.route("/purchase/list", request -> {
			String mid = request.merchant().getString("mid");
			String state = request.param("state");
			int nums = request.number("nums", 10);
			int from = (request.number("page", 1) - 1) * nums;
			JSONArray all = server.list("purchase_orders");
			JSONArray page = new JSONArray();
			int index = 0;
			for (int i = all.size() - 1; i >= 0 && page.size() < nums; i--) {
				JSONObject order = all.getJSONObject(i);
				if (mid.equals(order.getString("mid")) && (state.isEmpty() || state.equals(order.getString("state")))
						&& index++ >= from) {
					page.add(order);
				}
			}
			return page;
		});
	}
}
