/*
 * Lists the station names from Constants.stationName under the line tab. Tapping a row opens
 * DeatailActivity with the row's position and finishes this screen. initView and setListen run
 * once in onCreate, while initData runs on every onResume, because other screens change
 * BaseActivity's shared tab buttons in between.
 */
package com.alvedex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alvedex.android.constants.Constants;

/**
 * 类描述：站点列表Activity
 */
public class MetroLineActivity extends BaseActivity
{

	private ListView listView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.metrolineactivity);
		initView();
		setListen();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		initData();
	}

	@Override
	public void initView()
	{
		Button leftbtn = (Button) findViewById(R.id.back_btn);
		// Both title-bar buttons are hidden on this top-level tab screen.
		leftbtn.setVisibility(View.GONE);
		Button rightbtn = (Button) findViewById(R.id.return_up_btn);
		rightbtn.setVisibility(View.GONE);
		TextView textview = (TextView) findViewById(R.id.title_textview);
		textview.setText(getResources().getString(R.string.metro_title_station));
		listView = (ListView) findViewById(R.id.metro_listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.listview_item,
				R.id.listview_textview, Constants.stationName));
	}

	@Override
	public void initData()
	{
		metroline_button.setBackgroundResource(R.drawable.metro_select);
		// The line tab is disabled while this page shows.
		map_button.setEnabled(true);
		metroline_button.setEnabled(false);
		more_button.setEnabled(true);
	}

	@Override
	public void setListen()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(MetroLineActivity.this, DeatailActivity.class);
				// The position is the index into Constants.stationName that DeatailActivity uses
				// as its station; StationTest taps row 10 and reads 10 back.
				intent.putExtra(Constants.COORD, position);
				startActivity(intent);
				finish();
			}
		});
	}

}
