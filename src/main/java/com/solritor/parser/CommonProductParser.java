/*
 * Reads one section of a shared product listing asset and returns its heading texts and a sorted
 * product list in one map. The constructor opens the asset right away. parseXml picks the first
 * element named after the requested section and takes the trimmed text of its title, introduction
 * and teaserPortrait. It then builds a ProductModel for each product element inside that section.
 * The stream is closed at the end of parseXml, so each instance serves a single call.
 */
package com.solritor.parser;

import android.content.Context;

import com.solritor.models.CustomComparator;
import com.solritor.models.ProductModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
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

/**
 * 
 * This is the parser class specifically used to parse alphabetical xml files.
 * 
 */
public class CommonProductParser {
	/**
	 * variable declarations
	 */
	private Context				mContext			= null;
	private static final String	TAG_TITLE			= "title";
	private static final String	TAG_INTRODUCTION	= "introduction";
	private static final String	TAG_TEASER_PORTRAIT	= "teaserPortrait";
	private static final String	TAG_TEASER_LANDSCAPE	= "teaserLandscape";
	private static final String	TAG_PRODUCT			= "product";
	private static final String	TAG_NAME			= "name";
	private static final String	TAG_SYNONYM			= "synonym";
	private static final String	TAG_LINKTITLE		= "linkTitle";
	/**
	 * One file holds every section, unlike the detail data, which is split into one file per
	 * screen type.
	 */
	private static final String	PATH				= "xml/AllProductsListing.xml";

	private static final String	LOG_TAG				= CommonProductParser.class.getSimpleName();

	public CommonProductParser(Context context) {
		mContext = context;

		// As in the detail parser, the initializer of the stream field runs before this body, and
		// a failed open leaves the stream null.
		try {
			is = mContext.getAssets().open(PATH);
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	/**
	 * instance for input stream
	 */
	private InputStream	is	= null;

	public HashMap<String, Object> parseXml(String tagName) {

		// Result keys are title, introduction, teaserPortrait and productlist; after a parse error
		// the map may lack some or all of them.
		HashMap<String, Object> dataToReturn = new HashMap<String, Object>();
		ArrayList<ProductModel> productList = new ArrayList<ProductModel>();
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setCoalescing(true);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document dom = documentBuilder.parse(new InputSource(is));
			NodeList productNode = null;
			NodeList mainNode = null;
			Element subMainElement = null;
			// Only the four known section names set mainNode. Any other tagName leaves
			// subMainElement null, and the first put below throws NullPointerException.
			if (tagName.equalsIgnoreCase("AtoZ")) {
				mainNode = dom.getElementsByTagName("AtoZ");
			} else {
				if (tagName.equalsIgnoreCase("Haushalt")) {
					mainNode = dom.getElementsByTagName("Haushalt");
				} else if (tagName.equalsIgnoreCase("Plants")) {
					mainNode = dom.getElementsByTagName("Plants");
				} else if (tagName.equalsIgnoreCase("Medikamente")) {
					mainNode = dom.getElementsByTagName("Medikamente");
				}

			}
			if (mainNode != null) {
				// item(0) is the first section element in document order, or null if the file has
				// none.
				Node subMainNode = mainNode.item(0);
				subMainElement = (Element) subMainNode;
			}
			// Each heading value is the trimmed text of the first matching descendant, or an empty
			// string when that element has no text; a missing element throws NullPointerException.
			dataToReturn.put(
					TAG_TITLE,
					subMainElement.getElementsByTagName(TAG_TITLE).item(0).getFirstChild() != null ? subMainElement
							.getElementsByTagName(TAG_TITLE).item(0).getFirstChild().getNodeValue().trim() : "");
			dataToReturn
					.put(TAG_INTRODUCTION,
							subMainElement.getElementsByTagName(TAG_INTRODUCTION).item(0).getFirstChild() != null ? subMainElement
									.getElementsByTagName(TAG_INTRODUCTION).item(0).getFirstChild().getNodeValue()
									.trim()
									: "");
			// Check and set the teaser image
			dataToReturn.put(TAG_TEASER_PORTRAIT,subMainElement.getElementsByTagName(TAG_TEASER_PORTRAIT).item(0).getFirstChild() != null ? subMainElement.getElementsByTagName(TAG_TEASER_PORTRAIT).item(0).getFirstChild().getNodeValue().trim():"");
			// getElementsByTagName searches all descendants of the section, so products nested at
			// any depth are collected.
			productNode = subMainElement.getElementsByTagName(TAG_PRODUCT);
			for (int i = 0; i < productNode.getLength(); i++) {
				Element productElement = (Element) productNode.item(i);
				ProductModel productModel = new ProductModel();
				// Name, synonym and linkTitle are stored as read, without trimming; an element
				// with no text leaves its field unset.
				if (productElement.getElementsByTagName(TAG_NAME).item(0).getFirstChild() != null) {
					productModel.setName(productElement.getElementsByTagName(TAG_NAME).item(0).getFirstChild()
							.getNodeValue());

				}
				if (productElement.getElementsByTagName(TAG_SYNONYM).item(0).getFirstChild() != null) {
					productModel.setSynonym(productElement.getElementsByTagName(TAG_SYNONYM).item(0)
							.getFirstChild().getNodeValue());

				}
				if (productElement.getElementsByTagName(TAG_LINKTITLE).item(0).getFirstChild() != null) {
					productModel.setLinkTitle(productElement.getElementsByTagName(TAG_LINKTITLE).item(0).getFirstChild()
							.getNodeValue());

				}

				// Products read for the AtoZ section get no screen type here.
				if (tagName.equalsIgnoreCase("Haushalt")) {
					productModel.setScreenType("Haushalt");
				} else if (tagName.equalsIgnoreCase("Plants")) {
					productModel.setScreenType("Plants");
				} else if (tagName.equalsIgnoreCase("Medikamente")) {
					productModel.setScreenType("Medikamente");
				}

				productList.add(productModel);

			}

			// Sorts by lower-cased name, so "apfel" comes before "Birne" even though "B" sorts
			// before "a" by code point. A product with no name can make the sort throw
			// NullPointerException.
			Collections.sort(productList, new CustomComparator());

			// The list is added only after sorting, so a parse error leaves this key out.
			dataToReturn.put("productlist", productList);

		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			try {
				// Closing in finally releases the asset on every path, so calling parseXml again
				// on this instance has no stream to read.
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return dataToReturn;
	}
}
