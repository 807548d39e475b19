package com.solritor.constants;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.solritor.cache.BfRCache;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CommonMethods {
	private static final String LOG_TAG = CommonMethods.class.getSimpleName();

	/*---------------------------------------------------------------------------------
	 * resolves the state of the current location and adds the helpline centres serving it to the cache
	---------------------------------------------------------------------------------*/
	public static void getAndsetStateAndNumber(Context context) {

		List<Address> address = null;
		try {
			// English locale, so admin-area names come back in English before the case-insensitive
			// match against state lists.
			Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);		
			
			if(BfRCache.CURRENT_LOCATION != null){
				// Only the first address is requested and used. The call is synchronous; an
				// IOException leaves address null, so nothing is added.
				address = geocoder.getFromLocation(BfRCache.CURRENT_LOCATION.getLatitude(), BfRCache.CURRENT_LOCATION.getLongitude(), 1);
				Log.d(LOG_TAG, "------ Full Address is : "+address);
			}else{
				printLog("Current location is  null"); 
			}
		} catch (IOException e) {
			e.printStackTrace();
		} 

		String state = null;
		// A null or empty result adds nothing. The state stays local and BfRCache.CURRENT_STATE is
		// never written here.
		if (address != null && address.size() > 0) {
			
			/*-----------------state from the geocoded address-----------------*/
			state = address.get(0).getAdminArea();
			if(state == null){
				printLog("state is null");
				
			}else{
				printLog("Address is : "+state);

				/*------------------ checking recieved state with available state list-------------------*/
				if(BfRCache.cachedGiftNotRufList != null){
					// The centres of the state found now replace those of an earlier call. A
					// centre listing the state twice is still added twice.
					BfRCache.commonHelplineCentersNumber.clear();
					for (int i = 0; i < BfRCache.cachedGiftNotRufList.size(); i++) {
						for (String stateName : BfRCache.cachedGiftNotRufList.get(i).getStateList()) {
							if(state != null){
								if (state.equalsIgnoreCase(stateName)) {
									BfRCache.commonHelplineCentersNumber.add(BfRCache.cachedGiftNotRufList.get(i));
								}
							}
						}
					}
				}
				/*------------------ checking recieved state with available state list-------------------*/
				
			}
		} 		
	}

	/*---------------------------------------------------------------------------------
	 * logs in console
	---------------------------------------------------------------------------------*/
	private static void printLog(String msg) {
		if (AppConstants.DEBUG)
			Log.d(LOG_TAG, ">>> " + msg);
	}
}
