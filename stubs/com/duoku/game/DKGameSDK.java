// Stand-in for the Duoku game SDK's lifecycle calls (not part of this project): it keeps the last one.
package com.duoku.game;

import android.app.Activity;

public class DKGameSDK {
	public static String lastEvent;

	public static void onPause(Activity activity) {
		lastEvent = "pause";
	}

	public static void onResume(Activity activity) {
		lastEvent = "resume";
	}
}
