/*
 * Reads the push settings once, in the constructor, and passes them to NotificationService on each
 * startService call. setNotificationIcon must be called before startService for the icon to be
 * sent; otherwise the extra is 0.
 */
package com.alvedex.android.pushclient;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alvedex.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the push settings from res/raw/androidpn.properties and starts the notification service
 * with them and the notification icon.
 */
public class ServiceManager {

	private static final String LOGTAG = LogUtil.makeLogTag(ServiceManager.class);

	private Context context;
	private Properties props = new Properties();
	private int notificationIcon;

	public ServiceManager(Context context) {
		this.context = context;
		try {
			InputStream in = context.getResources().openRawResource(R.raw.androidpn);
			props.load(in);
			in.close();
		} catch (IOException e) {
			// After a read failure props stays empty, so getProperty returns null and startService
			// sends null for the key, host and port.
			Log.e(LOGTAG, "androidpn.properties could not be read", e);
		}
	}

	public void setNotificationIcon(int iconId) {
		notificationIcon = iconId;
	}

	public void startService() {
		Intent intent = new Intent(context, NotificationService.class);
		intent.putExtra("apiKey", props.getProperty("apiKey"));
		intent.putExtra("xmppHost", props.getProperty("xmppHost"));
		intent.putExtra("xmppPort", props.getProperty("xmppPort"));
		intent.putExtra("notificationIcon", notificationIcon);
		context.startService(intent);
	}
}
