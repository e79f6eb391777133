/*
 * Tests the more tab: MoreActivity and MoreAPPManager filling a list from AppServer, the HTTP
 * helpers in Utils, and AsyncImageLoader. It also holds waitFor and serverDir, which
 * LoadingActivityTest imports. The code under test does its network work on real background
 * threads and posts results to the main looper. waitFor therefore alternates real sleeps with
 * idling that looper until its condition holds.
 */
package com.alvedex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.alvedex.android.constants.Constants;
import com.alvedex.android.constants.Utils;
import com.alvedex.android.utils.AsyncImageLoader;
import com.alvedex.android.utils.MoreAPPManager;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	private AppServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/**
	 * Polls at most 200 times at 25 ms each, about five seconds, and idles the main looper after
	 * each sleep so posted callbacks run. A condition that is already true costs no wait. The
	 * final assert fails the test if the condition never held.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** A copy of the server's folder whose data.json is the given text. */
	static File serverDir(String data) throws Exception {
		File dir = Files.createTempDirectory("appserver").toFile();
		Files.write(new File(dir, "data.json").toPath(), data.getBytes(StandardCharsets.UTF_8));
		// files is a symbolic link to the shared folder, so images and icons are served without
		// copying while data.json differs for each test.
		Files.createSymbolicLink(new File(dir, "files").toPath(), new File("stubs/appserver/files").getAbsoluteFile().toPath());
		return dir;
	}

	private static View cell(View row, int i, int id) {
		// Each list row is a ViewGroup of cells; i picks the cell and id picks a view inside it.
		return ((ViewGroup) row).getChildAt(i).findViewById(id);
	}

	@Test
	public void moreTabShowsTheServersAppsInRowsOfFour() throws Exception {
		server = AppServer.start(new File("stubs/appserver"));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BaseActivity.more_button.performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
		assertFalse(BaseActivity.more_button.isEnabled());
		assertTrue(BaseActivity.map_button.isEnabled() && BaseActivity.metroline_button.isEnabled());
		final ListView list = (ListView) more.findViewById(R.id.moreactivity_gridview);
		// Two rows are expected from the server's apps: the first full, and the second holding
		// apps only up to cell 1.
		waitFor(() -> list.getAdapter().getCount() == 2);

		// The icon buttons are expected to turn visible once their icons load, so the test waits
		// for the last loaded cell of each row before reading any cells.
		waitFor(() -> cell(list.getAdapter().getView(0, null, list), 3, R.id.gridview_item_btn)
				.getVisibility() == View.VISIBLE && cell(list.getAdapter().getView(1, null, list), 1,
				R.id.gridview_item_btn).getVisibility() == View.VISIBLE);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals(4, ((ViewGroup) first).getChildCount());
		assertEquals("公交查询", ((TextView) cell(first, 0, R.id.gridview_item_textvoew)).getText().toString());
		// After loading, the cell's progress bar is expected to be gone.
		assertEquals(View.GONE, cell(first, 0, R.id.gridview_item_progressbar).getVisibility());

		// The last row is padded with hidden cells.
		View last = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, cell(last, 1, R.id.gridview_item_btn).getVisibility());
		assertEquals("城市新闻", ((TextView) cell(last, 1, R.id.gridview_item_textvoew)).getText().toString());
		for (int i = 2; i < 4; i++) {
			assertEquals(View.GONE, cell(last, i, R.id.gridview_item_btn).getVisibility());
			assertEquals(View.GONE, cell(last, i, R.id.gridview_item_textvoew).getVisibility());
		}

		// "http://" is put in front of a URL without a scheme; others stay as they are.
		cell(first, 0, R.id.gridview_item_btn).performClick();
		// A click is expected to start an ACTION_VIEW intent with the app's address as its data.
		Intent view = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/bus", view.getDataString());
		cell(first, 1, R.id.gridview_item_btn).performClick();
		assertEquals("https://www.example.com/weather", shadowOf(more).getNextStartedActivity().getDataString());
	}

	@Test
	public void aReusedRowShowsOnlyItsOwnApps() throws Exception {
		server = AppServer.start(new File("stubs/appserver"));
		// A bare ListView is enough: MoreAPPManager sets the adapter on the list it is given, with
		// no MoreActivity around it.
		final ListView list = new ListView(RuntimeEnvironment.getApplication());
		new MoreAPPManager(RuntimeEnvironment.getApplication(), list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Row 0's icons are still loading when its view is reused for row 1.
		final View row = list.getAdapter().getView(0, null, list);
		// Passing row as the convertView rebinds it for position 1 while row 0's icon loads are
		// still running. The asserts below expect that, after those loads finish, row shows row
		// 1's app in cell 1 and cell 2 stays hidden.
		list.getAdapter().getView(1, row, list);
		waitFor(() -> cell(list.getAdapter().getView(0, null, list), 3, R.id.gridview_item_btn).getVisibility() == View.VISIBLE
				&& cell(row, 1, R.id.gridview_item_btn).getVisibility() == View.VISIBLE);
		assertEquals("城市新闻", ((TextView) cell(row, 1, R.id.gridview_item_textvoew)).getText().toString());
		assertEquals(View.GONE, cell(row, 2, R.id.gridview_item_btn).getVisibility());
	}

	private static void assertListHidden() throws Exception {
		// The activity is built without an intent; the wait is needed because the list is hidden
		// only after the manager's request has answered.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		final View list = more.findViewById(R.id.moreactivity_gridview);
		waitFor(() -> list.getVisibility() == View.GONE);
	}

	@Test
	public void listIsHiddenWithoutAppsOrServerOrNetwork() throws Exception {
		// The category the manager asks for has an empty app list here, which is expected to hide
		// the list.
		server = AppServer.start(serverDir("{\"apps\": {\"2\": []}}"));
		assertListHidden();
		server.stop();
		// Another category only: the server answers "404".
		server = AppServer.start(serverDir("{\"apps\": {\"3\": [{\"app_name\": \"x\", \"app_icon\": \"y\"}]}}"));
		assertListHidden();
		server.stop();
		// With no server the request fails, which is also expected to hide the list; clearing the
		// field keeps the @After method from stopping a stopped server.
		server = null;
		assertListHidden();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, checkInternetConnection is expected to be false, so onCreate
		// hides the list before any request and no waitFor is needed.
		shadowOf(cm).setActiveNetworkInfo(null);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals(View.GONE, more.findViewById(R.id.moreactivity_gridview).getVisibility());
	}

	@Test
	public void httpHelpersPostTheFormAndReturnTheBody() throws Exception {
		List<NameValuePair> form = Arrays.<NameValuePair>asList(new BasicNameValuePair("category_id", "3"));
		// Before the server starts, all three helpers are expected to return null rather than
		// throw.
		assertNull(Utils.getStringByURL(Constants.MOREAPPURL, form));
		assertNull(Utils.getStringByURL(Constants.MOREAPPURL, form, "UTF-8"));
		assertNull(Utils.getInputStreamByURL(Constants.MOREAPPURL, form));
		server = AppServer.start(new File("stubs/appserver"));
		// The body is expected to contain the code field with "200" followed by an app name from
		// category 3's data.
		assertTrue(Utils.getStringByURL(Constants.MOREAPPURL, form).matches(".*\"code\":\"200\".*记账本.*"));
		// With UTF-8 given, the Chinese app name is expected to come back intact.
		assertTrue(Utils.getStringByURL(Constants.MOREAPPURL, form, "UTF-8").contains("记账本"));
		InputStream in = Utils.getInputStreamByURL(Constants.MOREAPPURL, form);
		assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("记账本"));
	}

	@Test
	public void imageLoaderHoldsLoadedIconsAndCallsBackWithNullOnFailure() throws Exception {
		server = AppServer.start(new File("stubs/appserver"));
		// The icon URL reuses MOREAPPURL's host with the /AppServer/ path replaced by the files
		// folder.
		String icon = Constants.MOREAPPURL.replaceAll("/AppServer/.*", "/files/icon1.png");
		final Bitmap[] result = new Bitmap[1];
		final int[] calls = { 0 };
		AsyncImageLoader loader = new AsyncImageLoader();
		AsyncImageLoader.ImageCallback callback = (bitmap, url) -> {
			result[0] = bitmap;
			calls[0]++;
		};
		// Nothing is cached yet, so the call returns null and the bitmap arrives only through the
		// callback.
		assertNull(loader.loadBitmap(icon, callback, RuntimeEnvironment.getApplication()));
		waitFor(() -> calls[0] == 1);
		assertTrue(result[0] != null);
		// The second call for the same URL is expected to return the same bitmap object the
		// callback got, taken from the cache.
		assertTrue(loader.loadBitmap(icon, callback, RuntimeEnvironment.getApplication()) == result[0]);

		// Nothing is expected to answer on port 1, so the load fails and the callback receives
		// null.
		assertNull(loader.loadBitmap("http://127.0.0.1:1/none.png", callback, RuntimeEnvironment.getApplication()));
		waitFor(() -> calls[0] == 2);
		assertNull(result[0]);
	}
}
