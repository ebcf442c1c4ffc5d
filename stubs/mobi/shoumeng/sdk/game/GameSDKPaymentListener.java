// Stand-in for the ShouMeng SDK's payment listener (not part of this project).
package mobi.shoumeng.sdk.game;

public interface GameSDKPaymentListener {
	void onPayFinished();

	void onPayCancelled();
}
