/*
 * Walks the app's start-up chain inside Robolectric. It builds the activity the launch intent
 * names, prints its class, title and loaded page, and lets time pass so delayed starts fire. It
 * then follows the next started intent until an activity starts none. The last screen is measured,
 * laid out and drawn at display size into a PNG. The app server runs from stubs/appserver for the
 * whole walk.
 */
package com.alvedex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import appserver.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would: the manifest's MAIN/LAUNCHER activity, with the app server's
 * stand-in running, following each activity it starts. Prints the screen in front and what it
 * shows, and saves a screenshot of the last one to target/screenshot.png. Not part of the test run:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppServer server = AppServer.start(new File("stubs/appserver"));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alvedex.android");
		Activity activity = null;
		// The loop ends when an activity starts nothing; LoadingActivity's delayed start is what
		// carries it on to HomeActivity.
		while (intent != null) {
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			View title = activity.findViewById(R.id.title_textview);
			View web = activity.findViewById(R.id.homeactivity_webview);
			System.out.println("screen: " + activity.getClass().getSimpleName()
					+ (title == null ? "" : ", title: " + ((TextView) title).getText())
					+ (web == null ? "" : ", page: " + shadowOf((WebView) web).getLastLoadedUrl()));
			// The real sleep gives background threads such as the ad fetch time to run, since
			// idleFor only advances the main looper's simulated clock.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			intent = shadowOf(activity).getNextStartedActivity();
		}
		View root = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// The window was never shown on a screen, so it is measured and laid out exactly at the
		// display size before it is drawn.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screenshot.png");
		server.stop();
	}
}
