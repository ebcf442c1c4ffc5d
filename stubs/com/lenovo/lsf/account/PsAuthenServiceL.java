// Stand-in for Lenovo's account service (sign-in service, not part of this project): it shows no
// page and keeps the realm it was asked to show.
package com.lenovo.lsf.account;

import android.content.Context;

public class PsAuthenServiceL {
	public static String shownRealm;

	public static void showAccountPage(Context context, String realm) {
		shownRealm = realm;
	}
}
