// Stand-in for the Pipaw SDK (sign-in and billing service, not part of this project): a login fails
// unless a test set an account; a payment is paid only when a test set it paid and its merchant
// sign checks out with merchantKey, the merchant's key as Pipaw's server knows it (set by a test).
package com.pipaw.sdk;

import android.app.Activity;

import java.util.UUID;

public class PipawSDK {
	public static String account;
	public static boolean paid;
	public static String merchantKey = "";

	public interface LoginCallback {
		void onFinished(boolean success, String uid, String sessionId);
	}

	public interface PayCallback {
		void onFinished(boolean paid);
	}

	public static void login(Activity activity, LoginCallback callback) {
		if (account == null) {
			callback.onFinished(false, null, null);
		} else {
			callback.onFinished(true, account, UUID.randomUUID().toString());
		}
	}

	public static void pay(Activity activity, PayRequest request, PayCallback callback) {
		callback.onFinished(paid && request.isSignedWith(merchantKey));
	}
}
