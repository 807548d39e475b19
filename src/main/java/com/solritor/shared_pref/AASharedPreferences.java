package com.solritor.shared_pref;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Static accessors for flags kept in one private preferences file. Every getter and setter must
 * use the same file name and keys.
 */
public class AASharedPreferences {
	private final static String SHARED_PREFERENCES_FILENAME = "bfr_app_prefs";
	private final static String FIRST_USE_SCREEN = "FIRST_USE_SCREEN";
	private final static String OPT_OUT = "OPT_OUT";
	private final static String POPUP_FIRST_TIME = "isStartupPopupFirstTime";

	/** for first use screen : true/false */
	public static boolean getFirstUseScreenStatus(Activity activity) {
		// Reads true until a value is stored, so a fresh install shows the first use screen.
		return activity.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Activity.MODE_PRIVATE).getBoolean(FIRST_USE_SCREEN, true);
	}

	public static void setFirstUseScreenStatus(Activity activity, boolean status) {
		// Save the state
		SharedPreferences settings = activity.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(FIRST_USE_SCREEN, status);
		// commit() writes synchronously and blocks the calling thread until the file is saved.
		editor.commit();
	}

	/** For Opt Out */
	public static boolean getOptOutStatus(Activity activity) {
		// Opt-out is false until it is explicitly stored.
		return activity.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Activity.MODE_PRIVATE).getBoolean(OPT_OUT, false);
	}

	public static void setOptOutStatus(Activity activity, boolean status) {
		// Save the state
		SharedPreferences settings = activity.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(OPT_OUT, status);
		editor.commit();
	}

	/** For Startup popup first time */
	public static void setStartupPopUpFirstTimeStatus(Activity activity, boolean status) {
		// Save the state
		SharedPreferences settings = activity.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(POPUP_FIRST_TIME, status);
		editor.commit();
	}

	public static boolean getStartupPopUpFirstTimeStatus(Activity activity) {
		return activity.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Activity.MODE_PRIVATE).getBoolean(POPUP_FIRST_TIME, true);
	}
}
