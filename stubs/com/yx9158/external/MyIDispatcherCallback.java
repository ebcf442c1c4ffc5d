// Stand-in for the yx9158 SDK's callback type (not part of this project).
package com.yx9158.external;

import android.content.Context;
import android.content.Intent;

public abstract class MyIDispatcherCallback {
	public abstract void onFinished(Context context, Intent intent);
}
