// Stand-in for the Duoku SDK's callback (not part of this project): the answer is a JSON string.
package com.duoku.platform;

public interface IDKSDKCallBack {
	void onResponse(String paramString);
}
