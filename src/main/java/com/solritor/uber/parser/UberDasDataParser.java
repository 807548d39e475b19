/*
 * Loads the three text blocks of an XML asset into strings: the constructor opens the asset
 * stream, parseXml reads it with a DOM parser and keeps the text of the first aboutUs, kontakt and
 * impressum element, and the getters return what was stored. parseXml closes the stream in every
 * case, so each instance can be parsed only once. The getters return null until a parse succeeds.
 */
package com.solritor.uber.parser;

import android.content.Context;
import android.util.Log;

import com.solritor.constants.AppConstants;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parser class to parse the UberDas.xml file.<br>
 * 
 */
public class UberDasDataParser {

	private static final String LOG_TAG = UberDasDataParser.class
			.getSimpleName();

	private static final String PATH = "xml/UberDas.xml";

	// --.XML tag
	private static final String TAG_ABOUT_US = "aboutUs";
	private static final String TAG_KONTAKT = "kontakt";
	private static final String TAG_IMPRESSUM = "impressum";

	// data
	private String aboutUS = null;
	private String kontakt = null;
	private String impressum = null;

	// -- Assets Manager
	private Context mContext;
	/**
	 * Opened by the constructor and closed by parseXml; stays null if the asset could not be
	 * opened.
	 */
	private InputStream is = null;

	// constructor
	public UberDasDataParser(Context context) {
		mContext = context;
		try {
			is = mContext.getAssets().open(PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to parse the .xml file and read the about us, kontakt and impressum texts
	 */
	public void parseXml() {
		try {
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory
					.newInstance();
			// Coalescing turns CDATA sections into text and merges them with neighbouring text, so
			// the single first child read below holds the whole block.
			builderFactory.setCoalescing(true);
			DocumentBuilder builder = null;
			builder = builderFactory.newDocumentBuilder();

			Document document = builder.parse(new InputSource(is));

			if (AppConstants.DEBUG) {
				Log.d(LOG_TAG,
						" ABOUT US : " + 
						document.getElementsByTagName(TAG_ABOUT_US).item(0).getFirstChild().getNodeValue());
				Log.d(LOG_TAG,
						" KONTAKT : " + 
						document.getElementsByTagName(TAG_KONTAKT).item(0).getFirstChild().getNodeValue());
				Log.d(LOG_TAG,
						" IMPRESSUM : " + 
						document.getElementsByTagName(TAG_IMPRESSUM).item(0).getFirstChild().getNodeValue());
			}
			
			// Only the first child node of the first matching element is read; an element with no
			// children yields an empty string instead of null.
			aboutUS = document.getElementsByTagName(TAG_ABOUT_US).item(0)
					.getFirstChild() != null ? document
					.getElementsByTagName(TAG_ABOUT_US).item(0)
					.getFirstChild().getNodeValue() : "";
			
			kontakt = document.getElementsByTagName(TAG_KONTAKT).item(0)
					.getFirstChild() != null ? document
					.getElementsByTagName(TAG_KONTAKT).item(0).getFirstChild()
					.getNodeValue() : "";
			
			impressum = document.getElementsByTagName(TAG_IMPRESSUM).item(0)
					.getFirstChild() != null ? document
					.getElementsByTagName(TAG_IMPRESSUM).item(0)
					.getFirstChild().getNodeValue() : "";

		} catch (SAXException e) {
			// Parsing happens before any field is assigned, so after these failures all three
			// fields keep their earlier values.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Method to return aboutUS text data
	 * @return aboutUS
	 */
	public String getAboutUs(){
		return aboutUS;
	}
	
	/**
	 * Method to return kontakt text data
	 * @return kontakt
	 */
	public String getKontakt(){
		return kontakt;
	}
	
	/**
	 * Method to return impressum text data
	 * @return impressum
	 */
	public String getImpressum(){
		return impressum;
	}

}
