/*
 * Reads the poison-control helpline centers from the bundled asset xml/BFRData.xml into a list of
 * GiftnotrufModel. The constructor opens the asset stream, and parseXml builds a DOM from it.
 * parseXml then walks each helplineCenter element for its name, phone, lat, long and any number of
 * state entries. It closes the stream however it ends, so an instance is good for one parse; the
 * activities create a new parser and keep the result in BfRCache.
 */
package com.solritor.giftnotruf.parser;

import android.content.Context;
import android.util.Log;

import com.solritor.constants.AppConstants;
import com.solritor.models.GiftnotrufModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class GiftnotrufDataParser {

	private Context mContext;
	/**
	 * Opened in the constructor, then consumed and closed by parseXml.
	 */
	InputStream is;
	/**
	 * Created at the first center, so it stays null when the document holds no helplineCenter
	 * elements.
	 */
	ArrayList<GiftnotrufModel> giftNotRufData=null;
	private static final String TAG_HELPLINECENTER = "helplineCenter";
	private static final String TAG_STATE = "state";
	private static final String TAG_NAME = "name";
	private static final String TAG_PHONE = "phone";
	private static final String TAG_LAT = "lat";
	private static final String TAG_LONG = "long";
	private static final String LOG_TAG = GiftnotrufDataParser.class.getSimpleName();

	public GiftnotrufDataParser(Context context) {
		this.mContext = context;
		// If the asset cannot be opened, the error is only printed and is stays null.
		try {
			is = mContext.getAssets().open("xml/BFRData.xml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<GiftnotrufModel> parseXml() {
		DocumentBuilderFactory documentBuilderfactory;
		DocumentBuilder documentBuilder;
		Document document;

		try {
			documentBuilderfactory = DocumentBuilderFactory.newInstance();
			documentBuilder = documentBuilderfactory.newDocumentBuilder();
			document = documentBuilder.parse(new InputSource(is));

			// getElementsByTagName searches the whole document, so centers nested at any depth are
			// found, in document order.
			NodeList helpLineCenterList = document.getElementsByTagName(TAG_HELPLINECENTER);
			if(AppConstants.DEBUG)Log.d(LOG_TAG,"GiftNotRuf Data array size is :"+helpLineCenterList.getLength());

			for(int s=0; s<helpLineCenterList.getLength() ; s++){
				if(giftNotRufData == null)
					giftNotRufData = new ArrayList<GiftnotrufModel>();


				Element helpLineCenter = (Element)helpLineCenterList.item(s);
				GiftnotrufModel giftnotrufModel  = new GiftnotrufModel();

				if(AppConstants.DEBUG){
					if(helpLineCenter.getElementsByTagName(TAG_NAME).item(0).getFirstChild()!=null)
						Log.d(LOG_TAG,helpLineCenter.getElementsByTagName(TAG_NAME).item(0).getFirstChild().getNodeValue());
					if(helpLineCenter.getElementsByTagName(TAG_PHONE).item(0).getFirstChild()!=null)
						Log.d(LOG_TAG,helpLineCenter.getElementsByTagName(TAG_PHONE).item(0).getFirstChild().getNodeValue());
					if(helpLineCenter.getElementsByTagName(TAG_LAT).item(0).getFirstChild()!=null)
						Log.d(LOG_TAG,helpLineCenter.getElementsByTagName(TAG_LAT).item(0).getFirstChild().getNodeValue());
					if(helpLineCenter.getElementsByTagName(TAG_LONG).item(0).getFirstChild()!=null)
						Log.d(LOG_TAG,helpLineCenter.getElementsByTagName(TAG_LONG).item(0).getFirstChild().getNodeValue());
				}

				// Each center must contain name, phone, lat and long elements, since item(0) is
				// dereferenced directly. Only their text may be missing, in which case that field
				// is left unset. Only the first child node's text is taken, then trimmed.
				if(helpLineCenter.getElementsByTagName(TAG_NAME).item(0).getFirstChild()!=null)
					giftnotrufModel.setName(helpLineCenter.getElementsByTagName(TAG_NAME).item(0).getFirstChild().getNodeValue().trim());  
				if(helpLineCenter.getElementsByTagName(TAG_PHONE).item(0).getFirstChild()!=null)
					giftnotrufModel.setPhone(helpLineCenter.getElementsByTagName(TAG_PHONE).item(0).getFirstChild().getNodeValue().trim());
				if(helpLineCenter.getElementsByTagName(TAG_LAT).item(0).getFirstChild()!=null)
					giftnotrufModel.setLat(helpLineCenter.getElementsByTagName(TAG_LAT).item(0).getFirstChild().getNodeValue().trim());
				if(helpLineCenter.getElementsByTagName(TAG_LONG).item(0).getFirstChild()!=null)
					giftnotrufModel.setLng(helpLineCenter.getElementsByTagName(TAG_LONG).item(0).getFirstChild().getNodeValue().trim());

				// A help line center may serve several states
				NodeList stateListNode =  helpLineCenter.getElementsByTagName(TAG_STATE);
				for (int stateNodeCount =0 ; stateNodeCount<stateListNode.getLength(); stateNodeCount++) {

					if(AppConstants.DEBUG){
						if(stateListNode.item(stateNodeCount).getFirstChild()!=null)
							Log.d(LOG_TAG,"### state :"+ stateListNode.item(stateNodeCount).getFirstChild().getNodeValue());
					}
					// Every state element with text is added in document order, and empty ones are
					// skipped.
					if(stateListNode.item(stateNodeCount).getFirstChild()!=null)
						giftnotrufModel.addStatetoList(stateListNode.item(stateNodeCount).getFirstChild().getNodeValue().trim());
				}

				// The center is added even when some of its fields were left unset.
				giftNotRufData.add(giftnotrufModel);


			}


		}


		catch(ParserConfigurationException e){
			// Parse errors are printed and swallowed. The method then returns whatever was
			// collected before the failure, which may be a partial list or null.
			e.printStackTrace();
		}
		catch(SAXException e){
			e.printStackTrace();
		}
		catch(IOException e){
			e.printStackTrace();
		}
		finally{
			try {
				// Closing in finally releases the asset stream both on success and after every
				// caught error.
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returns null, not an empty list, when no center was read.
		return giftNotRufData;
	}
	}
