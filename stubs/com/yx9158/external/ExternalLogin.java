// Stand-in for the yx9158 SDK's login and register screen (sign-in service, not part of this
// project): it answers at once, the register callback when a test set register, else the login
// one, with the user name a test set under the extra "用户名" (none: not logged in).
package com.yx9158.external;

import android.content.Context;
import android.content.Intent;

public class ExternalLogin {
	public static String userName;
	public static boolean register;

	public static void login(Context context, MyIDispatcherCallback login, MyIDispatcherCallback registered) {
		Intent answer = new Intent();
		if (userName != null) {
			answer.putExtra("用户名", userName);
		}
		(register ? registered : login).onFinished(context, answer);
	}
}
