/*
 * Keeps the most recently created activity in a static field for getInstance. That field is null
 * until the first onCreate.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

// The game's activity; the cocos2d-x engine that runs inside it is not part of this project.
public class AppActivity extends Activity {
	private static AppActivity instance;

	public static AppActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
