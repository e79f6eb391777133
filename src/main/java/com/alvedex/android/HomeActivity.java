/*
 * Shows the welcome screen: both header buttons are hidden, the title comes from a string
 * resource, and a zoomable, JavaScript-enabled WebView loads a local HTML page chosen by screen
 * width. Every link is kept inside the WebView. On each resume it marks the map tab as selected
 * and disabled.
 */
package com.alvedex.android;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

/**
 * 类描述：欢迎界面Activity
 */
public class HomeActivity extends BaseActivity
{

	private WebView view = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeactivity);
		Button leftbtn = (Button) findViewById(R.id.back_btn);
		leftbtn.setVisibility(View.GONE);
		Button rightbtn = (Button) findViewById(R.id.return_up_btn);
		rightbtn.setVisibility(View.GONE);
		TextView textview = (TextView) findViewById(R.id.title_textview);
		textview.setText(getResources().getString(R.string.homeactivity_title_name));
		view = (WebView) findViewById(R.id.homeactivity_webview);
		view.setClickable(true);
		WebSettings setting = view.getSettings();
		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(true);
		setting.setJavaScriptEnabled(true);
		// Maps screen density to the WebView's default zoom: low gives CLOSE, medium gives MEDIUM,
		// high gives FAR, and any other density, such as xhdpi, keeps MEDIUM.
		final int screenDensity = this.getResources().getDisplayMetrics().densityDpi;
		WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
		switch (screenDensity)
		{
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = WebSettings.ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = WebSettings.ZoomDensity.FAR;
			break;
		}

		view.getSettings().setDefaultZoom(zoomDensity);

		view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Loading the URL here and returning true keeps every navigation inside this
				// WebView instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				// The WebView is made visible once a page finishes loading.
				view.setVisibility(View.VISIBLE);
			}

		});

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A screen 320 pixels wide or narrower gets the html320 asset; every wider screen gets the
		// html one.
		if (dm.widthPixels <= 320)
		{
			view.loadUrl("file:///android_asset/html320/index.html");
		}
		else
		{
			view.loadUrl("file:///android_asset/html/index.html");
		}

		// Sets the initial scale to 15 percent.
		view.setInitialScale(15);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so the tab state is set again whenever the user returns to this
		// screen.
		initData();
	}

	@Override
	public void initView()
	{

	}

	@Override
	public void initData()
	{
		map_button.setBackgroundResource(R.drawable.map_select);
		map_button.setEnabled(false);
		metroline_button.setEnabled(true);
		more_button.setEnabled(true);

	}

	@Override
	public void setListen()
	{

	}

}
