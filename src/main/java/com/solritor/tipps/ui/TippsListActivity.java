/*
 * Shows the tips list parsed from the Tipps asset and opens TippsDetailsActivity for a tapped row.
 * onCreate runs setComponents, which finds the list and inflates a header holding the title and a
 * footer WebView. It then runs setListAdapterData, which parses the XML, adds the header and
 * footer and sets a TippsListAdapter. One second later, setEventListener installs the row click
 * handler and the gesture detector, so taps before then do nothing. Back returns to
 * DashboardActivity.
 */
package com.solritor.tipps.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.helper.TextHelper;
import com.solritor.models.TippsModel;
import com.solritor.tipps.parser.TippsDomParser;
import com.solritor.ui.DashboardActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This Activity is used to show Tipps lists
 * 
 */
@SuppressLint("NewApi")
public class TippsListActivity extends BaseActivity{

	private TextView tvTitle = null;
	ArrayList<TippsModel> arrListTippsModel = null;
	private ListView listView = null;
	int currentVisibleItemCount = -1;

	FrameLayout flShortcutGiftnotruf = null;
	View footerView = null;
	View headerView = null;
	private GestureDetector detectorForList;
	private int currentFirstVisibleItem;
	String detailsData = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.tipps_list);
		setComponents();
		// Needs tvTitle, headerView and footerView from setComponents, so the two calls cannot
		// swap.
		setListAdapterData();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				setEventListener();
			}
		}, 1000);
		super.onCreate(savedInstanceState,this);
	}

	/**
	 * This method sets the initial Components in the view to the respective
	 * Fields
	 */
	private void setComponents() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setVerticalFadingEdgeEnabled(false);

		listView.setOnItemClickListener(null);
		flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);

		footerView = ((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_footer_bar, null, false);
		WebView webFooter = (WebView) footerView.findViewById(R.id.webFooter);
		// The footer HTML from TextHelper loads with the asset base URL, so its relative paths
		// resolve inside assets.
		webFooter
				.loadDataWithBaseURL("file:///android_asset/",
						TextHelper.footerAsHtml(getApplicationContext()),
						"text/html", "UTF-8", null);

		headerView = ((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.header_tipps, null, false);
		// tvTitle lives in the header view, not the activity layout, so it is found on headerView.
		tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
	}

	/**
	 * This method sets the initial events to the respective Listeners
	 */
	private void setEventListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent tippsDetailsIntent = new Intent(TippsListActivity.this,
						TippsDetailsActivity.class);
				// position 0 is the list header
				tippsDetailsIntent.putExtra("DETAIL_PAGE", arrListTippsModel
						.get(position - 1).getDetails());
				startActivity(tippsDetailsIntent);
				overridePendingTransition(R.anim.animation_enter,
						R.anim.animation_leave);
			}
		});
		CommonGestureDetector cGDL = new CommonGestureDetector();
		cGDL.setContext(this, flShortcutGiftnotruf);
		detectorForList = new GestureDetector(this, cGDL);
		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detectorForList.onTouchEvent(event);
				// Returning false lets the ListView keep scrolling and clicking while the detector
				// sees the same events.
				return false;
			}
		});

	}

	
	@Override
	protected void onResume() {
		super.onResume();
		

	}

	private void setListAdapterData() {

		TippsDomParser tippsDomParser = new TippsDomParser(
				TippsListActivity.this);
		HashMap<String, Object> parseData = tippsDomParser.parseXml();
		// Reads the keys the parser sets; if parsing failed, the map is empty and both values are
		// null.
		arrListTippsModel = (ArrayList<TippsModel>) parseData.get("LIST_DATA");
		String title = (String) parseData.get("TITLE");
		tvTitle.setText(title);
		listView.addFooterView(footerView, null, false);
		// Passing false as isSelectable keeps the header and footer out of item clicks; before API
		// 19, ListView also requires these calls before setAdapter.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(new TippsListAdapter(this, arrListTippsModel));
		listView.setDividerHeight(0);
		listView.setFastScrollEnabled(true);

		
	}

	@Override
	public void setHeaderText() {
		tvHeaderTitle.setText(getResources().getString(
				R.string.txt_tipps_header_title));
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		Intent dashBoardIntent = new Intent(TippsListActivity.this,
				DashboardActivity.class);
		// CLEAR_TOP removes any activities above an existing DashboardActivity in the task.
		dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(dashBoardIntent);
		finish();
		overridePendingTransition(R.anim.animation_enter_while_back,
				R.anim.animation_leave_while_back);
	}
}
