/*
 * Logs each broadcast it receives and then starts the service through a new ServiceManager, after
 * setting its notification icon.
 */
package com.alvedex.android.pushclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alvedex.android.R;

/**
 * Starts the notification service when the broadcast is received.
 */
public class StartupIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
       // The intent's action is never checked, so every broadcast this receiver is registered for
       // starts the service.
       Log.e(StartupIntentReceiver.class.getName(), "intent is "+intent);
        ServiceManager serviceManager = new ServiceManager(context);
        serviceManager.setNotificationIcon(R.drawable.notification);
        serviceManager.startService();
    }

}
