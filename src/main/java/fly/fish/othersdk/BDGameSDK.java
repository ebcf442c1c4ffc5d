package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BDGameSDK {
	private static String appKey;
	private static String appId;
	private static boolean isLogin;

	public BDGameSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.duoku.game cannot be resolved\n\tThe import com.duoku.platform.DkProtocolConfig cannot be resolved\n\tThe import com.duoku.platform.DkProtocolKeys cannot be resolved\n\tThe import com.duoku.platform.IDKSDKCallBack cannot be resolved\n\tThe import com.duoku.platform.ui.DKContainerActivity cannot be resolved\n\tThe import com.duoku.platform.ui.DKPaycenterActivity cannot be resolved\n\tThe method setAppid(String) is undefined for the type DkPlatformSettings\n\tThe method setAppkey(String) is undefined for the type DkPlatformSettings\n\tThe method setmVersionName(String) is undefined for the type DkPlatformSettings\n\tThe method setOrient(int) is undefined for the type DkPlatformSettings\n\tCannot make a static reference to the non-static method init(Context, DkPlatformSettings) from the type DkPlatform\n\tThe method setDKSuspendWindowCallBack(new IDKSDKCallBack(){}) is undefined for the type DkPlatform\n\tIDKSDKCallBack cannot be resolved to a type\n\tThe method onResponse(String) of type new IDKSDKCallBack(){} must override or implement a supertype method\n\tDkProtocolKeys cannot be resolved to a variable\n\tDK_CHANGE_USER cannot be resolved or is not a field\n\tThe method invokeActivity(Activity, Intent, new IDKSDKCallBack(){}) is undefined for the type DkPlatform\n\tIDKSDKCallBack cannot be resolved to a type\n\tThe method onResponse(String) of type new IDKSDKCallBack(){} must override or implement a supertype method\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolConfig cannot be resolved to a variable\n\tDKContainerActivity cannot be resolved to a type\n\tThe method invokeActivity(Activity, Intent, new IDKSDKCallBack(){}) is undefined for the type DkPlatform\n\tIDKSDKCallBack cannot be resolved to a type\n\tThe method onResponse(String) of type new IDKSDKCallBack(){} must override or implement a supertype method\n\tDkProtocolKeys cannot be resolved to a variable\n\tDK_ORDER_NEED_CHECK cannot be resolved or is not a field\n\tDK_ORDER_NOT_CHECK cannot be resolved or is not a field\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolConfig cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDKPaycenterActivity cannot be resolved to a type\n\tDKGameSDK cannot be resolved\n\tDKGameSDK cannot be resolved\n\tThe method destroy(Context) is undefined for the type DkPlatform\n");
	}

	public static void initSDK(final Activity myContext) {
		throw new Error("Unresolved compilation problems: \n\tThe method setAppid(String) is undefined for the type DkPlatformSettings\n\tThe method setAppkey(String) is undefined for the type DkPlatformSettings\n\tThe method setmVersionName(String) is undefined for the type DkPlatformSettings\n\tThe method setOrient(int) is undefined for the type DkPlatformSettings\n\tCannot make a static reference to the non-static method init(Context, DkPlatformSettings) from the type DkPlatform\n\tThe method setDKSuspendWindowCallBack(new IDKSDKCallBack(){}) is undefined for the type DkPlatform\n\tIDKSDKCallBack cannot be resolved to a type\n\tThe method onResponse(String) of type new IDKSDKCallBack(){} must override or implement a supertype method\n\tDkProtocolKeys cannot be resolved to a variable\n\tDK_CHANGE_USER cannot be resolved or is not a field\n");
	}

	public static void loginSDK(Activity myContext, Intent myIntent) {
		throw new Error("Unresolved compilation problems: \n\tThe method invokeActivity(Activity, Intent, new IDKSDKCallBack(){}) is undefined for the type DkPlatform\n\tIDKSDKCallBack cannot be resolved to a type\n\tThe method onResponse(String) of type new IDKSDKCallBack(){} must override or implement a supertype method\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n");
	}
	
	public static void paySDK(Activity myContext, Intent myIntent, final String exOrderNo){
		throw new Error("Unresolved compilation problems: \n\tThe method invokeActivity(Activity, Intent, new IDKSDKCallBack(){}) is undefined for the type DkPlatform\n\tIDKSDKCallBack cannot be resolved to a type\n\tThe method onResponse(String) of type new IDKSDKCallBack(){} must override or implement a supertype method\n\tDkProtocolKeys cannot be resolved to a variable\n\tDK_ORDER_NEED_CHECK cannot be resolved or is not a field\n\tDK_ORDER_NOT_CHECK cannot be resolved or is not a field\n");
		}
	
	public static void onPause(Activity myContext) {
		throw new Error("Unresolved compilation problem: \n\tDKGameSDK cannot be resolved\n");
	}

	public static void onResume(Activity myContext) {
		throw new Error("Unresolved compilation problem: \n\tDKGameSDK cannot be resolved\n");
	}

	public static void onDestroy(final Context context) {
		throw new Error("Unresolved compilation problem: \n\tThe method destroy(Context) is undefined for the type DkPlatform\n");
	}
	
	private static Intent getLoginIntent(Activity myContext){
		throw new Error("Unresolved compilation problems: \n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolConfig cannot be resolved to a variable\n\tDKContainerActivity cannot be resolved to a type\n");
	}
	
	private static Intent getRechargeIntent(Activity myContext,int serverId,int money,String cpex,String cpOrderCode,String gameRole){
		throw new Error("Unresolved compilation problems: \n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolConfig cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDkProtocolKeys cannot be resolved to a variable\n\tDKPaycenterActivity cannot be resolved to a type\n");
	}
}
