// Stand-in for the merchant server the app talks to (there is none here): a small working HTTP server
// (the JDK's com.sun.net.httpserver) on port 8101 of the address that stubs/hosts gives
// uc.api.merchant.example (127.0.0.1), with in-memory data seeded from seed.json, answering in the
// app's envelope {"info":{"result":0,"msg":""},"data":...}. Each area of the app registers its
// requests from its own Api class.
package merchantserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MerchantServer {
	public static final String HOST = "uc.api.merchant.example";
	public static final int PORT = 8101;
	static final Path HOME = Paths.get("stubs", "merchantserver");
	private static MerchantServer running;
	private final HttpServer http;
	private final Map<String, Api> routes = new HashMap<>();
	/** The data of every area; changed in place by the requests. */
	public JSONObject data;

	/** One request: answers its data, or throws Failure. */
	public interface Api {
		Object answer(Request request) throws Failure;
	}

	/** A refused request: a non-zero result with a message. */
	public static final class Failure extends Exception {
		final int result;

		public Failure(int result, String msg) {
			super(msg);
			this.result = result;
		}
	}

	/** The query (and form body) parameters of a request. */
	public final class Request {
		final Map<String, String> params = new HashMap<>();
		final String body;

		Request(String query, String body) {
			this.body = body;
			parse(query);
			if (body != null && !body.startsWith("{")) {
				parse(body);
			}
		}

		private void parse(String text) {
			if (text == null) {
				return;
			}
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}

		/** The parameter, or "" when it is missing. */
		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		/** The leading digits of the parameter (the app may join a sign, 32 hex digits, right after a number). */
		public int number(String name, int otherwise) {
			String value = param(name).replaceFirst("[0-9a-f]{32}$", "");
			int end = 0;
			while (end < value.length() && Character.isDigit(value.charAt(end))) {
				end++;
			}
			return end == 0 ? otherwise : Integer.parseInt(value.substring(0, end));
		}

		/** The page of the items that the page and nums parameters ask for (nums by default). */
		public JSONArray page(List<Object> items, int nums) {
			int size = number("nums", nums);
			int from = Math.min(Math.max((number("page", 1) - 1) * size, 0), items.size());
			JSONArray page = new JSONArray();
			page.addAll(items.subList(from, Math.min(from + size, items.size())));
			return page;
		}

		/** The merchant whose login token the request carries. */
		public JSONObject merchant() throws Failure {
			String token = param("token");
			for (Object merchant : list("merchants")) {
				if (!token.isEmpty() && token.equalsIgnoreCase(((JSONObject) merchant).getString("token"))) {
					return (JSONObject) merchant;
				}
			}
			throw new Failure(3, "登录已失效，请重新登录");
		}
	}

	private MerchantServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 0);
		http.createContext("/", this::handle);
		reset();
		AccountApi.register(this);
		PurchaseApi.register(this);
		PushApi.register(this);
		TicketApi.register(this);
		OrderApi.register(this);
		WalletApi.register(this);
		CaigouApi.register(this);
		http.start();
	}

	/** Starts the server once, then gives it its seed data again. */
	public static synchronized MerchantServer start() throws IOException {
		if (running == null) {
			running = new MerchantServer();
		} else {
			running.reset();
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("merchant server on " + InetAddress.getByName(HOST).getHostAddress() + ":" + PORT);
	}

	/** Gives the server its seed data again. */
	public synchronized void reset() throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8));
	}

	void route(String path, Api api) {
		routes.put(path, api);
	}

	/** A list of the data, by name. */
	public JSONArray list(String name) {
		return data.getJSONArray(name);
	}

	/** The item of the list whose key has the value, or null. */
	public JSONObject find(String name, String key, String value) {
		for (Object item : list(name)) {
			if (value != null && value.equals(((JSONObject) item).getString(key))) {
				return (JSONObject) item;
			}
		}
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] reply;
		String type = "application/json; charset=utf-8";
		if (path.startsWith("/file/")) {
			reply = Files.readAllBytes(HOME.resolve("placeholder.png"));
			type = "image/png";
		} else {
			String body;
			try (InputStream in = exchange.getRequestBody()) {
				body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			JSONObject info = new JSONObject();
			JSONObject envelope = new JSONObject();
			envelope.put("info", info);
			Api api = routes.get(path);
			synchronized (this) {
				try {
					if (api == null) {
						throw new Failure(404, "没有这个接口：" + path);
					}
					Object answer = api.answer(new Request(exchange.getRequestURI().getRawQuery(), body));
					info.put("result", 0);
					info.put("msg", "");
					if (answer != null) {
						envelope.put("data", answer);
					}
				} catch (Failure failure) {
					info.put("result", failure.result);
					info.put("msg", failure.getMessage());
				}
			}
			reply = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}
}
