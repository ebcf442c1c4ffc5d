/*
 * Drives MyRemoteService directly with hand-made extras against the shared account server and
 * checks the broadcast result. A gamelogin becomes a login result carrying the server's account,
 * while an empty login or an unreachable server fails. A sec_confirmation reports status 1 until
 * its order is marked paid. The G3 run only supplies the accountserver setting that the order
 * check reads.
 */
package fly.fish.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fly.fish.GameHost;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyRemoteServiceTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void newRun() {
		GameHost.newRun("G3");
	}

	/**
	 * Sends the Bundle as MyRemoteService's extras, then collects the single broadcast through
	 * GameHost.received, which also runs the recorded service start.
	 */
	private Bundle result(Bundle bundle) throws InterruptedException {
		app.startService(new Intent(app, MyRemoteService.class).putExtras(bundle));
		return GameHost.received();
	}

	private Bundle gamelogin(String username, String sessionid, String server) {
		Bundle bundle = new Bundle();
		bundle.putString("flag", "gamelogin");
		bundle.putString("username", username);
		bundle.putString("sessionid", sessionid);
		bundle.putString("callBackData", "game-callback");
		// Here server must already carry the gameparam, because checkLogin only appends the
		// username and sessionid parameters to it.
		bundle.putString("server", server + "gameparam=othersdkloginvalid");
		return bundle;
	}

	@Test
	public void gameloginBecomesLoginWithTheAnsweredAccount() throws Exception {
		// The & in s&1 checks encode: the server echoes sessionid s&1 only if it arrived as one
		// value.
		Bundle result = result(gamelogin("player 1", "s&1", GameHost.server.url()));
		assertEquals("login", result.getString("flag"));
		assertEquals("0", result.getString("status"));
		assertEquals("s&1", result.getString("sessionid"));
		assertNotEquals("0", result.getString("accountid"));
		assertEquals("game-callback", result.getString("custominfo"));
	}

	@Test
	public void gameloginWithNothingToCheckFails() throws Exception {
		// A null username is sent as an empty value and sessionid is empty too, so the server
		// answers status 1 and the login fields fall back to "0".
		Bundle result = result(gamelogin(null, "", GameHost.server.url()));
		assertEquals("1", result.getString("status"));
		assertEquals("0", result.getString("accountid"));
		assertEquals("0", result.getString("sessionid"));
	}

	@Test
	public void unreachableServerFails() throws Exception {
		int port;
		// Binding port 0 yields a free port, and the socket is closed again, so nothing listens
		// there; ask fails to connect and returns null.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Bundle result = result(gamelogin("player", "s1", "http://127.0.0.1:" + port + "/account?"));
		assertEquals("login", result.getString("flag"));
		assertEquals("1", result.getString("status"));
	}

	@Test
	public void secConfirmationAsksWhetherTheOrderIsPaid() throws Exception {
		// Taken from a game pay Intent, so it carries account 6, desc "60 gold" and a fresh
		// merchantsOrder. The same Bundle is sent twice, before and after markPaid.
		Bundle order = GameHost.game("pay").getExtras();
		order.putString("flag", "sec_confirmation");
		Bundle unpaid = result(order);
		assertEquals("pay", unpaid.getString("flag"));
		assertEquals("1", unpaid.getString("status"));

		GameHost.server.markPaid(order.getString("merchantsOrder"));
		Bundle paid = result(order);
		assertEquals("0", paid.getString("status"));
		assertEquals(order.getString("merchantsOrder"), paid.getString("customorderid"));
		assertEquals("6", paid.getString("sum"));
		assertEquals("60 gold", paid.getString("msg"));
		assertEquals("game-callback", paid.getString("custominfo"));
	}
}
