package com.alvedex.android.pushclient;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the push client's notification service, which would hold a connection to an XMPP
 * push server; that server is not rebuilt here. It takes the settings ServiceManager hands it and
 * logs the server it would connect to.
 */
public class NotificationService extends Service {

	private static final String LOGTAG = LogUtil.makeLogTag(NotificationService.class);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Log.i(LOGTAG, "would connect to " + intent.getStringExtra("xmppHost") + ":"
					+ intent.getStringExtra("xmppPort") + " with apiKey "
					+ intent.getStringExtra("apiKey") + ", notification icon "
					+ intent.getIntExtra("notificationIcon", 0));
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
