/*
 * Connects login and recharge to Game2324Manager and reports each outcome to MyRemoteService
 * through a bundle keyed by "flag". initSDK must run before the other methods because it creates
 * the shared manager. Its callback sets SkipActivity.isothInited only when status is 1. loginSDK
 * and paySDK both overwrite the static Activity and Intent fields, and their callbacks read those
 * fields rather than the arguments, so a later call replaces the target of an earlier pending
 * callback.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jiubang.game2324.Game2324Manager;
import com.jiubang.game2324.InitCallBack;
import com.jiubang.game2324.LoginCallBack;
import com.jiubang.game2324.RechargeCallBack;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;
import fly.fish.tools.MLog;

public class G3GameSDK {
	static Game2324Manager game2324Manager;
	static SharedPreferences preferences;
	static Activity myContext;
	static Intent myIntent;

	public static void initSDK(Activity myContext, final Intent myIntent) {
		preferences = MyApplication.getAppContext().getSharedPreferences("user_info", 0);
		// 游戏ID（g3gameId）、游戏密钥（g3appkey）以字符串保存，在此转换为整数传入
		game2324Manager = Game2324Manager.getInstance();
		// Both ids are stored as strings and parsed with Integer.valueOf. An empty or non-numeric
		// value throws NumberFormatException before Init runs.
		game2324Manager.Init(myContext, Integer.valueOf(preferences.getString("othersdkextdata1", "")),Integer.valueOf(preferences.getString("othersdkextdata2", "")), 
				new InitCallBack() {
					// status标识是否初始化成功标识：1为成功，其他为失败
					@Override
					public void callback(int status) {
						if (status == 1) {
							SkipActivity.isothInited=true;
						}
					}
				});
	}

	public static void loginSDK(final Activity myContext, final Intent myIntent) {
		G3GameSDK.myContext=myContext;
		G3GameSDK.myIntent=myIntent;
		game2324Manager.Login(G3GameSDK.myContext, new LoginCallBack() {

			@Override
			public void callback(int status, String sessionid, String sign) {
				G3GameSDK.myIntent.setClass(G3GameSDK.myContext, MyRemoteService.class);
				Bundle bundle =G3GameSDK.myIntent.getExtras();
				// On status 1 the SDK's sessionid is sent as the username and sign is sent as the
				// sessionid.
				if (status == 1) {
					MLog.a("\u767b\u9646\u6210\u529f");
					bundle.putString("flag", "gamelogin");
			    	bundle.putString("username", sessionid);
			    	bundle.putString("sessionid", sign);
			    	bundle.putString("callBackData", G3GameSDK.myIntent.getExtras().getString("callBackData"));
			    	String urlString=MyApplication.context.getSharedPreferences("user_info", 0).getString("accountserver", "")+"gameparam=othersdkloginvalid";
			    	bundle.putString("server", urlString);
			        G3GameSDK.myIntent.putExtras(bundle);
			        G3GameSDK.myContext.startService(G3GameSDK.myIntent);
				} else {
					MLog.a("\u767b\u9646\u5931\u8d25");
			    	// Any status other than 1 sends flag "login" with zero ids and status "1",
			    	// echoing callBackData as custominfo.
			    	bundle.putString("flag", "login");
			    	bundle.putString("sessionid", "0");
			    	bundle.putString("accountid", "0");
			    	bundle.putString("status", "1");
			    	bundle.putString("custominfo", G3GameSDK.myIntent.getExtras().getString("callBackData"));
			        G3GameSDK.myIntent.putExtras(bundle);
			        G3GameSDK.myContext.startService(G3GameSDK.myIntent);
				}

			}
		});
	}

	public static void paySDK(Activity myContext, final Intent myIntent, final String ordernumber) {
		G3GameSDK.myContext=myContext;
		G3GameSDK.myIntent=myIntent;
		final Bundle localBundle = myIntent.getExtras();
		// The amount is parsed as a float, so both "6" and "6.5" are accepted. The order number is
		// passed as the last argument of Recharge.
		game2324Manager.Recharge(G3GameSDK.myContext, Float.valueOf(localBundle.getString("account")),new RechargeCallBack() {	
			@Override
			public void callback(String orderno) {	
				// 获取到订单号即为成功，否则为失败
				if (orderno != null&&orderno.length()>0) {	
					// Any non-empty order number counts as success, and the original extras go on
					// as sec_confirmation. A null or empty order number is reported as a failed
					// pay with status "1".
					MLog.a("\u83b7\u53d6\u8ba2\u5355\uff1a"+orderno);
					G3GameSDK.myIntent.setClass(G3GameSDK.myContext, MyRemoteService.class);
					localBundle.putString("flag", "sec_confirmation");
			        G3GameSDK.myIntent.putExtras(localBundle);
			        G3GameSDK.myContext.startService(G3GameSDK.myIntent);
				} else {
					MLog.a("\u5145\u503c\u5931\u8d25");
					Intent paramIntent = new Intent();
					paramIntent.setClass(G3GameSDK.myContext, MyRemoteService.class);
					Bundle bundle = new Bundle();
					bundle.putString("flag", "pay");
					bundle.putString("msg", localBundle.getString("desc"));
					bundle.putString("sum", localBundle.getString("account"));
					bundle.putString("chargetype", "pay");
					bundle.putString("custominfo", localBundle.getString("callBackData"));
					bundle.putString("customorderid", localBundle.getString("merchantsOrder"));
					bundle.putString("status", "1");
					paramIntent.putExtras(bundle);
					G3GameSDK.myContext.startService(paramIntent);
				}
			}
		},ordernumber);
	}
}
