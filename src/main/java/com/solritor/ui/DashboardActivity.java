/*
 * Home screen that turns taps on nine views into navigation. Four category tiles open the same
 * list activity with different title and screentype extras, four text links open the checklist,
 * ErsteHilfe, WarunDieseApp and UberUns screens, and the emergency tile dials a cached number or
 * opens the emergency list. onCreate must run setupLayout before setEventListener, because the
 * listeners are attached to the views it looks up. The listeners live in one inner-class instance
 * created per onCreate.
 */
package com.solritor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungListActivity;
import com.solritor.cache.BfRCache;
import com.solritor.checklist.ui.ChecklistDetailsActivity;
import com.solritor.erstehilfe.ui.ErsteHilfeActivity;
import com.solritor.giftnotruf.ui.GiftnotrufListActivity;
import com.solritor.uber.ui.UberUnsActivity;
import com.solritor.warun_diese_app.ui.WarunDieseAppDetailsActivity;

public class DashboardActivity extends Activity {

	/**
	 * View fields stay null until setupLayout assigns them from activity_dashboard.
	 */
	private FrameLayout flVergiftung = null;
	private FrameLayout flHaushalt = null;
	private FrameLayout flPflanzenPilze = null;
	private FrameLayout flMedikamte = null;
	private FrameLayout flGiftnotruf = null;
	
	private TextView tvCheckList = null;
	private TextView tvTipps = null;
	private TextView tvWarunDieseApp = null;
	private TextView tvUberDasBfr = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setEventListener dereferences the views, so it must follow setupLayout.
		setupLayout();
		setEventListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Method to set up UI elements.
	 */
	private void setupLayout() {
		setContentView(R.layout.activity_dashboard);
		flVergiftung = (FrameLayout) findViewById(R.id.flVergiftung);
		flHaushalt = (FrameLayout) findViewById(R.id.flHaushalt);
		flPflanzenPilze = (FrameLayout) findViewById(R.id.flPflanzenPilze);
		flMedikamte = (FrameLayout) findViewById(R.id.flMedikamte);
		flGiftnotruf = (FrameLayout) findViewById(R.id.flGiftnotruf);
		
		tvCheckList = (TextView) findViewById(R.id.tvCheckList);
		tvTipps = (TextView) findViewById(R.id.tvTipps);
		tvWarunDieseApp = (TextView) findViewById(R.id.tvWarunDieseApp);
		tvUberDasBfr = (TextView) findViewById(R.id.tvUberDasBfr);
	}
	
	/**
	 * Method set event listeners
	 */
	private void setEventListener() {
		// One listener holder per onCreate; each view gets one of its fields.
		DashboardEventListener dashboardEL = new DashboardEventListener();
		flVergiftung.setOnClickListener(dashboardEL.vergiftungClickListener);
		flHaushalt.setOnClickListener(dashboardEL.haushaltClickListener);
		flPflanzenPilze.setOnClickListener(dashboardEL.pflanzenPilzeClickListener);
		flMedikamte.setOnClickListener(dashboardEL.medikamteClickListener);
		flGiftnotruf.setOnClickListener(dashboardEL.flGiftnotrufClickListener);
		tvCheckList.setOnClickListener(dashboardEL.tvCheckListClickListener);
		tvTipps.setOnClickListener(dashboardEL.tvTippsClickListener);
		tvWarunDieseApp.setOnClickListener(dashboardEL.tvWarunDieseAppClickListener);
		tvUberDasBfr.setOnClickListener(dashboardEL.tvUberDasBfrClickListener);
	}
	
	@Override
	public void onBackPressed() {
		// BfRCache is used through static members, so its state outlives this activity; it is
		// reset only when the dashboard itself is left with back.
		super.onBackPressed();
		BfRCache.resetData();
	}
	
	/******************************************************************************************
	 *						INNER CLICK EVENT LISTENER CLASS
	 *****************************************************************************************/
	private class DashboardEventListener {
		
		/**
		 * The four category listeners start the same activity class and differ only in the
		 * SCREEN_TITLE string resource and the screentype value, such as AtoZ here.
		 */
		View.OnClickListener vergiftungClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(DashboardActivity.this, AZVergiftungListActivity.class)
						.putExtra("SCREEN_TITLE", getResources().getString(R.string.dashboard_tab_A_Z_Vergiftung))
						.putExtra("screentype", "AtoZ"));
						// Called right after startActivity so the enter and leave animations
						// replace the default transition.
						overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener haushaltClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(DashboardActivity.this, AZVergiftungListActivity.class)
						.putExtra("SCREEN_TITLE", getResources().getString(R.string.dashboard_tab_Haushalt))
						.putExtra("screentype", "Haushalt"));
						overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener pflanzenPilzeClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(DashboardActivity.this, AZVergiftungListActivity.class)
						.putExtra("SCREEN_TITLE", getResources().getString(R.string.dashboard_tab_Pflanzen_Pilze))
						.putExtra("screentype", "Plants"));
						overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener medikamteClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(DashboardActivity.this, AZVergiftungListActivity.class)
						.putExtra("SCREEN_TITLE", getResources().getString(R.string.dashboard_tab_Medikamte))
						.putExtra("screentype", "Medikamente"));
						overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener flGiftnotrufClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dials directly only when both cache fields are set; if either is null the list
				// screen opens instead. With a cached number the URI is tel: followed by that
				// number.
				if (BfRCache.NUMBER_TO_DIAL != null && BfRCache.CURRENT_STATE != null) {
					// ACTION_DIAL only opens the dialer with the number filled in, so no call
					// permission is needed; no custom transition is applied when handing over to
					// the other app.
					Intent dialIntent = new Intent(Intent.ACTION_DIAL);
					dialIntent.setData(Uri.parse("tel:" + BfRCache.NUMBER_TO_DIAL));
					startActivity(dialIntent);
				} else {
					startActivity(new Intent(DashboardActivity.this, GiftnotrufListActivity.class));
					overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
				}
			}
		};
		
		View.OnClickListener tvCheckListClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The boolean extra marks that the checklist was opened from the dashboard.
				startActivity(new Intent(DashboardActivity.this, ChecklistDetailsActivity.class).
						putExtra("isChecklistFromDashboard", true));
				overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener tvTippsClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(DashboardActivity.this, ErsteHilfeActivity.class));
				overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener tvWarunDieseAppClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(DashboardActivity.this, WarunDieseAppDetailsActivity.class));
				overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
		
		View.OnClickListener tvUberDasBfrClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// UberUnsActivity's back handler returns here with CLEAR_TOP.
				startActivity(new Intent(DashboardActivity.this, UberUnsActivity.class));
				overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
			}
		};
	}
	
}
