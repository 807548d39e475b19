/*
 * Shows one tip's detail HTML, passed in the DETAIL_PAGE extra, in a transparent WebView. onCreate
 * reads the extra, then setComponents finds the views, loads the page through setWebView and hooks
 * a CommonGestureDetector, bound to the flShortcutGiftnotruf frame, onto the WebView's touches.
 */
package com.solritor.tipps.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.helper.TextHelper;

/***
 * 
 * Need to display a details of Tipps description
 *
 */
@SuppressLint("NewApi")
public class TippsDetailsActivity extends BaseActivity {

	WebView wv_details = null;
	FrameLayout flShortcutGiftnotruf = null;
	String webViewData = "";
	private GestureDetector detector;
	
	@SuppressLint({ "ClickableViewAccessibility", "Override" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.common_details);
		if (getIntent().getExtras() != null) {
			final Bundle extrasBase = getIntent().getExtras();
			// Without extras, webViewData stays empty; with extras but no DETAIL_PAGE key,
			// getString returns null.
			webViewData = extrasBase.getString("DETAIL_PAGE");
		}
		setComponents();
		setEventListener();
		// Layout, views and listeners are all set up before the base class's two-argument onCreate
		// runs.
		super.onCreate(savedInstanceState,this);
	}

	/**
	 * This method sets the initial Components in the view to the respective
	 * Fields
	 */
	private void setComponents() {
		wv_details = (WebView) findViewById(R.id.wv_details);
		wv_details.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);
		// Fully transparent, so the layout background shows behind the page.
		wv_details.setBackgroundColor(Color.TRANSPARENT);
		// Must run after wv_details is found, since setWebView loads into it.
		setWebView();
		CommonGestureDetector cGD = new CommonGestureDetector();
		cGD.setContext(TippsDetailsActivity.this,flShortcutGiftnotruf);
		detector = new GestureDetector(this, cGD);  
		wv_details.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);  
				// Returning false leaves the event unconsumed, so the WebView still scrolls and
				// handles taps while the detector watches.
				return false;
			}
		});

		
	}

	/**
	 * This method sets the initial events to the respective Listeners
	 */
	private void setEventListener() {
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

		// These back transitions replace the default exit animation; overridePendingTransition
		// takes effect right after finish.
		overridePendingTransition(R.anim.animation_enter_while_back,
				R.anim.animation_leave_while_back);
	}

	/**
	 * Any exception here is only printed and the page stays blank.
	 */
	@SuppressLint("NewApi") private void setWebView() {

		try {
			String reformatedText = TextHelper.customizedFromHtmlforWebView(
					getApplicationContext(), webViewData);
			// The asset base URL lets relative image or style paths in the HTML load from the
			// app's assets folder.
			wv_details.loadDataWithBaseURL("file:///android_asset/",
					reformatedText, "text/html", "UTF-8", null);
			wv_details.setBackgroundColor(Color.TRANSPARENT);
			wv_details.getSettings().setDefaultFontSize(12);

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
		tvHeaderTitle.setText(getResources().getString(
				R.string.txt_tipps_header_title));
	}
}
