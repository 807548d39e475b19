/*
 * Reads the bundled asset xml/Tipps.xml into a title and a list of TippsModel entries. The
 * constructor opens the asset stream, and parseXml consumes and closes it, so each instance can
 * parse only once. The result is a map with "TITLE", the text of the first title element in
 * document order, and "LIST_DATA", one model per teaserElement holding its image path, title,
 * teaser and detail text.
 */
package com.solritor.tipps.parser;

import android.content.Context;

import com.solritor.models.TippsModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This DOM Parser is used to parse the details/data from Tipps list
 * 
 */
public class TippsDomParser {
	private static final String LOG_TAG = TippsDomParser.class.getSimpleName();
	// tags
	private static final String TAG_TEASER_ELEMENT = "teaserElement";
	private static final String TAG_IMAGE_PATH = "imagePath";
	private static final String TAG_TITLE = "title";
	/**
	 * Same tag name as TAG_TITLE; inside a teaserElement both find that entry's own title.
	 */
	private static final String TAG_LIST_TITLE = "title";
	private static final String TAG_LIST_DETAILS = "detail";
	private static final String TAG_LIST_TEASER = "teaser";
	// Constants var for details
	private static final String IMAGE_BASE_URL = "images/Tipps/";
	private Context mContext;
	// parser variable
	InputStream is;

	/***
	 * Handles Parsing of XML
	 * 
	 * @param context
	 */
	public TippsDomParser(Context context) {
		this.mContext = context;
		try {
			// If the asset cannot be opened, the error is only printed and is stays null.
			this.is = mContext.getAssets().open("xml/Tipps.xml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public HashMap<String, Object> parseXml() {
		boolean compareNodes = false;
		TippsModel tippsModel = null;
		HashMap<String, Object> parseData = new HashMap<String, Object>();
		ArrayList<TippsModel> arrListTippsModel = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Coalescing merges CDATA sections into adjacent text, so getFirstChild returns an
			// element's whole text in one node.
			dbf.setCoalescing(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(this.is));
			String title = doc.getElementsByTagName(TAG_TITLE).item(0).getFirstChild().getNodeValue().trim();
			NodeList nodes = doc.getElementsByTagName(TAG_TEASER_ELEMENT);
			for (int i = 0; i < nodes.getLength(); i++) {
				// compareNodes is false on every pass, so each teaserElement gets a fresh model.
				if (!compareNodes)
					tippsModel = new TippsModel();
				if (arrListTippsModel == null)
					arrListTippsModel = new ArrayList<TippsModel>();
				Element element = (Element) nodes.item(i);
				// Each field reads the first matching descendant; an element with no child node
				// gives an empty string.
				tippsModel.setImagePath(
						element.getElementsByTagName(TAG_IMAGE_PATH).item(0).getFirstChild() != null ? element
								.getElementsByTagName(TAG_IMAGE_PATH).item(0).getFirstChild().getNodeValue().trim()
								: "");
				tippsModel.setTitle(element.getElementsByTagName(TAG_TITLE).item(0).getFirstChild() != null ? element
						.getElementsByTagName(TAG_LIST_TITLE).item(0).getFirstChild().getNodeValue().trim() : "");
				tippsModel
						.setTeaserText(element.getElementsByTagName(TAG_LIST_TEASER).item(0).getFirstChild() != null ? element
								.getElementsByTagName(TAG_LIST_TEASER).item(0).getFirstChild().getNodeValue().trim()
								: "");
				tippsModel.setDetails(element.getElementsByTagName(TAG_LIST_DETAILS).item(0).getFirstChild() != null ? element
						.getElementsByTagName(TAG_LIST_DETAILS).item(0).getFirstChild().getNodeValue().trim() : "");
				arrListTippsModel.add(tippsModel);
				tippsModel = null;
				compareNodes = false;
			}
			// Any ParserConfigurationException, SAXException or IOException skips these puts and
			// returns an empty map; with zero teaserElement nodes, LIST_DATA maps to null, not an
			// empty list.
			parseData.put("TITLE", title);
			parseData.put("LIST_DATA", arrListTippsModel);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (this.is != null) this.is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return parseData;
	}
}
