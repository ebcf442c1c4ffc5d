// Stand-in for the Duoku SDK's protocol keys (not part of this project); the names are this stand-in's own.
package com.duoku.platform;

public class DkProtocolKeys {
	public static final String FUNCTION_CODE = "function_code";
	public static final String FUNCTION_STATUS_CODE = "function_status_code";
	public static final String USER_ID = "user_id";
	public static final String SESSION_ID = "session_id";
	public static final String SERVER_ID = "server_id";
	public static final String MONEY = "money";
	public static final String CP_EX = "cp_ex";
	public static final String CP_ORDER_CODE = "cp_order_code";
	public static final String GAME_ROLE = "game_role";
}
