// Stand-in for the Duoku SDK's status codes (not part of this project); the numbers, and the names
// of the login codes, are this stand-in's own.
package com.duoku.platform;

public class DkErrorCode {
	public static final int DK_LOGIN_SUCCESS = 0;
	public static final int DK_LOGIN_CANCELED = 1;
	public static final int DK_CHANGE_USER = 2;
	public static final int DK_ORDER_NEED_CHECK = 3;
	public static final int DK_ORDER_NOT_CHECK = 4;
}
