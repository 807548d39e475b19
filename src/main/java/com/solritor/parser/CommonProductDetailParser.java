/*
 * Reads product detail entries from an XML asset and returns them keyed by the trimmed text of
 * each product's linkTitle. The constructor maps the screen type to one asset file and opens it at
 * once. parseXml reads that stream through a DOM parser and closes it, so each instance can parse
 * only once. For the combined type, parseXml instead builds a fresh parser for each of the three
 * single types and merges their maps.
 */
package com.solritor.parser;

import android.content.Context;
import android.util.Log;

import com.solritor.constants.AppConstants;
import com.solritor.models.ProductDetailModel;

import java.io.IOException;
import java.io.InputStream;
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
 * 
 * This is the parser class specifically used to parse alphabetical xml files product detail data.
 * 
 */
public class CommonProductDetailParser {
	/**
	 * variable declarations
	 */
	private Context				mContext			= null;
	private static final String	TAG_LINKTITLE		= "linkTitle";
	private static final String	TAG_DETAIL			= "detail";
	private static final String	TAG_PRODUCT			= "product";
	private static final String	BASE_PATH			= "xml/";

	private String filepath = null;
	/**
	 * Set only for the combined type; then no stream is opened and filepath stays null.
	 */
	private boolean atoZ = false;

	private static final String	LOG_TAG				= CommonProductDetailParser.class.getSimpleName();

	public CommonProductDetailParser(Context context, String detailScreenType) {
		mContext = context;

		// "AtoZ" has no file of its own: parseXml reads the files of the three lists it joins. Any
		// type not listed leaves filepath null. A null detailScreenType throws NullPointerException
		// here.
		if(detailScreenType.equalsIgnoreCase("AtoZ")){
			atoZ = true;
		}else{
			if(detailScreenType.equalsIgnoreCase("Haushalt")){
				filepath = BASE_PATH+"Household_ProductDetail.xml";
			}else if(detailScreenType.equalsIgnoreCase("Plants")){
				filepath = BASE_PATH+"Plants_ProductDetail.xml";
			}else if(detailScreenType.equalsIgnoreCase("Medikamente")){
				filepath = BASE_PATH+"Drug_ProductDetail.xml";

			}
		}
		// The initializer of the is field runs before this constructor body even though it is
		// written below, so the stream set here is kept. A failed open only prints the stack trace
		// and leaves the stream null.
		try {
			if(AppConstants.DEBUG){Log.d(LOG_TAG, "path is : " + filepath);}
			is = atoZ ? null : mContext.getAssets().open(filepath);
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	/**
	 * instance for input stream
	 */
	private InputStream	is	= null;

	public HashMap<String,ProductDetailModel> parseXml() {

		HashMap<String,ProductDetailModel> productDetails = null;
		NodeList productDetailList = null;
		if (atoZ) {
			productDetails = new HashMap<String,ProductDetailModel>();
			for (String screenType : new String[] { "Haushalt", "Plants", "Medikamente" }) {
				// putAll replaces entries with equal keys, so a linkTitle found in several files
				// keeps the Medikamente entry over Plants, and the Plants entry over Haushalt.
				productDetails.putAll(new CommonProductDetailParser(mContext, screenType).parseXml());
			}
			return productDetails;
		}
		try {
			productDetails=new HashMap<String,ProductDetailModel>();
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// Coalescing turns CDATA sections into text and joins adjacent text nodes, so
			// getFirstChild below returns the element's whole text.
			documentBuilderFactory.setCoalescing(true);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document dom = documentBuilder.parse(new InputSource(is));
			productDetailList = dom.getElementsByTagName(TAG_PRODUCT);

			for (int i = 0; i < productDetailList.getLength(); i++) {
				Element productDetailElement = (Element) productDetailList.item(i);
				ProductDetailModel productDetailModel = new ProductDetailModel();

				// Only the first linkTitle and detail element of each product are read. An element
				// with no text leaves the field unset, but a missing element throws
				// NullPointerException.
				if (productDetailElement.getElementsByTagName(TAG_LINKTITLE).item(0).getFirstChild() != null) {
					productDetailModel.setLinkTitle(productDetailElement.getElementsByTagName(TAG_LINKTITLE)
							.item(0).getFirstChild().getNodeValue().trim());

				}

				if (productDetailElement.getElementsByTagName(TAG_DETAIL).item(0).getFirstChild() != null) {
					productDetailModel.setDetail(productDetailElement.getElementsByTagName(TAG_DETAIL).item(0)
							.getFirstChild().getNodeValue().trim());

				}

				// The key is the same trimmed linkTitle text. An empty linkTitle throws
				// NullPointerException here, and a repeated one replaces the earlier product.
				productDetails.put(productDetailElement.getElementsByTagName(TAG_LINKTITLE)
						.item(0).getFirstChild().getNodeValue().trim(), productDetailModel);


			}
		} catch (ParserConfigurationException e) {

			// Parse errors are only printed, so the caller gets the entries read so far or an
			// empty map rather than null.
			e.printStackTrace();
		} catch (SAXException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			try {
				// Closing in finally releases the asset stream on every path, which is also why
				// the same instance cannot parse again.
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return productDetails;
	}
}
