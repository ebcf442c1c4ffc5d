// Stand-in for the Game2324 SDK's login callback (not part of this project).
package com.jiubang.game2324;

public interface LoginCallBack {
	void callback(int status, String sessionid, String sign);
}
