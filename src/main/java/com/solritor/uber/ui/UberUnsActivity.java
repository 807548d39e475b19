/*
 * Shows one of three parsed text sections in a single WebView and switches between them with three
 * tab frames. onCreate sets the layout, and setComponents finds the views, parses the XML once and
 * loads the about-us text. The tab and touch listeners are attached half a second later on the
 * main thread. Every tab click restyles all three tabs and reloads the WebView through setWebView;
 * back leaves for the dashboard.
 */
package com.solritor.uber.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.custom.CustomWebViewClient;
import com.solritor.helper.TextHelper;
import com.solritor.uber.parser.UberDasDataParser;
import com.solritor.ui.DashboardActivity;

public class UberUnsActivity extends BaseActivity{
	
	// constants to identify the webview selection data
	private static final int UBER_UNS = 1;
	private static final int KONTAKT = 2;
	private static final int IMPRESSUM = 3;
	
	/**
	 * Created only in the delayed setEventListener, so touches before that are not inspected.
	 */
	private GestureDetector detector;
	
	private UberDasDataParser uberDasDataParser;
	
	FrameLayout frmLytUber = null,frmLytKontakt = null,frmLytImpressum = null;
	TextView tVUberUns = null,tVKontakt = null,tVImpressum = null;
	ImageView iVUberUns = null,iVKontakt = null,iVImpressum = null;
	
	WebView wv_details = null;
	FrameLayout flShortcutGiftnotruf = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.uber_uns_details);
		setComponents();
		
		// A Handler created here posts to this thread's looper, the UI thread; for the first 500
		// ms no tab click or gesture listener is attached.
		Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				setEventListener();		  	  
			}
		}, 500);
		
		// tvHeaderTitle, read by setHeaderText, is not assigned in this class, so the header call
		// stays after the BaseActivity onCreate call.
		super.onCreate(savedInstanceState, this);
		setHeaderText(UBER_UNS);
	}
	
	private void setComponents()
	{
		
		frmLytUber = (FrameLayout)findViewById(R.id.frmLytUber);
		tVUberUns = (TextView)findViewById(R.id.tVUberUns);
		iVUberUns = (ImageView)findViewById(R.id.iVUberUns);
		
		frmLytKontakt = (FrameLayout)findViewById(R.id.frmLytKontakt);
		tVKontakt = (TextView)findViewById(R.id.tVKontakt);
		iVKontakt = (ImageView)findViewById(R.id.iVKontakt);
		
		frmLytImpressum = (FrameLayout)findViewById(R.id.frmLytImpressum);
		tVImpressum = (TextView)findViewById(R.id.tVImpressum);
		iVImpressum = (ImageView)findViewById(R.id.iVImpressum);
		
		flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);
		
		// Marks the about-us tab as selected to match the initial setWebView(UBER_UNS) below.
		iVUberUns.setBackgroundResource(R.color.blue);
		tVUberUns.setTextColor(getResources().getColor(R.color.white));
			
		wv_details = (WebView)findViewById(R.id.wv_details);
		wv_details.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wv_details.setBackgroundColor(Color.TRANSPARENT);
		wv_details.setWebViewClient(new CustomWebViewClient(this, null, null, null));
		
		// parse the data from xml
		uberDasDataParser = new UberDasDataParser(UberUnsActivity.this);
		uberDasDataParser.parseXml();
		
		setWebView(UBER_UNS);
	}
	
	/**
	 * Method to set event listeners
	 */
	private void setEventListener()
	{
		CommonGestureDetector cGD = new CommonGestureDetector ();
		cGD.setContext(this, flShortcutGiftnotruf);
    	detector = new GestureDetector (UberUnsActivity.this, cGD);
	    wv_details.setOnTouchListener(new View.OnTouchListener () {
	        @Override
	        public boolean onTouch (View v, MotionEvent event) {
	            // Returning false lets the WebView still handle the event, for scrolling and
	            // links, while the detector only observes it.
	            detector.onTouchEvent(event);
	        	return false;
	        }
	    });
				
		// set event listeners
		
		frmLytUber.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				
				// Each tab listener sets all three tabs, blue with white text for the chosen one
				// and the unselected drawable with blue text for the rest, so exactly one looks
				// selected.
				iVUberUns.setBackgroundResource(R.color.blue);
				tVUberUns.setTextColor(getResources().getColor(R.color.white));
				
				iVKontakt.setBackgroundResource(R.drawable.btn_unselected_bg);
				tVKontakt.setTextColor(getResources().getColor(R.color.blue));
				
				iVImpressum.setBackgroundResource(R.drawable.btn_unselected_bg);
				tVImpressum.setTextColor(getResources().getColor(R.color.blue));
				
				
				setHeaderText(UBER_UNS);
				setWebView(UBER_UNS);
			
			}
		});
		
		frmLytKontakt.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				
				iVUberUns.setBackgroundResource(R.drawable.btn_unselected_bg);
				tVUberUns.setTextColor(getResources().getColor(R.color.blue));
				
				iVKontakt.setBackgroundResource(R.color.blue);
				tVKontakt.setTextColor(getResources().getColor(R.color.white));
				
				iVImpressum.setBackgroundResource(R.drawable.btn_unselected_bg);
				tVImpressum.setTextColor(getResources().getColor(R.color.blue));
				
				setWebView(KONTAKT);
				setHeaderText(KONTAKT);
			
			}
		});
		
		frmLytImpressum.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				iVUberUns.setBackgroundResource(R.drawable.btn_unselected_bg);
				tVUberUns.setTextColor(getResources().getColor(R.color.blue));
				
				iVKontakt.setBackgroundResource(R.drawable.btn_unselected_bg);
				tVKontakt.setTextColor(getResources().getColor(R.color.blue));
				
				iVImpressum.setBackgroundResource(R.color.blue);
				tVImpressum.setTextColor(getResources().getColor(R.color.white));
				
				setWebView(IMPRESSUM);
				setHeaderText(IMPRESSUM);
			
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// CLEAR_TOP removes any activities above an existing dashboard in the task before it
		// receives the intent; the transition override after finish applies the back animations.
		super.onBackPressed();
		Intent dashBoardIntent = new Intent(UberUnsActivity.this, DashboardActivity.class);
		dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(dashBoardIntent);
		finish();
		overridePendingTransition(R.anim.animation_enter_while_back,R.anim.animation_leave_while_back);
	}
	
	/**
	 * An id other than the three constants loads nothing but still resets the background and font
	 * size. Any exception is only printed, including one from trim on a null text after a failed
	 * parse. The WebView then keeps its previous content.
	 */
	private void setWebView(int selectedId)
	{
		try {
			switch(selectedId)
			{
				case UBER_UNS:
					// The asset base URL lets relative links and images in the HTML resolve to
					// files under assets; the text is trimmed and passed through TextHelper before
					// being loaded as UTF-8 HTML.
					wv_details.loadDataWithBaseURL("file:///android_asset/", TextHelper.customizedFromHtmlforWebView(getApplicationContext(),uberDasDataParser.getAboutUs().trim()), "text/html", "UTF-8", null);
					break;
					
				case KONTAKT:
					wv_details.loadDataWithBaseURL("file:///android_asset/", TextHelper.customizedFromHtmlforWebView(getApplicationContext(),uberDasDataParser.getKontakt().trim()), "text/html", "UTF-8", null);
					break;
					
				case IMPRESSUM:
					wv_details.loadDataWithBaseURL("file:///android_asset/", TextHelper.customizedFromHtmlforWebView(getApplicationContext(),uberDasDataParser.getImpressum().trim()), "text/html", "UTF-8", null);
					break;
			}
			
			// Reapplied after each load, so the transparent background and the default font size
			// of 12 hold for every section.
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
	}
	
	/**
	 * The argument is ignored: every tab shows the same title string.
	 */
	public void setHeaderText(int selected) {
		tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_Uber_das_BfR));
	}

}
