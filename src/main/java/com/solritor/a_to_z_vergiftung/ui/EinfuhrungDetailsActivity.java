/*
 * Shows one of four bundled HTML pages in a WebView and lets vertical drags on that WebView slide
 * a shortcut panel in and out. The Intent extras are read first and picked up by the WebView
 * client, the asset loader and the header text. Touches are passed to a GestureDetector backed by
 * CommonGestureDetector while the WebView still handles them itself. The layout must be set before
 * BaseActivity's onCreate runs, because that call looks up header views inside it.
 */
package com.solritor.a_to_z_vergiftung.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.custom.CustomWebViewClient;

public class EinfuhrungDetailsActivity extends BaseActivity {
	private String screenTitle = null, screenType = null;
	View headerView = null;

	FrameLayout flShortcutGiftnotruf = null;
	private GestureDetector detector;
	
	private String linkTitle = null;

	private WebView wv_details = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout comes first because setComponents and BaseActivity both look views up in it.
		setContentView(R.layout.common_details);
		setComponents();
		setEventListener();

		// Runs last so the header views exist and screenTitle is already read when setHeaderText
		// is called back.
		super.onCreate(savedInstanceState, this);
	}

	private void setComponents() {

		// Without extras the three fields keep their null defaults.
		if (getIntent().getExtras() != null) {
			screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
			linkTitle = getIntent().getStringExtra("linkTitle");
			screenType = getIntent().getStringExtra("screentype");
		}

		wv_details = (WebView) findViewById(R.id.wv_details);
		wv_details.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);

		wv_details.setBackgroundColor(Color.TRANSPARENT);
		wv_details.setWebViewClient(new CustomWebViewClient(this, screenTitle,
				screenType, linkTitle));
		wv_details.setWebChromeClient(new WebChromeClient());

		setWebView();

		CommonGestureDetector cGD = new CommonGestureDetector();
		cGD.setContext(this, flShortcutGiftnotruf);

		detector = new GestureDetector(this, cGD);

		setWebView();
	}

	private void setWebView() {

		if (screenType.equalsIgnoreCase("AtoZ")) {
			wv_details.loadUrl("file:///android_asset/"
					+ HTML_ATOZDETAIL);
		} else if (screenType.equalsIgnoreCase("Haushalt")) {
			wv_details.loadUrl("file:///android_asset/"
					+ HTML_HAUSHALT);
		} else if (screenType.equalsIgnoreCase("Plants")) {
			wv_details.loadUrl("file:///android_asset/" + HTML_PFLANZE);
		} else if (screenType.equalsIgnoreCase("Medikamente")) {
			wv_details.loadUrl("file:///android_asset/"
					+ HTML_MEDIKAMENTE);
		}

	}

	private static final String HTML_ATOZDETAIL = "htmls/AZVergiftung.html";
	private static final String HTML_HAUSHALT = "htmls/Haushalt.html";
	private static final String HTML_PFLANZE = "htmls/PflanzenUndPilze.html";
	private static final String HTML_MEDIKAMENTE = "htmls/Medikamente.html";

	private void setEventListener() {
		wv_details.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning false leaves the event to the WebView, so scrolling and links keep
				// working while the detector only watches.
				return false;
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.animation_enter_while_back,
				R.anim.animation_leave_while_back);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setHeaderText() {

		// Called from BaseActivity.onCreate; a missing SCREEN_TITLE extra falls back to the string
		// resource.
		if (screenTitle != null)
			tvHeaderTitle.setText(screenTitle);
		else
			tvHeaderTitle.setText(getResources().getString(
					R.string.dashboard_tab_A_Z_Vergiftung));
	}

}
