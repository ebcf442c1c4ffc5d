package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fly.fish.asdk.MyApplication;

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
		throw new Error("Unresolved compilation problem: \n\tPipawSDK cannot be resolved\n");
	}

	public static void paySDK(Activity context, Intent intent, String moneyString) {
		throw new Error("Unresolved compilation problems: \n\tThe method setMerchantId(String) is undefined for the type PayRequest\n\tThe method setMerchantAppId(String) is undefined for the type PayRequest\n\tThe method setAppId(String) is undefined for the type PayRequest\n\tThe method setPayerId(String) is undefined for the type PayRequest\n\tThe method setIsPipawId(String) is undefined for the type PayRequest\n\tThe method setExOrderNo(String) is undefined for the type PayRequest\n\tThe method setSubject(String) is undefined for the type PayRequest\n\tThe method setPrice(String) is undefined for the type PayRequest\n\tThe method setExtraParam(String) is undefined for the type PayRequest\n\tThe method setMerchantSign(String) is undefined for the type PayRequest\n\tPipawSDK cannot be resolved\n");
	}

	/***
	 * MD5加码 生成32位md5码
	 */
	private static String getMd5(String inStr) {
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
