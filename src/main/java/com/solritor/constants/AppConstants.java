/*
 * Holds the keys under which values travel between screens, the screen type names, the tags for
 * the first aid tabs and the debug switch.
 */
package com.solritor.constants;

/**
 * This class contains only constants of the all classes.
 * 
 */

public class AppConstants {

	/**
	 * CommonMethods.printLog reads this to decide whether to log. It is not final, so it can be
	 * changed at run time.
	 */
	public static boolean DEBUG = true;

	/**
	 * ChecklistDetailsActivity reads a boolean under this key, and when it is true, back leads to
	 * the dashboard.
	 */
	public static final String KEY_IS_CHECKLIST_FROM_DASHBOARD = "isChecklistFromDashboard";
	public static final String SCREEN_HAUSHALT = "Haushalt";
	public static final String SCREEN_PLANTS = "Plants";
	public static final String SCREEN_MEDIKAMENTE = "Medikamente";
	public static final String SCREEN_ATOZ = "AtoZ";

	public static final String KEY_SCREENTYPE = "screentype";
	public static final String KEY_TITLE = "title";
	public static final String KEY_INTRODUCTION = "introduction";
	public static final String KEY_DETAIL_HTML = "detailHtml";
	public static final String KEY_LINKTITLE = "linkTitle";
	public static final String KEY_OPTOUT = "optOutText";
	public static final String KEY_TEASER_LANDSCAPE = "teaserLandscape";
	public static final String KEY_TEASER_PORTRAIT = "teaserPortrait";
	public static final String KEY_PRODUCTLIST = "productlist";
	public static final String KEY_ERSTE_HILFE_TAG = "ersteTag";

	// tags of first aid listingtab and details tab
	public static final short TAG_ERSTE_HILFE = 1;
	public static final short TAG_VERGIFTUNGEN = 2;
	public static final short TAG_SERVICES = 3;

}
