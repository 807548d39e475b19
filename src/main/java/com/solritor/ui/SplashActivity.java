/*
 * Shows the splash layout, then loads the app's bundled data into the shared BfRCache fields and
 * opens the next screen. onResume posts a short-delayed setup step on the main thread. That step
 * seeds the cached location from the last known network, GPS or passive fix, parses the Giftnotruf
 * data, starts LocationService and launches an AsyncTask. The task fills dataQueue with seven
 * parse steps and drains it in the background through processQueue and parseData, which call each
 * other until the queue is empty. When it finishes, splashRunnable is posted and picks the
 * first-use start-up screen or the dashboard; onDestroy drops that runnable so a closed splash
 * opens nothing.
 */
package com.solritor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.solritor.R;
import com.solritor.cache.BfRCache;
import com.solritor.constants.AppConstants;
import com.solritor.constants.CommonMethods;
import com.solritor.custom.DataParsingSequence;
import com.solritor.giftnotruf.parser.GiftnotrufDataParser;
import com.solritor.models.CustomComparator;
import com.solritor.models.ProductModel;
import com.solritor.parser.CommonProductDetailParser;
import com.solritor.parser.CommonProductParser;
import com.solritor.service.LocationService;
import com.solritor.shared_pref.AASharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Splash Screen Activity
 */
public class SplashActivity extends Activity {
    private static final String LOG_TAG = SplashActivity.class.getSimpleName();
    /** Splash duration time. */
    private final long SPLASH_DURATION_IN_MS = 2000;
    /** Handler on the main thread */
    private Handler mHandler;
    /** Splash screen action once parsing is done */
    private Runnable splashRunnable;
    /** Sequential data parsing queue */
    private Queue<DataParsingSequence> dataQueue = null;
    /** Location Manager */
    private LocationManager locationManager;
    /** Location listener */
    private LocationListener locationListener = new LocationListener() {
        // Status and provider changes are ignored; only a new fix is acted on.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        // Stores the new fix as the shared current location and reruns getAndsetStateAndNumber
        // with it in place. It then unregisters itself, so at most one fix is handled per
        // registration.
        @Override
        public void onLocationChanged(Location location) {
            BfRCache.CURRENT_LOCATION = location;
            CommonMethods.getAndsetStateAndNumber(SplashActivity.this);
            locationManager.removeUpdates(locationListener);
        }
    };

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view to Splash Screen after launching application.
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The splash sequence runs once; a resume after a pause finds it started and lets it go on.
        if (mHandler != null) {
            return;
        }

        // A Handler built without arguments binds to the looper of the thread that creates it,
        // here the main thread, so both the delayed setup and splashRunnable run on the UI thread.
        mHandler = new Handler();

        // The 100 ms delay gives the splash layout a chance to draw before the setup work, which
        // also runs on the main thread, starts.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Initialize location manager.
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                 // Initialize Parsing sequencer list.
                dataQueue = new LinkedList<DataParsingSequence>();
                // To set device  orientation in portrait mode.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // If network is enable then get current location by network.
                BfRCache.CURRENT_LOCATION = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


                // If current location is null then try for gps.
                if (BfRCache.CURRENT_LOCATION == null) {
                    // Each fallback runs only while no fix has been found, so the order network,
                    // GPS, passive decides whose fix wins. All three may return null, leaving
                    // CURRENT_LOCATION null.
                    BfRCache.CURRENT_LOCATION = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                // If there is no gps then try for passive provider.
                if (BfRCache.CURRENT_LOCATION == null) {
                    BfRCache.CURRENT_LOCATION = locationManager
                            .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }

                // This parse runs on the main thread, before the background queue starts.
                GiftnotrufDataParser giftnotrufDataParser = new GiftnotrufDataParser(SplashActivity.this);
                BfRCache.cachedGiftNotRufList = giftnotrufDataParser.parseXml();

                // Runs once the cached location has been seeded above; the location listener calls
                // it again when a fresh fix arrives.
                CommonMethods.getAndsetStateAndNumber(SplashActivity.this);

                // Create location service .
                Intent serviceIntent = new Intent(SplashActivity.this, LocationService.class);
                // Start location service.
                startService(serviceIntent);

                // Initialize process queue or start parsing.
                new AsyncTask<Void, Void, Void>() {

                    // onPreExecute runs on the main thread before doInBackground, so the queue is
                    // complete before draining starts.
                    @Override
                    protected void onPreExecute() {
                        // Add Parsing sequences to queue.
                        dataQueue.add(DataParsingSequence.HAUSHAULT);
                        dataQueue.add(DataParsingSequence.PLANTS);
                        dataQueue.add(DataParsingSequence.MEDICINES);
                        dataQueue.add(DataParsingSequence.HAUSHAULTDETAIL);
                        dataQueue.add(DataParsingSequence.PLANTSDETAIL);
                        dataQueue.add(DataParsingSequence.MEDICINEDETAIL);
                        // ATOZ must stay last because its step merges the Haushalt, Plants and
                        // Medikamente lists parsed by the first three steps.
                        dataQueue.add(DataParsingSequence.ATOZ);

                    }

                    // All seven parse steps run here on one background thread through the
                    // processQueue/parseData recursion; the call returns only once the queue is
                    // empty.
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Start parsing.
                        processQueue();
                        return null;
                    }

                    // Runs on the main thread after parsing, so the null check and the post see
                    // the same splashRunnable field that onDestroy clears.
                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // A splash destroyed meanwhile has dropped its runnable and opens nothing.
                        if (splashRunnable != null)
                            mHandler.post(splashRunnable);
                    }
                }.execute();

            }
        }, 100);

        /** Open the next screen once parsing is done */
        splashRunnable = new Runnable() {
            @Override
            public void run() {
                // When the stored first-use flag is true the user goes to the start-up screen,
                // otherwise to the dashboard. Both branches disable the transition animation and
                // finish the splash so Back does not return to it.
                if (AASharedPreferences.getFirstUseScreenStatus(SplashActivity.this)) {
                    startActivity(new Intent(SplashActivity.this, StartUpScreenActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing callbacks cancels a post that has not run yet, and nulling the field stops
        // onPostExecute from posting it afterwards.
        if (mHandler != null && splashRunnable != null)
            mHandler.removeCallbacks(splashRunnable);
        splashRunnable = null;
    }

    /** Process parsing queue */
    private void processQueue() {
        // Takes one entry at a time. Each parseData case calls back into this method, so the queue
        // drains recursively, seven calls deep with the current queue, and an empty queue ends the
        // chain.
        if (dataQueue.size() > 0) {
            parseData(dataQueue.poll());
        }
    }

    /** Parse data */
    private void parseData(DataParsingSequence queuedData) {
        switch (queuedData) {
        case HAUSHAULT: {
            if (AppConstants.DEBUG) {
                Log.d(LOG_TAG, "!!! Parsing started");
            }
            // parseXml returns a map; the ATOZ step later reads its productlist entry.
            BfRCache.CACHED_HAUSHALT_PRODUCT_LIST = new CommonProductParser(this).parseXml("Haushalt");
            processQueue();
            break;
        }
        case PLANTS: {
            BfRCache.CACHED_PLANTS_PRODUCT_LIST = new CommonProductParser(this).parseXml("Plants");
            processQueue();
            break;
        }
        case MEDICINES: {
            BfRCache.CACHED_DRUG_PRODUCT_LIST = new CommonProductParser(this).parseXml("Medikamente");
            if (AppConstants.DEBUG) {
                Log.d(LOG_TAG, "!!! Parsing Completed");
            }
            processQueue();
            break;
        }
        case HAUSHAULTDETAIL: {
            CommonProductDetailParser commonProductDetailParser = new CommonProductDetailParser(this, "Haushalt");
            BfRCache.CACHED_HAUSHALT_DETAIL_LIST = commonProductDetailParser.parseXml();
            processQueue();
            break;
        }
        case PLANTSDETAIL: {
            CommonProductDetailParser commonProductDetailParser = new CommonProductDetailParser(this, "Plants");
            BfRCache.CACHED_PLANTS_DETAIL_LIST = commonProductDetailParser.parseXml();
            processQueue();
            break;
        }
        case MEDICINEDETAIL: {
            CommonProductDetailParser commonProductDetailParser = new CommonProductDetailParser(this, "Medikamente");
            BfRCache.CACHED_DRUG_DETAIL_LIST = commonProductDetailParser.parseXml();
            processQueue();
            break;
        }
        case ATOZ: {
            // The parsed AtoZ map is kept, but its productlist entry is overwritten, or added,
            // below with the merged list.
            BfRCache.CACHED_ATOZ_PRODUCT_LIST = new CommonProductParser(this).parseXml("AtoZ");
            // Merge all product lists into one A to Z list.
             ArrayList<ProductModel> productList = new ArrayList<ProductModel>();
             // These casts rely on the Haushalt, Plants and Medikamente steps having already
             // stored their maps earlier in the queue.
             ArrayList<ProductModel> tempProductList = (ArrayList<ProductModel>) BfRCache.CACHED_HAUSHALT_PRODUCT_LIST
             .get("productlist");
             for(ProductModel pm : tempProductList){
                 productList.add(pm);
             }
             tempProductList = (ArrayList<ProductModel>) BfRCache.CACHED_PLANTS_PRODUCT_LIST
                     .get("productlist");
             for(ProductModel pm : tempProductList){
                 productList.add(pm);
             }
             tempProductList = (ArrayList<ProductModel>) BfRCache.CACHED_DRUG_PRODUCT_LIST
                     .get("productlist");
             for(ProductModel pm : tempProductList){
                 // Drug entries named Kariesprophylaxe, compared ignoring case, are left out of
                 // the merged list; a drug named kariesprophylaxe is skipped too.
                 if(!pm.getName().equalsIgnoreCase("Kariesprophylaxe"))
                     productList.add(pm);
             }
             // Finally sort elements.
             Collections.sort(productList, new CustomComparator());
             // Initialize product list key value
             if(BfRCache.CACHED_ATOZ_PRODUCT_LIST == null) {
                 // A null result from the AtoZ parse gets a fresh map, so the merged list still
                 // has somewhere to go.
                 BfRCache.CACHED_ATOZ_PRODUCT_LIST = new HashMap<>();
             }
             // Put data to list.
             BfRCache.CACHED_ATOZ_PRODUCT_LIST.put("productlist", productList);
            // With ATOZ last, this call finds the queue empty and the recursion unwinds back to
            // doInBackground.
            processQueue();
            break;
        }
        default:
            break;
        }
    }
}
