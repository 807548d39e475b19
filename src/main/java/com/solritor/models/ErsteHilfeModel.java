/*
 * Plain holder for three strings, ersteHilfe, vergiftungen and service, each null until set; the
 * getters return exactly what the setters stored.
 */
package com.solritor.models;

public class ErsteHilfeModel {
	
	String ersteHilfe = null; 
	String vergiftungen = null;
	String service = null;
	
	public String getErsteHilfe() {
		return ersteHilfe;
	}
	public void setErsteHilfe(String ersteHilfe) {
		this.ersteHilfe = ersteHilfe;
	}
	public String getVergiftungen() {
		return vergiftungen;
	}
	public void setVergiftungen(String vergiftungen) {
		this.vergiftungen = vergiftungen;
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
}
