/*
 * Prints instead of asserting: the created activity, notification 1's title and text, the SDK and
 * server URL, then the login and pay results the game receives.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import fly.fish.GameHost;
import fly.fish.asdk.SkipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric as the host would: opens the game's activity, posts a
// notification as the game's scripts do, then logs in and pays with the SDK the settings name,
// against the account server stand-in, and prints what the game receives. Run: see README.md.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		System.out.println("AppActivity opened: " + activity);
		// The current time is passed, so when differs on every run; only the title and text are
		// printed.
		LocalNotification.notify("Energy", "Your energy is full", System.currentTimeMillis());
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(manager).getNotification(1);
		System.out.println("notification 1: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
				+ n.extras.getCharSequence(Notification.EXTRA_TEXT));

		// Passes the othersdk already in user_info, so the SDK named by the app's own settings is
		// used; newRun keeps that value while resetting everything else.
		GameHost.newRun(GameHost.othersdk());
		System.out.println("SDK " + GameHost.othersdk() + ", account server " + GameHost.server.url());
		for (String flag : new String[] { "login", "pay" }) {
			// No order is marked paid here, so any pay result that reaches the account server's
			// order query comes back with status 1.
			Robolectric.buildActivity(SkipActivity.class, GameHost.game(flag)).create();
			System.out.println(flag + ": the game receives " + GameHost.received());
		}
	}
}
