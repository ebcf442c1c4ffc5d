// Stand-in for the Game2324 SDK (sign-in and billing service, not part of this project): init
// succeeds; login answers failure unless a test set an account; recharge answers no order number
// unless a test set it paid.
package com.jiubang.game2324;

import android.app.Activity;

import java.util.UUID;

public class Game2324Manager {
	public static String account;
	public static boolean paid;
	private static final Game2324Manager instance = new Game2324Manager();

	public static Game2324Manager getInstance() {
		return instance;
	}

	public void Init(Activity activity, int gameId, int appKey, InitCallBack callBack) {
		callBack.callback(1);
	}

	public void Login(Activity activity, LoginCallBack callBack) {
		if (account == null) {
			callBack.callback(0, null, null);
		} else {
			callBack.callback(1, account, UUID.randomUUID().toString());
		}
	}

	public void Recharge(Activity activity, float money, RechargeCallBack callBack, String orderNumber) {
		callBack.callback(paid ? "g3-" + UUID.randomUUID() : null);
	}
}
