/*
 * Wraps HTML fragments into complete pages for a web view. Each public method adds the same head,
 * with UTF-8 and viewport meta tags, a stylesheet link and accordion scripts, and appends a footer
 * built from a string resource. customizedFromHtmlforDetailPages differs from
 * customizedFromHtmlforWebView only by a second accordion setup for Title1 and Content1 elements.
 * footerAsHtml returns a page whose body is the footer alone. The stylesheet and script paths are
 * relative, so they resolve against whatever base URL the page is loaded with.
 */
package com.solritor.helper;

import android.content.Context;
import android.util.Log;

import com.solritor.R;
import com.solritor.constants.AppConstants;

/**
 * 
 *         This is helper class for returning the formated content to the
 *         caller.
 * 
 */

public abstract class TextHelper {

	/*
	 * script to handle custom mannual accordian layout
	 */

	private static final String			SCRIPT_TEXT				= "<script src=\"js/jquery-1.8.3.js\"></script>"
	+ "<script type=\"text/javascript\" src=\"js/ddaccordion.js\"></script>"
	+ "<script type=\"text/javascript\">"
	+ "ddaccordion.init({headerclass: \"Title\","
	+ "contentclass: \"Content\","
	+ "revealtype: \"click\","
	+ "collapseprev: false,"
	+ "defaultexpanded: [],"
	+ "onemustopen: true,"
	+ "animatedefault: false,"
	+ "persiststate: false,"
	+ "toggleclass: [\"\", \"Open\"],"
	+ "togglehtml: [\"none\", \"\", \"\"],"
	+ "animatespeed: \"normal\","
	+ "oninit:function(expandedindices){},"
	+ "onopenclose:function(header, index, state, isuseractivated){}"
	+ "})" + "</script>";
	/*
	 * script to handle custom mannual accordian layout
	 */
	private static final String			SCRIPT_TEXT_FOR_DETAILS	= "<script src=\"js/jquery-1.8.3.js\"></script>"
	+ "<script type=\"text/javascript\" src=\"js/ddaccordion.js\"></script>"
	+ "<script type=\"text/javascript\">"
	+ "ddaccordion.init({headerclass: \"Title1\","
	+ "contentclass: \"Content1\","
	+ "revealtype: \"click\","
	+ "collapseprev: false,"
	+ "defaultexpanded: [],"
	+ "onemustopen: false,"
	+ "animatedefault: false,"
	+ "persiststate: false,"
	+ "toggleclass: [\"\", \"Open\"],"
	+ "togglehtml: [\"none\", \"\", \"\"],"
	+ "animatespeed: \"normal\","
	+ "oninit:function(expandedindices){},"
	+ "onopenclose:function(header, index, state, isuseractivated){}"
	+ "})" + "</script>";

	/**
	 * log
	 */
	private static final String			LOG_TAG					= TextHelper.class.getSimpleName();

	/**
	 * MetaTag for adding viewport property
	 */
	private static final String			METATAG					= "<meta http-equiv=\"Content-Type\""
	+ " content=\"text/html; charset=utf-8\" />"
	+ "<meta name=\"viewport\""
	+ " content=\"width=device-width, initial-scale=1\">";	


	/**
	 * footer for html source
	 */
	private static String getFooter(String footerText){
		// Puts footerText between the separator and footer markup exactly as given, without
		// escaping.
		String footer = "<div class=\"SepImage\"> </div>"
		+ "<div class=\"FooterText\">"
		+ footerText
		+ "</div>"
		+ "</div>";
		return footer;
	}
	/**
	 * method for customizing formating of text to be set in webview
	 */
	public static String customizedFromHtmlforWebView(Context context, String text) {
		// Null or empty text becomes a placeholder heading. Text made only of spaces is not equal
		// to "", so it is kept as is.
		if (text == null || text.equalsIgnoreCase("")) {
			text = "  <h3> No data available  </h3><br> ";
		}
		// In the head, the meta tags and stylesheet come first, and the jQuery include comes
		// before the accordion script and its init call that use it.
		text="<HTML><HEAD>"+METATAG+"<LINK href=\"css/style.css\" type=\"text/css\" rel=\"stylesheet\"/>"
		+SCRIPT_TEXT+"</HEAD><body>"+text+getFooter(context.getString(R.string.txt_webfooter))+"</body></HTML>";
		// The whole page is logged only when AppConstants.DEBUG is set.
		if(AppConstants.DEBUG){Log.d(LOG_TAG, "### text is : " + text);}

		return text;
	}


	/**
	 * method for customizing formating of text to be set in webview
	 */
	public static String customizedFromHtmlforDetailPages(Context context, String text) {
		if (text == null || text.equalsIgnoreCase("")) {
			text = "  <h3> No data available  </h3><br> ";
		}

		// Both accordion setups go into the head: Title/Content headers are set with onemustopen
		// true, and Title1/Content1 headers with onemustopen false.
		text="<HTML><HEAD>"+METATAG+"<LINK href=\"css/style.css\" type=\"text/css\" rel=\"stylesheet\"/>"+SCRIPT_TEXT
		+SCRIPT_TEXT_FOR_DETAILS+"</HEAD><body>"+ text + getFooter(context.getString(R.string.txt_webfooter)) + "</body></HTML>";
		if(AppConstants.DEBUG){Log.d(LOG_TAG, "### text is : " + text);}
		return text;
	}
	/**
	 * method for customizing formating of text to be set in webview
	 */
	public static String footerAsHtml(Context context) {
		// Uses the same head as the web view page, with the footer as the only body content, so no
		// placeholder text is added.
		String html = "<HTML><HEAD>"+METATAG+"<LINK href=\"css/style.css\" type=\"text/css\" rel=\"stylesheet\"/>"+SCRIPT_TEXT
		+"</HEAD><body>"+getFooter(context.getString(R.string.txt_webfooter))+"</body></HTML>";

		return html;
	}
}
