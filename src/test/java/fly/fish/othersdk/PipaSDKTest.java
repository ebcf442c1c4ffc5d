/*
 * Checks the Pipa adapter. Login needs a PipawSDK account, and a payment reports status 0 only
 * when PipawSDK marks it paid and the merchant key behind its sign matches.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;

import com.pipaw.sdk.PipawSDK;

import fly.fish.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipaSDKTest {
	@Before
	public void newRun() {
		GameHost.newRun("Pipa");
	}

	@Test
	public void logsInOnlyWithAnAccount() throws Exception {
		assertEquals("1", GameHost.login().getString("status"));

		PipawSDK.account = "pipaplayer";
		GameHost.assertLoggedIn(GameHost.login());
	}

	@Test
	public void paysOnlyWhenPaidWithTheMerchantSign() throws Exception {
		PipawSDK.account = "pipaplayer";
		GameHost.login();
		assertEquals("1", GameHost.pay().getString("status"));

		PipawSDK.paid = true;
		assertEquals("0", GameHost.pay().getString("status"));

		// Only the key differs from the paid case above, so status 1 here comes from the sign
		// check.
		PipawSDK.merchantKey = "not the merchant's key";
		assertEquals("1", GameHost.pay().getString("status"));
	}
}
