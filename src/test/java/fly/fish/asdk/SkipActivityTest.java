/*
 * Runs SkipActivity end to end for each channel SDK. Each test starts with GameHost.newRun for its
 * SDK, then sets that SDK class's static fields to decide how it answers. It then reads the single
 * result the game receives. Covered: logins (including a new login after a Lenovo logout and a
 * YOULONG registration), the ShouMeng sign check, payments that succeed or fail for each SDK, and
 * calls that only forward to an SDK.
 */
package fly.fish.asdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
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
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipActivityTest {
	@Test
	public void logsInWithG3() throws Exception {
		GameHost.newRun("G3");
		Game2324Manager.account = "g3player";
		GameHost.assertLoggedIn(GameHost.login());
		// For G3 this flag is set only by its init callback, so true here shows that the callback
		// ran.
		assertEquals(true, SkipActivity.isothInited);
	}

	@Test
	public void logsInWithLenovoAndAgainAfterALogout() throws Exception {
		GameHost.newRun("Lenovo");
		LenovoGameSdk.account = "first";
		Bundle first = GameHost.login();
		GameHost.assertLoggedIn(first);

		LenovoGameSdk.account = "second";
		// Firing the logout listener that LenovoGameSdk was given produces a second login result
		// without a new SkipActivity. The new account name gives a different accountid.
		LenovoGameSdk.logoutFinishListener.onLogoutFinish();
		Bundle second = GameHost.received();
		GameHost.assertLoggedIn(second);
		assertNotEquals(first.getString("accountid"), second.getString("accountid"));
	}

	@Test
	public void logsInWithShouMengOnlyWhenItsSignMatches() throws Exception {
		GameHost.newRun("ShouMeng");
		GameSDK.account = "ShouMengPlayer";
		GameHost.assertLoggedIn(GameHost.login());

		// Only the secret changes after the first login, so the status 1 on the second login comes
		// from the sign check.
		GameSDK.secret = "another key";
		assertEquals("1", GameHost.login().getString("status"));
	}

	@Test
	public void logsInAndRegistersWithYoulong() throws Exception {
		GameHost.newRun("YOULONG");
		ExternalLogin.userName = "youlong";
		GameHost.assertLoggedIn(GameHost.login());

		ExternalLogin.register = true;
		ExternalLogin.userName = "newcomer";
		GameHost.assertLoggedIn(GameHost.login());
	}

	@Test
	public void paysWithEachSdk() throws Exception {
		for (String sdk : new String[] { "Estore", "G3", "Lenovo", "Mars", "Mobile", "ShouMeng" }) {
			GameHost.newRun(sdk);
			// The chained assignments set every SDK class's paid flag, whichever SDK this round
			// uses; newRun clears them all for the next round.
			CTEStoreSDKActivity.paid = Game2324Manager.paid = SDKApi.paid = true;
			MiddlewareDefinition.paid = Purchase.paid = GameSDK.paid = true;
			assertEquals(sdk, "0", GameHost.pay().getString("status"));
		}
	}

	@Test
	public void unpaidAnswersFail() throws Exception {
		for (String sdk : new String[] { "Estore", "G3", "Lenovo", "Mars", "Mobile", "ShouMeng" }) {
			GameHost.newRun(sdk);
			// pay() still marks the order paid on the account server, so status 1 here comes from
			// the SDK's own unpaid answer.
			assertEquals(sdk, "1", GameHost.pay().getString("status"));
		}
	}

	@Test
	public void lenovoPaymentWhoseSignFailsIsStillConfirmedWithTheAccountServer() throws Exception {
		GameHost.newRun("Lenovo");
		SDKApi.paid = true;
		// With a key that does not match, the status is still 0, so the outcome is left to the
		// account server's order query rather than to the SDK's sign.
		SDKApi.key = "not the app's key";
		assertEquals("0", GameHost.pay().getString("status"));
	}

	@Test
	public void otherCallsReachTheirSdks() throws Exception {
		GameHost.newRun("Lenovo");
		Activity activity = GameHost.skip(GameHost.game("login"));
		LenovoSDK.userCenter(activity);
		// These checks read only what the SDK classes recorded; no result broadcast is involved.
		assertEquals("realm.placeholder", PsAuthenServiceL.shownRealm);

		MobileSDK.myPuse(activity);
		assertEquals("pause", MobileAgent.lastEvent);
		MobileSDK.myResume(activity);
		assertEquals("resume", MobileAgent.lastEvent);
	}
}
