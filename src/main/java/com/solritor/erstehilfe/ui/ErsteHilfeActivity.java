/*
 * Shows three tabs of first-aid content, parsed once from XML into a model, and renders the
 * selected tab's HTML in a single WebView. onCreate sets the layout, finds the views, wires the
 * tab clicks and a gesture detector, and parses the model. Only then does it pick the starting tab
 * from the intent extra, because every tab switch reads the model. setWebView is the one place
 * that changes both the tab highlighting and the WebView content. Back finishes this screen and
 * brings the dashboard forward with CLEAR_TOP.
 */
package com.solritor.erstehilfe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.constants.AppConstants;
import com.solritor.custom.CustomWebViewClient;
import com.solritor.custom.GTTextView;
import com.solritor.erstehilfe.parser.ErsteHilfeParser;
import com.solritor.helper.TextHelper;
import com.solritor.models.ErsteHilfeModel;
import com.solritor.ui.DashboardActivity;

public class ErsteHilfeActivity extends BaseActivity{

	GTTextView tvErsteHilfe = null;
	GTTextView tvVergiftungen = null;
	GTTextView tvService = null;
	/**
	 * Filled by getErsteHilfeData. setWebView dereferences it without a null check, so it must be
	 * set before any tab is selected.
	 */
	ErsteHilfeModel ersteHilfeModel = null;
	/**
	 * Wraps a CommonGestureDetector that is given the shortcut frame, and is fed every touch on
	 * the WebView.
	 */
	private GestureDetector detector;
	WebView wvErsteHilfeDetails = null;
	FrameLayout flShortcutGiftnotruf = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_erste_hilfe);
		setComponents();
		setEventListeners();
		getErsteHilfeData();
		super.onCreate(savedInstanceState, this);
		// The first-aid tab is the default when the intent has no extras. If extras exist without
		// "ersteTag", getShort returns 0, which falls to the default case and changes nothing.
		short tab = AppConstants.TAG_ERSTE_HILFE;
		if(getIntent().getExtras()!=null){
			tab = getIntent().getExtras().getShort("ersteTag");
		}

		setWebView(tab);
	}

	private void setComponents() {
		tvErsteHilfe = (GTTextView)findViewById(R.id.tvErsteHilfe);
		tvVergiftungen = (GTTextView)findViewById(R.id.tvVergiftungen);
		tvService = (GTTextView)findViewById(R.id.tvService);
		flShortcutGiftnotruf = (FrameLayout)findViewById(R.id.flShortcutGiftnotruf);
		wvErsteHilfeDetails = (WebView)findViewById(R.id.wvErsteHilfeDetails);
		wvErsteHilfeDetails.setWebViewClient(new CustomWebViewClient(ErsteHilfeActivity.this,null, null, null));
	}

	private void setEventListeners() {
		
		CommonGestureDetector cGD = new CommonGestureDetector();
		cGD.setContext(this, flShortcutGiftnotruf);
		detector = new GestureDetector(ErsteHilfeActivity.this, cGD);
			
		wvErsteHilfeDetails.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning false lets the WebView still handle the same event, so scrolling and
				// link taps keep working while the detector only observes.
				return false;
			}
		});
		
		// Each tab click calls setWebView with that tab's constant, so highlight and content
		// change together.
		tvErsteHilfe.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setWebView(AppConstants.TAG_ERSTE_HILFE);
			}
		});
		
		tvVergiftungen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setWebView(AppConstants.TAG_VERGIFTUNGEN);
			}
		});
		
		tvService.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setWebView(AppConstants.TAG_SERVICES);
			}
		});
	}

	private void getErsteHilfeData() {
		ErsteHilfeParser ersteHilfeParser= new ErsteHilfeParser(getApplicationContext());
		// Runs before setWebView in onCreate. The returned model is kept for all later tab
		// switches, so the XML is parsed once per activity instance.
		ersteHilfeModel = ersteHilfeParser.parseXml();
		
	}

	// Highlights the selected tab and shows its content
	private void setWebView(short tab) {
		// Only the three tab constants are valid. Any other value leaves both highlight and
		// content as they were.
		switch(tab) {
		case AppConstants.TAG_ERSTE_HILFE:
					// The selected tab gets a solid blue background with white text, and the other
					// two get the unselected drawable with blue text. Each case sets all three
					// tabs, so no earlier highlight survives.
					tvErsteHilfe.setBackgroundResource(R.color.blue);
					tvErsteHilfe.setTextColor(getResources().getColor(R.color.white));
					tvVergiftungen.setBackgroundResource(R.drawable.btn_unselected_bg);
					tvVergiftungen.setTextColor(getResources().getColor(R.color.blue));
					tvService.setBackgroundResource(R.drawable.btn_unselected_bg);
					tvService.setTextColor(getResources().getColor(R.color.blue));
					// A null section leaves the WebView showing the previous tab's page, while the
					// highlight has already moved.
					if(ersteHilfeModel.getErsteHilfe()!=null){
						// The asset base URL lets relative image or style references in the HTML
						// resolve to files in the app's assets folder.
						wvErsteHilfeDetails.loadDataWithBaseURL("file:///android_asset/",TextHelper.customizedFromHtmlforWebView(getApplicationContext(), ersteHilfeModel.getErsteHilfe()), "text/html", "UTF-8",null);
					}
					
		  break;
		case AppConstants.TAG_VERGIFTUNGEN:
					tvErsteHilfe.setBackgroundResource(R.drawable.btn_unselected_bg);
					tvErsteHilfe.setTextColor(getResources().getColor(R.color.blue));
					tvVergiftungen.setBackgroundResource(R.color.blue);
					tvVergiftungen.setTextColor(getResources().getColor(R.color.white));
					tvService.setBackgroundResource(R.drawable.btn_unselected_bg);
					tvService.setTextColor(getResources().getColor(R.color.blue));
					if(ersteHilfeModel.getVergiftungen()!=null){
						wvErsteHilfeDetails.loadDataWithBaseURL("file:///android_asset/",TextHelper.customizedFromHtmlforWebView(getApplicationContext(), ersteHilfeModel.getVergiftungen()), "text/html", "UTF-8",null);
					}
				
		  break;
		case AppConstants.TAG_SERVICES:
						tvErsteHilfe.setBackgroundResource(R.drawable.btn_unselected_bg);
						tvErsteHilfe.setTextColor(getResources().getColor(R.color.blue));
						tvVergiftungen.setBackgroundResource(R.drawable.btn_unselected_bg);
						tvVergiftungen.setTextColor(getResources().getColor(R.color.blue));
						tvService.setBackgroundResource(R.color.blue);
						tvService.setTextColor(getResources().getColor(R.color.white));
						if(ersteHilfeModel.getService()!=null){
							wvErsteHilfeDetails.loadDataWithBaseURL("file:///android_asset/",TextHelper.customizedFromHtmlforWebView(getApplicationContext(), ersteHilfeModel.getService()), "text/html", "UTF-8",null);
						}
			
		  break;
		default:
		   break;
		}

	}
	
	
	@Override
	public void setHeaderText() {
		// tvHeaderTitle is inherited from BaseActivity.
		tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_Tipps));
	}

	@Override
	public void onBackPressed() {
		// The default back action finishes this activity. The dashboard is then started with
		// CLEAR_TOP, which closes any activities stacked above an existing dashboard in the task.
		super.onBackPressed();
		Intent dashBoardIntent = new Intent(ErsteHilfeActivity.this, DashboardActivity.class);
		dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(dashBoardIntent);
		finish();
		// Called after startActivity and finish so that the back-style enter and leave animations
		// replace the default transition.
		overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
	}
}
