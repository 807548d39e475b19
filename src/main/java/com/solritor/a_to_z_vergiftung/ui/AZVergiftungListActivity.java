/*
 * Shows a list of poisoning-related products for one of four screen types taken from the intent
 * ("AtoZ", "Haushalt", "Plants", "Medikamente"), with a teaser web page as the list header and a
 * footer web page below it. Product maps come from static BfRCache fields. The three non-AtoZ
 * types are parsed with CommonProductParser on first use and then cached, while AtoZ must already
 * be cached. The products are regrouped by an alphabet indexer, and tapping one opens
 * AZVergiftungDetailsActivity with that product's link title and screen type. A shortcut frame
 * slides in when the list scrolls up and out when it scrolls down, and a tap on it opens
 * ChecklistDetailsActivity.
 */
package com.solritor.a_to_z_vergiftung.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.animation.AnimationBfR;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.cache.BfRCache;
import com.solritor.checklist.ui.ChecklistDetailsActivity;
import com.solritor.common.adapter.CommonListAdapter;
import com.solritor.common.adapter.StringArrayAlphabetIndexer;
import com.solritor.helper.TextHelper;
import com.solritor.models.ProductModel;
import com.solritor.parser.CommonProductParser;
import com.solritor.ui.DashboardActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AZVergiftungListActivity extends BaseActivity {

    private static final String LOG_TAG = AZVergiftungListActivity.class.getSimpleName();
    private static final String LINK_ATOZ_TEASER = "htmls/AZVergiftungTeaser.html";
    private static final String LINK_HAUSHALT_TEASER = "htmls/HaushaltTeaser.html";
    private static final String LINK_PFLANZE_TEASER = "htmls/PflanzenUndPilzeTeaser.html";
    private static final String LINK_MEDIKAMENTE_TEASER = "htmls/MedikamenteTeaser.html";

    private WebView wv_listHeader = null;
    private ListView listView = null;
    LinearLayout lnrHeaderView = null;

    FrameLayout flShortcutGiftnotruf = null;
    /**
     * Holds the visible row count from the latest onScroll call; it stays -1 until the list has
     * reported a scroll.
     */
    int currentVisibleItemCount = -1;

    private String screenTitle = null;
    private String screenType = null;

    /**
     * Holds the list returned by the alphabet indexer, the same list the adapter shows, so click
     * positions index into it after skipping the header row.
     */
    private ArrayList<ProductModel> productList = null;

    private GestureDetector detector = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.azvergiftung_list);
        // setComponents must run first to find the list view, and setListAdapterData must run
        // before setEventListener, since the latter sets a touch listener on wv_listHeader, which
        // only setListAdapterData assigns.
        setComponents();
        setListAdapterData();
        setEventListener();
        // After 500 ms the listeners are set again, which replaces the click and touch listeners
        // with new instances and builds a new gesture detector.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                setEventListener();
            }
        };
        handler.postDelayed(r, 500);
        super.onCreate(savedInstanceState, this);
    }

    /**
     * initialize all components present on the screen
     */
    private void setComponents() {
        // Without extras screenType stays null, and setListAdapterData then throws on its first
        // equalsIgnoreCase call, so the intent must carry "screentype".
        if (getIntent().getExtras() != null) {
            screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
            screenType = getIntent().getStringExtra("screentype");
        }
        flShortcutGiftnotruf = (FrameLayout) findViewById(R.id.flShortcutGiftnotruf);
        listView = (ListView) findViewById(R.id.listView);
    }

    /**
     * set eventListeners for buttons etc..
     */
    private void setEventListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailsIntent;

                detailsIntent = new Intent(AZVergiftungListActivity.this, AZVergiftungDetailsActivity.class);

                detailsIntent.putExtra("SCREEN_TITLE", screenTitle);
                // ListView positions count the header view added in setListAdapterData, so the
                // product index is one less: a tap on position 1 opens productList.get(0). Header
                // and footer are added as not selectable, so they deliver no clicks here.
                detailsIntent.putExtra("linkTitle", productList.get(position - 1).getLinkTitle());
                // The screen type is taken from the product, not from this screen, so the details
                // screen picks its detail source per product.
                detailsIntent.putExtra("screentype", productList.get(position - 1).getScreenType());

                startActivity(detailsIntent);
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            }
        });


        flShortcutGiftnotruf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts only while the shortcut is VISIBLE, the state the scroll listener
                // sets when it shows it.
                if (flShortcutGiftnotruf.getVisibility() == View.VISIBLE) {
                    Intent intent;

                    intent = new Intent(AZVergiftungListActivity.this, ChecklistDetailsActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                }
            }
        });

        CommonGestureDetector cgd = new CommonGestureDetector();
        cgd.setContext(this, flShortcutGiftnotruf);
        cgd.setIntentData(screenTitle, screenType);
        detector = new GestureDetector(this, cgd);

        // Returning false leaves the event unconsumed so the web view still handles it; the
        // detector only observes the touch sequence.
        wv_listHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Starts at 0 and holds the first visible position from the previous onScroll call; comparing
     * it with the new one gives the scroll direction.
     */
    private int currentFirstVisibleItem;

    /**
     * Sets up the list adapter, header and footer for the product list
     */
    private void setListAdapterData() {
        HashMap<String, Object> currentList = null;

        CommonProductParser commonProductParser = new CommonProductParser(this);
        View footerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_footer_bar, null, false);
        WebView webFooter = (WebView) footerView.findViewById(R.id.webFooter);
        webFooter.loadDataWithBaseURL("file:///android_asset/", TextHelper.footerAsHtml(getApplicationContext()), "text/html", "UTF-8", null);
        // Header and footer are added before setAdapter, which older platform versions require.
        listView.addFooterView(footerView, null, false);
        View headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_webview_edited, null, false);
        listView.addHeaderView(headerView, null, false);
        wv_listHeader = (WebView) headerView.findViewById(R.id.wv_listHeader);
        wv_listHeader.setClickable(true);

        // "AtoZ" is not parsed here, so its map must already be in BfRCache. The other three types
        // are parsed on first use and cached for later screens. For any other type, or an empty
        // AtoZ cache, currentList stays null and the get below throws.
        if (screenType.equalsIgnoreCase("AtoZ")) {
            currentList = BfRCache.CACHED_ATOZ_PRODUCT_LIST;
            wv_listHeader.loadUrl("file:///android_asset/" + LINK_ATOZ_TEASER);
        } else if (screenType.equalsIgnoreCase("Haushalt")) {
            if (BfRCache.CACHED_HAUSHALT_PRODUCT_LIST == null) {
                currentList = commonProductParser.parseXml(screenType);
                BfRCache.CACHED_HAUSHALT_PRODUCT_LIST = currentList;
            } else {
                currentList = BfRCache.CACHED_HAUSHALT_PRODUCT_LIST;
            }
            wv_listHeader.loadUrl("file:///android_asset/" + LINK_HAUSHALT_TEASER);
        } else if (screenType.equalsIgnoreCase("Plants")) {
            if (BfRCache.CACHED_PLANTS_PRODUCT_LIST == null) {
                currentList = commonProductParser.parseXml(screenType);
                BfRCache.CACHED_PLANTS_PRODUCT_LIST = currentList;
            } else {
                currentList = BfRCache.CACHED_PLANTS_PRODUCT_LIST;
            }
            wv_listHeader.loadUrl("file:///android_asset/" + LINK_PFLANZE_TEASER);
        } else if (screenType.equalsIgnoreCase("Medikamente")) {
            if (BfRCache.CACHED_DRUG_PRODUCT_LIST == null) {
                currentList = commonProductParser.parseXml(screenType);
                BfRCache.CACHED_DRUG_PRODUCT_LIST = currentList;
            } else {
                currentList = BfRCache.CACHED_DRUG_PRODUCT_LIST;
            }
            wv_listHeader.loadUrl("file:///android_asset/" + LINK_MEDIKAMENTE_TEASER);
        }
        // The map holds the products under "productlist" and a teaser string under
        // "teaserLandscape"; the cast is unchecked.
        productList = (ArrayList<ProductModel>) currentList.get("productlist");
        // The adapter shows the list returned by the indexer, with the products grouped under
        // their letters, and item clicks index into this same list.
        productList = resetProductList(productList);
        // one adapter serves all product lists: medikamente, haushalt, pflanzen.
        listView.setAdapter(new CommonListAdapter(this, productList));
        listView.setDividerHeight(0);
        listView.setFastScrollEnabled(true);
        //scroll listener to show hide fab when list is scrolled.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // for showing and hiding the FAB button on scrolling.

                if (currentFirstVisibleItem > firstVisibleItem) {
                    // scrolling up: show the shortcut button.
                    if (flShortcutGiftnotruf != null &&
                            flShortcutGiftnotruf.getVisibility() == View.GONE &&
                            !AnimationBfR.animRunning) {

                        flShortcutGiftnotruf.setVisibility(View.VISIBLE);
                        flShortcutGiftnotruf.setAnimation(AnimationBfR.inFromBottom(flShortcutGiftnotruf));
                        flShortcutGiftnotruf.startAnimation(AnimationBfR.inFromBottom(flShortcutGiftnotruf));

                    }

                } else if (currentFirstVisibleItem < firstVisibleItem) {
                    // scrolling down: hide the shortcut button.
                    if (flShortcutGiftnotruf != null &&
                            flShortcutGiftnotruf.getVisibility() == View.VISIBLE &&
                            !AnimationBfR.animRunning) {

                        // This branch starts the slide-out but does not change the visibility
                        // itself.
                        flShortcutGiftnotruf.setAnimation(AnimationBfR.outToBottom(flShortcutGiftnotruf));
                        flShortcutGiftnotruf.startAnimation(AnimationBfR.outToBottom(flShortcutGiftnotruf));
                    }
                }
                // Stored after the comparison so the next call compares against this one.
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;

            }
        });
        // Looks up the same header web view again, plus the header layout whose left padding
        // setText uses to get the text width.
        wv_listHeader = (WebView) headerView.findViewById(R.id.wv_listHeader);
        lnrHeaderView = (LinearLayout) headerView.findViewById(R.id.lnrHeaderView);

        String teaserText = null;
        if (screenType.equalsIgnoreCase("AtoZ")) {
            // These reads need the cache to be filled, which the branch above ensures for the
            // three parsed types.
            teaserText = (String) BfRCache.CACHED_ATOZ_PRODUCT_LIST.get("teaserLandscape");
        } else if (screenType.equalsIgnoreCase("Haushalt")) {
            teaserText = (String) BfRCache.CACHED_HAUSHALT_PRODUCT_LIST.get("teaserLandscape");
        } else if (screenType.equalsIgnoreCase("Plants")) {
            teaserText = (String) BfRCache.CACHED_PLANTS_PRODUCT_LIST.get("teaserLandscape");
        } else if (screenType.equalsIgnoreCase("Medikamente")) {
            teaserText = (String) BfRCache.CACHED_DRUG_PRODUCT_LIST.get("teaserLandscape");
        }
        // "... mehr" is eight characters, so both spans cover exactly that suffix: for a teaser
        // "Abc" the text is "Abc... mehr" of length 11 and the spans cover indices 3 to 11. A null
        // teaser concatenates as "null".
        Spannable WordtoSpan = new SpannableString(teaserText + "... mehr");
        WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), WordtoSpan.length() - 8, WordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), WordtoSpan.length() - 8, WordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * This method is used to reset the list with the products grouped under their alphabets.
     */
    private ArrayList<ProductModel> resetProductList(ArrayList<ProductModel> resetList) {
        // The indexer receives the 26 letters A to Z as its sections.
        return new StringArrayAlphabetIndexer(resetList, "ABCDEFGHIJKLMNOPQRSTUVWXYZ").createArrayList();
    }

    /*This function sets the header title from the screen title,
     *or the default title if none was passed.
    */
    @Override
    public void setHeaderText() {
        if (screenTitle != null) {
            tvHeaderTitle.setText(screenTitle);
        } else {
            tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_A_Z_Vergiftung));
        }
    }

    /**
     * Launches the DashboardActivity when the back button is pressed
     * and finishes the current Activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // FLAG_ACTIVITY_CLEAR_TOP clears every activity above an existing dashboard in the task,
        // so back navigation lands on the dashboard instead of stacking a new one above this list.
        Intent dashBoardIntent = new Intent(this, DashboardActivity.class);
        dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashBoardIntent);
        this.finish();
        overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
    }

    /**
     * Collects the given number of lines of text that fit the header width.
     */
    private String setText(int noOfLines, String text, TextView tv_details) {
        String tempStr;
        int startIndex = -1;
        int endIndex = -1;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int widthPixels = displaymetrics.widthPixels;
        // Text width is the screen width minus the header layout's left padding counted twice, so
        // the right padding is taken to equal the left.
        int viewWidth = widthPixels - lnrHeaderView.getPaddingLeft() * 2;


        StringBuffer sb = new StringBuffer();

        try {
            for (int i = 0; i < noOfLines; i++) {
                startIndex = endIndex + 1;
                // This substring throws StringIndexOutOfBoundsException once startIndex passes
                // text.length() - 1, which ends the loop early through the catch block.
                text.substring(startIndex, text.length() - 1);
                // breakText counts from the start of text the characters that fit viewWidth. With
                // a result of 30, line one takes indices 0 to 28 and sets endIndex to 29, and the
                // next line starts at 30, so the character at each endIndex is skipped.
                endIndex = startIndex + (tv_details.getPaint().breakText(text, true, viewWidth, null)) - 1;
                tempStr = text.substring(startIndex, endIndex);
                sb.append(tempStr);
                System.out.println("--- tempStr---" + tempStr);
            }
            // After all lines the last 16 characters are cut; if the buffer is shorter, replace
            // throws and the catch cuts 8 instead.
            sb.replace(sb.length() - 16, sb.length(), "");
            System.out.println("---test--" + sb.toString());
        } catch (Exception e) {
            // A buffer shorter than eight characters makes this replace throw out of the method.
            sb.replace(sb.length() - 8, sb.length(), "");
            System.out.println("---test--" + sb.toString());
        }
        return sb.toString();
    }
}
