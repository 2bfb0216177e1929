// Part of the stand-in merchant server (see MerchantServer): the merchant's purchase orders, their
// detail, the balance, paying them (balance or online, one or several) and confirming receipt.
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class PurchaseApi {

	static void register(MerchantServer server) {
		// the merchant's purchase orders, newest first, in pages; state filters when given
		server.route("/purchase/list", request -> {
			String mid = request.merchant().getString("mid");
			String state = request.param("state");
			JSONArray orders = new JSONArray();
			for (Object item : server.list("purchase_orders")) {
				JSONObject order = (JSONObject) item;
				if (mid.equals(order.getString("mid")) && (state.isEmpty() || state.equals(order.getString("state")))) {
					orders.add(0, order);
				}
			}
			return request.page(orders, 10);
		});
		server.route("/purchase/detail", request -> {
			JSONObject merchant = request.merchant();
			JSONObject order = order(server, merchant, request.param("order_id"));
			JSONObject distributor = server.find("distributors", "did", order.getString("did"));
			JSONObject detail = new JSONObject();
			detail.put("order_id", order.getString("id"));
			for (String key : new String[] {"cid", "mid", "zid", "did", "distribute_name", "create_time"}) {
				detail.put(key, order.getString(key));
			}
			detail.put("distribute_phone", distributor == null ? "" : distributor.getString("phone"));
			detail.put("distribute_address", distributor == null ? "" : distributor.getString("address"));
			detail.put("detail", order.getJSONArray("goods").toJSONString());
			detail.put("address", order.getString("address"));
			detail.put("merchant_name", merchant.getString("name"));
			return detail;
		});
		server.route("/purchase/balance", request -> {
			JSONObject balance = new JSONObject();
			balance.put("money", request.merchant().getString("money"));
			return balance;
		});
		// order_id: one id or several joined with ","; type "1" answers the online payment's order
		// data, any other pays from the balance
		server.route("/purchase/pay", request -> {
			JSONObject merchant = request.merchant();
			String ids = request.param("order_id");
			JSONArray orders = new JSONArray();
			BigDecimal total = unpaid(server, merchant, ids, orders);
			JSONObject pay = new JSONObject();
			pay.put("order_id", ids);
			pay.put("money", total.toPlainString());
			if ("1".equals(request.param("type"))) {
				pay.put("subject", orders.size() == 1 ? orders.getJSONObject(0).getString("distribute_name") + "采购订单"
						: "合并付款" + orders.size() + "个采购订单");
				pay.put("notify", server.data.getString("loc_entry") + "/purchase/notify");
				return pay;
			}
			BigDecimal money = new BigDecimal(merchant.getString("money"));
			if (money.compareTo(total) < 0) {
				throw new MerchantServer.Failure(1, "余额不足");
			}
			merchant.put("money", money.subtract(total).toPlainString());
			for (Object order : orders) {
				paid((JSONObject) order, "0");
			}
			return pay;
		});
		// called by the online payment service once the orders are paid
		server.route("/purchase/notify", request -> {
			JSONArray orders = new JSONArray();
			BigDecimal total = unpaid(server, null, request.param("order_id"), orders);
			if (total.compareTo(new BigDecimal(request.param("money"))) != 0) {
				throw new MerchantServer.Failure(1, "金额不符");
			}
			for (Object order : orders) {
				paid((JSONObject) order, "1");
			}
			return null;
		});
		// the merchant confirms a paid order as received; state "5" is a finished order
		server.route("/purchase/receive", request -> {
			JSONObject order = order(server, request.merchant(), request.param("order_id"));
			if (!"3".equals(order.getString("state"))) {
				throw new MerchantServer.Failure(1, "订单未付款或已完成");
			}
			order.put("state", "5");
			order.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
			return null;
		});
	}

	/** The order of the merchant (of any merchant when null), or Failure. */
	private static JSONObject order(MerchantServer server, JSONObject merchant, String id) throws MerchantServer.Failure {
		JSONObject order = server.find("purchase_orders", "id", id);
		if (order == null || merchant != null && !merchant.getString("mid").equals(order.getString("mid"))) {
			throw new MerchantServer.Failure(1, "没有这个订单");
		}
		return order;
	}

	/** Adds the unpaid orders of the ids (joined with ",") to orders and answers their sum. */
	private static BigDecimal unpaid(MerchantServer server, JSONObject merchant, String ids, JSONArray orders)
			throws MerchantServer.Failure {
		BigDecimal total = BigDecimal.ZERO;
		for (String id : ids.split(",")) {
			JSONObject order = order(server, merchant, id);
			if (!"2".equals(order.getString("state"))) {
				throw new MerchantServer.Failure(1, "订单" + id + "不是待付款订单");
			}
			orders.add(order);
			total = total.add(amount(order));
		}
		return total;
	}

	/** What the order costs: money while reply_time is "0", else final_money (as the app shows). */
	private static BigDecimal amount(JSONObject order) {
		return new BigDecimal(order.getString("0".equals(order.getString("reply_time")) ? "money" : "final_money"));
	}

	private static void paid(JSONObject order, String paymentType) {
		order.put("state", "3");
		order.put("payment_type", paymentType);
		order.put("account_money", "0".equals(paymentType) ? amount(order).toPlainString() : "0.00");
		order.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
	}
}
