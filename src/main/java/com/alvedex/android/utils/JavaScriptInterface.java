/*
 * Converts between density-independent pixels and physical pixels using the display density; the
 * dp value is fixed at construction.
 */
package com.alvedex.android.utils;

import android.content.Context;
import android.util.Log;

public class JavaScriptInterface {
	Context mContext;
	float dpValue = 0.0f;

	/** Instantiate the interface and set the context and dp value */
	public JavaScriptInterface(Context c, float n) {
		mContext = c;
		dpValue = n;
	}

	/**
	 * Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives (int)(15 + 0.5) = 15.
	 */
	public int dip2px() {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		Log.e(JavaScriptInterface.class.getName(), "dpValue is " + dpValue+"    (int) (dpValue * scale + 0.5f)"+(int)(dpValue*scale+0.5f));
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * Takes its own context and value rather than the stored ones. For example, 30 px at density 2
	 * gives (int)(15 + 0.5) = 15.
	 */
	public int px2dip(Context context,float pxValue){
		final float scale=context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
