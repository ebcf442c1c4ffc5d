/*
 * Connects the MM purchase SDK to MyRemoteService for billing. initSDK must run first: it gets the
 * shared Purchase instance, registers the app info and hands over the single static listener.
 * paySDK then keeps the activity and the order intent in static fields and places the order.
 * Later, the listener's onBillingFinish reads those same fields to turn the billing code into a
 * pay-result bundle for the service. MobileAgent pause and resume calls are passed on separately.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinaMobile.MobileAgent;

import fly.fish.aidl.MyRemoteService;
import fly.fish.tools.MLog;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MobileSDK {

	/**
	 * Set only by initSDK; paySDK dereferences it, so initSDK has to be called before any order.
	 */
	private static Purchase purchase;
	private static Activity myContext;
	/**
	 * Order intent from the latest paySDK call. onBillingFinish reads its extras, and on non-102
	 * codes it reuses the intent to start the service, so a newer order replaces it.
	 */
	private static Intent myIntent;

	/**
	 * Only onBillingFinish acts; every other callback just prints its own name.
	 */
	static OnPurchaseListener mListener = new OnPurchaseListener() {

		@Override
		public void onInitFinish(int code) {
			System.out.println("onInitFinish");
		}

		@Override
		public void onBillingFinish(int code, HashMap result) {
			System.out.println("onBillingFinish");
			MLog.a("code------------->" + code);
			// In either outcome, the order extras desc, account, callBackData and merchantsOrder
			// become msg, sum, custominfo and customorderid.
			Bundle bundle = myIntent.getExtras();
			myIntent.setClass(myContext, MyRemoteService.class);
			// Code 102 reports status 0 with chargetype mmpay through a new intent, and only when
			// result is non-null.
			if (code == 102) {
				if (result != null) {
					Intent payIntent = new Intent();
					payIntent.setClass(myContext, MyRemoteService.class);
					Bundle payBundle = new Bundle();
					payBundle.putString("flag", "pay");
					payBundle.putString("msg", bundle.getString("desc"));
					payBundle.putString("sum", bundle.getString("account"));
					payBundle.putString("chargetype", "mmpay");
					payBundle.putString("custominfo", bundle.getString("callBackData"));
					payBundle.putString("customorderid", bundle.getString("merchantsOrder"));
					payBundle.putString("status", "0");

					payIntent.putExtras(payBundle);
					myContext.startService(payIntent);
				}
			} else {
				// Any other code reports status 1 with chargetype pay. It reuses the order intent,
				// already pointed at MyRemoteService above, so the original extras travel together
				// with the merged result fields.
				Purchase.getReason(code);
				Bundle payBundle = new Bundle();
				payBundle.putString("flag", "pay");
				payBundle.putString("msg", bundle.getString("desc"));
				payBundle.putString("sum", bundle.getString("account"));
				payBundle.putString("chargetype", "pay");
				payBundle.putString("custominfo", bundle.getString("callBackData"));
				payBundle.putString("customorderid", bundle.getString("merchantsOrder"));
				payBundle.putString("status", "1");

				myIntent.putExtras(payBundle);
				myContext.startService(myIntent);
			}
		}

		@Override
		public void onQueryFinish(int code, HashMap result) {
			System.out.println("onQueryFinish");
		}

		@Override
		public void onUnsubscribeFinish(int code) {
			System.out.println("onUnsubscribeFinish");
		}

		@Override
		public void onAfterApply() {
			System.out.println("onAfterApply");
		}

		@Override
		public void onAfterDownload() {
			System.out.println("onAfterDownload");
		}

		@Override
		public void onBeforeApply() {
			System.out.println("onBeforeApply");
		}

		@Override
		public void onBeforeDownload() {
			System.out.println("onBeforeDownload");
		}
	};

	/**
	 * Exceptions from setAppInfo or init are printed and swallowed, so a failed setup shows only
	 * in the log.
	 */
	public static void initSDK(Activity context) {
		myContext = context;
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
			purchase.init(myContext, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void myPuse(final Activity act) {
		MobileAgent.onPause(act);
	}

	public static void myResume(final Activity act) {
		MobileAgent.onResume(act);
	}

	public static void paySDK(Activity context, Intent intent, String orderid, String paydesc, String moneyString) {
		myContext = context;
		myIntent = intent;

		// moneyString must parse as an integer: "600" becomes 600, while non-numeric text throws
		// NumberFormatException before the order is placed.
		purchase.order(myContext, paydesc, Integer.valueOf(moneyString), orderid, false, mListener);

	}
}
