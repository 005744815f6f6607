/*
 * Stand-in for the store's web server, which can't be had here. It serves only the cart session
 * call that AppUtils.updateFcmCartSession makes: a POST of the form fields fcm_id, email and
 * cart_session to /fcm_cart_session. One without an FCM id is refused; otherwise the latest cart
 * session of that FCM id is kept and {"status":"success"} is answered. A GET of the same path
 * reads back what it holds, form-encoded as fcm_id=cart_session pairs.
 *
 * Run it by itself with: java stubs/store/StoreServer.java 8080
 */
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StoreServer {

	private final HttpServer server;
	private final Map<String, String> cartSessions = new ConcurrentHashMap<>();

	/** Listens on 127.0.0.1; port 0 takes a free one. */
	public StoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/fcm_cart_session", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public String cartSessionOf(String fcmId) {
		return cartSessions.get(fcmId);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		String reply;
		if ("POST".equals(exchange.getRequestMethod())) {
			Map<String, String> form = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String fcmId = form.getOrDefault("fcm_id", "");
			if (fcmId.isEmpty()) {
				code = 400;
				reply = "{\"status\":\"error\",\"message\":\"fcm_id is required\"}";
			} else {
				cartSessions.put(fcmId, form.getOrDefault("cart_session", ""));
				reply = "{\"status\":\"success\"}";
			}
		} else {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> entry : cartSessions.entrySet()) {
				sb.append(sb.length() > 0 ? "&" : "")
						.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
			}
			reply = sb.toString();
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		StoreServer store = new StoreServer(Integer.parseInt(args[0]));
		System.out.println("Store stand-in at " + store.url());
	}
}
