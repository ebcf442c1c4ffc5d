// Stand-in for the Duoku SDK's login screen (not part of this project): DkPlatform answers in its place.
package com.duoku.platform.ui;

import android.app.Activity;

public class DKContainerActivity extends Activity {
}
