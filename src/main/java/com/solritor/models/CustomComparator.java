package com.solritor.models;

import java.util.Comparator;

/**
 * It is responsible to compare Product model.
 */
public class CustomComparator implements Comparator<ProductModel> {
	
	@Override
	public int compare(ProductModel lhs, ProductModel rhs) {
		
		// Ignores case by lowercasing in the default locale. A null name throws
		// NullPointerException.
		return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
	}
}
