/*
 * Runs a one-shot location lookup as a started service. onCreate registers one listener with
 * whichever of the GPS and network providers are enabled, and arms a 20-second timer on a Handler.
 * The first fix or the timer, whichever comes first, removes the listener and calls stopSelf. A
 * fix is stored in BfRCache.CURRENT_LOCATION before CommonMethods.getAndsetStateAndNumber is
 * called with the service as context. onDestroy cancels both the timer and the updates, so
 * stopping the service from outside also ends the search.
 */
package com.solritor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.solritor.cache.BfRCache;
import com.solritor.constants.AppConstants;
import com.solritor.constants.CommonMethods;

public class LocationService extends Service {

	/**
	 * 20 * 1000 ms, so the search gives up after 20 seconds without a fix.
	 */
	private static final long TIME_FOR_LOCATION_SERVICE = 20 * 1000;
	private static final String LOG_TAG = LocationService.class.getSimpleName();
	LocationManager locMan = null;
	Handler handler = null;

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (AppConstants.DEBUG)
			Log.d(LOG_TAG, "!!! Location service started.");

		// Prepare and initialize location providers
		locMan = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			// Zero minimum time and distance ask for every update; only the first is used, since
			// the listener unregisters on it.
			locMan.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		}

		if (locMan.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			locMan.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
		}
		
		// handle location search timeout
		handler = new Handler();
		// The Handler is made in onCreate, so the timeout runs on the main thread, as the listener
		// callbacks do.
		handler.postDelayed(locationTimerTask, TIME_FOR_LOCATION_SERVICE);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// stop the timer and the location search before service stopped
		handler.removeCallbacks(locationTimerTask);
		locMan.removeUpdates(locationListener);

		if (AppConstants.DEBUG)
			Log.d(LOG_TAG, "!!! Location service stopped.");

	}

	private Runnable locationTimerTask = new Runnable() {

		@Override
		public void run() {
			// Remove location listener
			locMan.removeUpdates(locationListener);
			stopSelf();
		}
	};
	/*
	 * On location updation fire this state updation
	 */
	private LocationListener locationListener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			BfRCache.CURRENT_LOCATION = location;
			CommonMethods.getAndsetStateAndNumber(LocationService.this);
			locMan.removeUpdates(locationListener);
			if (AppConstants.DEBUG)
				Log.d(LOG_TAG, "!!! Location updated successfully.");
			stopSelf();
		}
	};

}
