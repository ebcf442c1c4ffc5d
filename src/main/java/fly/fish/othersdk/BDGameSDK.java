/*
 * Bridges a game's login and payment flow onto the DkPlatform SDK and reports every outcome to
 * MyRemoteService as an Intent whose bundle carries a "flag". initSDK must run first: it reads the
 * app id and key from the "user_info" preferences, and it registers a floating-window callback
 * that calls loginSDK again when the user switches account. loginSDK stores the Activity and
 * Intent in static fields so that its own callback and that re-login can both reuse them. paySDK
 * instead captures its arguments in its callback. statusCode and the two intent builders are
 * helpers shared by these flows.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.duoku.game.DKGameSDK;
import com.duoku.platform.DkErrorCode;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProtocolConfig;
import com.duoku.platform.DkProtocolKeys;
import com.duoku.platform.IDKSDKCallBack;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BDGameSDK {
	private static String appKey;
	private static String appId;
	/**
	 * Result of the latest login callback. It is cleared on an account switch or when the response
	 * cannot be parsed.
	 */
	private static boolean isLogin;
	/**
	 * Last Activity and Intent passed to loginSDK. The floating-window callback reuses them, so it
	 * relies on loginSDK having run at least once.
	 */
	static Activity myContext;
	static Intent myIntent;

	public static void initSDK(final Activity myContext) {
		SharedPreferences preferences = MyApplication.context.getSharedPreferences("user_info", 0);
		appId = preferences.getString("othersdkextdata1", "");
		appKey = preferences.getString("othersdkextdata2", "");
		String versionName = "";
		try {
			// On NameNotFoundException the version name stays the empty string and init still goes
			// ahead.
			versionName = myContext.getPackageManager().getPackageInfo(myContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		DkPlatformSettings settings = new DkPlatformSettings();
		settings.setAppid(appId);
		settings.setAppkey(appKey);
		settings.setmVersionName(versionName);
		settings.setOrient(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		DkPlatform.init(myContext, settings);
		DkPlatform.setDKSuspendWindowCallBack(new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				// statusCode returns -1 for an unparsable response, so a malformed message never
				// triggers a re-login.
				if (statusCode(paramString) == DkErrorCode.DK_CHANGE_USER) {
					// 悬浮窗切换账号：重新登录
					MLog.a("切换账号");
					isLogin = false;
					loginSDK(BDGameSDK.myContext, BDGameSDK.myIntent);
				}
			}
		});
	}

	public static void loginSDK(Activity myContext, Intent myIntent) {
		BDGameSDK.myContext = myContext;
		BDGameSDK.myIntent = myIntent;
		DkPlatform.invokeActivity(myContext, getLoginIntent(myContext), new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				// The caller's Intent is retargeted at MyRemoteService and its existing extras are
				// edited, so fields such as callBackData travel with the result.
				BDGameSDK.myIntent.setClass(BDGameSDK.myContext, MyRemoteService.class);
				Bundle bundle = BDGameSDK.myIntent.getExtras();
				try {
					JSONObject json = new JSONObject(paramString);
					// Any status other than DK_LOGIN_SUCCESS counts as failure, and so do a
					// missing key and unparsable JSON.
					isLogin = json.getInt(DkProtocolKeys.FUNCTION_STATUS_CODE) == DkErrorCode.DK_LOGIN_SUCCESS;
					if (isLogin) {
						bundle.putString("username", json.getString(DkProtocolKeys.USER_ID));
						bundle.putString("sessionid", json.getString(DkProtocolKeys.SESSION_ID));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					isLogin = false;
				}
				if (isLogin) {
					MLog.a("登陆成功");
					bundle.putString("flag", "gamelogin");
					// The server URL is the stored accountserver prefix with a fixed query
					// fragment appended. An empty prefix yields only the fragment.
					String urlString = MyApplication.context.getSharedPreferences("user_info", 0).getString("accountserver", "") + "gameparam=othersdkloginvalid";
					bundle.putString("server", urlString);
				} else {
					MLog.a("登陆失败");
					// On failure the bundle is flagged "login" with zero session and account ids
					// and status "1", and callBackData is echoed as custominfo.
					bundle.putString("flag", "login");
					bundle.putString("sessionid", "0");
					bundle.putString("accountid", "0");
					bundle.putString("status", "1");
					bundle.putString("custominfo", bundle.getString("callBackData"));
				}
				BDGameSDK.myIntent.putExtras(bundle);
				BDGameSDK.myContext.startService(BDGameSDK.myIntent);
			}
		});
	}

	public static void paySDK(final Activity myContext, final Intent myIntent, final String exOrderNo) {
		final Bundle localBundle = myIntent.getExtras();
		// The account extra must be a whole-number string: "6" becomes money 6, while "6.0" or
		// null throws NumberFormatException before the pay screen opens. Server id 0 and an empty
		// role are always sent.
		Intent rechargeIntent = getRechargeIntent(myContext, 0, Integer.parseInt(localBundle.getString("account")),
				localBundle.getString("callBackData"), exOrderNo, "");
		DkPlatform.invokeActivity(myContext, rechargeIntent, new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				int code = statusCode(paramString);
				// Only DK_ORDER_NEED_CHECK is forwarded as sec_confirmation with the original
				// extras. Every other code, including DK_ORDER_NOT_CHECK and -1, is reported as a
				// failed pay with status "1".
				if (code == DkErrorCode.DK_ORDER_NEED_CHECK) {
					MLog.a("订单待确认：" + exOrderNo);
					myIntent.setClass(myContext, MyRemoteService.class);
					localBundle.putString("flag", "sec_confirmation");
					myIntent.putExtras(localBundle);
					myContext.startService(myIntent);
				} else {
					MLog.a(code == DkErrorCode.DK_ORDER_NOT_CHECK ? "订单未支付" : "充值失败");
					// A fresh Intent is built here, so none of the request's other extras reach
					// the service.
					Intent paramIntent = new Intent();
					paramIntent.setClass(myContext, MyRemoteService.class);
					Bundle bundle = new Bundle();
					bundle.putString("flag", "pay");
					bundle.putString("msg", localBundle.getString("desc"));
					bundle.putString("sum", localBundle.getString("account"));
					bundle.putString("chargetype", "pay");
					bundle.putString("custominfo", localBundle.getString("callBackData"));
					bundle.putString("customorderid", localBundle.getString("merchantsOrder"));
					bundle.putString("status", "1");
					paramIntent.putExtras(bundle);
					myContext.startService(paramIntent);
				}
			}
		});
	}

	public static void onPause(Activity myContext) {
		DKGameSDK.onPause(myContext);
	}

	public static void onResume(Activity myContext) {
		DKGameSDK.onResume(myContext);
	}

	public static void onDestroy(final Context context) {
		DkPlatform.destroy(context);
	}

	/**
	 * Reads FUNCTION_STATUS_CODE from a JSON response and returns -1 when parsing fails or the key
	 * is missing.
	 */
	private static int statusCode(String paramString) {
		try {
			return new JSONObject(paramString).getInt(DkProtocolKeys.FUNCTION_STATUS_CODE);
		} catch (JSONException e) {
			e.printStackTrace();
			return -1;
		}
	}

	private static Intent getLoginIntent(Activity myContext) {
		Intent intent = new Intent(myContext, DKContainerActivity.class);
		intent.putExtra(DkProtocolKeys.FUNCTION_CODE, DkProtocolConfig.FUNCTION_LOGIN);
		return intent;
	}

	private static Intent getRechargeIntent(Activity myContext, int serverId, int money, String cpex, String cpOrderCode, String gameRole) {
		Intent intent = new Intent(myContext, DKPaycenterActivity.class);
		intent.putExtra(DkProtocolKeys.FUNCTION_CODE, DkProtocolConfig.FUNCTION_RECHARGE);
		intent.putExtra(DkProtocolKeys.SERVER_ID, serverId);
		intent.putExtra(DkProtocolKeys.MONEY, money);
		intent.putExtra(DkProtocolKeys.CP_EX, cpex);
		intent.putExtra(DkProtocolKeys.CP_ORDER_CODE, cpOrderCode);
		intent.putExtra(DkProtocolKeys.GAME_ROLE, gameRole);
		return intent;
	}
}
