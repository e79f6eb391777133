/*
 * Shows the detail screen for one station, chosen by an integer index passed in the launching
 * Intent under Constants.COORD. onCreate finds every view, wires the two header buttons and then
 * fills the screen. The index picks a station icon and a file name, Utils.getDetailBean loads a
 * DetailBean from that file, and the bean's fields fill the description, the nearby-place texts
 * and the exit rows. Each exit string is split at its first ':' and the part after it is parsed
 * into '&'-separated bus entries. Each entry is inflated as a small icon-plus-text view and
 * appended to that exit's bus layout. Both header buttons and the back key start another activity
 * and finish this one.
 */
package com.alvedex.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvedex.android.bean.DetailBean;
import com.alvedex.android.constants.Constants;
import com.alvedex.android.constants.Utils;

/**
 * 类描述：详情页面Activity
 */
public class DeatailActivity extends BaseActivity implements View.OnClickListener
{

	private TextView titleTextView = null;

	/**
	 * Index into Constants.stationFileName and into the icon switch; it is read from the Intent in
	 * initData and sent back under the same key when the station map is opened.
	 */
	private int stationIndex = 0;

	/*
	 * 返回地铁列表按钮
	 */
	private Button back_btn = null;

	/**
	 * Styled as a map button in initView; clicking it opens StationMapActivity for the same
	 * station.
	 */
	private Button returnUpBtn = null;

	private ImageView stationIcon = null;

	private TextView description = null;

	/**
	 * Set once in initImageIconAndData; every later read in initData and processExitLayout assumes
	 * it is non-null.
	 */
	private DetailBean bean = null;

	private String fileName = null;

	private TextView shop_Textview = null;

	private TextView atm_Textview = null;

	private TextView cell_Textview = null;

	private TextView scenic_Textview = null;

	private TextView school_Textview = null;

	private TextView other_Textview = null;

	// exit
	private LayoutInflater inflater = null;

	/**
	 * Each exit below uses the same four views: a row that is hidden when the bean's string is
	 * null, a layout that bus entries are appended to, and two texts for the parts before and
	 * after the first ':'.
	 */
	private LinearLayout northLayout = null;
	private LinearLayout northLayout_bus = null;
	private TextView north_text1 = null;
	private TextView north_text2 = null;

	private LinearLayout sorthLayout = null;
	private LinearLayout sorthLayout_bus = null;
	private TextView sorth_text1 = null;
	private TextView sorth_text2 = null;

	private LinearLayout exitALayout = null;
	private LinearLayout exitALayout_bus = null;
	private TextView exita_text1 = null;
	private TextView exita_text2 = null;

	private LinearLayout exitA1Layout = null;
	private LinearLayout exitA1Layout_bus = null;
	private TextView exita1_text1 = null;
	private TextView exita1_text2 = null;

	private LinearLayout exitA2Layout = null;
	private LinearLayout exitA2Layout_bus = null;
	private TextView exita2_text1 = null;
	private TextView exita2_text2 = null;

	private LinearLayout exitBLayout = null;
	private LinearLayout exitBLayout_bus = null;
	private TextView exitb_text1 = null;
	private TextView exitb_text2 = null;

	private LinearLayout exitCLayout = null;
	private LinearLayout exitCLayout_bus = null;
	private TextView exitc_text1 = null;
	private TextView exitc_text2 = null;

	/**
	 * Only exit C1 has its icon set in code; the other exits keep the icon their layout gives
	 * them.
	 */
	private ImageView exitC1ImageView = null;
	private LinearLayout exitC1Layout = null;
	private LinearLayout exitC1Layout_bus = null;
	private TextView exitc1_text1 = null;
	private TextView exitc1_text2 = null;

	private LinearLayout exitC2Layout = null;
	private LinearLayout exitC2Layout_bus = null;
	private TextView exitc2_text1 = null;
	private TextView exitc2_text2 = null;

	private LinearLayout exitDLayout = null;
	private LinearLayout exitDLayout_bus = null;
	private TextView exitd_text1 = null;
	private TextView exitd_text2 = null;

	private LinearLayout exitD1Layout = null;
	private LinearLayout exitD1Layout_bus = null;
	private TextView exitd1_text1 = null;
	private TextView exitd1_text2 = null;

	private LinearLayout exitD2Layout = null;
	private LinearLayout exitD2Layout_bus = null;
	private TextView exitd2_text1 = null;
	private TextView exitd2_text2 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The order matters: views must be found before listeners are attached and before initData
		// writes text into them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailactivity);
		initView();
		setListen();
		initData();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// metroline_button, map_button and more_button are inherited; this screen marks the
		// metro-line tab as selected and disables it while the other two stay clickable.
		metroline_button.setBackgroundResource(R.drawable.metro_select);
		map_button.setEnabled(true);
		metroline_button.setEnabled(false);
		more_button.setEnabled(true);
	}

	@Override
	public void initData()
	{
		// exit
		inflater = LayoutInflater.from(this);

		// With no extra the index defaults to 0, so the first station is shown.
		stationIndex = getIntent().getIntExtra(Constants.COORD, 0);
		// Must run before the reads below, because it is what loads bean.
		initImageIconAndData();
		titleTextView.setText(bean.getTitle());
		// Eight leading spaces indent the first line of the description.
		description.setText("        " + bean.getDescription());
		shop_Textview.setText(bean.getCaShop());
		atm_Textview.setText(bean.getATM());
		cell_Textview.setText(bean.getCell());
		scenic_Textview.setText(bean.getScenic());
		school_Textview.setText(bean.getSchoolH());
		other_Textview.setText(bean.getOther());

		// Runs after inflater is set at the top of this method, since the bus views it builds are
		// inflated with it.
		processExitLayout();

	}

	private void initImageIconAndData()
	{
		// Only indices 0 to 16 have an icon; any other value leaves stationIcon with the image
		// from the layout.
		switch (stationIndex)
		{
		case 0:
			stationIcon.setImageResource(R.drawable.beikz);
			break;
		case 1:
			stationIcon.setImageResource(R.drawable.beiyuan);
			break;
		case 2:
			stationIcon.setImageResource(R.drawable.yundgy);
			break;
		case 3:
			stationIcon.setImageResource(R.drawable.xingzzx);
			break;
		case 4:
			stationIcon.setImageResource(R.drawable.fengcwl);
			break;
		case 5:
			stationIcon.setImageResource(R.drawable.shitsg);
			break;
		case 6:
			stationIcon.setImageResource(R.drawable.damg);
			break;
		case 7:
			stationIcon.setImageResource(R.drawable.longsy);
			break;
		case 8:
			stationIcon.setImageResource(R.drawable.anym);
			break;
		case 9:
			stationIcon.setImageResource(R.drawable.beidj);
			break;
		case 10:
			stationIcon.setImageResource(R.drawable.zhongl);
			break;
		case 11:
			stationIcon.setImageResource(R.drawable.yongnm);
			break;
		case 12:
			stationIcon.setImageResource(R.drawable.nansm);
			break;
		case 13:
			stationIcon.setImageResource(R.drawable.tiyc);
			break;
		case 14:
			stationIcon.setImageResource(R.drawable.xiaozai);
			break;
		case 15:
			stationIcon.setImageResource(R.drawable.weiyj);
			break;
		case 16:
			stationIcon.setImageResource(R.drawable.huizzx);
			break;
		}
		// The same index selects the data file, so it must also be a valid position in
		// stationFileName, or the array access throws ArrayIndexOutOfBoundsException before bean
		// is set.
		fileName = Constants.stationFileName[stationIndex];
		bean = Utils.getDetailBean(this, fileName);
		// Logs the loaded bean at error level; toString is called on it, so a null result from
		// getDetailBean fails here.
		Log.e(DeatailActivity.class.getName(), bean.toString());
	}

	private void processExitLayout()
	{
		// Example: a north string "N1:bus_2@Stop X&bus_3a@Stop Y" gives text1 "N1", text2 the
		// whole remainder "bus_2@Stop X&bus_3a@Stop Y", and two bus views appended to
		// northLayout_bus.
		if (bean.getNorth() != null)
		{
			String info = bean.getNorth();
			this.northLayout.setVisibility(View.VISIBLE);
			// A non-null exit string must contain ':'; without it indexOf returns -1 and
			// subSequence(0, -1) throws StringIndexOutOfBoundsException. The same rule holds for
			// every exit block below.
			this.north_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.north_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.northLayout_bus, busPart);
		}
		else
		{
			// GONE removes the whole row from layout, so missing exits leave no gap.
			this.northLayout.setVisibility(View.GONE);
		}

		if (bean.getSouth() != null)
		{
			String info = bean.getSouth();
			this.sorthLayout.setVisibility(View.VISIBLE);
			this.sorth_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.sorth_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.sorthLayout_bus, busPart);
		}
		else
		{
			this.sorthLayout.setVisibility(View.GONE);
		}

		if (bean.getExit_A() != null)
		{
			this.exitALayout.setVisibility(View.VISIBLE);
			String info = bean.getExit_A();
			this.exita_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exita_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitALayout_bus, busPart);
		}
		else
		{
			this.exitALayout.setVisibility(View.GONE);
		}
		if (bean.getExit_A1() != null)
		{
			this.exitA1Layout.setVisibility(View.VISIBLE);
			String info = bean.getExit_A1();
			this.exita1_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exita1_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitA1Layout_bus, busPart);
		}
		else
		{
			this.exitA1Layout.setVisibility(View.GONE);
		}
		if (bean.getExit_A2() != null)
		{
			this.exitA2Layout.setVisibility(View.VISIBLE);
			String info = bean.getExit_A2();
			this.exita2_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exita2_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitA2Layout_bus, busPart);
		}
		else
		{
			this.exitA2Layout.setVisibility(View.GONE);
		}

		if (bean.getExit_B() != null)
		{
			String info = bean.getExit_B();
			this.exitBLayout.setVisibility(View.VISIBLE);
			this.exitb_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitb_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitBLayout_bus, busPart);
		}
		else
		{
			this.exitBLayout.setVisibility(View.GONE);
		}

		if (bean.getExit_C() != null)
		{
			this.exitCLayout.setVisibility(View.VISIBLE);
			String info = bean.getExit_C();
			this.exitc_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitc_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitCLayout_bus, busPart);
		}
		else
		{
			this.exitCLayout.setVisibility(View.GONE);
		}
		if (bean.getExit_C1() != null)
		{
			// When the station title equals this literal, the C1 row shows the exit_c icon instead
			// of exit_c1.
			if ("钟楼".equals(bean.getTitle()))
			{
				this.exitC1ImageView.setImageResource(R.drawable.exit_c);
			}
			else
			{
				this.exitC1ImageView.setImageResource(R.drawable.exit_c1);
			}
			this.exitC1Layout.setVisibility(View.VISIBLE);
			String info = bean.getExit_C1();

			this.exitc1_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitc1_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitC1Layout_bus, busPart);
		}
		else
		{
			this.exitC1Layout.setVisibility(View.GONE);
		}
		if (bean.getExit_C2() != null)
		{
			this.exitC2Layout.setVisibility(View.VISIBLE);
			String info = bean.getExit_C2();
			this.exitc2_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitc2_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitC2Layout_bus, busPart);
		}
		else
		{
			this.exitC2Layout.setVisibility(View.GONE);
		}

		if (bean.getExit_D() != null)
		{
			this.exitDLayout.setVisibility(View.VISIBLE);
			String info = bean.getExit_D();
			this.exitd_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitd_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitDLayout_bus, busPart);
		}
		else
		{
			this.exitDLayout.setVisibility(View.GONE);
		}
		if (bean.getExit_D1() != null)
		{
			this.exitD1Layout.setVisibility(View.VISIBLE);
			String info = bean.getExit_D1();
			this.exitd1_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitd1_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitD1Layout_bus, busPart);
		}
		else
		{
			this.exitD1Layout.setVisibility(View.GONE);
		}
		if (bean.getExit_D2() != null)
		{
			this.exitD2Layout.setVisibility(View.VISIBLE);
			String info = bean.getExit_D2();
			this.exitd2_text1.setText(info.subSequence(0, info.indexOf(":")));
			this.exitd2_text2.setText(info
					.subSequence(info.indexOf(":") + 1, info.length()));
			String busPart = info.substring(info.indexOf(":") + 1, info.length());
			setBusViewForDeatail(this.exitD2Layout_bus, busPart);
		}
		else
		{
			this.exitD2Layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void initView()
	{
		titleTextView = (TextView) findViewById(R.id.title_textview);
		back_btn = (Button) findViewById(R.id.back_btn);
		// The left header button is hidden, so only returnUpBtn and the back key can leave this
		// screen.
		back_btn.setVisibility(View.GONE);
		returnUpBtn = (Button) findViewById(R.id.return_up_btn);
		// Replaces the right button's background with the map selector; the click then leads to
		// the station map.
		returnUpBtn.setBackgroundResource(R.drawable.selector_map_btn);
		stationIcon = (ImageView) findViewById(R.id.detailactivity_stationicon);
		description = (TextView) findViewById(R.id.detailactivity_description);
		shop_Textview = (TextView) findViewById(R.id.nearby_layout_shop_textview);
		atm_Textview = (TextView) findViewById(R.id.nearby_layout_atm_textview);
		cell_Textview = (TextView) findViewById(R.id.nearby_layout_cell_textview);
		scenic_Textview = (TextView) findViewById(R.id.nearby_layout_scenic_textview);
		school_Textview = (TextView) findViewById(R.id.nearby_layout_school_textview);
		other_Textview = (TextView) findViewById(R.id.nearby_layout_other_textview);

		// exit
		northLayout = (LinearLayout) findViewById(R.id.exit_layout_linear_north);
		northLayout_bus = (LinearLayout) findViewById(R.id.exit_layout_north_layout);
		north_text1 = (TextView) findViewById(R.id.exit_north_text1);
		north_text2 = (TextView) findViewById(R.id.exit_north_text2);

		sorthLayout = (LinearLayout) findViewById(R.id.exit_layout_linear_sorth);
		sorthLayout_bus = (LinearLayout) findViewById(R.id.exit_layout_sorth_layout);
		sorth_text1 = (TextView) findViewById(R.id.exit_sorth_text1);
		sorth_text2 = (TextView) findViewById(R.id.exit_sorth_text2);

		exitALayout = (LinearLayout) findViewById(R.id.exit_layout_linear_a);
		exitALayout_bus = (LinearLayout) findViewById(R.id.exit_layout_a_layout);
		exita_text1 = (TextView) findViewById(R.id.exit_layout_a_text1);
		exita_text2 = (TextView) findViewById(R.id.exit_layout_a_text2);

		exitA1Layout = (LinearLayout) findViewById(R.id.exit_layout_linear_a1);
		exitA1Layout_bus = (LinearLayout) findViewById(R.id.exit_layout_a1_layout);
		exita1_text1 = (TextView) findViewById(R.id.exit_layout_a1_text1);
		exita1_text2 = (TextView) findViewById(R.id.exit_layout_a1_text2);

		exitA2Layout = (LinearLayout) findViewById(R.id.exit_layout_linear_a2);
		exitA2Layout_bus = (LinearLayout) findViewById(R.id.exit_layout_a2_layout);
		exita2_text1 = (TextView) findViewById(R.id.exit_layout_a2_text1);
		exita2_text2 = (TextView) findViewById(R.id.exit_layout_a2_text2);

		exitBLayout = (LinearLayout) findViewById(R.id.exit_layout_linear_b);
		exitBLayout_bus = (LinearLayout) findViewById(R.id.exit_layout_b_layout);
		exitb_text1 = (TextView) findViewById(R.id.exit_layout_b_text1);
		exitb_text2 = (TextView) findViewById(R.id.exit_layout_b_text2);

		exitCLayout = (LinearLayout) findViewById(R.id.exit_layout_linear_c);
		exitCLayout_bus = (LinearLayout) findViewById(R.id.exit_layout_c_layout);
		exitc_text1 = (TextView) findViewById(R.id.exit_layout_c_text1);
		exitc_text2 = (TextView) findViewById(R.id.exit_layout_c_text2);
		exitC1ImageView = (ImageView) findViewById(R.id.exit_layout_c1);
		exitC1Layout = (LinearLayout) findViewById(R.id.exit_layout_linear_c1);
		exitC1Layout_bus = (LinearLayout) findViewById(R.id.exit_layout_c1_layout);
		exitc1_text1 = (TextView) findViewById(R.id.exit_layout_c1_text1);
		exitc1_text2 = (TextView) findViewById(R.id.exit_layout_c1_text2);

		exitC2Layout = (LinearLayout) findViewById(R.id.exit_layout_linear_c2);
		exitC2Layout_bus = (LinearLayout) findViewById(R.id.exit_layout_c2_layout);
		exitc2_text1 = (TextView) findViewById(R.id.exit_layout_c2_text1);
		exitc2_text2 = (TextView) findViewById(R.id.exit_layout_c2_text2);

		exitDLayout = (LinearLayout) findViewById(R.id.exit_layout_linear_d);
		exitDLayout_bus = (LinearLayout) findViewById(R.id.exit_layout_d_layout);
		exitd_text1 = (TextView) findViewById(R.id.exit_layout_d_text1);
		exitd_text2 = (TextView) findViewById(R.id.exit_layout_d_text2);

		exitD1Layout = (LinearLayout) findViewById(R.id.exit_layout_linear_d1);
		exitD1Layout_bus = (LinearLayout) findViewById(R.id.exit_layout_d1_layout);
		exitd1_text1 = (TextView) findViewById(R.id.exit_layout_d1_text1);
		exitd1_text2 = (TextView) findViewById(R.id.exit_layout_d1_text2);

		exitD2Layout = (LinearLayout) findViewById(R.id.exit_layout_linear_d2);
		exitD2Layout_bus = (LinearLayout) findViewById(R.id.exit_layout_d2_layout);
		exitd2_text1 = (TextView) findViewById(R.id.exit_layout_d2_text1);
		exitd2_text2 = (TextView) findViewById(R.id.exit_layout_d2_text2);

	}

	@Override
	public void setListen()
	{
		// Both buttons share onClick, which tells them apart by view id.
		back_btn.setOnClickListener(this);
		returnUpBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.back_btn:
			Intent intent = new Intent(this, MetroLineActivity.class);
			startActivity(intent);
			// finish removes this screen, so returning from the metro line list does not come back
			// here.
			finish();
			break;
		case R.id.return_up_btn:
			Intent intents = new Intent(DeatailActivity.this, StationMapActivity.class);
			// Passes stationIndex under the same key it was read from, so the map screen opens on
			// the station shown here.
			intents.putExtra(Constants.COORD, stationIndex);
			startActivity(intents);
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed()
	{
		// Replaces the default back behaviour: instead of simply closing, it opens the metro line
		// list and finishes this activity.
		Intent intent = new Intent(DeatailActivity.this, MetroLineActivity.class);
		startActivity(intent);
		finish();
	}

	// busInfo is a list of "image@text" entries separated by '&'
	private void setBusViewForDeatail(LinearLayout layout, String busInfo)
	{
		// Null, empty or all-whitespace input adds no views.
		if (busInfo != null && !"".equals(busInfo.trim()))
		{
			// split drops trailing empty pieces, so a trailing '&' adds no entry, and a part without
			// '&' is one entry.
			String[] strs = busInfo.split("&");
			for (int i = 0; i < strs.length; i++)
			{
				String entry = strs[i];
				// Pieces without '@' are skipped silently.
				if (entry.contains("@"))
				{
					int index = entry.indexOf("@");
					String image = entry.substring(0, index);
					String content = entry.substring(index + 1, entry.length());
					// addView appends, so these rows rely on processExitLayout running once per
					// created activity.
					layout.addView(getBusView(image, content));
				}
			}
		}
	}

	private View getBusView(String image, String content)
	{
		// Inflated without a parent; the item is attached only when the caller adds the returned
		// view to its layout.
		View view = inflater.inflate(R.layout.exit_layout_item, null);
		ImageView imageview = (ImageView) view.findViewById(R.id.exit_layout_item_image);
		TextView text = (TextView) view.findViewById(R.id.exit_layout_item_text);
		text.setText(content);
		// The text is shown as given; only the image name goes through the name-to-drawable
		// lookup.
		imageview.setImageResource(getBusViewDrawable(image));
		return view;

	}

	private int getBusViewDrawable(String busName)
	{
		// Starts with bus_1 so that any unmatched name, including null, still gets a valid icon.
		int drawable = R.drawable.bus_1;
		if ("bus_1".equals(busName))
			drawable = R.drawable.bus_1;
		else if ("bus_1a".equals(busName))
			drawable = R.drawable.bus_1a;
		else if ("bus_1b".equals(busName))
			drawable = R.drawable.bus_1b;
		else if ("bus_2".equals(busName))
			drawable = R.drawable.bus_2;
		else if ("bus_2a".equals(busName))
			drawable = R.drawable.bus_2a;
		else if ("bus_2b".equals(busName))
			drawable = R.drawable.bus_2b;
		else if ("bus_3".equals(busName))
			drawable = R.drawable.bus_3;
		else if ("bus_3a".equals(busName))
			drawable = R.drawable.bus_3a;
		else if ("bus_3b".equals(busName))
			drawable = R.drawable.bus_3b;
		else if ("bus_4".equals(busName))
			drawable = R.drawable.bus_4;
		else if ("bus_4a".equals(busName))
			drawable = R.drawable.bus_4a;
		else if ("bus_4b".equals(busName))
			drawable = R.drawable.bus_4b;
		// Matching is exact and case-sensitive: "BUS_2" or "bus_2 " with a trailing space falls
		// back to bus_1.
		return drawable;
	}

}
