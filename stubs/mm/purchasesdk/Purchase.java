// Stand-in for the MM purchase SDK (a carrier's billing service, not part of this project): init
// succeeds; an order answers failure (401) unless a test set it paid, then success (102).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static boolean paid;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		return code == 102 ? "billing succeeded" : "billing failed: " + code;
	}

	/**
	 * Both arguments are ignored in this stub, unlike the MM SDK, which keeps them to identify the
	 * app.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String payCode, int count, String tradeId, boolean needInput,
			OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(401, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		result.put("TradeID", tradeId);
		listener.onBillingFinish(102, result);
	}
}
