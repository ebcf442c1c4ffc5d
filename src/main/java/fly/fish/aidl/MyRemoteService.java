/*
 * Checks an SDK's result with the account server before the game sees it. A gamelogin Bundle is
 * checked as a login and rebuilt as a login result, a sec_confirmation Bundle is checked as an
 * order and rebuilt as a pay result, and any other flag passes through unchanged. checkLogin and
 * checkOrder build their URL with encode and query it through ask. Every handled Intent ends in
 * exactly one ACTION_RESULT broadcast.
 */
package fly.fish.aidl;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import fly.fish.tools.MLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * 接收各SDK的结果：gamelogin、sec_confirmation先向账号服务器确认，再把结果广播给游戏
 */
public class MyRemoteService extends IntentService {
	/**
	 * Action of the single broadcast sent per handled Intent; GameHost.received looks for results
	 * under it.
	 */
	public static final String ACTION_RESULT = "fly.fish.aidl.RESULT";

	public MyRemoteService() {
		super("MyRemoteService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		String flag = bundle.getString("flag");
		// Other flags keep this default, so the incoming extras are broadcast as they came.
		Bundle result = bundle;
		if ("gamelogin".equals(flag)) {
			result = checkLogin(bundle);
		} else if ("sec_confirmation".equals(flag)) {
			result = checkOrder(bundle);
		}
		MLog.a(flag + " ------------> " + result);
		Intent broadcast = new Intent(ACTION_RESULT);
		broadcast.putExtras(result);
		sendBroadcast(broadcast);
	}

	private Bundle checkLogin(Bundle bundle) {
		JSONObject answer = ask(bundle.getString("server") + "&username=" + encode(bundle.getString("username"))
				+ "&sessionid=" + encode(bundle.getString("sessionid")));
		// A null answer (no connection, timeout or unparsable body) and any status other than the
		// string "0" both count as failed. The result then carries "0" for sessionid and accountid
		// and status "1".
		boolean valid = answer != null && "0".equals(answer.optString("status"));
		Bundle result = new Bundle();
		result.putString("flag", "login");
		result.putString("sessionid", valid ? answer.optString("sessionid") : "0");
		result.putString("accountid", valid ? answer.optString("accountid") : "0");
		result.putString("status", valid ? "0" : "1");
		result.putString("custominfo", bundle.getString("callBackData"));
		return result;
	}

	private Bundle checkOrder(Bundle bundle) {
		// The stored accountserver value is joined directly to gameparam=, so it must end with a
		// separator such as "?" (as AccountServer.url does). With the key unset, the URL starts
		// with gameparam, new URL throws, ask returns null and the order gets status 1.
		JSONObject answer = ask(getSharedPreferences("user_info", 0).getString("accountserver", "")
				+ "gameparam=othersdkorderquery&merchantsOrder=" + encode(bundle.getString("merchantsOrder")));
		Bundle result = new Bundle();
		result.putString("flag", "pay");
		result.putString("msg", bundle.getString("desc"));
		result.putString("sum", bundle.getString("account"));
		result.putString("chargetype", "pay");
		result.putString("custominfo", bundle.getString("callBackData"));
		result.putString("customorderid", bundle.getString("merchantsOrder"));
		// Only the status comes from the server; every other field is copied from the incoming
		// order, so a failed check still returns the game's own order id and sum.
		result.putString("status", answer != null && "0".equals(answer.optString("status")) ? "0" : "1");
		return result;
	}

	private static JSONObject ask(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Both waits are capped at 10 seconds, so a silent server gives a failed result
			// instead of holding the worker thread forever.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
				// The \A delimiter matches only at the start of input, so next() returns the whole
				// body as one token. An empty body makes next() throw, and like bad JSON that is
				// caught below and becomes null.
				return new JSONObject(scanner.useDelimiter("\\A").next());
			}
		} catch (Exception e) {
			MLog.a("account server " + url + ": " + e);
			return null;
		}
	}

	private static String encode(String value) {
		try {
			// A null value is sent as an empty parameter. Spaces become + and & becomes %26, so
			// "s&1" stays one parameter value.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
