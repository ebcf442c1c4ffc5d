// Stand-in for the eStore payment screen (a carrier's billing SDK, not part of this project): it
// bills nothing and finishes at once, RESULT_OK only when a test has set paid, else RESULT_CANCELED.
package com.estore.ui;

import android.app.Activity;
import android.os.Bundle;

public class CTEStoreSDKActivity extends Activity {
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
