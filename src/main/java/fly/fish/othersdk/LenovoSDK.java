/*
 * Runs login, payment and the account page through the vendor's game and payment SDKs, reporting
 * results to MyRemoteService. initSDK loads appid, appkey and realm from the "user_info"
 * preferences into static fields that paySDK and userCenter later read, so it must be called
 * first. loginSDK registers a logout listener that re-authenticates, then starts a quick login.
 * Both paths record the outcome in the "islogin" preference and send either a gamelogin bundle or
 * a failed login bundle. paySDK signs a request with appkey and forwards a success code as
 * sec_confirmation, and both quick login and payment finish the calling Activity.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.lsf.open.LenovoGameSdk;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.lenovo.mpay.tools.PayRequest;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

public class LenovoSDK{
	static String appid;
	static String appkey;
	static String realm;
	/**
	 * Token from the latest successful authentication, sent as the sessionid.
	 */
	static String token;
	static SharedPreferences sharedPreferences;
	// 联想手机运营商SDK初始化
	public static void initSDK(final Activity myContext) {
		sharedPreferences=MyApplication.context.getSharedPreferences("user_info", 0);
		appid = sharedPreferences.getString("othersdkextdata1", "");
		appkey = sharedPreferences.getString("othersdkextdata2", "");
		realm = sharedPreferences.getString("othersdkextdata3", "");
		// The payment SDK is initialised with a fixed value of 1 and the stored appid.
		SDKApi.init(myContext, 1, appid);
		System.out.println("appid----------------->"+appid+"\n"+"appkey----------------->"+appkey+"\n"+"realm------------------->"+realm);

	}
	
	// 联想手机运营商SDK登陆
	public static void loginSDK(final Activity myContext, final Intent intent) {
		System.out.println("111111111111111111111111111111111111");
		LenovoGameSdk.setLogoutFinishListener(new LenovoGameSdk.OnLogoutFinishListener() {

			@Override
			public void onLogoutFinish() {
				// 这个方法是在登出完成后被调用。可以再次调用getStData(context,
				// OnAuthenListener listener)来快速登录.
				LenovoGameSdk.getStData(myContext, new LenovoGameSdk.OnAuthenListener() {
					@Override
					public void onFinished(boolean ret, final String data) {
						intent.setClass(myContext, MyRemoteService.class);
				    	Bundle bundle = intent.getExtras();
						if (ret) {
							sharedPreferences.edit().putBoolean("islogin", true).commit();
							token = data;
							bundle.putString("flag", "gamelogin");
					    	bundle.putString("sessionid",token);
					    	bundle.putString("callBackData", intent.getExtras().getString("callBackData"));
					    	String urlString=MyApplication.context.getSharedPreferences("user_info", 0).getString("accountserver", "")+"gameparam=othersdkloginvalid";
					    	bundle.putString("server", urlString);
					        intent.putExtras(bundle);
					        myContext.startService(intent);
						} else {
							// A data value of "cancel" is logged separately from other failure
							// text. Both cases send the same failure bundle and set "islogin" to
							// false.
							if (data != null && data.equals("cancel")) {
								MLog.a("\u767b\u9646\u53d6\u6d88");
							} else {
								MLog.a(data);
							}
							sharedPreferences.edit().putBoolean("islogin", false).commit();
					    	bundle.putString("flag", "login");
					    	bundle.putString("sessionid", "0");
					    	bundle.putString("accountid", "0");
					    	bundle.putString("status", "1");
					    	bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
					        intent.putExtras(bundle);
					        myContext.startService(intent);
						}
					}
				}, true);
			}
		});
		Bundle bundle = new Bundle();
		System.out.println("22222222222222222222222222");
		// isShowWelcome is the only option passed to quickLogin.
		bundle.putBoolean("isShowWelcome", true);
		System.out.println("33333333333333333333333333");
		LenovoGameSdk.quickLogin(myContext, new LenovoGameSdk.OnAuthenListener() {
					@Override
					public void onFinished(boolean ret, final String data) {
						MLog.a("hHHHHHHHHHHHHHHHHHh ret = " + ret + ",  data = "
								+ data);
						intent.setClass(myContext, MyRemoteService.class);
				    	Bundle bundle = intent.getExtras();
						if (ret) {
							sharedPreferences.edit().putBoolean("islogin", true).commit();
							LenovoSDK.token=data;
							bundle.putString("flag", "gamelogin");
					    	bundle.putString("sessionid",token);
					    	bundle.putString("callBackData", intent.getExtras().getString("callBackData"));
					    	String urlString=MyApplication.context.getSharedPreferences("user_info", 0).getString("accountserver", "")+"gameparam=othersdkloginvalid";
					    	bundle.putString("server", urlString);
					        intent.putExtras(bundle);
					        myContext.startService(intent);
						} else {
							if (data != null && data.equals("cancel")) {
								MLog.a("\u767b\u9646\u53d6\u6d88");
							} else {
								MLog.a(data);
							}
							sharedPreferences.edit().putBoolean("islogin", false).commit();
					    	bundle.putString("flag", "login");
					    	bundle.putString("sessionid", "0");
					    	bundle.putString("accountid", "0");
					    	bundle.putString("status", "1");
					    	bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
					        intent.putExtras(bundle);
					        myContext.startService(intent);
						}
						// The Activity is finished after either outcome, once the result has been
						// sent to the service.
						myContext.finish();
					}

				}, bundle);
	}
	
	// 联想手机运营商SDK支付
	public static void paySDK(final Activity myContext, final Intent intent, final String merchantsOrder, String callBackUrl) {
		final Bundle localBundle = intent.getExtras();
		// cpprivateinfo joins the order number, "@", then cpid and gameid with no separator. For
		// example, order "A1", cpid "7" and gameid "9" give "A1@79".
		String cpPrivateInfo = new StringBuilder().append(merchantsOrder).append("@").append(localBundle.getString("cpid"))
				.append(localBundle.getString("gameid")).toString();
		PayRequest payRequest = new PayRequest();
		payRequest.addParam("notifyurl", callBackUrl);
		payRequest.addParam("appid", appid);
		payRequest.addParam("waresid", 1);
		payRequest.addParam("exorderno", merchantsOrder);
		payRequest.addParam(
				"price", (Integer.parseInt(localBundle.getString("account")) *100));
		payRequest.addParam("cpprivateinfo", cpPrivateInfo);
		// Signs all the added parameters with appkey, so initSDK must already have loaded it.
		String signString = payRequest.genSignedUrlParamString(appkey);
		SDKApi.startPay(myContext, signString, new IPayResultCallback() {
			@Override
			public void onPayResult(int resultCode, String signValue,
					String resultInfo) {
				// 1001 表示支付成功
				if (1001 == resultCode) {
					MLog.a("signValue = " + signValue);
					if (signValue == null) {
						
						MLog.a("signValue is null ");
						MLog.a("\u6ca1\u6709\u7b7e\u540d\u503c");
						
					}
					// Result code 1001 always leads to sec_confirmation. The signature check here
					// only chooses which message is logged.
					if (PayRequest.isLegalSign(signValue, appkey)) {
						
						MLog.a("islegalsign: true");
						MLog.a("\u652f\u4ed8\u6210\u529f");
					} else {
						MLog.a("\u652f\u4ed8\u6210\u529f\uff0c\u4f46\u662f\u9a8c\u8bc1\u7b7e\u540d\u5931\u8d25");
					}
					intent.setClass(myContext, MyRemoteService.class);
					localBundle.putString("flag", "sec_confirmation");
			        intent.putExtras(localBundle);
			        myContext.startService(intent);
				} else {
					MLog.a("\u652f\u4ed8\u5931\u8d25");
					MLog.a("fangreturn Error");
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
				myContext.finish();
			}
		});
	}

	public static void userCenter(Activity myContext) {
		// Opens the account page for the realm loaded by initSDK.
		PsAuthenServiceL.showAccountPage(myContext, realm);
	}
}
