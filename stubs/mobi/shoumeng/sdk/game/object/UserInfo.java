// Stand-in for the ShouMeng SDK's logged-in user (not part of this project).
package mobi.shoumeng.sdk.game.object;

public class UserInfo {
	private final String loginAccount;
	private final String timeStamp;
	private final String sessionId;
	private final String verify;

	public UserInfo(String loginAccount, String timeStamp, String sessionId, String verify) {
		this.loginAccount = loginAccount;
		this.timeStamp = timeStamp;
		this.sessionId = sessionId;
		this.verify = verify;
	}

	public String getLoginAccount() {
		return loginAccount;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getVerify() {
		return verify;
	}
}
