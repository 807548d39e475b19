/*
 * Keeps app-wide state in public static fields that any class reads and writes directly: the
 * helpline centre list, product lists and detail maps for several categories, the current location
 * and state, and a number to dial. resetData returns each of these to null except
 * commonHelplineCentersNumber, which keeps its list object.
 */
package com.solritor.cache;

import android.location.Location;

import com.solritor.models.GiftnotrufModel;
import com.solritor.models.ProductDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BfRCache {
	
	public static ArrayList<GiftnotrufModel> cachedGiftNotRufList = null;

	public static HashMap<String, Object> CACHED_ATOZ_PRODUCT_LIST = null;
	public static HashMap<String, Object> CACHED_HAUSHALT_PRODUCT_LIST = null;
	public static HashMap<String, Object> CACHED_PLANTS_PRODUCT_LIST = null;
	public static HashMap<String, Object> CACHED_DRUG_PRODUCT_LIST = null;
	
	public static HashMap<String, ProductDetailModel> CACHED_HAUSHALT_DETAIL_LIST = null;
	public static HashMap<String, ProductDetailModel> CACHED_PLANTS_DETAIL_LIST = null;
	public static HashMap<String, ProductDetailModel> CACHED_DRUG_DETAIL_LIST = null;
	
	/**
	 * Unlike the other fields, this starts as an empty list rather than null, and resetData leaves
	 * it alone, so readers can iterate it without a null check. CommonMethods clears and refills
	 * it.
	 */
	public static List<GiftnotrufModel> commonHelplineCentersNumber = new ArrayList<GiftnotrufModel>();
	
	public static Location CURRENT_LOCATION = null;
	public static String CURRENT_STATE = null;
	
	public static String NUMBER_TO_DIAL = null;
	
	
	public BfRCache() {
		
	}
	
	public static void resetData(){
		
		cachedGiftNotRufList = null;
		CACHED_ATOZ_PRODUCT_LIST = null;
		CACHED_HAUSHALT_PRODUCT_LIST = null;
		CACHED_PLANTS_PRODUCT_LIST = null;
		CACHED_DRUG_PRODUCT_LIST = null;
		
		CACHED_HAUSHALT_DETAIL_LIST = null;
		CACHED_PLANTS_DETAIL_LIST = null;
		CACHED_DRUG_DETAIL_LIST = null;
		
		CURRENT_LOCATION = null;
		CURRENT_STATE = null;

		NUMBER_TO_DIAL = null;		
	}
}
