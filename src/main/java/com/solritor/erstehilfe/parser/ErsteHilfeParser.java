/*
 * Loads the bundled xml/ErsteHilfe.xml asset into an ErsteHilfeModel. The constructor opens the
 * asset stream and parseXml consumes and closes it, so parseXml is meant to run once per instance;
 * a later call fails to parse and returns null. For each of three tags, the text of the first
 * matching element's first child is copied into the model.
 */
package com.solritor.erstehilfe.parser;

import android.content.Context;

import com.solritor.models.ErsteHilfeModel;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ErsteHilfeParser {
	private Context mContext;
	InputStream is;
	public static final String TAG_ERSTE_HILFE = "ersteHilfe";
	public static final String TAG_VERGIFTUNGEN = "vergiftungen";
	public static final String TAG_SERVICE = "service";
	public static final String TAG_TIPPS = "Tipps";

	public ErsteHilfeParser(Context context) {
		mContext = context;
		try {
			is = mContext.getAssets().open("xml/ErsteHilfe.xml");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ErsteHilfeModel parseXml() {
		ErsteHilfeModel ersteHilfeModel = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Coalescing merges CDATA sections into adjacent text, so getFirstChild yields the
			// element's whole text rather than a first fragment.
			dbf.setCoalescing(true);

			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(is));

			// The model exists only after a successful parse, so any parse or I/O failure returns
			// null.
			ersteHilfeModel = new ErsteHilfeModel();
			
			// An empty element has no first child and leaves that model field unset; a missing tag
			// makes item(0) null and throws, which is not caught here.
			if (doc.getElementsByTagName(TAG_ERSTE_HILFE).item(0).getFirstChild() != null) {
				ersteHilfeModel.setErsteHilfe(doc
						.getElementsByTagName(TAG_ERSTE_HILFE).item(0).getFirstChild()
						.getNodeValue());
			}
			
			if (doc.getElementsByTagName(TAG_VERGIFTUNGEN).item(0).getFirstChild() != null) {
				ersteHilfeModel.setVergiftungen(doc
						.getElementsByTagName(TAG_VERGIFTUNGEN).item(0).getFirstChild()
						.getNodeValue());
			}
			
			if (doc.getElementsByTagName(TAG_SERVICE).item(0).getFirstChild() != null) {
				ersteHilfeModel.setService(doc
						.getElementsByTagName(TAG_SERVICE).item(0).getFirstChild()
						.getNodeValue());
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether parsing succeeded or not.
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return ersteHilfeModel;
	}
}
