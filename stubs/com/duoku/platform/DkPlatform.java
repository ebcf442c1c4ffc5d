// Stand-in for the Duoku (BD) platform SDK (sign-in and billing service, not part of this project):
// invokeActivity answers at once by the Intent's function code: a login is cancelled unless a test
// set an account, a recharge is not paid (DK_ORDER_NOT_CHECK) unless a test set it paid. The
// suspend window's callback is kept so that a test can raise DK_CHANGE_USER.
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class DkPlatform {
	public static String account;
	public static boolean paid;
	public static DkPlatformSettings settings;
	public static IDKSDKCallBack suspendWindowCallBack;

	public static void init(Context context, DkPlatformSettings dkSettings) {
		settings = dkSettings;
	}

	public static void setDKSuspendWindowCallBack(IDKSDKCallBack callBack) {
		suspendWindowCallBack = callBack;
	}

	public static void invokeActivity(Activity activity, Intent intent, IDKSDKCallBack callBack) {
		JSONObject answer = new JSONObject();
		try {
			if (intent.getIntExtra(DkProtocolKeys.FUNCTION_CODE, 0) != DkProtocolConfig.FUNCTION_LOGIN) {
				answer.put(DkProtocolKeys.FUNCTION_STATUS_CODE, paid ? DkErrorCode.DK_ORDER_NEED_CHECK : DkErrorCode.DK_ORDER_NOT_CHECK);
			} else if (account == null) {
				answer.put(DkProtocolKeys.FUNCTION_STATUS_CODE, DkErrorCode.DK_LOGIN_CANCELED);
			} else {
				answer.put(DkProtocolKeys.FUNCTION_STATUS_CODE, DkErrorCode.DK_LOGIN_SUCCESS);
				answer.put(DkProtocolKeys.USER_ID, account);
				answer.put(DkProtocolKeys.SESSION_ID, UUID.randomUUID().toString());
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		callBack.onResponse(answer.toString());
	}

	public static void destroy(Context context) {
		settings = null;
	}
}
