package com.solritor.common.adapter;

import android.widget.SectionIndexer;

import com.solritor.models.ProductModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Section indexer over product names: each letter of the alphabet string is a section, and a
 * product belongs to the last letter that its initial does not sort before. Letters are compared
 * with a German collator at primary strength, so case and umlauts do not count ("Äpfel" is an A).
 */
public class StringArrayAlphabetIndexer implements SectionIndexer {

	private final ArrayList<ProductModel> productList;
	private final String[] sections;
	/** Section of each product, in list order. */
	private final int[] productSections;

	public StringArrayAlphabetIndexer(ArrayList<ProductModel> productList, String alphabet) {
		this.productList = productList;
		sections = new String[alphabet.length()];
		for (int i = 0; i < sections.length; i++) {
			sections[i] = alphabet.substring(i, i + 1);
		}
		Collator collator = Collator.getInstance(Locale.GERMAN);
		collator.setStrength(Collator.PRIMARY);
		productSections = new int[productList.size()];
		for (int p = 0; p < productSections.length; p++) {
			String name = productList.get(p).getName();
			String initial = name == null || name.isEmpty() ? "" : name.substring(0, 1);
			int section = 0;
			while (section + 1 < sections.length && collator.compare(initial, sections[section + 1]) >= 0) {
				section++;
			}
			productSections[p] = section;
		}
	}

	/**
	 * The products grouped under their letters, in alphabet order; the order within a letter is
	 * kept. This is the list that the screen shows.
	 */
	public ArrayList<ProductModel> createArrayList() {
		ArrayList<ProductModel> grouped = new ArrayList<ProductModel>(productList.size());
		for (int section = 0; section < sections.length; section++) {
			for (int p = 0; p < productSections.length; p++) {
				if (productSections[p] == section) {
					grouped.add(productList.get(p));
				}
			}
		}
		return grouped;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	/**
	 * First position whose section is this one or a later one; the list's size when there is none.
	 * A letter without products thus points at the next letter's first product.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int p = 0; p < productSections.length; p++) {
			if (productSections[p] >= section) {
				return p;
			}
		}
		return productSections.length;
	}

	@Override
	public int getSectionForPosition(int position) {
		return productSections[position];
	}
}
