/*
 * Login callback for the yx9158 dispatcher that hands the result to MyRemoteService using state
 * kept in YOULONGSDK. It stores the user name from the result intent, then rewrites
 * YOULONGSDK.myIntent as a gamelogin request and starts the service from YOULONGSDK.myActivity. It
 * implements Serializable with a fixed serialVersionUID.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yx9158.external.MyIDispatcherCallback;

import fly.fish.aidl.MyRemoteService;

import java.io.Serializable;

class RegisterIDispatcherCallback extends MyIDispatcherCallback implements Serializable {

	private static final long serialVersionUID = 5833779472713471902L;
	
	@Override
	public void onFinished(Context context, Intent intent) {
		YOULONGSDK.userName = intent.getStringExtra("用户名");
		System.out.println("userName--------------------->" + YOULONGSDK.userName);
		try {
			Bundle bundle = new Bundle();
			// If the stored intent or its extras are missing, the exception is caught below and no
			// service is started.
			String callBackData = YOULONGSDK.myIntent.getExtras().getString("callBackData");
			bundle.putString("flag", "gamelogin");
			bundle.putString("username", YOULONGSDK.userName);
			bundle.putString("callBackData", callBackData);
			bundle.putString("server",
					new StringBuilder(YOULONGSDK.sharedPreferences.getString("accountserver", "")).append("gameparam=othersdkloginvalid").toString());
			YOULONGSDK.myIntent.putExtras(bundle);
			YOULONGSDK.myIntent.setClass(YOULONGSDK.myActivity, MyRemoteService.class);
			YOULONGSDK.myActivity.startService(YOULONGSDK.myIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
