// Stand-in for the Duoku SDK's function codes (not part of this project); the names are this stand-in's own.
package com.duoku.platform;

public class DkProtocolConfig {
	public static final int FUNCTION_LOGIN = 1;
	public static final int FUNCTION_RECHARGE = 2;
}
