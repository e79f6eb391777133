/*
 * Checks HomeActivity and the tab bar it shares with other screens through BaseActivity's static
 * buttons and click flags. The tests cover the page and zoom chosen for the screen qualifiers,
 * which tab buttons are enabled, moving from tab to tab with each screen finishing, and the
 * confirm dialog on back. Each click on a static button is expected to act on the screen built
 * last, and the started intent is read from that screen.
 */
package com.alvedex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	private static WebView web(BaseActivity activity) {
		return (WebView) activity.findViewById(R.id.homeactivity_webview);
	}

	@Test
	public void homeShowsTitleNarrowPageAndTabStates() {
		HomeActivity home = home();
		assertEquals(home.getString(R.string.homeactivity_title_name),
				((TextView) home.findViewById(R.id.title_textview)).getText().toString());
		// With the default qualifiers, the narrow html320 page and MEDIUM zoom are expected; the
		// map tab is the selected one, so only it is disabled.
		assertEquals("file:///android_asset/html320/index.html", shadowOf(web(home)).getLastLoadedUrl());
		assertEquals(WebSettings.ZoomDensity.MEDIUM, web(home).getSettings().getDefaultZoom());
		assertFalse(BaseActivity.map_button.isEnabled());
		assertTrue(BaseActivity.metroline_button.isEnabled());
		assertTrue(BaseActivity.more_button.isEnabled());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-hdpi")
	public void wideHighDensityScreenLoadsWidePageZoomedFar() {
		HomeActivity home = home();
		assertEquals("file:///android_asset/html/index.html", shadowOf(web(home)).getLastLoadedUrl());
		assertEquals(WebSettings.ZoomDensity.FAR, web(home).getSettings().getDefaultZoom());
	}

	@Test
	@Config(qualifiers = "ldpi")
	public void lowDensityZoomsClose() {
		// Changing only the density to ldpi is expected to select CLOSE zoom.
		assertEquals(WebSettings.ZoomDensity.CLOSE, web(home()).getSettings().getDefaultZoom());
	}

	@Test
	public void eachTabOpensItsScreenSetsFlagsAndFinishes() {
		HomeActivity home = home();
		BaseActivity.metroline_button.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MetroLineActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
		assertTrue(BaseActivity.metroline_button_click);
		// Only the flag of the tab clicked last is expected to be true, so each click clears the
		// other two flags.
		assertFalse(BaseActivity.map_button_click || BaseActivity.more_button_click);

		MetroLineActivity line = Robolectric.buildActivity(MetroLineActivity.class, next).setup().get();
		BaseActivity.more_button.performClick();
		next = shadowOf(line).getNextStartedActivity();
		assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(line.isFinishing());
		assertTrue(BaseActivity.more_button_click);
		assertFalse(BaseActivity.map_button_click || BaseActivity.metroline_button_click);
		// MoreActivity is never built in this test, so the more_select background must be set by
		// the click handling itself.
		assertEquals(R.drawable.more_select,
				shadowOf(BaseActivity.more_button.getBackground()).getCreatedFromResId());

		// line is still the screen built last, so the map tab's intent is read from line, which
		// the more click already marked as finishing.
		BaseActivity.map_button.performClick();
		assertEquals(HomeActivity.class.getName(),
				shadowOf(line).getNextStartedActivity().getComponent().getClassName());
		assertTrue(BaseActivity.map_button_click);
		assertFalse(BaseActivity.more_button_click || BaseActivity.metroline_button_click);
	}

	@Test
	public void backAsksBeforeLeaving() {
		HomeActivity home = home();
		home.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.baseactivity_dialog_message),
				shadowOf(dialog).getMessage().toString());
		// The negative button is expected to dismiss the dialog and keep the activity; idling runs
		// the posted dismissal before the checks.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Back is pressed again to get a new dialog, and this time its positive button is expected
		// to finish the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
