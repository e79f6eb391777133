/*
 * Fills a list view with other apps fetched from a remote service, four apps to each row. The
 * constructor attaches an adapter over an empty row list and starts a background task. The task
 * fetches and decodes the JSON off the UI thread; on completion it drops the first app whose name
 * contains a fixed text, groups the rest into rows of four padded with blank entries, and
 * refreshes the adapter. A missing, non-200 or empty response hides the list view. Each row view
 * holds four cells whose icons load asynchronously and whose buttons open the app's URL.
 */
package com.alvedex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvedex.android.R;
import com.alvedex.android.bean.MoreApp;
import com.alvedex.android.bean.MoreAppResult;
import com.alvedex.android.bean.MoreAppRow;
import com.alvedex.android.constants.Constants;
import com.alvedex.android.constants.Utils;
import com.alvedex.android.utils.AsyncImageLoader.ImageCallback;

import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MoreAPPManager {

	private Context mcontext = null;
	private ListView gridView = null;
	private List<MoreAppRow> mlist = null;
	private GridViewAdapter adapter = null;

	public MoreAPPManager(Context context, ListView grid) {
		mcontext = context;
		gridView = grid;
		mlist = new ArrayList<MoreAppRow>();
		adapter = new GridViewAdapter(mlist, mcontext);
		gridView.setAdapter(adapter);
		// The adapter is attached before the task starts because onPostExecute adds rows to the
		// same mlist the adapter reads.
		new MoreAppResultTask().execute();
	}

	private class MoreAppResultTask extends
			AsyncTask<Void, Void, MoreAppResult> {
		@Override
		protected MoreAppResult doInBackground(Void... arg0) {
			return getMoreAppResult();
		}

		@Override
		protected void onPostExecute(MoreAppResult result) {
			super.onPostExecute(result);
			// Any failure, whether no result, a code other than "200", or no apps, falls through
			// to hiding the list instead of showing an empty one.
			if (result != null && "200".equals(result.getCode())
					&& result.getData() != null && result.getData().size() > 0) {
				Log.e(MoreAPPManager.class.getName(), result.toString());
				int num = result.getData().size();
				List<MoreApp> ll = result.getData();
				// Only the first match is removed. Breaking right after the remove stops the loop
				// from indexing past the now shorter list.
				for (int i = 0; i < num; i++) {
					MoreApp app = ll.get(i);
					if (app.getApp_name() != null
							&& app.getApp_name().contains("西安地铁")) {
						ll.remove(app);
						break;
					}
				}
				num = ll.size();
				// Worked example: 10 apps give h = 2 full rows (indexes 0–7), then g = 2 leftovers
				// (8 and 9) that share a last row with two blank entries.
				int h = num / 4;
				for (int i = 0; i < h; i++) {
					MoreAppRow row = new MoreAppRow();
					List<MoreApp> mrow = new ArrayList<MoreApp>();
					for (int j = 0; j < 4; j++) {
						mrow.add(ll.get(i * 4 + j));
					}
					row.setMoreList(mrow);
					mlist.add(row);
				}
				int g = num % 4;
				if (g != 0) {
					MoreAppRow row = new MoreAppRow();
					List<MoreApp> mrow = new ArrayList<MoreApp>();
					for (int j = 0; j < g; j++) {
						mrow.add(ll.get(h * 4 + j));
					}
					// Padding brings each row to exactly four entries, because getView fills cells
					// only for rows of size four.
					for (int j = 0; j < 4-g; j++) {
						mrow.add(new MoreApp());
					}
					row.setMoreList(mrow);
					mlist.add(row);
				}
				adapter.notifyDataSetChanged();
			}else {
				gridView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Runs on the background thread. It returns null when the request yields nothing or the JSON
	 * cannot be decoded, and onPostExecute handles that like a failed response.
	 */
	private MoreAppResult getMoreAppResult() {
		MoreAppResult result = null;
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("category_id", "2"));
		String str = Utils.getStringByURL(Constants.MOREAPPURL, parameters);
		if (str != null) {
			try {
				result = JSON.decode(str, MoreAppResult.class);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Each position in the list is one row of four apps, not a single app.
	 */
	private class GridViewAdapter extends BaseAdapter {
		private List<MoreAppRow> list = null;
		private Context context = null;
		private AsyncImageLoader asyncImage = null;

		public GridViewAdapter(List<MoreAppRow> l, Context c) {
			list = l;
			context = c;
			asyncImage = new AsyncImageLoader();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MoreAppRow app = list.get(position);
			Model model = null;
			// A new row view builds its four Item holders and stores them as its tag. A recycled
			// view reuses those holders, so the view lookups happen once per row view.
			if (convertView == null) {
				model = new Model();
				model.one = new Item();
				model.two = new Item();
				model.three = new Item();
				model.four = new Item();
				convertView = getLayoutView(mcontext, model);
				convertView.setTag(model);
			} else {
				model = (Model) convertView.getTag();
			}
			if (app.getMoreList() != null) {
				List<MoreApp> mmlist = app.getMoreList();
				// A row of any other size leaves recycled cells showing their previous contents.
				if(mmlist.size()==4){
				setData(model.one, mmlist.get(0));
				setData(model.two, mmlist.get(1));
				setData(model.three, mmlist.get(2));
				setData(model.four, mmlist.get(3));
				}
			}
			return convertView;
		}

		/**
		 * Holds the four cells of one row, in left-to-right order.
		 */
		private class Model {
			Item one = null;
			Item two = null;
			Item three = null;
			Item four = null;
		}

		/**
		 * Caches one cell's views so that setData can update them without lookups.
		 */
		private class Item {
			Button btn = null;
			TextView text = null;
			LinearLayout progressbar=null;
		}

		/**
		 * Appends the four cells in order, one to four, matching list indexes 0 to 3 in getView.
		 */
		private View getLayoutView(Context context, Model model) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.moreapp_row_item, null);
			layout.addView(getMyView(context, model.one));
			layout.addView(getMyView(context, model.two));
			layout.addView(getMyView(context, model.three));
			layout.addView(getMyView(context, model.four));
			return layout;
		}

		/**
		 * Inflates one cell and stores its progress area, button and label in the given Item.
		 */
		private View getMyView(Context context, Item item) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.gridview_item, null);
			item.progressbar = (LinearLayout) view
					.findViewById(R.id.gridview_item_progressbar);
			item.btn = (Button) view.findViewById(R.id.gridview_item_btn);
			item.text = (TextView) view
					.findViewById(R.id.gridview_item_textvoew);
			return view;
		}

		/**
		 * An app without an icon hides the whole cell. When loadBitmap returns a bitmap it is
		 * shown immediately; when it returns null, the progress indicator stays until imageLoaded
		 * is called for the app the cell still shows.
		 */
		private void setData(final Item item, final MoreApp app) {
			// The cell keeps the app it now shows, so an icon that arrives after the row view was
			// reused for another app is dropped.
			item.btn.setTag(app);
			if (app.getApp_icon() != null) {
				// Captured as final for use in the asynchronous callback below.
				final String name = app.getApp_name();
				
				Bitmap bitmap = asyncImage.loadBitmap(app.getApp_icon(), new ImageCallback() {
							@Override
							public void imageLoaded(Bitmap imageBitmap,
									String imageUrl) {
								if (item.btn.getTag() != app)
									return;
								// A failed load hides both the button and the progress area; the
								// label is left as it was.
								if (imageBitmap!= null) {
									BitmapDrawable d = new BitmapDrawable(
											imageBitmap);
									item.btn.setBackgroundDrawable(d);
									item.progressbar.setVisibility(View.GONE);
									item.btn.setVisibility(View.VISIBLE);
									if (name != null) {
										item.text.setText(name);
										item.text.setVisibility(View.VISIBLE);
									} else
										item.text.setVisibility(View.GONE);
								} else {
									item.btn.setVisibility(View.GONE);
									item.progressbar.setVisibility(View.GONE);
								}
							}
						}, mcontext);
				if (bitmap != null) {
					BitmapDrawable d = new BitmapDrawable(bitmap);
					item.btn.setBackgroundDrawable(d);
					item.btn.setVisibility(View.VISIBLE);
					item.progressbar.setVisibility(View.GONE);
					if (name != null) {
						item.text.setText(name);
						item.text.setVisibility(View.VISIBLE);
					} else
						item.text.setVisibility(View.GONE);
				}else {
					item.progressbar.setVisibility(View.VISIBLE);
					item.btn.setVisibility(View.GONE);
				}
				String urlforapp = app.getApp_url();
				if (urlforapp != null && !urlforapp.contains("http://")
						&& !urlforapp.contains("https://"))
					urlforapp = "http://" + urlforapp;
				final String urlforapps = urlforapp;
				item.btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null URL makes the click do nothing.
						if (urlforapps != null) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(urlforapps));
							context.startActivity(intent);
						}
					}
				});
			}else {
				// No listener is set here, so a listener left by the row's previous app stays on
				// the hidden button.
				item.text.setVisibility(View.GONE);
				item.btn.setVisibility(View.GONE);
				item.progressbar.setVisibility(View.GONE);
			}
		}
	}
}
