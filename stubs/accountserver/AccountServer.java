// Stand-in for the channel's account server (not part of this project): a small HTTP server on
// 127.0.0.1, on a free port, answering MyRemoteService's two questions with JSON:
// gameparam=othersdkloginvalid (valid when username or sessionid is not empty; the account id is
// made from them) and gameparam=othersdkorderquery (paid only when a test marked the order paid).
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {
	private final HttpServer server;
	private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

	public AccountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/account", this::answer);
		server.start();
	}

	// The address to store as user_info accountserver.
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/account?";
	}

	public void markPaid(String merchantsOrder) {
		paidOrders.add(merchantsOrder);
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String username = query.getOrDefault("username", "");
		String sessionid = query.getOrDefault("sessionid", "");
		JSONObject answer = new JSONObject();
		try {
			if ("othersdkloginvalid".equals(query.get("gameparam")) && !(username.isEmpty() && sessionid.isEmpty())) {
				answer.put("status", "0");
				answer.put("accountid", UUID.nameUUIDFromBytes((username + "\n" + sessionid).getBytes(StandardCharsets.UTF_8)));
				answer.put("sessionid", sessionid);
			} else if ("othersdkorderquery".equals(query.get("gameparam"))
					&& paidOrders.contains(query.get("merchantsOrder"))) {
				answer.put("status", "0");
			} else {
				answer.put("status", "1");
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
