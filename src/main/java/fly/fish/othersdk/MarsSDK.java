/*
 * Charges through MiddlewareDefinition.propConsumeMarstd and reports the result to MyRemoteService
 * as a pay bundle. The call's boolean result chooses between status "0" with chargetype
 * "milismspay" and status "1" with chargetype "pay". All other reported fields are copied from the
 * request's extras.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.martd.common.MiddlewareDefinition;

import fly.fish.aidl.MyRemoteService;

public class MarsSDK {

	public static void paySDK(final Activity myContext, final Intent intent,
			String appId, String chargeCode) {

		final Bundle localBundle = intent.getExtras();

		// The outcome comes back as a return value rather than through a callback, so the report
		// is sent before paySDK returns.
		boolean isPaySuccess = MiddlewareDefinition.propConsumeMarstd(
				myContext, appId, chargeCode);
		if (isPaySuccess) { // 计费码请求成功
			Intent callBackIntent = new Intent();
			callBackIntent.setClass(myContext, MyRemoteService.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "pay");
			bundle.putString("msg", localBundle.getString("desc"));
			bundle.putString("sum", localBundle.getString("account"));
			bundle.putString("chargetype", "milismspay");
			bundle.putString("custominfo", localBundle.getString("callBackData"));
			// customorderid comes from the merchantsOrder extra, not from the chargeCode argument.
			bundle.putString("customorderid", localBundle.getString("merchantsOrder"));
			bundle.putString("status", "0");
			callBackIntent.putExtras(bundle);
			myContext.startService(callBackIntent);
		} else {// 计费码请求失败
			Intent callBackIntent = new Intent();
			callBackIntent.setClass(myContext, MyRemoteService.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "pay");
			bundle.putString("msg", localBundle.getString("desc"));
			bundle.putString("sum", localBundle.getString("account"));
			bundle.putString("chargetype", "pay");
			bundle.putString("custominfo", localBundle.getString("callBackData"));
			bundle.putString("customorderid", localBundle.getString("merchantsOrder"));
			bundle.putString("status", "1");
			callBackIntent.putExtras(bundle);
			myContext.startService(callBackIntent);
		}

	}
}
