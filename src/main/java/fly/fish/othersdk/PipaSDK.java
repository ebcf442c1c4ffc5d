/*
 * Connects the Pipaw login and payment SDK to MyRemoteService. loginSDK passes the SDK result on
 * as a gamelogin bundle or a failed-login bundle. On success it keeps the user id in a static
 * field, which paySDK later uses as payer id and inside the signature, so a successful login has
 * to come before paying. paySDK reads the merchant credentials from the user_info preferences,
 * signs the order with getMd5, and reports either sec_confirmation or a failed pay bundle. Context
 * and intent are held statically so the callbacks can reach them.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pipaw.sdk.PayRequest;
import com.pipaw.sdk.PipawSDK;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PipaSDK {
	static Context myContext;
	static Intent myIntent;

	private static String appId;
	private static String merchantAppId;
	private static String merchantId;
	private static String privateKey;
	/**
	 * Set only by a successful login; until then it is null, and string concatenation turns it
	 * into the text "null" inside the signature.
	 */
	private static String userId;

	/**
	 * Initialised when the class loads, so MyApplication.context must already be set before this
	 * class is first used.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context.getSharedPreferences("user_info",
			Context.MODE_PRIVATE);
	public static boolean isFinish = false;

	/**
	 * 登录
	 * 
	 * @param context
	 * @param intent
	 */
	public static void loginSDK(Activity context, Intent intent) {
		myContext = context;
		myIntent = intent;
		PipawSDK.login(context, new PipawSDK.LoginCallback() {
			@Override
			public void onFinished(boolean success, String uid, String sessionId) {
				// The caller's extras are edited here and written back with putExtras before the
				// service starts.
				myIntent.setClass(myContext, MyRemoteService.class);
				Bundle bundle = myIntent.getExtras();
				if (success) {
					MLog.a("登陆成功");
					userId = uid;
					bundle.putString("flag", "gamelogin");
					bundle.putString("username", uid);
					bundle.putString("sessionid", sessionId);
					// The parameter is appended with no separator; an empty accountserver gives
					// just "gameparam=othersdkloginvalid".
					bundle.putString("server", sharedPreferences.getString("accountserver", "") + "gameparam=othersdkloginvalid");
				} else {
					MLog.a("登陆失败");
					bundle.putString("flag", "login");
					bundle.putString("sessionid", "0");
					bundle.putString("accountid", "0");
					bundle.putString("status", "1");
					// custominfo copies callBackData from this same bundle, so it stays null if
					// the caller supplied none.
					bundle.putString("custominfo", bundle.getString("callBackData"));
				}
				myIntent.putExtras(bundle);
				myContext.startService(myIntent);
			}
		});
	}

	public static void paySDK(Activity context, Intent intent, String moneyString) {
		myContext = context;
		myIntent = intent;
		// othersdkextdata1 to 4 supply app id, merchant app id, merchant id and private key in
		// that order; missing entries read as empty strings.
		appId = sharedPreferences.getString("othersdkextdata1", "");
		merchantAppId = sharedPreferences.getString("othersdkextdata2", "");
		merchantId = sharedPreferences.getString("othersdkextdata3", "");
		privateKey = sharedPreferences.getString("othersdkextdata4", "");
		final Bundle localBundle = intent.getExtras();
		String exOrderNo = localBundle.getString("merchantsOrder");
		String subject = localBundle.getString("desc");
		String extraParam = localBundle.getString("callBackData");
		PayRequest payRequest = new PayRequest();
		payRequest.setMerchantId(merchantId);
		payRequest.setMerchantAppId(merchantAppId);
		payRequest.setAppId(appId);
		payRequest.setPayerId(userId);
		payRequest.setIsPipawId("1");
		payRequest.setExOrderNo(exOrderNo);
		payRequest.setSubject(subject);
		payRequest.setPrice(moneyString);
		payRequest.setExtraParam(extraParam);
		// The signature is the MD5 of these fields joined with no separators in exactly this
		// order. The literal "1" matches setIsPipawId, and the private key comes last. Changing
		// any setter value without changing this string makes the two disagree.
		payRequest.setMerchantSign(getMd5(merchantId + merchantAppId + appId + userId + "1" + exOrderNo + subject
				+ moneyString + extraParam + privateKey));
		PipawSDK.pay(context, payRequest, new PipawSDK.PayCallback() {
			@Override
			public void onFinished(boolean paid) {
				if (paid) {
					MLog.a("支付成功");
					myIntent.setClass(myContext, MyRemoteService.class);
					// On success the original extras are sent on unchanged except for the flag, so
					// the service receives the full order data for confirmation.
					localBundle.putString("flag", "sec_confirmation");
					myIntent.putExtras(localBundle);
					myContext.startService(myIntent);
				} else {
					MLog.a("支付失败");
					// On failure a fresh intent carries only the result fields, with status 1.
					Intent serviceIntent = new Intent();
					serviceIntent.setClass(myContext, MyRemoteService.class);
					Bundle bundle = new Bundle();
					bundle.putString("flag", "pay");
					bundle.putString("msg", localBundle.getString("desc"));
					bundle.putString("sum", localBundle.getString("account"));
					bundle.putString("chargetype", "pay");
					bundle.putString("custominfo", localBundle.getString("callBackData"));
					bundle.putString("customorderid", localBundle.getString("merchantsOrder"));
					bundle.putString("status", "1");
					serviceIntent.putExtras(bundle);
					myContext.startService(serviceIntent);
				}
			}
		});
	}

	/***
	 * MD5加码 生成32位md5码
	 */
	private static String getMd5(String inStr) {
		// Each digest byte is masked to 0..255 and written as two hex digits. For example, 10
		// gives "a", which is padded to "0a", and -1 becomes 255, giving "ff". The 16 bytes yield
		// 32 characters.
		MessageDigest md5 = null;
		StringBuilder sb = new StringBuilder();
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update(inStr.getBytes("UTF-8"));
			byte[] digest = md5.digest();
			for (byte b : digest) {
				int i = b & 0xFF;
				if (Integer.toHexString(i).length() == 1) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(i));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
