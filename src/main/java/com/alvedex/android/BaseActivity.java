/*
 * Base screen for activities that share a bottom bar of three buttons (map, metro line, more). On
 * every resume it looks up the bar's buttons in the current layout, stores them in static fields
 * and attaches one shared click listener. A click records the chosen tab in static flags, swaps
 * the button backgrounds, starts the matching activity and finishes the current one. Back press
 * asks for confirmation before finishing, and analytics are told of each resume and pause.
 */
package com.alvedex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.mobclick.android.MobclickAgent;

public abstract class BaseActivity extends Activity {
	
	/**
	 * Static, so they hold the buttons of whichever activity resumed last; onResume replaces them
	 * each time.
	 */
	public static Button map_button;
	public static Button metroline_button;
	public static Button more_button;
		
	/**
	 * Each onclick method leaves exactly one of these three flags true; map starts selected.
	 */
	public static boolean map_button_click=true;
	public static boolean metroline_button_click=false;
	public static boolean more_button_click=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to run before any content view is set, so subclasses should call super.onCreate
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}


		
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Must come before addListener, which uses these fields; a layout without all three ids
		// leaves a null field and addListener then throws.
		initButtons();
		addListener();		
	}
	
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	

	public void initButtons() {
		map_button = (Button) findViewById(R.id.map_btn);
		metroline_button = (Button) findViewById(R.id.metro_btn);
		more_button = (Button) findViewById(R.id.more_btn);	
	}

	public void addListener() {
		BottomButtonListener listener = new BottomButtonListener();
		map_button.setOnClickListener(listener);	
		metroline_button.setOnClickListener(listener);
		more_button.setOnClickListener(listener);
	}

	public class BottomButtonListener implements View.OnClickListener {

		public void onClick(View v) {
			Intent intent = new Intent();
			// A view with any other id falls through the switch and nothing happens.
			switch (v.getId()) {
				case R.id.map_btn: {
					onclickMapBtn();
					intent.setClass(BaseActivity.this, HomeActivity.class);
					startActivity(intent);
					// Finishing means tab switches replace the screen rather than stacking up
					// copies.
					finish();
					break;
					}
				case R.id.metro_btn:{
					onclickMetroBtn();
					intent.setClass(BaseActivity.this, MetroLineActivity.class);
					startActivity(intent);
					finish();
					break;
					}
				case R.id.more_btn:{
					onclickMoreBtn();
					intent.setClass(BaseActivity.this, MoreActivity.class);
					startActivity(intent);
					finish();
					break;
					}
			}
		}
	}
	
	/**
	 * The chosen button gets its fixed selected drawable; the other two go back to their selector
	 * drawables.
	 */
	public void onclickMapBtn(){
    	map_button_click=true;
    	metroline_button_click=false;
    	more_button_click=false;
		map_button.setBackgroundResource(R.drawable.map_select);
		metroline_button.setBackgroundResource(R.drawable.selector_btn_metro);
		more_button.setBackgroundResource(R.drawable.selector_btn_more);
	}
	public void onclickMetroBtn(){
    	map_button_click=false;
    	metroline_button_click=true;
    	more_button_click=false;
		map_button.setBackgroundResource(R.drawable.selector_btn_map);
		metroline_button.setBackgroundResource(R.drawable.metro_select);
		more_button.setBackgroundResource(R.drawable.selector_btn_more);
	}
	public void onclickMoreBtn(){
    	map_button_click=false;
    	metroline_button_click=false;
    	more_button_click=true;
    	map_button.setBackgroundResource(R.drawable.selector_btn_map);
    	metroline_button.setBackgroundResource(R.drawable.selector_btn_metro);
    	more_button.setBackgroundResource(R.drawable.more_select);    	
    }

	@Override
	public void onBackPressed() {
		Resources resource = getResources();
		AlertDialog dialog = new AlertDialog.Builder(BaseActivity.this)
		.setTitle(resource.getString(R.string.baseactivity_dialog_title))
		.setMessage(resource.getString(R.string.baseactivity_dialog_message))
		.setPositiveButton(resource.getString(R.string.baseactivity_dialog_OK), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
					// Closes only this activity.
					finish();
				}
		}).setNegativeButton(resource.getString(R.string.baseactivity_dialog_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}
		}).create();
		
		dialog.show();
	}
	
	public boolean checkInternetConnection() {
		boolean isConnected=false;
		ConnectivityManager connectivity =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no active network, so the null check comes
		// first.
		if(info!=null &&info.isAvailable()){
			isConnected = true;
		}else{
			isConnected = false;
		}
		return isConnected;
	}	
	/**
	 * Not called by this class; subclasses decide when to run these.
	 */
	public abstract void initView();
	public abstract void initData();
	public abstract void setListen();
}
