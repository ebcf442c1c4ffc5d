/*
 * Reads publisher from user_info through MyApplication's static context, so it works only after
 * MyApplication.onCreate has run.
 */
package fly.fish.tools;

import fly.fish.asdk.MyApplication;

public class FilesTool {
	// 渠道字符串：<publisher>_<channelId>
	public static String getPublisherStringContent() {
		return MyApplication.context.getSharedPreferences("user_info", 0).getString("publisher", "");
	}
}
