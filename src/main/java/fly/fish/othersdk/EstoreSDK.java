/*
 * Opens the CTEStoreSDKActivity pay screen for result from a SkipActivity, building its extras
 * from the request Intent and the publisher string.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.estore.ui.CTEStoreSDKActivity;

import fly.fish.asdk.SkipActivity;
import fly.fish.tools.FilesTool;

public class EstoreSDK {
	public static void paySDK(Context context, Intent intent, String ordernumber, String productId){
		String publisherString = FilesTool.getPublisherStringContent();
		// channelId is the text after the last underscore, so "abc_123" gives "123". With no
		// underscore, lastIndexOf returns -1 and the whole string is used.
		String channelId = publisherString.substring(publisherString.lastIndexOf("_")+1);
		Intent myIntent = new Intent();
		myIntent.setClass(context, CTEStoreSDKActivity.class);
		Bundle bundle = new Bundle();
		String money =intent.getExtras().getString("account");
		int price = Integer.parseInt(money);
		// chargeName prefixes desc with ten times the price, so price 6 and desc "gold" yield
		// "60gold". The account must parse as an int.
		String chargeName = price*10+intent.getExtras().getString("desc");
		bundle.putString("appcode", productId);	
			
		bundle.putString("channelId", channelId);	
		bundle.putBoolean("ScreenHorizontal", false);	
		bundle.putString("chargeName", chargeName);
		bundle.putInt("priceType", 0);
		bundle.putString("price", price+"");
		bundle.putString("requestId", ordernumber);
		myIntent.putExtras(bundle);
		((SkipActivity)context).startActivityForResult(myIntent, 0);	
	}
}
