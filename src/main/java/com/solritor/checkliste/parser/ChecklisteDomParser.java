package com.solritor.checkliste.parser;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads the checklist page from the asset xml/Checkliste.xml.
 */
public class ChecklisteDomParser {
	private static final String PATH = "xml/Checkliste.xml";
	private static final String TAG_DETAIL_HTML = "detailHtml";
	private Context mContext;
	InputStream is;

	public ChecklisteDomParser(Context context) {
		mContext = context;
		// The stream is opened once here and read by parseXml, so parse again with a new parser.
		try {
			is = mContext.getAssets().open(PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the checklist HTML, "" for an empty detailHtml element, or null if the file cannot
	 * be read or parsed.
	 */
	public String parseXml() {
		String checklist = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Coalescing merges CDATA into one text node, so getFirstChild holds the whole page.
			dbf.setCoalescing(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(is));

			Node detailHtml = doc.getElementsByTagName(TAG_DETAIL_HTML).item(0);
			checklist = detailHtml.getFirstChild() != null ? detailHtml.getFirstChild().getNodeValue().trim() : "";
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
		return checklist;
	}
}
