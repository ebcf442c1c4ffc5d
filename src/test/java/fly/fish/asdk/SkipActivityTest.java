package fly.fish.asdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinaMobile.MobileAgent;
import com.estore.ui.CTEStoreSDKActivity;
import com.jiubang.game2324.Game2324Manager;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.lsf.open.LenovoGameSdk;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.martd.common.MiddlewareDefinition;
import com.yx9158.external.ExternalLogin;

import fly.fish.GameHost;
import fly.fish.othersdk.LenovoSDK;
import fly.fish.othersdk.MobileSDK;

import mm.purchasesdk.Purchase;
import mobi.shoumeng.sdk.game.GameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SkipActivityTest {
	private static Activity skip(Intent game) {
		return Robolectric.buildActivity(SkipActivity.class, game).create().get();
	}

	private static Bundle login() throws InterruptedException {
		skip(GameHost.game("login"));
		Bundle result = GameHost.received();
		assertEquals("login", result.getString("flag"));
		assertEquals("game-callback", result.getString("custominfo"));
		return result;
	}

	private static void assertLoggedIn(Bundle result) {
		assertEquals("0", result.getString("status"));
		assertNotEquals("0", result.getString("accountid"));
	}

	// Pays with the order marked paid on the account server, where the adapter asks it.
	private static Bundle pay() throws InterruptedException {
		Intent game = GameHost.game("pay");
		GameHost.server.markPaid(game.getStringExtra("merchantsOrder"));
		if ("Estore".equals(GameHost.othersdk())) {
			ShadowActivity skip = shadowOf(skip(game));
			ShadowActivity.IntentForResult request = skip.getNextStartedActivityForResult();
			assertEquals("6", request.intent.getStringExtra("price"));
			ShadowActivity estore = shadowOf(Robolectric.buildActivity(CTEStoreSDKActivity.class, request.intent).create().get());
			skip.receiveResult(request.intent, estore.getResultCode(), estore.getResultIntent());
		} else {
			skip(game);
		}
		Bundle result = GameHost.received();
		assertEquals("pay", result.getString("flag"));
		assertEquals(game.getStringExtra("merchantsOrder"), result.getString("customorderid"));
		return result;
	}

	@Test
	public void logsInWithG3() throws Exception {
		GameHost.newRun("G3");
		Game2324Manager.account = "g3player";
		assertLoggedIn(login());
		assertEquals(true, SkipActivity.isothInited);
	}

	@Test
	public void logsInWithLenovoAndAgainAfterALogout() throws Exception {
		GameHost.newRun("Lenovo");
		LenovoGameSdk.account = "first";
		Bundle first = login();
		assertLoggedIn(first);

		LenovoGameSdk.account = "second";
		LenovoGameSdk.logoutFinishListener.onLogoutFinish();
		Bundle second = GameHost.received();
		assertLoggedIn(second);
		assertNotEquals(first.getString("accountid"), second.getString("accountid"));
	}

	@Test
	public void logsInWithShouMengOnlyWhenItsSignMatches() throws Exception {
		GameHost.newRun("ShouMeng");
		GameSDK.account = "ShouMengPlayer";
		assertLoggedIn(login());

		GameSDK.secret = "another key";
		assertEquals("1", login().getString("status"));
	}

	@Test
	public void logsInAndRegistersWithYoulong() throws Exception {
		GameHost.newRun("YOULONG");
		ExternalLogin.userName = "youlong";
		assertLoggedIn(login());

		ExternalLogin.register = true;
		ExternalLogin.userName = "newcomer";
		assertLoggedIn(login());
	}

	@Test
	public void paysWithEachSdk() throws Exception {
		for (String sdk : new String[] { "Estore", "G3", "Lenovo", "Mars", "Mobile", "ShouMeng" }) {
			GameHost.newRun(sdk);
			CTEStoreSDKActivity.paid = Game2324Manager.paid = SDKApi.paid = true;
			MiddlewareDefinition.paid = Purchase.paid = GameSDK.paid = true;
			assertEquals(sdk, "0", pay().getString("status"));
		}
	}

	@Test
	public void unpaidAnswersFail() throws Exception {
		for (String sdk : new String[] { "Estore", "G3", "Lenovo", "Mars", "Mobile", "ShouMeng" }) {
			GameHost.newRun(sdk);
			assertEquals(sdk, "1", pay().getString("status"));
		}
	}

	@Test
	public void lenovoPaymentWhoseSignFailsIsStillConfirmedWithTheAccountServer() throws Exception {
		GameHost.newRun("Lenovo");
		SDKApi.paid = true;
		SDKApi.key = "not the app's key";
		assertEquals("0", pay().getString("status"));
	}

	@Test
	public void otherCallsReachTheirSdks() throws Exception {
		GameHost.newRun("Lenovo");
		Activity activity = skip(GameHost.game("login"));
		LenovoSDK.userCenter(activity);
		assertEquals("realm.placeholder", PsAuthenServiceL.shownRealm);

		MobileSDK.myPuse(activity);
		assertEquals("pause", MobileAgent.lastEvent);
		MobileSDK.myResume(activity);
		assertEquals("resume", MobileAgent.lastEvent);
	}
}
