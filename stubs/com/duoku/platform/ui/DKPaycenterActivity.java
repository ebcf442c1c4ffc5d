// Stand-in for the Duoku SDK's pay screen (not part of this project): DkPlatform answers in its place.
package com.duoku.platform.ui;

import android.app.Activity;

public class DKPaycenterActivity extends Activity {
}
