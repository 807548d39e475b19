package com.solritor.custom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solritor.R;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungListActivity;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungSubDetailsActivity;
import com.solritor.a_to_z_vergiftung.ui.EinfuhrungDetailsActivity;
import com.solritor.constants.AppConstants;
import com.solritor.erstehilfe.ui.ErsteHilfeActivity;
import com.solritor.giftnotruf.ui.GiftnotrufActivity;
import com.solritor.warun_diese_app.ui.WarunDieseAppSubDetailsActivity;

/***
 * This class is inherited from {@link WebViewClient}, to override
 * {@link #shouldOverrideUrlLoading} method which is being used to intercept
 * custom links. 
 * 
 */
public class CustomWebViewClient extends WebViewClient {

	/**
	 * Screen title and type copied into the subsection detail intent.
	 */
	String screenTitle = "", screenType = "", linkTitle = "";
	/**
	 * Hosting activity, used to start intents, finish itself and set transition animations.
	 */
	Activity mContext;

	// Custom Link
	private static final String LINK_PREFIX = "dashboard://showPage_";

	// Custom Link 1
	private static final String LINK_ERSTEHILFE = "ErsteHilfe";
	// Custom Link 2
	private static final String LINK_ERSTEHILFE_VERGIFTUNGEN = "ErsteHilfe_Tab_Vergiftungen";
	// Custom Link 3
	private static final String LINK_ATOZ_LISTING = "AtoZListing";
	// Custom Link 4
	private static final String LINK_HOUSEHOLD_LISTING = "HouseholdListing";
	// Custom Link 5
	private static final String LINK_PLANT_LISTING = "PlantsListing";
	// Custom Link 6
	private static final String LINK_MEDIKAMENTE_LISTING = "MedikamenteListing";
	// Custom Link 7
	private static final String LINK_GIFTNOTRUF = "Giftnotruf";

	public CustomWebViewClient(Activity context, String screenTitle,
			String screenType, String linkTitle) {
		mContext = context;
		this.screenTitle = screenTitle;
		this.screenType = screenType;
		this.linkTitle = linkTitle;
	}

	/**
	 * Branch order matters: tel: is matched anywhere in the URL, not as a prefix, so an http link
	 * containing tel: still takes the earlier view-intent branch.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("AAAPP : selected url is : " + url);

		if (url.startsWith("http:") || url.startsWith("https:")) {
			mContext.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(url)));

			mContext.overridePendingTransition(R.anim.animation_enter,
					R.anim.animation_leave);

		} else if (url.startsWith("subsection:")) {
			mContext.startActivity(new Intent(mContext,
					AZVergiftungSubDetailsActivity.class)
					.putExtra("SCREEN_TITLE", screenTitle)
					.putExtra("screentype", screenType)
					.putExtra("linkTitle", url.replace("subsection://", "")));

			// overriding the transition animation
			mContext.overridePendingTransition(R.anim.animation_enter,
					R.anim.animation_leave);
		} 

		else if (url.startsWith("mailto:")) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			mContext.startActivity(i);
		} 
		
		else if (url.indexOf("tel:") > -1) {
			mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri
					.parse(url)));
		} 
		
		else if (url.startsWith("file:///android_asset/#")) {
			mContext.startActivity(new Intent(mContext,
					EinfuhrungDetailsActivity.class));
			mContext.overridePendingTransition(R.anim.animation_enter,
					R.anim.animation_leave);
		} 
		
		else if (url.startsWith("listingpage://backToOverview")) {
			// Closing this screen returns to the one below it; the back-style animations mark the
			// reverse direction.
			mContext.finish();
			mContext.overridePendingTransition(R.anim.animation_enter_while_back,
					R.anim.animation_leave_while_back);
		} 
		
		else if (url.startsWith("dashboard://")) {
			Intent intent = null;
			boolean isInstanceOfErsteHilfe = false;

			String pageToShow = url.substring(LINK_PREFIX.length());

			// Page names compare case-insensitively, so showPage_giftnotruf also matches.
			if (pageToShow.equalsIgnoreCase(LINK_ERSTEHILFE)) {
				intent = new Intent(mContext, ErsteHilfeActivity.class);

				// show animation only for tab finish and start another
				// activity
				if (mContext instanceof ErsteHilfeActivity) {
					isInstanceOfErsteHilfe = true;
				}
			}

			else if (pageToShow.equalsIgnoreCase(LINK_ERSTEHILFE_VERGIFTUNGEN)) {
				intent = new Intent(mContext, ErsteHilfeActivity.class);
				// Opens ErsteHilfeActivity on its Vergiftungen tab, passed as a short under "ersteTag".
				intent.putExtra("ersteTag", AppConstants.TAG_VERGIFTUNGEN);
			} else if (pageToShow.equalsIgnoreCase(LINK_ATOZ_LISTING)) {
				// The four listing links open the same list activity and differ only in the title
				// resource and the screentype value.
				intent = new Intent(mContext, AZVergiftungListActivity.class);
				intent.putExtra(
						"SCREEN_TITLE",
						mContext.getResources().getString(
								R.string.dashboard_tab_A_Z_Vergiftung))
						.putExtra("screentype", "AtoZ");
			} else if (pageToShow.equalsIgnoreCase(LINK_HOUSEHOLD_LISTING)) {
				intent = new Intent(mContext, AZVergiftungListActivity.class);
				intent.putExtra(
						"SCREEN_TITLE",
						mContext.getResources().getString(
								R.string.dashboard_tab_Haushalt)).putExtra(
						"screentype", "Haushalt");
			} else if (pageToShow.equalsIgnoreCase(LINK_PLANT_LISTING)) {
				intent = new Intent(mContext, AZVergiftungListActivity.class);
				intent.putExtra(
						"SCREEN_TITLE",
						mContext.getResources().getString(
								R.string.dashboard_tab_Pflanzen_Pilze))
						.putExtra("screentype", "Plants");
			} else if (pageToShow.equalsIgnoreCase(LINK_MEDIKAMENTE_LISTING)) {
				intent = new Intent(mContext, AZVergiftungListActivity.class);
				intent.putExtra(
						"SCREEN_TITLE",
						mContext.getResources().getString(
								R.string.dashboard_tab_Medikamte)).putExtra(
						"screentype", "Medikamente");
			} else if (pageToShow.equalsIgnoreCase(LINK_GIFTNOTRUF)) {
				intent = new Intent(mContext, GiftnotrufActivity.class);
			} 

			// unknown page names are ignored
			if (intent != null) {
				// If the target is already in the task, CLEAR_TOP closes the activities above it;
				// the current activity is then finished so it does not stay behind the new screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				mContext.startActivity(intent);
				mContext.finish();

				// No custom slide is set when one ErsteHilfe screen replaces another.
				if (!isInstanceOfErsteHilfe) {
					mContext.overridePendingTransition(R.anim.animation_enter,
							R.anim.animation_leave);
				}
			}
		}// Sub Details Actifity: Warum Diese App?
		else if (url.startsWith("file:///android_asset/warun_sub_view://")) {
			mContext.startActivity(new Intent(mContext,
					WarunDieseAppSubDetailsActivity.class));
			mContext.overridePendingTransition(R.anim.animation_enter,
					R.anim.animation_leave);

		}

		return true;
	}

}
