// Stand-in for China Mobile's statistics agent (not part of this project): it keeps the last event.
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {
	public static String lastEvent;

	public static void onPause(Context context) {
		lastEvent = "pause";
	}

	public static void onResume(Context context) {
		lastEvent = "resume";
	}
}
