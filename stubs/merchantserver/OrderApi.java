// Part of the stand-in merchant server (see MerchantServer): the merchant's customer orders, new and
// handled, their detail, accepting, rejecting and the courier of an order.
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class OrderApi {

	static void register(MerchantServer server) {
		server.route("/order/new", request -> orders(server, request, true));
		server.route("/order/handled", request -> orders(server, request, false));
		server.route("/order/detail", request -> order(server, request));
		// mode "0" self-delivery (eid "0"), "1" logistics (the first courier); time is the delivery slot
		server.route("/order/accept", request -> {
			JSONObject order = newOrder(server, request);
			String mode = request.param("mode");
			if (!mode.isEmpty()) {
				if (!mode.matches("[01]") || request.number("time", 0) == 0) {
					throw new MerchantServer.Failure(1, "请选择配送时间和方式");
				}
				order.put("express_time", request.param("time"));
				order.put("eid", "0".equals(mode) ? "0" : server.list("couriers").getJSONObject(0).getString("eid"));
			}
			order.put("state", "6");
			return null;
		});
		server.route("/order/deny", request -> {
			if (request.param("reason").trim().isEmpty()) {
				throw new MerchantServer.Failure(1, "请填写拒绝原因");
			}
			JSONObject order = newOrder(server, request);
			order.put("state", "7");
			order.put("reason", request.param("reason"));
			return null;
		});
		server.route("/order/courier", request -> {
			JSONObject courier = server.find("couriers", "eid", order(server, request).getString("eid"));
			if (courier == null) {
				throw new MerchantServer.Failure(1, "暂无物流员信息");
			}
			return courier;
		});
	}

	/** The merchant's orders, newest first: the new ones (state "1") or the handled ones. */
	private static JSONArray orders(MerchantServer server, MerchantServer.Request request, boolean fresh)
			throws MerchantServer.Failure {
		String mid = request.merchant().getString("mid");
		JSONArray all = server.list("orders");
		JSONArray found = new JSONArray();
		for (int i = all.size() - 1; i >= 0; i--) {
			JSONObject order = all.getJSONObject(i);
			if (mid.equals(order.getString("mid")) && fresh == "1".equals(order.getString("state"))) {
				found.add(order);
			}
		}
		return found;
	}

	/** The merchant's order named by order_id. */
	private static JSONObject order(MerchantServer server, MerchantServer.Request request) throws MerchantServer.Failure {
		String mid = request.merchant().getString("mid");
		JSONObject order = server.find("orders", "id", request.param("order_id"));
		if (order == null || !mid.equals(order.getString("mid"))) {
			throw new MerchantServer.Failure(1, "订单不存在");
		}
		return order;
	}

	private static JSONObject newOrder(MerchantServer server, MerchantServer.Request request) throws MerchantServer.Failure {
		JSONObject order = order(server, request);
		if (!"1".equals(order.getString("state"))) {
			throw new MerchantServer.Failure(1, "该订单已处理");
		}
		return order;
	}
}
