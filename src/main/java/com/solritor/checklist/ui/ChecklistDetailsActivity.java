/*
 * Shows the checklist as HTML in a WebView. onCreate sets the layout, and setComponents finds the
 * views and calls setWebView, which parses the checklist XML, reformats it and loads it against
 * the asset base URL. Half a second later, a gesture detector tied to the shortcut frame is
 * attached to the WebView's touches. Back goes to the dashboard when the launching intent says the
 * checklist was opened from there, and otherwise just finishes.
 */
package com.solritor.checklist.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.checkliste.parser.ChecklisteDomParser;
import com.solritor.constants.AppConstants;
import com.solritor.custom.CustomWebViewClient;
import com.solritor.helper.TextHelper;
import com.solritor.ui.DashboardActivity;

public class ChecklistDetailsActivity extends BaseActivity {

	WebView wv_details = null;
	FrameLayout flShortcutGiftnotruf = null;

	/**
	 * This stays false unless the intent carries the dashboard key set to true, and it decides
	 * where onBackPressed leads.
	 */
	private boolean isChecklistFromDashboard = false;

	private GestureDetector detector;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The layout must be set before setComponents, because findViewById returns null without
		// it and the WebView calls would then fail.
		setContentView(R.layout.activity_checklist_detail);
		setComponents();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(AppConstants.KEY_IS_CHECKLIST_FROM_DASHBOARD)) {
				isChecklistFromDashboard = extras.getBoolean(AppConstants.KEY_IS_CHECKLIST_FROM_DASHBOARD);
			}
		}

		Handler handler = new Handler();
		// Touch events in the first 500 ms reach the WebView but not the gesture detector, because
		// the touch listener is only installed when this runnable runs.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setEventListener();
			}
		}, 500);

		super.onCreate(savedInstanceState, this);
	}

	/**
	 * set components
	 */
	private void setComponents() {
		wv_details = (WebView) findViewById(R.id.wv_details);
		wv_details.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		wv_details.setWebViewClient(new CustomWebViewClient(this, null, null, null));

		flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);

		wv_details.setBackgroundColor(Color.TRANSPARENT); // to transparent bg
		// Passing true clears cached files on disk as well as in memory.
		wv_details.clearCache(true);

		setWebView();
	}

	private void setEventListener() {
		CommonGestureDetector cGD = new CommonGestureDetector();
		cGD.setContext(this, flShortcutGiftnotruf);

		detector = new GestureDetector(this, cGD);
		wv_details.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning false lets the WebView go on handling the event itself, so scrolling
				// keeps working while the detector only observes.
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (isChecklistFromDashboard) {

			/*--if back from details page and intent from dashboard page then will go to dashboard page
					 *       else just back to the previous page E.g:- when comes from checklist page then go back to checklist page-- * */
			Intent dashBoardIntent = new Intent(this, DashboardActivity.class);
			// If a DashboardActivity is already in the task, CLEAR_TOP finishes the activities
			// above it so the dashboard ends up on top instead of being stacked again.
			dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(dashBoardIntent);

			finish();
			overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
		} else {
			finish();
			overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
		}
	}


	/**
	 * set webview settings
	 */
	private void setWebView() {
		// Any exception while parsing or loading is only printed, leaving the web view empty.
		try {

			ChecklisteDomParser checklisteParser = new ChecklisteDomParser(this);
			String checkListContent = checklisteParser.parseXml();

			// A null parse result is swapped for an empty string, so the helper is never passed
			// null.
			String reformatedText = TextHelper.customizedFromHtmlforDetailPages(getApplicationContext(), checkListContent != null ? checkListContent : "");

			/*---------web view setting ------------*/
			wv_details.loadDataWithBaseURL("file:///android_asset/", reformatedText, "text/html", "UTF-8", null);
			wv_details.setBackgroundColor(Color.TRANSPARENT); // to transparent bg
			WebSettings webSettings = wv_details.getSettings();
			webSettings.setJavaScriptEnabled(true); // need this line for enable
			// javaScript for html
			// page
			webSettings.setDefaultFontSize(12);
			/*-----------END ---------------------*/

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setHeaderText() {
		// Sets the header title view inherited from BaseActivity to the checklist tab name.
		tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_Checkliste));
	}
}
