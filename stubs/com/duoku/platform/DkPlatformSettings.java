// Stand-in for the Duoku SDK's settings (not part of this project).
package com.duoku.platform;

public class DkPlatformSettings {
	public String appid;
	public String appkey;
	public String versionName;
	public int orient;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setmVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setOrient(int orient) {
		this.orient = orient;
	}
}
