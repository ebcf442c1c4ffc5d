/*
 * Starts the ExternalLogin login for SkipActivity, with one callback object for login and one for
 * registration. It first keeps the activity, the game's Intent and the user_info preferences in
 * static fields.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.yx9158.external.ExternalLogin;

import fly.fish.asdk.MyApplication;

public class YOULONGSDK {
	static String userName;
	static Intent myIntent;
	static Activity myActivity;
	static SharedPreferences sharedPreferences;

	public static void loginSDK(Activity context, Intent intent) {
		myActivity = context;
		myIntent = intent;
		sharedPreferences = MyApplication.context.getSharedPreferences("user_info", 0);
		ExternalLogin.login(context, new LoginIDispatcherCallback(), new RegisterIDispatcherCallback());
	}
}
