// Part of the stand-in merchant server (see MerchantServer): the way a new customer order arrives,
// and its push to the merchant's devices (PushServer).
package merchantserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

final class PushApi {

	static void register(MerchantServer server) throws IOException {
		PushServer push = new PushServer(Integer.parseInt(server.data.getString("push_port")));
		// a customer's new order for merchant mid (eid: its courier, none when not given): stored as
		// waiting (state 1) and pushed to the merchant's devices; answers its id and how many devices
		// it reached
		server.route("/order/add", request -> {
			JSONObject merchant = server.find("merchants", "mid", request.param("mid"));
			JSONObject service = server.find("services", "id", request.param("service_id"));
			if (merchant == null || service == null) {
				throw new MerchantServer.Failure(1, merchant == null ? "没有这个商家" : "没有这个服务");
			}
			// the customer as "name,phone,address", which the order screens split
			if (request.param("address").isEmpty()) {
				throw new MerchantServer.Failure(1, "没有收货地址");
			}
			long id = 1000;
			for (Object old : server.list("orders")) {
				try {
					id = Math.max(id, Long.parseLong(((JSONObject) old).getString("id")) + 1);
				} catch (NumberFormatException e) {
					// an id of another form takes no part in numbering
				}
			}
			String now = String.valueOf(System.currentTimeMillis() / 1000);
			String money = request.param("money").isEmpty() ? "0.00" : request.param("money");
			JSONObject order = new JSONObject();
			order.put("id", String.valueOf(id));
			order.put("order_id", String.valueOf(id));
			order.put("service_id", service.getString("id"));
			order.put("service_process", service.getString("process"));
			order.put("state", "1");
			order.put("money", money);
			order.put("origin_money", money);
			order.put("create_time", now);
			order.put("user_time", now);
			order.put("comment", "");
			order.put("reply", "");
			String[][] given = {{"express_money", "0.00"}, {"account_money", "0.00"}, {"payment_type", "1"}, {"coupon_use", ""},
					{"express_time", ""}, {"uid", ""}, {"zone_name", ""}, {"detail", ""}, {"coupon_save", ""}, {"address", ""},
					{"eid", ""}};
			for (String[] param : given) {
				order.put(param[0], request.param(param[0]).isEmpty() ? param[1] : request.param(param[0]));
			}
			for (String key : new String[] {"mid", "cid", "zid"}) {
				order.put(key, merchant.getString(key));
			}
			for (String key : new String[] {"name", "phone", "address"}) {
				order.put("merchant_" + key, merchant.getString(key));
			}
			server.list("orders").add(order);
			JSONObject added = new JSONObject();
			added.put("id", order.getString("id"));
			added.put("pushed", push.push(merchant.getString("mid"), order.toJSONString()));
			return added;
		});
	}
}
