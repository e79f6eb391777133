/*
 * Checks under Robolectric that a boot-completed broadcast makes the app start NotificationService
 * with its push settings: it sends the broadcast, runs the main looper so the receiver handles it,
 * then reads back the started service's intent and compares its component and extras.
 */
package com.alvedex.android.pushclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvedex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupIntentReceiverTest {

	@Test
	public void bootStartsTheNotificationServiceWithThePushSettings() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so without draining it no service would
		// have been started yet when the next line looks for one.
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
		assertEquals("1234567890", service.getStringExtra("apiKey"));
		assertEquals("127.0.0.1", service.getStringExtra("xmppHost"));
		assertEquals("5222", service.getStringExtra("xmppPort"));
		assertEquals(R.drawable.notification, service.getIntExtra("notificationIcon", 0));
	}
}
