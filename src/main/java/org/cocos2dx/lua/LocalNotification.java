/*
 * Posts a status-bar notification with the given title and text that reopens AppActivity when
 * tapped, using the running AppActivity instance for system services.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.downjoy.R;

public class LocalNotification {
	public static void notify(String title, String content, long time) {
		NotificationManager notificationManager = (NotificationManager) AppActivity
				.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		// The time argument only sets the timestamp shown on the notification; nothing delays
		// posting.
		Notification notification = new Notification(R.drawable.ic_launcher, title, time);
		Context context = AppActivity.getInstance().getApplicationContext();
		Intent gameIntent = new Intent(context, AppActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(
				AppActivity.getInstance(), 0, gameIntent, 0);

		notification.setLatestEventInfo(context, title, content, contentIntent);
		// The fixed id 1 makes each call replace the previous notification.
		notificationManager.notify(1, notification);

	}
}
