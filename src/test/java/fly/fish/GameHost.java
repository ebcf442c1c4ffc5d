/*
 * Static test helper whose calls follow an order. newRun resets the SDK classes' static fields and
 * points user_info at the shared account server; game builds a launch Intent; skip, login or pay
 * create SkipActivity. received then runs the recorded service starts through MyRemoteService and
 * returns the single broadcast. All state is static and shared by every test in the JVM, so each
 * test must begin with newRun.
 */
package fly.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import accountserver.AccountServer;

import com.duoku.platform.DkPlatform;
import com.estore.ui.CTEStoreSDKActivity;
import com.jiubang.game2324.Game2324Manager;
import com.lenovo.lsf.open.LenovoGameSdk;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.martd.common.MiddlewareDefinition;
import com.pipaw.sdk.PipawSDK;
import com.yx9158.external.ExternalLogin;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.SkipActivity;

import java.io.IOException;
import java.util.List;

import mm.purchasesdk.Purchase;
import mobi.shoumeng.sdk.game.GameSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// Plays the host's part in tests and the start example: one account server for the whole run, a
// new run of the app that uses a given SDK, the game's Intents, and the services that Robolectric
// only records.
public class GameHost {
	/**
	 * Created once, when GameHost is first used, and shared by every test that follows, so all
	 * runs talk to the same port.
	 */
	public static final AccountServer server = startServer();
	/**
	 * Counter behind merchantsOrder; newRun does not reset it, so order ids stay distinct across
	 * runs in the same JVM.
	 */
	private static int orders;

	private static AccountServer startServer() {
		try {
			return new AccountServer();
		} catch (IOException e) {
			// Wrapped as unchecked because a static field initializer cannot throw a checked
			// exception. A failure here surfaces as ExceptionInInitializerError on first use of
			// GameHost.
			throw new IllegalStateException(e);
		}
	}

	// Nothing inited, no stand-in logged in or paid; the SDKs' servers share the settings' keys.
	public static void newRun(String othersdk) {
		// Cleared first so SkipActivity runs the SDK's init again in this run.
		SkipActivity.isothInited = false;
		CTEStoreSDKActivity.paid = false;
		Game2324Manager.account = null;
		Game2324Manager.paid = false;
		LenovoGameSdk.account = null;
		SDKApi.paid = false;
		SDKApi.key = "2000";
		MiddlewareDefinition.paid = false;
		Purchase.paid = false;
		ExternalLogin.userName = null;
		ExternalLogin.register = false;
		GameSDK.account = null;
		GameSDK.secret = "1000";
		GameSDK.paid = false;
		DkPlatform.account = null;
		DkPlatform.paid = false;
		PipawSDK.account = null;
		PipawSDK.paid = false;
		PipawSDK.merchantKey = "privatekey.placeholder";
		// Overwrites only othersdk and accountserver; any other user_info keys stay as they were.
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit()
				.putString("othersdk", othersdk).putString("accountserver", server.url()).commit();
	}

	public static String othersdk() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).getString("othersdk", "");
	}

	public static Intent game(String flag) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkipActivity.class);
		intent.putExtra("flag", flag);
		intent.putExtra("callBackData", "game-callback");
		intent.putExtra("account", "6");
		intent.putExtra("desc", "60 gold");
		// Pre-increment, so the first Intent in the JVM gets order-1 and the next one order-2.
		intent.putExtra("merchantsOrder", "order-" + ++orders);
		intent.putExtra("cpid", "cp1");
		intent.putExtra("gameid", "g1");
		return intent;
	}

	public static Activity skip(Intent game) {
		// Only create() is driven, so onCreate makes the SDK call but the activity is never
		// started or resumed.
		return Robolectric.buildActivity(SkipActivity.class, game).create().get();
	}

	public static Bundle login() throws InterruptedException {
		skip(game("login"));
		Bundle result = received();
		assertEquals("login", result.getString("flag"));
		assertEquals("game-callback", result.getString("custominfo"));
		return result;
	}

	public static void assertLoggedIn(Bundle result) {
		assertEquals("0", result.getString("status"));
		// "0" is what checkLogin writes for accountid on a failed check, so any other value shows
		// that the server accepted the login.
		assertNotEquals("0", result.getString("accountid"));
	}

	// Pays with the order marked paid on the account server, where the adapter asks it.
	public static Bundle pay() throws InterruptedException {
		Intent game = game("pay");
		// Marked paid before the SDK runs, so a status of 1 can only come from the SDK's own
		// answer, never from the account server.
		server.markPaid(game.getStringExtra("merchantsOrder"));
		if ("Estore".equals(othersdk())) {
			// Estore pays through an activity started for result, so the round trip is driven by
			// hand. The request is checked for price 6 (the game's account), an Estore activity is
			// created from it, and its result code and Intent are fed back to SkipActivity.
			ShadowActivity skip = shadowOf(skip(game));
			ShadowActivity.IntentForResult request = skip.getNextStartedActivityForResult();
			assertEquals("6", request.intent.getStringExtra("price"));
			ShadowActivity estore = shadowOf(Robolectric.buildActivity(CTEStoreSDKActivity.class, request.intent).create().get());
			skip.receiveResult(request.intent, estore.getResultCode(), estore.getResultIntent());
		} else {
			skip(game);
		}
		Bundle result = received();
		assertEquals("pay", result.getString("flag"));
		assertEquals(game.getStringExtra("merchantsOrder"), result.getString("customorderid"));
		return result;
	}

	// Runs each service that was started, as the system would, and returns the one result the game receives.
	public static Bundle received() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric records startService calls without running them, so each recorded Intent is
		// given to a fresh MyRemoteService; startCommand is what leads to onHandleIntent.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			Robolectric.buildService(MyRemoteService.class, started).create().startCommand(0, 1);
		}
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		// Polls up to 1000 times at 10 ms, about 10 seconds in all, for the broadcast to be
		// recorded.
		for (int i = 0; i < 1000 && broadcasts.isEmpty(); i++) {
			Thread.sleep(10);
		}
		// Exactly one broadcast is required, so a leftover or extra result from an earlier step
		// fails the test here.
		assertEquals(1, broadcasts.size());
		assertEquals(MyRemoteService.ACTION_RESULT, broadcasts.get(0).getAction());
		return broadcasts.remove(0).getExtras();
	}
}
