// Stand-in for Lenovo's game login SDK (sign-in service, not part of this project): a login answers
// "cancel" unless a test set an account; the logout listener is kept so that a test can raise a logout.
package com.lenovo.lsf.open;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class LenovoGameSdk {
	public static String account;
	public static OnLogoutFinishListener logoutFinishListener;

	public interface OnAuthenListener {
		void onFinished(boolean ret, String data);
	}

	public interface OnLogoutFinishListener {
		void onLogoutFinish();
	}

	public static void setLogoutFinishListener(OnLogoutFinishListener listener) {
		logoutFinishListener = listener;
	}

	public static void quickLogin(Context context, OnAuthenListener listener, Bundle options) {
		getStData(context, listener, true);
	}

	public static void getStData(Context context, OnAuthenListener listener, boolean autoLogin) {
		if (account == null) {
			listener.onFinished(false, "cancel");
		} else {
			listener.onFinished(true, account + "-" + UUID.randomUUID());
		}
	}
}
