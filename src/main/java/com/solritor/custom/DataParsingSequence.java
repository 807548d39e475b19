/*
 * Enumerates seven data kinds: three listings, three matching details, and A-to-Z.
 */
package com.solritor.custom;

public enum DataParsingSequence { 
		HAUSHAULT, 
		PLANTS,
		MEDICINES, 
		HAUSHAULTDETAIL, 
		PLANTSDETAIL, 
		MEDICINEDETAIL, 
		ATOZ 
		}
