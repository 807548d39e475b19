package com.solritor.a_to_z_vergiftung.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.cache.BfRCache;
import com.solritor.custom.CustomWebViewClient;
import com.solritor.helper.TextHelper;
import com.solritor.models.ProductDetailModel;
import com.solritor.parser.CommonProductDetailParser;

import java.util.HashMap;

/**
 * This class is developed to display the details 
 * of A to Z vergiftung, Medikamente, Haushalt and Plants and pilze.
 */
public class AZVergiftungDetailsActivity extends BaseActivity {
	
	/**
	 * variable to hold current class name.
	 */
	private static final String LOG_TAG = AZVergiftungDetailsActivity.class.getSimpleName();

	WebView wv_details = null;
	FrameLayout flShortcutGiftnotruf = null;
	
	private String screenTitle = null;
	private String linkTitle = null;
	private String screenType = null;
	
	private GestureDetector detector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before setComponents, because that step looks up the views by id.
		// super.onCreate runs last, after every field and view is ready.
		setContentView(R.layout.common_details);
		setComponents();
		setEventListener();
		super.onCreate(savedInstanceState,this);	
	}
	
	/**
	 * initialize all components present on the screen
	 */
	private void setComponents() {
		// Without extras, title, link title and screen type all stay null. setHeaderText then
		// falls back to the default title.
		if(getIntent().getExtras() != null){
			screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
			linkTitle = getIntent().getStringExtra("linkTitle");
			screenType = getIntent().getStringExtra("screentype");
		}
		wv_details = (WebView) findViewById(R.id.wv_details);
		wv_details.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		flShortcutGiftnotruf = (FrameLayout)findViewById(R.id.flShortcutGiftnotruf);	
		
		wv_details.setBackgroundColor(Color.TRANSPARENT);
		// The client gets the title, type and link title as they are at this moment, so the extras
		// must be read before this line.
		wv_details.setWebViewClient(new CustomWebViewClient(this, screenTitle, screenType, linkTitle));
		wv_details.setWebChromeClient(new WebChromeClient());
		setWebView();
		
		CommonGestureDetector cGD = new CommonGestureDetector();
		cGD.setContext(this, flShortcutGiftnotruf);
		detector = new GestureDetector(this, cGD);
		
		// Returning false leaves the event unconsumed, so the WebView still scrolls and follows
		// links. The gesture detector only watches the touches.
		wv_details.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				return false;
			}
		});
		
	}

	/**
	 * Finishes the current Activity when the back button is pressed
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish(); 
		// This must follow finish directly so the back-direction animations replace the default
		// exit transition.
		overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
	}

	/**
	 * Loads the detail text for the selected product into the web view.
	 */
	private void setWebView(){

		try {
			CommonProductDetailParser commonProductDetailParser = new CommonProductDetailParser(this,screenType);
			HashMap<String,ProductDetailModel> currentDetailMap =  null;
			// Each list type is parsed from XML once and then reused from its static BfRCache
			// field by every later detail screen; "AtoZ" reads the three lists' files each time.
			// The type is matched ignoring case.
			if(!screenType.equalsIgnoreCase("AtoZ")){
				if (screenType.equalsIgnoreCase("Haushalt")) {
					if (BfRCache.CACHED_HAUSHALT_DETAIL_LIST == null) {
						currentDetailMap = commonProductDetailParser.parseXml();
						BfRCache.CACHED_HAUSHALT_DETAIL_LIST = currentDetailMap;
					} else {
						currentDetailMap = BfRCache.CACHED_HAUSHALT_DETAIL_LIST;
					}
				} else if (screenType.equalsIgnoreCase("Plants")) {
					if (BfRCache.CACHED_PLANTS_DETAIL_LIST == null) {
						currentDetailMap = commonProductDetailParser.parseXml();
						BfRCache.CACHED_PLANTS_DETAIL_LIST = currentDetailMap;
					} else {
						currentDetailMap = BfRCache.CACHED_PLANTS_DETAIL_LIST;
					}
				} else if (screenType.equalsIgnoreCase("Medikamente")) {
					if (BfRCache.CACHED_DRUG_DETAIL_LIST == null) {
						currentDetailMap = commonProductDetailParser.parseXml();
						BfRCache.CACHED_DRUG_DETAIL_LIST = currentDetailMap;
					} else {
						currentDetailMap = BfRCache.CACHED_DRUG_DETAIL_LIST;
					}
				}
			} else {
				currentDetailMap = commonProductDetailParser.parseXml();
			}
			

			// If no entry exists for linkTitle, get returns null, and that case is handled below.
			ProductDetailModel productDetailModel = currentDetailMap.get(linkTitle);

			wv_details.setBackgroundColor(Color.TRANSPARENT);
			WebSettings webSettings = wv_details.getSettings();
			webSettings.setJavaScriptEnabled(true);	
			webSettings.setDomStorageEnabled(true);
			webSettings.setDefaultFontSize(12);
			if(productDetailModel!=null){
				// The asset base URL lets relative links and resources in the detail HTML resolve
				// to files bundled under assets.
				wv_details.loadDataWithBaseURL("file:///android_asset/", TextHelper.customizedFromHtmlforDetailPages(getApplicationContext(), productDetailModel.getDetail()), "text/html", "UTF-8",null);
			}else{
				// With no matching entry, the helper is called with null and builds the page
				// without product text.
				wv_details.loadDataWithBaseURL("file:///android_asset/", TextHelper.customizedFromHtmlforDetailPages(getApplicationContext(), null), "text/html", "UTF-8",null);
			}
		} 
		catch (Exception e) {
			// Any failure while parsing or loading is only logged, and the web view keeps whatever
			// it showed before.
			Log.e(LOG_TAG,"!!! Error in setting webview", e);
		}
	}


	/*This function sets the header title from the screen title,
	 *or the default title if none was passed.
	*/
	@Override
	public void setHeaderText(){
		if(screenTitle != null){
			tvHeaderTitle.setText(screenTitle);
		}else{
			tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_A_Z_Vergiftung));
		}
	}
	
	private void setEventListener() {
	}
}
