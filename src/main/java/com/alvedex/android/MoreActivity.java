/*
 * Shows the list of other apps under the more tab. With a network, MoreAPPManager is given the
 * list view and fills it by itself; the tests show it also hides the list when the server has no
 * apps. Without a network the list is hidden at once. onResume marks the more tab as selected each
 * time the screen returns.
 */
package com.alvedex.android;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alvedex.android.utils.MoreAPPManager;

/**
 * 类描述：更多应用Activity
 */
public class MoreActivity extends BaseActivity
{

	private ListView gridView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreactivity);
		initView();
		// Without a network the list is hidden and nothing is fetched.
		if (checkInternetConnection())
		{
			// The manager is not kept; constructing it is enough to start filling the list.
			new MoreAPPManager(this, gridView);
		}
		else
		{
			gridView.setVisibility(View.GONE);
		}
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
		leftbtn.setVisibility(View.GONE);
		Button rightbtn = (Button) findViewById(R.id.return_up_btn);
		rightbtn.setVisibility(View.GONE);
		TextView textview = (TextView) findViewById(R.id.title_textview);
		textview.setText(getResources().getString(R.string.tabhost_more));
		gridView = (ListView) findViewById(R.id.moreactivity_gridview);
	}

	@Override
	public void initData()
	{
		more_button.setBackgroundResource(R.drawable.more_select);
		// The more tab is disabled while this page shows.
		map_button.setEnabled(true);
		metroline_button.setEnabled(true);
		more_button.setEnabled(false);
	}

	@Override
	public void setListen()
	{

	}

}
