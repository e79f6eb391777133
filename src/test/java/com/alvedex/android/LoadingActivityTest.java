/*
 * Tests LoadingActivity's ad cycle against AppServer, run from temporary folders made by
 * MoreTest.serverDir, and tests AdManager's change check directly. Each start builds a new
 * LoadingActivity, which starts a fresh background fetch. waitFor therefore polls AdManager until
 * the saved state matches before the next start reads the picture. The picture is identified by
 * its width: 32 for start_bg, 60 for ad_480.png and 70 for ad_800.png.
 */
package com.alvedex.android;

import static com.alvedex.android.MoreTest.serverDir;
import static com.alvedex.android.MoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import appserver.AppServer;

import com.alvedex.android.constants.Constants;
import com.alvedex.android.utils.AdManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingActivityTest {

	/**
	 * Only the ad name and the file behind the 480 entry vary; the widths below show that the
	 * default test screen uses that entry.
	 */
	private static final String AD = "{\"ad\": {\"ad_name\": \"%s\", \"ad_android_480_image\": \"http://{host}/files/%s\","
			+ " \"ad_android_800_image\": \"http://{host}/files/ad_800.png\", \"ad_android_854_image\": \"http://{host}/files/ad_854.png\"}}";

	private final Application app = RuntimeEnvironment.getApplication();
	private AppServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/** Starts the launcher and answers the width of the picture it shows. */
	private static int start() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		ImageView image = (ImageView) loading.findViewById(R.id.loading_imageview);
		// The drawable is read as a BitmapDrawable both for the cached picture and for start_bg,
		// and its width tells them apart.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void startShowsTheCachedAdAndOpensHome() throws Exception {
		File dir = serverDir(String.format(AD, "spring", "ad_480.png"));
		server = AppServer.start(dir);
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		ImageView image = (ImageView) loading.findViewById(R.id.loading_imageview);
		// No ad is cached yet, so start_bg shows even though the server already offers one.
		assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		waitFor(() -> !new AdManager(app, "spring").hasChangeAd());
		// Two simulated seconds cover DELAY and release the posted jump to HomeActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
		assertTrue(loading.isFinishing());

		// The next start shows the saved image: ad_480.png is 60 pixels wide.
		assertEquals(60, start());

		// A new ad replaces the image (ad_800.png, 70 pixels wide).
		Files.write(new File(dir, "data.json").toPath(),
				String.format(AD, "summer", "ad_800.png").getBytes(StandardCharsets.UTF_8));
		// This start downloads the new ad, but it shows the old one; only the start after the wait
		// can show the 70-pixel image.
		start();
		waitFor(() -> !new AdManager(app, "summer").hasChangeAd());
		assertEquals(70, start());

		// A failed request keeps the image; an answer without an ad removes it.
		server.stop();
		start();
		// A failed request changes nothing that could be polled, so the test sleeps before
		// checking that the cached path is still set.
		Thread.sleep(500);
		assertNotNull(new AdManager(app, null).getPhotoPath());
		// This answer parses but holds no ad, so updateAd is expected to delete the cached image
		// and the next start falls back to start_bg.
		server = AppServer.start(serverDir("{\"apps\": {}}"));
		start();
		waitFor(() -> new AdManager(app, null).getPhotoPath() == null);
		assertEquals(32, start());
	}

	@Test
	public void adManagerTellsWhenTheAdChanged() throws Exception {
		server = AppServer.start(new File("stubs/appserver"));
		// The image URL reuses the ad URL's host and replaces the /AppServer/ path with the
		// server's files folder.
		String url = Constants.ADMANAGWEURL.replaceAll("/AppServer/.*", "/files/ad_480.png");
		AdManager manager = new AdManager(app, "a");
		// With no image saved, any name counts as changed and there is no path.
		assertTrue(manager.hasChangeAd());
		assertNull(manager.getPhotoPath());
		manager.save(url);
		waitFor(() -> !new AdManager(app, "a").hasChangeAd());
		assertTrue(new AdManager(app, "b").hasChangeAd());
		Bitmap saved = android.graphics.BitmapFactory.decodeFile(manager.getPhotoPath());
		assertEquals(60, saved.getWidth());

		new File(manager.getPhotoPath()).delete();
		// Removing the image file outside AdManager makes even the saved name count as changed.
		assertTrue(new AdManager(app, "a").hasChangeAd());

		manager.save(url);
		waitFor(() -> manager.getPhotoPath() != null);
		// delete is expected to clear the path and remove the ad_image file from the files folder,
		// after which the name counts as changed again.
		manager.delete();
		assertNull(manager.getPhotoPath());
		assertTrue(new AdManager(app, "a").hasChangeAd());
		assertFalse(new File(app.getFilesDir(), "ad_image").exists());
	}
}
