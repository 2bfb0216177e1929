// Part of the stand-in merchant server (see MerchantServer): buying from distributors — the goods
// types of a service, a distributor's goods, the merchant's delivery addresses and placing an order.
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

final class CaigouApi {

	static void register(MerchantServer server) {
		// the goods types of a distributor service
		server.route("/caigou/types", request -> {
			request.merchant();
			return select(server, "goods_types", "service", request.param("service"));
		});
		// a distributor's goods of one type, in pages
		server.route("/caigou/goods", request -> {
			request.merchant();
			JSONArray goods = select(server, "goods", "type", request.param("type"));
			goods.removeIf(item -> !request.param("did").equals(((JSONObject) item).getString("did")));
			return request.page(goods, 10);
		});
		// the merchant's delivery addresses
		server.route("/caigou/address/list", request -> select(server, "addresses", "mid", request.merchant().getString("mid")));
		server.route("/caigou/address/edit", request -> {
			JSONObject address = address(server, request, request.param("id"));
			for (String key : new String[] {"name", "phone", "address"}) {
				if (request.param(key).trim().isEmpty()) {
					throw new MerchantServer.Failure(1, "请填写完整的地址信息");
				}
			}
			for (String key : new String[] {"name", "phone", "address"}) {
				address.put(key, request.param(key).trim());
			}
			return null;
		});
		server.route("/caigou/address/delete", request -> {
			server.list("addresses").remove(address(server, request, request.param("id")));
			return null;
		});
		// places an order of the goods lines sent ("id:count,..."), of one service of the distributor
		server.route("/caigou/order", request -> {
			JSONObject merchant = request.merchant();
			JSONObject address = address(server, request, request.param("address"));
			JSONObject distributor = server.find("distributors", "did", request.param("did"));
			if (distributor == null || request.number("time", 0) == 0 || request.param("goods").isEmpty()) {
				throw new MerchantServer.Failure(1, "订单信息不完整");
			}
			JSONArray lines = new JSONArray();
			double money = 0;
			for (String item : request.param("goods").split(",")) {
				String[] parts = item.split(":");
				JSONObject goods = server.find("goods", "id", parts[0]);
				if (goods == null || !request.param("did").equals(goods.getString("did"))
						|| !request.param("service").equals(server.find("goods_types", "id", goods.getString("type")).getString("service"))) {
					throw new MerchantServer.Failure(1, "商品不存在");
				}
				if (parts.length != 2 || !parts[1].matches("[1-9][0-9]{0,3}")) {
					throw new MerchantServer.Failure(1, "商品数量有误");
				}
				lines.add(new JSONObject().fluentPut("goodname", goods.getString("name")).fluentPut("goodprice", goods.getString("price"))
						.fluentPut("goodnum", parts[1]).fluentPut("goodsku", goods.getString("sku"))
						.fluentPut("goodimage", goods.getJSONArray("image").getString(0)));
				money += goods.getDoubleValue("price") * Integer.parseInt(parts[1]);
			}
			JSONArray orders = server.list("purchase_orders");
			int id = 0;
			for (Object order : orders) {
				id = Math.max(id, ((JSONObject) order).getIntValue("id"));
			}
			String now = String.valueOf(System.currentTimeMillis() / 1000);
			String total = String.format(Locale.ROOT, "%.2f", money);
			JSONObject order = new JSONObject().fluentPut("id", String.valueOf(id + 1)).fluentPut("cid", merchant.getString("cid"))
					.fluentPut("zid", merchant.getString("zid")).fluentPut("mid", merchant.getString("mid")).fluentPut("did", request.param("did"))
					.fluentPut("distribute_name", distributor.getString("name")).fluentPut("distribute_image", distributor.getString("image"))
					.fluentPut("phone", distributor.getString("phone")).fluentPut("state", "2").fluentPut("money", total).fluentPut("final_money", total)
					.fluentPut("account_money", "0.00").fluentPut("distribute_account_ratio", "0").fluentPut("service_id", request.param("service"))
					.fluentPut("user_time", String.valueOf(request.number("time", 0))).fluentPut("create_time", now).fluentPut("update_time", now)
					.fluentPut("address", address.getString("address"))
					.fluentPut("goods", lines);
			for (String key : new String[] {"eid", "payment_type", "express_time", "comment", "reply_time", "reply"}) {
				order.put(key, "");
			}
			orders.add(order);
			return order;
		});
	}

	private static JSONArray select(MerchantServer server, String list, String key, String value) {
		JSONArray items = new JSONArray();
		for (Object item : server.list(list)) {
			if (value.equals(((JSONObject) item).getString(key))) {
				items.add(item);
			}
		}
		return items;
	}

	/** The merchant's address of that id. */
	private static JSONObject address(MerchantServer server, MerchantServer.Request request, String id) throws MerchantServer.Failure {
		JSONObject address = server.find("addresses", "id", id);
		if (address == null || !address.getString("mid").equals(request.merchant().getString("mid"))) {
			throw new MerchantServer.Failure(1, "地址不存在");
		}
		return address;
	}
}
