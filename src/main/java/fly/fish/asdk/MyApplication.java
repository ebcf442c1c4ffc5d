/*
 * On start, stores the application Context in a static field for code that has no Context of its
 * own (FilesTool, YOULONGSDK). It then copies every key of the asset user_info.properties into the
 * user_info preferences that the rest of the app reads.
 */
package fly.fish.asdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import fly.fish.tools.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MyApplication extends Application {
	public static Context context;

	public static Context getAppContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		// 把assets中的设置写入user_info
		Properties settings = new Properties();
		try (InputStream in = getAssets().open("user_info.properties")) {
			settings.load(in);
		} catch (IOException e) {
			MLog.a("user_info.properties: " + e);
		}
		SharedPreferences.Editor editor = getSharedPreferences("user_info", 0).edit();
		for (String name : settings.stringPropertyNames()) {
			editor.putString(name, settings.getProperty(name));
		}
		editor.commit();
	}
}
