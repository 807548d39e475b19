/*
 * Displays the "Giftinformationszentrum" entry from WarunDieseAppDataParser as HTML in a
 * transparent WebView under a matching header title. onCreate inflates the layout and gives the
 * WebView a CustomWebViewClient built with the same section name. It loads the page at once, then
 * after 500 ms attaches a gesture detector that watches WebView touches together with the shortcut
 * frame. Back closes the screen and returns to the activity below it.
 */
package com.solritor.warun_diese_app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.custom.CustomWebViewClient;
import com.solritor.helper.TextHelper;
import com.solritor.warun_diese_app.parser.WarunDieseAppDataParser;

import java.util.HashMap;

public class WarunDieseAppSubDetailsActivity extends BaseActivity {
	
	WebView wv_details = null ;
	 FrameLayout flShortcutGiftnotruf = null ;
	/**
	 * Null until the delayed runnable runs setEventListener, which installs the only touch
	 * listener that reads it.
	 */
	private GestureDetector detector;
	View headerView = null;

	public void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.warun_diese_header);
		setComponents();
		
		Handler handler = new Handler();
		
		// attach the gesture listener after a short delay
		handler.postDelayed(new Runnable()
	       {
	           public void run()
	           {
	               setEventListener();
	           }
	       }, 500);
		super.onCreate(savedInstanceState, this);
		
	}

	private void setComponents(){
		
		wv_details = (WebView) findViewById(R.id.wv_details);
		wv_details.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// The section name is the only non-null extra argument handed to the client here.
		wv_details.setWebViewClient(new CustomWebViewClient(this, "Giftinformationszentrum",null,null));
		
		flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);

		wv_details.setBackgroundColor(Color.TRANSPARENT);
		setWebView();
	}
	
	private void setEventListener(){
		CommonGestureDetector cGDL = new CommonGestureDetector();
		cGDL.setContext(this, flShortcutGiftnotruf);
		detector = new GestureDetector(this, cGDL);
		wv_details.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				detector.onTouchEvent(event);

				// Returning false lets the WebView keep handling scrolling and link taps; the
				// detector only sees a copy of the stream.
				return false;
			}
		});
	}

	public void onBackPressed(){
		super.onBackPressed();
		// No dashboard is started here; finish ends only this activity and the transition below
		// applies to that exit.
		finish();
		overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
	}

	private void setWebView() {

		
		try {
			WarunDieseAppDataParser parser = new WarunDieseAppDataParser(this);

			HashMap<String, String> warumDieseData = parser
					.parseXml("Giftinformationszentrum");

			// A null map leaves the page blank; a missing detailHtml key throws a
			// NullPointerException that the catch below absorbs, skipping the font setting too.
			if (warumDieseData != null) {
				String detailHtmlText = warumDieseData.get("detailHtml").trim()
						+ "<p>";
				// Relative resource paths in the HTML resolve against the app's assets through
				// this base URL.
				wv_details
						.loadDataWithBaseURL(
								"file:///android_asset/",
								TextHelper.customizedFromHtmlforWebView(
										this.getApplicationContext(),
										detailHtmlText), "text/html", "UTF-8",
								null);
			}
			wv_details.setBackgroundColor(Color.TRANSPARENT);
			wv_details.getSettings().setDefaultFontSize(12);
		} catch (Exception e)

		{
			// Failures are only logged and leave the WebView empty.
			e.printStackTrace();
		}

	}
	@Override
	protected void onResume(){
    	super.onResume();	
    }
	@Override
	public  void setHeaderText(){
		// Sets the inherited header label to this section's title string.
		tvHeaderTitle.setText(getResources().getString(R.string.title_Giftinformationszentrum));
	}
}
