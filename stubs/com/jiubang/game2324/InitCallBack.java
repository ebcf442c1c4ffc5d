// Stand-in for the Game2324 SDK's init callback (not part of this project).
package com.jiubang.game2324;

public interface InitCallBack {
	void callback(int status);
}
