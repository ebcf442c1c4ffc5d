// Stand-in for the Game2324 SDK's recharge callback (not part of this project).
package com.jiubang.game2324;

public interface RechargeCallBack {
	void callback(String orderno);
}
