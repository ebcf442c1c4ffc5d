/*
 * Handles a login result by reading the user name from the result Intent. It then forwards a
 * gamelogin request to MyRemoteService, using the Intent, Activity and preferences held in
 * YOULONGSDK's static fields.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yx9158.external.MyIDispatcherCallback;

import fly.fish.aidl.MyRemoteService;

import java.io.Serializable;

class LoginIDispatcherCallback extends MyIDispatcherCallback implements Serializable {
	private static final long serialVersionUID = -7625208261015853348L;

	@Override
	public void onFinished(Context context, Intent intent) {
		// The user name is read from an extra with a non-ASCII key and stored in
		// YOULONGSDK.userName.
		YOULONGSDK.userName = intent.getStringExtra("\u7528\u6237\u540d");
		System.out.println("userName--------------------->"+YOULONGSDK.userName);
		try {
			Bundle bundle = new Bundle();
			String callBack = YOULONGSDK.myIntent.getExtras().getString(
					"callBackData");
			bundle.putString("flag", "gamelogin");
			bundle.putString("username", YOULONGSDK.userName);
			bundle.putString("callBackData", callBack);
			String urlString = YOULONGSDK.sharedPreferences.getString(
					"accountserver", "") + "gameparam=othersdkloginvalid";
			bundle.putString("server", urlString);
			// The new bundle is merged into the stored request Intent's extras before that Intent
			// is retargeted at MyRemoteService.
			YOULONGSDK.myIntent.putExtras(bundle);
			YOULONGSDK.myIntent.setClass(YOULONGSDK.myActivity, MyRemoteService.class);
			YOULONGSDK.myActivity.startService(YOULONGSDK.myIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
