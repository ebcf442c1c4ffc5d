// Stand-in for the Mars SMS billing SDK (billing service, not part of this project): a charge fails
// unless a test set it paid.
package com.martd.common;

import android.content.Context;

public class MiddlewareDefinition {
	public static boolean paid;

	public static boolean propConsumeMarstd(Context context, String appId, String chargeCode) {
		return paid;
	}
}
