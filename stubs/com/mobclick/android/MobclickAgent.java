package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's MobclickAgent, which no registry here serves. It records and
 * sends nothing.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
