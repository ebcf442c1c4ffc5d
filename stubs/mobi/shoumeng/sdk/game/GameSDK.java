// Stand-in for the ShouMeng game SDK (sign-in and billing service, not part of this project): a
// login is cancelled unless a test set an account, and is then signed with secret, the key that
// ShouMeng's server shares with the app (set by a test); a payment is cancelled unless a test set it paid.
package mobi.shoumeng.sdk.game;

import android.app.Activity;

import mobi.shoumeng.sdk.game.object.UserInfo;
import mobi.shoumeng.sdk.util.Hash;

import java.util.UUID;

public class GameSDK {
	public static String account;
	public static String secret = "";
	public static boolean paid;

	/**
	 * Ignored in this stub, unlike the ShouMeng SDK, which lays out its own screens in landscape
	 * when true.
	 */
	public static void setIsLandscape(boolean landscape) {
	}

	public static void initSDK(Activity activity, String packetId, GameSDKLoginListener listener) {
		if (account == null) {
			listener.onLoginCancelled();
			return;
		}
		String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		String verify = Hash.MD5(account.toLowerCase() + timeStamp + secret);
		listener.onLoginSucess(new UserInfo(account, timeStamp, UUID.randomUUID().toString(), verify));
	}

	public static void startPay(Activity activity, int serverId, String payDesc, int amount, int ratio,
			String productName, GameSDKPaymentListener listener) {
		if (paid) {
			listener.onPayFinished();
		} else {
			listener.onPayCancelled();
		}
	}
}
