// Stand-in for the ShouMeng SDK's login listener (not part of this project).
package mobi.shoumeng.sdk.game;

import mobi.shoumeng.sdk.game.object.UserInfo;

public interface GameSDKLoginListener {
	void onLoginSucess(UserInfo account);

	void onLoginCancelled();
}
