/*
 * Reads one section of the bundled WarumDieseApp.xml asset into a map of strings. The constructor
 * opens the asset stream and parseXml reads it as a DOM. It picks the Warum_diese_App element when
 * tagName matches it ignoring case, and the Giftinformationszentrum element for any other name.
 * The finally block closes that stream, so each instance serves one parseXml call.
 */
package com.solritor.warun_diese_app.parser;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WarunDieseAppDataParser {
	private static final String LOG_TAG = WarunDieseAppDataParser.class
			.getSimpleName();
	
	Context mContext = null;
	
	public static final String TAG_WARUM_DIESE_APP = "Warum_diese_App";
	private static final String TAG_DETAIL_HTML = "detailHtml";
	private static final String TAG_OPTOUT_TEXT = "optOutText";
	private static final String PATH = "xml/WarumDieseApp.xml";
	public static final String TAG_GIFTINFORMATION_ = "Giftinformationszentrum";
	/** Input stream to interact with xml file */
	InputStream is = null;
	// Data variable
	private String detailHtml = null;
	private String optOutText = null;
	
	/**
	 * An IOException here is only printed, leaving is null when parseXml runs.
	 */
	public WarunDieseAppDataParser(Context context) {
		mContext = context;
		try {
			is = mContext.getAssets().open(PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the section named by tagName.
	 * 
	 * @return the section's detail html and, for Warum_diese_App, its opt-out text
	 */
	public HashMap<String, String> parseXml(String tagName) {
		HashMap<String, String> warumDieseAppData = new HashMap<String, String>();
		/** Document build factory */
		DocumentBuilderFactory documentBuilderFactory;
		/** Document builder to parse xml */
		DocumentBuilder documentBuilder;
		/** Document */
		Document document;
			
		try {
			documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// Coalescing merges CDATA sections into the surrounding text, so the first child of
			// detailHtml holds its whole content as one node.
			documentBuilderFactory.setCoalescing(true);
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
			document = documentBuilder.parse(new InputSource(is));
			Element subMainElement = null;

			NodeList mainNode = null;
			// Get Categories from xml
			if(tagName.equalsIgnoreCase(TAG_WARUM_DIESE_APP))
				mainNode = document.getElementsByTagName(TAG_WARUM_DIESE_APP);
			else 
				mainNode = document.getElementsByTagName(TAG_GIFTINFORMATION_);
			
			if (mainNode != null) {
				// Get parent node
				Node subMainNode = mainNode.item(0);
				// Get parent Element
				subMainElement = (Element) subMainNode;
			}

			// Only the first detailHtml under the chosen section is read; an element with no child
			// yields an empty string instead of null.
			detailHtml = subMainElement.getElementsByTagName(TAG_DETAIL_HTML).item(0)
					.getFirstChild() != null ? subMainElement
					.getElementsByTagName(TAG_DETAIL_HTML).item(0).getFirstChild()
					.getNodeValue() : "";
			
			warumDieseAppData.put("detailHtml", detailHtml);
			
			// Only the Warum_diese_App section gets opt-out text, so for other sections the map
			// holds just the detailHtml key.
			if(tagName.equalsIgnoreCase(TAG_WARUM_DIESE_APP)) {
				optOutText = subMainElement.getElementsByTagName(TAG_OPTOUT_TEXT).item(0)
						.getFirstChild() != null ? subMainElement
						.getElementsByTagName(TAG_OPTOUT_TEXT).item(0).getFirstChild()
						.getNodeValue() : "";
				warumDieseAppData.put("optOutText", optOutText);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return warumDieseAppData;

	}
}
