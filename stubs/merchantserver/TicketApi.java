// Part of the stand-in merchant server (see MerchantServer): checking and using coupons, and the
// merchant's evaluations of distributors with their photos.
package merchantserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class TicketApi {

	static void register(MerchantServer server) {
		// a coupon that can still be used
		server.route("/coupon/check", request -> {
			request.merchant();
			return usable(server, request.param("code"));
		});
		server.route("/coupon/use", request -> {
			String mid = request.merchant().getString("mid");
			JSONObject coupon = usable(server, request.param("code"));
			coupon.put("used", "1");
			coupon.put("used_mid", mid);
			coupon.put("used_time", String.valueOf(System.currentTimeMillis() / 1000));
			return null;
		});
		// a new evaluation of the distributor of one of the merchant's purchase orders; answers its index
		server.route("/distribute/evaluate", request -> {
			JSONObject merchant = request.merchant();
			JSONObject body = body(request);
			JSONObject order = server.find("purchase_orders", "id", body.getString("order_id"));
			if (order == null || !merchant.getString("mid").equals(order.getString("mid"))) {
				throw new MerchantServer.Failure(1, "订单不存在");
			}
			JSONObject comment = new JSONObject();
			comment.put("did", body.getString("did"));
			comment.put("star", body.getString("star"));
			comment.put("nickname", merchant.getString("name"));
			comment.put("time", String.valueOf(System.currentTimeMillis() / 1000));
			comment.put("content", body.getString("content"));
			// no photos: one empty path, as the app's comment rows read the first path
			JSONArray images = new JSONArray();
			images.add("");
			comment.put("image", images);
			comment.put("logo", merchant.getOrDefault("logo", ""));
			server.list("comments").add(comment);
			return String.valueOf(server.list("comments").size() - 1);
		});
		// one photo (base64) of an evaluation, stored under a new path
		server.route("/distribute/evaluate_photo", request -> {
			request.merchant();
			JSONObject body = body(request);
			int id = body.getIntValue("id");
			JSONArray comments = server.list("comments");
			String image = body.getString("image");
			if (id < 0 || id >= comments.size() || image == null || image.isEmpty()) {
				throw new MerchantServer.Failure(1, "照片上传失败");
			}
			JSONArray images = comments.getJSONObject(id).getJSONArray("image");
			images.remove("");
			images.add("comment/" + id + "_" + (images.size() + 1) + ".png");
			return null;
		});
	}

	private static JSONObject body(MerchantServer.Request request) {
		JSONObject body = JSON.parseObject(request.body);
		return body == null ? new JSONObject() : body;
	}

	private static JSONObject usable(MerchantServer server, String code) throws MerchantServer.Failure {
		JSONObject coupon = server.find("coupons", "code", code);
		if (coupon == null) {
			throw new MerchantServer.Failure(1, "券码不存在");
		}
		if ("1".equals(coupon.getString("used"))) {
			throw new MerchantServer.Failure(1, "该券已使用");
		}
		return coupon;
	}
}
