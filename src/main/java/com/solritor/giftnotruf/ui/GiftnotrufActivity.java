/*
 * Offers one dial button per state helpline center, plus a button for a nearest center. Each
 * button opens the phone dialer with the number filled in rather than placing the call. onCreate
 * sets the layout, finds the buttons and the footer WebView, and registers this activity as the
 * click listener for all ten buttons. It then fills the state buttons from the center list shared
 * through BfRCache, parsing the XML only when no cached list exists. The nearest button reads
 * candidate centers and the last chosen state and number from static BfRCache fields and writes
 * its choice back to them. Back returns to the dashboard.
 */
package com.solritor.giftnotruf.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.cache.BfRCache;
import com.solritor.constants.AppConstants;
import com.solritor.custom.GTTextView;
import com.solritor.giftnotruf.parser.GiftnotrufDataParser;
import com.solritor.helper.TextHelper;
import com.solritor.ui.DashboardActivity;

import java.util.Random;

public class GiftnotrufActivity extends BaseActivity implements android.view.View.OnClickListener{

    FrameLayout flShortcutGiftnotruf = null;
    /**
     * The nine state buttons map to the first nine cached centers in order. btnCallNearestState
     * uses BfRCache.commonHelplineCentersNumber instead.
     */
    GTTextView btnState1,btnState2,btnState3,btnState4,btnState5,btnState6,
    btnState7,btnState8,btnState9,btnCallNearestState;
    private static final String LOG_TAG = GiftnotrufActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_giftnotruf);
        setComponents();
        setEventListeners();
        setStateToCall();
        super.onCreate(savedInstanceState, this);

    }
    private void setComponents(){

        flShortcutGiftnotruf = (FrameLayout)findViewById(R.id.flShortcutGiftnotruf);
        btnState1 = (GTTextView) findViewById(R.id.btnState1);
        btnState2 = (GTTextView) findViewById(R.id.btnState2);
        btnState3 = (GTTextView) findViewById(R.id.btnState3);
        btnState4 = (GTTextView) findViewById(R.id.btnState4);
        btnState5 = (GTTextView) findViewById(R.id.btnState5);
        btnState6 = (GTTextView) findViewById(R.id.btnState6);
        btnState7 = (GTTextView) findViewById(R.id.btnState7);
        btnState8 = (GTTextView) findViewById(R.id.btnState8);
        btnState9 = (GTTextView) findViewById(R.id.btnState9);
        btnCallNearestState = (GTTextView) findViewById(R.id.btnCallNearestState);

        WebView webFooter =(WebView) findViewById(R.id.encounterFooter).findViewById(R.id.webFooter);
        // The footer HTML is rendered with the asset base URL so that relative references resolve
        // to bundled files.
        webFooter.loadDataWithBaseURL("file:///android_asset/", TextHelper.footerAsHtml(getApplicationContext()), "text/html", "UTF-8",null);


    }
    private void setEventListeners(){
        CommonGestureDetector cGD = new CommonGestureDetector();
        cGD.setContext(this, flShortcutGiftnotruf);

        // All ten buttons share this activity's onClick, which tells them apart by view id.
        btnState1.setOnClickListener(this);
        btnState2.setOnClickListener(this);
        btnState3.setOnClickListener(this);
        btnState4.setOnClickListener(this);
        btnState5.setOnClickListener(this);
        btnState6.setOnClickListener(this);
        btnState7.setOnClickListener(this);
        btnState8.setOnClickListener(this);
        btnState9.setOnClickListener(this);
        btnCallNearestState.setOnClickListener(this);
    }
    // Each state button shows the center's name and keeps its phone number as tag
    private void setStateToCall(){
        // The list is shared with GiftnotrufListActivity through BfRCache, so whichever screen
        // opens first parses the XML and the other reuses it.
        if(BfRCache.cachedGiftNotRufList == null){
            GiftnotrufDataParser giftnotrufDataParser = new GiftnotrufDataParser(getApplicationContext());
            BfRCache.cachedGiftNotRufList = giftnotrufDataParser.parseXml();
        }
        if(AppConstants.DEBUG) Log.d(LOG_TAG,"!!! length of BfRCache.cachedGiftNotRufList  is :  "+BfRCache.cachedGiftNotRufList.size());
        // Requires at least nine parsed centers. btnState1 takes index 0 and so on up to btnState9
        // at index 8, following the XML order.
        btnState1.setText(BfRCache.cachedGiftNotRufList.get(0).getName());
        btnState1.setTag(BfRCache.cachedGiftNotRufList.get(0).getPhone());
        btnState2.setText(BfRCache.cachedGiftNotRufList.get(1).getName());
        btnState2.setTag(BfRCache.cachedGiftNotRufList.get(1).getPhone());
        btnState3.setText(BfRCache.cachedGiftNotRufList.get(2).getName());
        btnState3.setTag(BfRCache.cachedGiftNotRufList.get(2).getPhone());
        btnState4.setText(BfRCache.cachedGiftNotRufList.get(3).getName());
        btnState4.setTag(BfRCache.cachedGiftNotRufList.get(3).getPhone());
        btnState5.setText(BfRCache.cachedGiftNotRufList.get(4).getName());
        btnState5.setTag(BfRCache.cachedGiftNotRufList.get(4).getPhone());
        btnState6.setText(BfRCache.cachedGiftNotRufList.get(5).getName());
        btnState6.setTag(BfRCache.cachedGiftNotRufList.get(5).getPhone());
        btnState7.setText(BfRCache.cachedGiftNotRufList.get(6).getName());
        btnState7.setTag(BfRCache.cachedGiftNotRufList.get(6).getPhone());
        btnState8.setText(BfRCache.cachedGiftNotRufList.get(7).getName());
        btnState8.setTag(BfRCache.cachedGiftNotRufList.get(7).getPhone());
        btnState9.setText(BfRCache.cachedGiftNotRufList.get(8).getName());
        btnState9.setTag(BfRCache.cachedGiftNotRufList.get(8).getPhone());

    }

    @Override
    public void setHeaderText() {
        tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_Giftnotruf));

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){

            case R.id.btnState1:
            case R.id.btnState2:
            case R.id.btnState3:
            case R.id.btnState4:
            case R.id.btnState5:
            case R.id.btnState6:
            case R.id.btnState7:
            case R.id.btnState8:
            case R.id.btnState9:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // confirms the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A null or empty tag means the center had no phone text, so the tap does nothing.
                if(view.getTag()!=null && !view.getTag().toString().equalsIgnoreCase("")){

                    intent.setData(Uri.parse("tel:" +view.getTag().toString()));
                    startActivity(intent);
                }

                break;
            case R.id.btnCallNearestState:
                // With an empty list neither state nor number is updated, so a choice already held
                // in BfRCache is still dialed. The alert appears only when both are still null.
                if(BfRCache.commonHelplineCentersNumber.size() > 0){
                    printLog("After if");

                    if(BfRCache.commonHelplineCentersNumber.size() == 1){
                        printLog("there is only one help line center");
                        BfRCache.CURRENT_STATE = BfRCache.commonHelplineCentersNumber.get(0).getName();
                        BfRCache.NUMBER_TO_DIAL = BfRCache.commonHelplineCentersNumber.get(0).getPhone();

                    }else {

                        // Several centers match: pick one of them at random
                        Random random = new Random();
                        // nextInt(size) returns 0 to size-1. For example, with three matching
                        // centers any of index 0, 1 or 2 can be chosen, so repeated presses may
                        // dial different centers.
                        int randomIndex = random.nextInt(BfRCache.commonHelplineCentersNumber.size());
                        BfRCache.CURRENT_STATE =  BfRCache.commonHelplineCentersNumber.get(randomIndex).getName();
                        BfRCache.NUMBER_TO_DIAL =  BfRCache.commonHelplineCentersNumber.get(randomIndex).getPhone();

                        printLog("Current state is : "+BfRCache.CURRENT_STATE);
                        printLog("Number to dial is : "+BfRCache.NUMBER_TO_DIAL);

                    }
                }

                // Both fields must be set; a number without a state name still shows the alert.
                if(BfRCache.NUMBER_TO_DIAL != null && BfRCache.CURRENT_STATE != null){
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + BfRCache.NUMBER_TO_DIAL));
                    startActivity(dialIntent);

                }else
                    showNoHelpLineCenterFoundAlert();

                break;
            default:
                break;
        }

    }
    private void showNoHelpLineCenterFoundAlert(){

        AlertDialog.Builder builder = new AlertDialog.Builder(GiftnotrufActivity.this);
        builder.setMessage(getString(R.string.txt_can_not_find_location));
        // The neutral button only dismisses the dialog.
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();

    }

    /**
     * Static, so it is callable without an instance. Messages are logged only when
     * AppConstants.DEBUG is true.
     */
    private static void printLog(String msg){
        if(AppConstants.DEBUG) Log.d(LOG_TAG,">>> "+msg);
    }

    @Override
    public void onBackPressed() {
        // Back works as on the first-aid screen: the default action finishes this screen, then the
        // dashboard is brought forward with CLEAR_TOP and the back animations.
        super.onBackPressed();
        Intent dashBoardIntent = new Intent(GiftnotrufActivity.this, DashboardActivity.class);
        dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashBoardIntent);
        finish();
        overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
    }

}
