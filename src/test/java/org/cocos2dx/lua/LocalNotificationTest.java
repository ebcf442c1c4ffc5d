/*
 * Checks that LocalNotification.notify posts under one notification id, 1, so a second call
 * replaces the first instead of adding another. The notification is read back through the created
 * AppActivity's NotificationManager.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
	@Test
	public void notifyPostsNotificationOneAndReplacesIt() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		LocalNotification.notify("Energy", "Your energy is full", 1000L);
		LocalNotification.notify("Castle", "The castle is built", 2000L);

		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Two notify calls leave one notification, so the second replaced the first.
		assertEquals(1, shadowOf(manager).size());
		Notification n = shadowOf(manager).getNotification(1);
		assertEquals("Castle", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("The castle is built", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// when equals the time passed to notify (2000), not the moment of posting.
		assertEquals(2000L, n.when);
	}
}
