/*
 * Runs the channel SDK that user_info othersdk names, for the game's login or pay Intent. onCreate
 * first initialises that SDK once per process, tracked by isothInited. It then dispatches on the
 * Intent's flag to the SDK's loginSDK or paySDK, passing this activity and the original Intent. An
 * Estore payment comes back through onActivityResult, which hands the outcome to MyRemoteService.
 */
package fly.fish.asdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import fly.fish.aidl.MyRemoteService;
import fly.fish.othersdk.BDGameSDK;
import fly.fish.othersdk.EstoreSDK;
import fly.fish.othersdk.G3GameSDK;
import fly.fish.othersdk.LenovoSDK;
import fly.fish.othersdk.MarsSDK;
import fly.fish.othersdk.MobileSDK;
import fly.fish.othersdk.PipaSDK;
import fly.fish.othersdk.ShouMengSDK;
import fly.fish.othersdk.YOULONGSDK;

/**
 * 游戏登录、支付时启动：运行本包所用SDK（user_info中的othersdk）的登录或支付
 */
public class SkipActivity extends Activity {
	/**
	 * Static, so it is shared by every SkipActivity instance. For G3 it stays false until that
	 * SDK's callback sets it, so G3's init runs again on each launch until then.
	 */
	public static boolean isothInited;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		SharedPreferences preferences = getSharedPreferences("user_info", 0);
		String othersdk = preferences.getString("othersdk", "");
		if (!isothInited) {
			// Only BD, G3, Lenovo and Mobile have an init step. Any other value, including an
			// empty othersdk, goes straight to the login or pay dispatch.
			switch (othersdk) {
			case "BD":
				BDGameSDK.initSDK(this);
				isothInited = true;
				break;
			case "G3":
				// 初始化成功时由回调设置isothInited
				G3GameSDK.initSDK(this, intent);
				break;
			case "Lenovo":
				LenovoSDK.initSDK(this);
				isothInited = true;
				break;
			case "Mobile":
				MobileSDK.initSDK(this);
				isothInited = true;
				break;
			}
		}
		String merchantsOrder = extras.getString("merchantsOrder");
		// If the flag is neither login nor pay, or othersdk has no case in the chosen switch, no
		// SDK call is made.
		if ("login".equals(extras.getString("flag"))) {
			switch (othersdk) {
			case "BD":
				BDGameSDK.loginSDK(this, intent);
				break;
			case "G3":
				G3GameSDK.loginSDK(this, intent);
				break;
			case "Lenovo":
				LenovoSDK.loginSDK(this, intent);
				break;
			case "Pipa":
				PipaSDK.loginSDK(this, intent);
				break;
			case "ShouMeng":
				ShouMengSDK.loginSDK(this, intent);
				break;
			case "YOULONG":
				YOULONGSDK.loginSDK(this, intent);
				break;
			}
		} else if ("pay".equals(extras.getString("flag"))) {
			// The settings keys othersdkextdata1, othersdkextdata2 and notifyurl are read at the
			// moment of payment. An unset key is passed as an empty string.
			switch (othersdk) {
			case "BD":
				BDGameSDK.paySDK(this, intent, merchantsOrder);
				break;
			case "Estore":
				EstoreSDK.paySDK(this, intent, merchantsOrder, preferences.getString("othersdkextdata1", ""));
				break;
			case "G3":
				G3GameSDK.paySDK(this, intent, merchantsOrder);
				break;
			case "Lenovo":
				LenovoSDK.paySDK(this, intent, merchantsOrder, preferences.getString("notifyurl", ""));
				break;
			case "Mars":
				MarsSDK.paySDK(this, intent, preferences.getString("othersdkextdata1", ""),
						preferences.getString("othersdkextdata2", ""));
				break;
			case "Mobile":
				MobileSDK.paySDK(this, intent, merchantsOrder, extras.getString("desc"), extras.getString("account"));
				break;
			case "Pipa":
				PipaSDK.paySDK(this, intent, extras.getString("account"));
				break;
			case "ShouMeng":
				ShouMengSDK.paySDK(this, intent, extras.getString("desc"));
				break;
			}
		}
	}

	// eStore支付的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any request code other than 0 are ignored.
		if (requestCode != 0) {
			return;
		}
		Bundle extras = getIntent().getExtras();
		Bundle bundle = extras;
		// RESULT_OK alone is not taken as paid: the extras go to MyRemoteService as
		// sec_confirmation, so the account server decides the status. Any other result code is
		// reported as a failed payment (status 1) without asking the server.
		if (resultCode == RESULT_OK) {
			bundle.putString("flag", "sec_confirmation");
		} else {
			// Uses the same keys that checkOrder fills, so the game gets one shape of pay result
			// either way.
			bundle = new Bundle();
			bundle.putString("flag", "pay");
			bundle.putString("msg", extras.getString("desc"));
			bundle.putString("sum", extras.getString("account"));
			bundle.putString("chargetype", "pay");
			bundle.putString("custominfo", extras.getString("callBackData"));
			bundle.putString("customorderid", extras.getString("merchantsOrder"));
			bundle.putString("status", "1");
		}
		Intent serviceIntent = new Intent(this, MyRemoteService.class);
		serviceIntent.putExtras(bundle);
		startService(serviceIntent);
	}
}
