// Stand-in for Lenovo's payment SDK (billing service, not part of this project): a payment answers
// failure unless a test set it paid; a paid answer is a parameter string signed with key, the key
// that Lenovo's pay server shares with the app, which a test sets.
package com.lenovo.mpay.ifmgr;

import android.app.Activity;

import com.lenovo.mpay.tools.PayRequest;

import java.util.UUID;

public class SDKApi {
	public static boolean paid;
	public static String key = "";

	/**
	 * Does nothing in this stub, unlike Lenovo's payment SDK, which sets itself up for that app
	 * and screen orientation.
	 */
	public static void init(Activity activity, int screenType, String appid) {
	}

	public static void startPay(Activity activity, String signedParams, IPayResultCallback callback) {
		if (!paid) {
			callback.onPayResult(1003, null, "cancel");
			return;
		}
		PayRequest answer = new PayRequest();
		answer.addParam("transid", UUID.randomUUID());
		answer.addParam("result", 0);
		callback.onPayResult(1001, answer.genSignedUrlParamString(key), "success");
	}
}
