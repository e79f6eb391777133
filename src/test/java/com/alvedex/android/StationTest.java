/*
 * Tests the station flow: the line tab's list, DeatailActivity filled from a station's data, the
 * station map, the way back, and Utils.getDetailBean's defaults. openStation follows the path a
 * user takes, from Home to the line tab to a tapped row. At each step, next checks that the
 * expected screen was started and the current one is finishing. Expected texts and drawables are
 * those of the app's data for the chosen station indices.
 */
package com.alvedex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvedex.android.bean.DetailBean;
import com.alvedex.android.constants.Constants;
import com.alvedex.android.constants.Utils;
import com.alvedex.android.utils.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StationTest {

	private static Intent next(Activity activity, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so next reads each started screen
		// only once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return intent;
	}

	/** Opens the line tab from Home and taps station i in the list. */
	private static DeatailActivity openStation(int i) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BaseActivity.metroline_button.performClick();
		MetroLineActivity line = Robolectric.buildActivity(MetroLineActivity.class,
				next(home, MetroLineActivity.class)).setup().get();
		ListView list = (ListView) line.findViewById(R.id.metro_listview);
		// The position serves as both position and id; the view may be null because
		// MetroLineActivity's listener uses only the position.
		list.performItemClick(null, i, i);
		Intent detail = next(line, DeatailActivity.class);
		// The tapped position is expected to pass on unchanged as the station index; the -1
		// default would show that the extra is missing.
		assertEquals(i, detail.getIntExtra(Constants.COORD, -1));
		return Robolectric.buildActivity(DeatailActivity.class, detail).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int resId(Activity a, int id) {
		// getCreatedFromResId tells which drawable resource an image came from, so icons can be
		// compared by resource id.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void listShowsEveryStationInOrderWithTheLineTabSelected() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BaseActivity.metroline_button.performClick();
		MetroLineActivity line = Robolectric.buildActivity(MetroLineActivity.class,
				next(home, MetroLineActivity.class)).setup().get();
		ListView list = (ListView) line.findViewById(R.id.metro_listview);
		// All 17 station names are expected, in the order of Constants.stationName.
		assertEquals(17, list.getAdapter().getCount());
		for (int i = 0; i < 17; i++)
			assertEquals(Constants.stationName[i], list.getAdapter().getItem(i));
		assertEquals(line.getString(R.string.metro_title_station), text(line, R.id.title_textview));
		assertFalse(BaseActivity.metroline_button.isEnabled());
		assertTrue(BaseActivity.map_button.isEnabled() && BaseActivity.more_button.isEnabled());
		assertEquals(R.drawable.metro_select,
				shadowOf(BaseActivity.metroline_button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void detailsShowTheStationFileThenMapAndBackLeadToTheList() {
		DeatailActivity detail = openStation(10);
		assertEquals("钟楼", text(detail, R.id.title_textview));
		// The detail screen is expected to keep the line tab selected, as the list does.
		assertFalse(BaseActivity.metroline_button.isEnabled());
		assertTrue(BaseActivity.map_button.isEnabled() && BaseActivity.more_button.isEnabled());
		assertEquals(R.drawable.zhongl, resId(detail, R.id.detailactivity_stationicon));
		// The description is compared exactly, including its eight leading spaces.
		assertEquals("        钟楼是地铁二号线的第11站，站内设有自动售票机和无障碍电梯。",
				text(detail, R.id.detailactivity_description));
		assertEquals("钟楼附近的便利店和超市", text(detail, R.id.nearby_layout_shop_textview));
		assertEquals("钟楼周边的酒店和写字楼", text(detail, R.id.nearby_layout_other_textview));
		assertEquals("A口", text(detail, R.id.exit_layout_a_text1));
		// Exit rows the station lacks are expected to be hidden; station 10 has neither a north
		// nor an A1 row, but it has a C1 row.
		assertFalse(shown(detail, R.id.exit_layout_linear_north) || shown(detail, R.id.exit_layout_linear_a1));
		assertTrue(shown(detail, R.id.exit_layout_linear_c1));
		// The 钟楼 station's C1 row takes the exit_c image.
		assertEquals(R.drawable.exit_c, resId(detail, R.id.exit_layout_c1));
		ViewGroup busA = (ViewGroup) detail.findViewById(R.id.exit_layout_a_layout);
		// The A exit's bus layout has two children; the second shows the expected line text and
		// the bus_2a image.
		assertEquals(2, busA.getChildCount());
		assertEquals("7路", ((TextView) busA.getChildAt(1).findViewById(R.id.exit_layout_item_text)).getText());
		assertEquals(R.drawable.bus_2a, shadowOf(((ImageView) busA.getChildAt(1)
				.findViewById(R.id.exit_layout_item_image)).getDrawable()).getCreatedFromResId());
		// "暂无夜班车" has no '@' and adds no row; the unknown "bus_9" falls back to bus_1.
		assertEquals(1, ((ViewGroup) detail.findViewById(R.id.exit_layout_b_layout)).getChildCount());
		View busD = ((ViewGroup) detail.findViewById(R.id.exit_layout_d_layout)).getChildAt(0);
		assertEquals(R.drawable.bus_1, shadowOf(((ImageView) busD
				.findViewById(R.id.exit_layout_item_image)).getDrawable()).getCreatedFromResId());

		// The title bar's right button leads to the station map and carries the same station
		// index.
		detail.findViewById(R.id.return_up_btn).performClick();
		Intent mapIntent = next(detail, StationMapActivity.class);
		assertEquals(10, mapIntent.getIntExtra(Constants.COORD, -1));
		StationMapActivity map = Robolectric.buildActivity(StationMapActivity.class, mapIntent).setup().get();
		WebView web = (WebView) map.findViewById(R.id.homeactivity_webview);
		// The map loads an html asset with the same name as the station's icon drawable, zhongl
		// here and beizhan for station 0.
		assertEquals("file:///android_asset/html/zhongl.html", shadowOf(web).getLastLoadedUrl());
		// The page is expected to expose a JavaScriptInterface under the name Android.
		assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof JavaScriptInterface);
		assertEquals("钟楼", text(map, R.id.title_textview));

		// Back from the map is expected to reopen the same station's details, and back from there
		// the list, each step finishing the screen it leaves.
		map.onBackPressed();
		Intent back = next(map, DeatailActivity.class);
		assertEquals(10, back.getIntExtra(Constants.COORD, -1));
		DeatailActivity again = Robolectric.buildActivity(DeatailActivity.class, back).setup().get();
		again.onBackPressed();
		next(again, MetroLineActivity.class);
	}

	@Test
	public void exitRowsFollowTheExitsAStationHas() {
		DeatailActivity first = openStation(0);
		assertEquals("北客站", text(first, R.id.title_textview));
		// Station 0 is expected to use only the north and south rows, with the lettered exit rows
		// hidden.
		assertTrue(shown(first, R.id.exit_layout_linear_north) && shown(first, R.id.exit_layout_linear_sorth));
		assertEquals(2, ((ViewGroup) first.findViewById(R.id.exit_layout_north_layout)).getChildCount());
		// The south exit's bus part is one entry with no '&'.
		assertEquals(1, ((ViewGroup) first.findViewById(R.id.exit_layout_sorth_layout)).getChildCount());
		for (int id : new int[] { R.id.exit_layout_linear_a, R.id.exit_layout_linear_b,
				R.id.exit_layout_linear_c1, R.id.exit_layout_linear_d2 })
			assertFalse(shown(first, id));
		first.findViewById(R.id.return_up_btn).performClick();
		StationMapActivity map = Robolectric.buildActivity(StationMapActivity.class,
				next(first, StationMapActivity.class)).setup().get();
		assertEquals("file:///android_asset/html/beizhan.html",
				shadowOf((WebView) map.findViewById(R.id.homeactivity_webview)).getLastLoadedUrl());

		// Station 14 has a north row hidden and second rows for A, C and D, and its C1 row takes
		// exit_c1 rather than station 10's exit_c.
		DeatailActivity xiaozai = openStation(14);
		assertFalse(shown(xiaozai, R.id.exit_layout_linear_north));
		for (int id : new int[] { R.id.exit_layout_linear_a, R.id.exit_layout_linear_a2,
				R.id.exit_layout_linear_c2, R.id.exit_layout_linear_d2 })
			assertTrue(shown(xiaozai, id));
		assertEquals(R.drawable.exit_c1, resId(xiaozai, R.id.exit_layout_c1));
	}

	@Test
	public void getDetailBeanDefaultsAndMissingFile() {
		// A file without the keys: the text fields become "", the exits stay null.
		DetailBean none = Utils.getDetailBean(RuntimeEnvironment.getApplication(), "html/index.html");
		assertEquals("", none.getTitle());
		assertEquals("", none.getATM());
		assertNull(none.getExit_A());
		assertNull(none.getNorth());
		// A file that does not exist still yields a bean, but its fields stay null rather than the
		// empty-string defaults above.
		DetailBean missing = Utils.getDetailBean(RuntimeEnvironment.getApplication(), "nothing.properties");
		assertNotNull(missing);
		assertNull(missing.getTitle());
	}
}
