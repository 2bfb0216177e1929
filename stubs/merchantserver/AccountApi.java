// Part of the stand-in merchant server (see MerchantServer): version check, login, merchant info,
// account figures, the distributor list and the distributors' evaluations.
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class AccountApi {

	static void register(MerchantServer server) {
		server.route("/merchant/version", request -> {
			JSONObject version = new JSONObject();
			version.put("version", server.data.getString("version"));
			version.put("coerce", server.data.getString("coerce"));
			return version;
		});
		server.route("/merchant/login", request -> {
			JSONObject merchant = server.find("merchants", "account", request.param("account"));
			if (merchant == null || !merchant.getString("password").equals(request.param("password"))) {
				throw new MerchantServer.Failure(1, "账号或密码错误");
			}
			merchant.put("token", UUID.randomUUID().toString().replace("-", ""));
			merchant.put("device", merchant.getString("mid") + "-" + request.param("device"));
			String base = server.data.getString("loc_entry");
			JSONObject login = new JSONObject();
			login.put("loc_entry", base);
			login.put("file_url", base + "/file");
			login.put("push_host", server.data.getString("push_host"));
			login.put("push_port", server.data.getString("push_port"));
			for (String key : new String[] {"token", "cid", "zid", "mid", "device"}) {
				login.put(key, merchant.getString(key));
			}
			login.put("service", server.list("services"));
			login.put("d_service", server.list("dservices"));
			login.put("order", server.list("order_states"));
			return login;
		});
		server.route("/merchant/info", request -> {
			JSONObject info = new JSONObject();
			info.put("merchant", request.merchant());
			return info;
		});
		server.route("/merchant/myaccount", request -> {
			JSONObject merchant = request.merchant();
			JSONObject account = new JSONObject();
			for (String key : new String[] {"money", "block_money", "withdraw_money"}) {
				account.put(key, merchant.getString(key));
			}
			return account;
		});
		server.route("/distribute/list", request -> request.page(server.list("distributors"), 8));
		// the evaluations a distributor has received, newest first
		server.route("/distribute/comments", request -> {
			JSONArray comments = new JSONArray();
			for (Object comment : server.list("comments")) {
				if (request.param("did").equals(((JSONObject) comment).getString("did"))) {
					comments.add(0, comment);
				}
			}
			return comments;
		});
	}
}
