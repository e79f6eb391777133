/*
 * Shows one station's bundled HTML map in a WebView, picked by the integer index passed in the
 * starting Intent. onCreate turns the index into an asset name and a DetailBean, sets the title
 * from the bean, and sets zoom from the screen density. onResume sets and then hides the three
 * bottom buttons. Back opens DeatailActivity for the same index.
 */
package com.alvedex.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.alvedex.android.bean.DetailBean;
import com.alvedex.android.constants.Constants;
import com.alvedex.android.constants.Utils;
import com.alvedex.android.utils.JavaScriptInterface;

/**
 * 显示站点对应的html地图，根据手机的像素密度设置网页的默认缩放比例。
 */

public class StationMapActivity extends BaseActivity {
	private int stationIndex = 0;
	private String stationName = null;
	private WebView view = null;
    private DetailBean bean = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra defaults to index 0, the first station.
		stationIndex = getIntent().getIntExtra(Constants.COORD, 0);
		
		// Must run before the title and URL lines below, which read bean and stationName.
		initImageIconAndData();

		setContentView(R.layout.homeactivity);

        map_button_click = false;
        metroline_button_click = true;
        more_button_click = false;

		Button leftbtn = (Button) findViewById(R.id.back_btn);
		// Both title-bar buttons are hidden, so only the system back key leaves this screen.
		leftbtn.setVisibility(View.GONE);
		Button rightbtn = (Button) findViewById(R.id.return_up_btn);
        rightbtn.setVisibility(View.GONE);
        
        TextView textview = (TextView)findViewById(R.id.title_textview);
        textview.setText(bean.getTitle());

		view = (WebView) findViewById(R.id.homeactivity_webview);
		view.setClickable(true);

		// 设置webview缩放以及可以使用javascript
		WebSettings setting = view.getSettings();
		setting.setBuiltInZoomControls(true);
		setting.setSupportZoom(true);
		setting.setJavaScriptEnabled(true);

		// 根据当前的手机密度加载不同的初始缩放比例
		int density = getResources().getDisplayMetrics().densityDpi;
		ZoomDensity zoomdensity = ZoomDensity.MEDIUM;
		// Densities other than the three listed keep MEDIUM; for example, 320 dpi falls through to
		// MEDIUM.
		switch (density) {
		case DisplayMetrics.DENSITY_HIGH:
			zoomdensity = ZoomDensity.FAR;
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			zoomdensity = ZoomDensity.MEDIUM;
			break;

		case DisplayMetrics.DENSITY_LOW:
			zoomdensity = ZoomDensity.CLOSE;
			break;
		}

		// 加载javaScript的接口
		view.addJavascriptInterface(new JavaScriptInterface(this, this.getResources().getDisplayMetrics().widthPixels), "Android");
		view.getSettings().setDefaultZoom(zoomdensity);

		view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link loads in this same WebView, and returning true stops the system from
				// handing the URL to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Shows the WebView once a page has finished loading.
				view.setVisibility(View.VISIBLE);
			}

		});
		view.loadUrl("file:///android_asset/html/" +stationName+ ".html");
		view.setInitialScale(15);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the button states below are set again after returning from
		// another screen.
		initData();
	}

	@Override
	public void initData() {
		// The buttons get their enabled state and background, then all three are hidden.
		map_button.setBackgroundResource(R.drawable.map_select);
        map_button.setEnabled(true);
        metroline_button.setEnabled(false);
        more_button.setEnabled(true);
        
        map_button.setVisibility(View.GONE);
        metroline_button.setVisibility(View.GONE);
        more_button.setVisibility(View.GONE);
	}

	@Override
	public void initView() {
	}

	@Override
	public void setListen() {
	}
	
	/**
	 * Maps indices 0 to 16 to HTML asset names, then loads the station's DetailBean from
	 * Constants.stationFileName at the same index.
	 */
	private void initImageIconAndData() {
		switch (stationIndex) {
		case 0:
			stationName = "beizhan";
			break;
		case 1:
			stationName = "beiyz";
			break;
		case 2:
			stationName = "yundgy";
			break;
		case 3:
			stationName = "xingzzx";
			break;
		case 4:
			stationName = "fengcwl";
			break;
		case 5:
			stationName = "shitsg";
			break;
		case 6:
			stationName = "damg";
			break;
		case 7:
			stationName = "longsy";
			break;
		case 8:
			stationName = "anym";
			break;
		case 9:
			stationName = "beidj";
			break;
		case 10:
			stationName = "zhongl";
			break;
		case 11:
			stationName = "yongnm";
			break;
		case 12:
			stationName = "nansm";
			break;
		case 13:
			stationName = "tiyc";
			break;
		case 14:
			stationName = "xiaozai";
			break;
		case 15:
			stationName = "weiyj";
			break;
		case 16:
			stationName = "huizzx";
			break;
		}
		bean = Utils.getDetailBean(this, Constants.stationFileName[stationIndex]);
	}
	
	@Override
	public void onBackPressed() {
		// Starts the detail screen for the same station and finishes this one, so back does not
		// return to the previous screen in the stack.
		Intent intents = new Intent(this, DeatailActivity.class);
		intents.putExtra(Constants.COORD, stationIndex);
		startActivity(intents);
		finish();
	}
}
