/*
 * Builds a log tag by prefixing a class's simple name with "Androidpn_".
 */
package com.alvedex.android.pushclient;

public class LogUtil {
	
	public static String makeLogTag(Class cls) {
		return "Androidpn_" + cls.getSimpleName();
	}

}
