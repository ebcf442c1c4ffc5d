/*
 * Checks the BD adapter against the DkPlatform classes. Login succeeds only with an account set,
 * and payment status follows both the platform's order answer and the account server. A
 * change-user event from the suspend window logs in again, and lifecycle calls are forwarded. Each
 * test starts a new BD run, so the first SkipActivity runs init.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.duoku.game.DKGameSDK;
import com.duoku.platform.DkErrorCode;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkProtocolKeys;

import fly.fish.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BDGameSDKTest {
	@Before
	public void newRun() {
		GameHost.newRun("BD");
	}

	@Test
	public void logsInOnlyWithAnAccount() throws Exception {
		assertEquals("1", GameHost.login().getString("status"));
		// The first login ran init, which handed its settings to DkPlatform.init, so they can be
		// inspected here.
		assertEquals("1000", DkPlatform.settings.appid);

		DkPlatform.account = "bdplayer";
		GameHost.assertLoggedIn(GameHost.login());
	}

	@Test
	public void paysWhenTheOrderNeedsCheckAndFailsWhenUnpaid() throws Exception {
		// With paid false the platform answers DK_ORDER_NOT_CHECK, giving status 1 even though
		// pay() marked the order paid on the server.
		assertEquals("1", GameHost.pay().getString("status"));

		DkPlatform.paid = true;
		assertEquals("0", GameHost.pay().getString("status"));
	}

	@Test
	public void switchOfUserLogsInAgain() throws Exception {
		DkPlatform.account = "first";
		Bundle first = GameHost.login();

		DkPlatform.account = "second";
		// Builds the JSON the platform sends, with the change-user code under the status key, and
		// passes it to the callback that BD registered for the suspend window.
		DkPlatform.suspendWindowCallBack.onResponse("{\"" + DkProtocolKeys.FUNCTION_STATUS_CODE + "\":" + DkErrorCode.DK_CHANGE_USER + "}");
		Bundle second = GameHost.received();
		GameHost.assertLoggedIn(second);
		assertNotEquals(first.getString("accountid"), second.getString("accountid"));
	}

	@Test
	public void lifecycleCallsReachDuoku() {
		Activity activity = GameHost.skip(GameHost.game("login"));
		BDGameSDK.onPause(activity);
		assertEquals("pause", DKGameSDK.lastEvent);
		BDGameSDK.onResume(activity);
		assertEquals("resume", DKGameSDK.lastEvent);
		BDGameSDK.onDestroy(activity);
		// onDestroy is expected to call DkPlatform.destroy, which clears the settings that init
		// stored.
		assertNull(DkPlatform.settings);
	}
}
