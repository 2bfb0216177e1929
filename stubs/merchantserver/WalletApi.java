// Part of the stand-in merchant server (see MerchantServer): withdraw records and the payment centre
// (preset prepaid amounts, prepaid payment orders, their payment notify and the paid record).
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class WalletApi {

	static void register(MerchantServer server) {
		// the merchant's withdraw records, newest first, in pages
		server.route("/merchant/withdraws", request -> {
			String mid = request.merchant().getString("mid");
			JSONArray withdraws = new JSONArray();
			for (Object record : server.list("withdraws")) {
				if (mid.equals(((JSONObject) record).getString("mid"))) {
					withdraws.add(0, record);
				}
			}
			JSONObject records = new JSONObject();
			records.put("withdraw", request.page(withdraws, 10));
			return records;
		});
		server.route("/prepaid/list", request -> {
			request.merchant();
			return server.list("prepaid");
		});
		// a payment order for one preset amount, to be paid online
		server.route("/prepaid/order", request -> {
			JSONObject merchant = request.merchant();
			JSONObject prepaid = server.find("prepaid", "id", request.param("id"));
			if (prepaid == null) {
				throw new MerchantServer.Failure(1, "没有这个充值金额");
			}
			JSONArray orders = server.list("prepaid_orders");
			JSONObject order = new JSONObject();
			order.put("id", String.valueOf(800001 + orders.size()));
			order.put("mid", merchant.getString("mid"));
			order.put("user_phone", merchant.getString("phone"));
			order.put("money", prepaid.getString("money_buy"));
			order.put("money_addtion", prepaid.getString("money_addtion"));
			order.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
			order.put("state", "0");
			orders.add(order);
			JSONObject pay = new JSONObject();
			pay.put("order_id", order.getString("id"));
			pay.put("subject", "账户充值" + order.getString("money") + "元");
			pay.put("money", order.getString("money"));
			pay.put("notify", server.data.getString("loc_entry") + "/prepaid/notify");
			return pay;
		});
		// the payment service's notice that an order was paid: the sum and its addition go to the balance
		server.route("/prepaid/notify", request -> {
			JSONObject order = server.find("prepaid_orders", "id", request.param("order_id"));
			if (order == null || !order.getString("money").equals(request.param("money"))) {
				throw new MerchantServer.Failure(1, "支付信息不符");
			}
			if ("0".equals(order.getString("state"))) {
				order.put("state", "1");
				JSONObject merchant = server.find("merchants", "mid", order.getString("mid"));
				merchant.put("money", new BigDecimal(merchant.getString("money")).add(new BigDecimal(order.getString("money")))
						.add(new BigDecimal(order.getString("money_addtion"))).toPlainString());
			}
			return null;
		});
		server.route("/prepaid/info", request -> {
			JSONObject order = server.find("prepaid_orders", "id", request.param("id"));
			if (order == null || !"1".equals(order.getString("state"))
					|| !order.getString("mid").equals(request.merchant().getString("mid"))) {
				throw new MerchantServer.Failure(1, "没有这笔支付记录");
			}
			return order;
		});
	}
}
