/*
 * Connects the ShouMeng game SDK to MyRemoteService. loginSDK reads the packet id from manifest
 * meta-data and initialises the SDK in portrait. In the login callback it checks the returned
 * verify value against a locally computed MD5 before reporting either gamelogin or a failed login.
 * Both success and cancellation finish the calling activity. paySDK starts a payment and reports
 * sec_confirmation with the caller's extras, or a failed pay bundle on cancel. The user_info
 * preferences supply the secret key and the account server.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import mobi.shoumeng.sdk.game.GameSDK;
import mobi.shoumeng.sdk.game.GameSDKLoginListener;
import mobi.shoumeng.sdk.game.GameSDKPaymentListener;
import mobi.shoumeng.sdk.game.object.UserInfo;
import mobi.shoumeng.sdk.util.Hash;

public class ShouMengSDK {
	/**
	 * Loaded together with the class, so MyApplication.context must be set before this class is
	 * first used.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context.getSharedPreferences("user_info",
			Context.MODE_PRIVATE);

	/**
	 * 登录
	 * 
	 * @param context
	 * @param intent
	 */
	public static void loginSDK(final Activity context, final Intent intent) {

		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The meta-data value is read as an int and turned into text, so 1001 becomes "1001" and
		// an absent key gives "0".
		String packetId = String.valueOf(appInfo.metaData.getInt("SHOUMENG_PACKET_ID"));

		GameSDK.setIsLandscape(false);
		GameSDK.initSDK(context, packetId, new GameSDKLoginListener() {
			@Override
			public void onLoginSucess(UserInfo account) {

				String secretKey = sharedPreferences.getString("othersdkextdata1", "");
				// The check string is the lower-cased login account, the timestamp and the
				// othersdkextdata1 secret joined with no separators. For example, account "Abc",
				// timestamp 123 and key k give "abc123k". The hash is then compared to getVerify
				// ignoring case.
				String content = new StringBuilder().append(account.getLoginAccount().toLowerCase())
						.append(account.getTimeStamp()).append(secretKey).toString();
				
				String sign = Hash.MD5(content);
				if (sign.equalsIgnoreCase(account.getVerify())) {
					String loginAccount = account.getLoginAccount();
					String sessionId = account.getSessionId();

					// A fresh intent carries only the verified account, the session id and the
					// caller's callBackData, so other caller extras are not passed on.
					Intent serviceIntent = new Intent();
					Bundle data = new Bundle();
					data.putString("flag", "gamelogin");
					data.putString("callBackData", intent.getExtras().getString("callBackData"));
					data.putString("username", loginAccount);
					data.putString("sessionid", sessionId);
					data.putString("server", new StringBuilder(sharedPreferences.getString("accountserver", "")).append(
							"gameparam=othersdkloginvalid").toString());

					serviceIntent.putExtras(data);
					serviceIntent.setClass(context, MyRemoteService.class);
					context.startService(serviceIntent);

				} else {
					MLog.a("检验失败！");

					// A verify mismatch is reported exactly like a cancelled login: flag login,
					// zero ids and status 1.
					Intent serviceIntent = new Intent();
					serviceIntent.setClass(context, MyRemoteService.class);
					Bundle data = new Bundle();
					data.putString("flag", "login");
					data.putString("sessionid", "0");
					data.putString("accountid", "0");
					data.putString("status", "1");
					data.putString("custominfo", intent.getExtras().getString("callBackData"));

					serviceIntent.putExtras(data);
					context.startService(serviceIntent);
				}

				// 关闭Activity
				context.finish();
			}

			@Override
			public void onLoginCancelled() {

				Intent serviceIntent = new Intent();
				serviceIntent.setClass(context, MyRemoteService.class);
				Bundle data = new Bundle();
				data.putString("flag", "login");
				data.putString("sessionid", "0");
				data.putString("accountid", "0");
				data.putString("status", "1");
				data.putString("custominfo", intent.getExtras().getString("callBackData"));

				serviceIntent.putExtras(data);
				context.startService(serviceIntent);

				context.finish();
			}
		});

	}

	public static void paySDK(final Activity context, final Intent intent, final String paydesc) {
		final Bundle extras = intent.getExtras();
		// Integer.valueOf throws NumberFormatException if account is not a whole number, so no
		// payment starts in that case.
		final int amount = Integer.valueOf(extras.getString("account"));// 获取金额
		final String productName = extras.getString("desc");

		// paydesc goes to the SDK while the product name comes from the desc extra; the literals 2
		// and 10 are passed through unchanged.
		GameSDK.startPay(context, 2, paydesc, amount, 10, productName, new GameSDKPaymentListener() {
			@Override
			public void onPayFinished() {
				MLog.a("支付成功");
				// The caller's own intent and extras are reused, so every original field reaches
				// the service along with flag sec_confirmation.
				intent.setClass(context, MyRemoteService.class);
				extras.putString("flag", "sec_confirmation");
				intent.putExtras(extras);
				context.startService(intent);
			}

			@Override
			public void onPayCancelled() {
				MLog.a("支付取消");
				// On cancel, sum is the parsed amount turned back into text, so an account of "06"
				// is reported as "6".
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(context, MyRemoteService.class);
				Bundle data = new Bundle();
				data.putString("flag", "pay");
				data.putString("msg", productName);
				data.putString("sum", String.valueOf(amount));
				data.putString("chargetype", "pay");
				data.putString("custominfo", extras.getString("callBackData"));
				data.putString("customorderid", extras.getString("merchantsOrder"));
				data.putString("status", "1");

				serviceIntent.putExtras(data);
				context.startService(serviceIntent);
			}
		});
	}

}
