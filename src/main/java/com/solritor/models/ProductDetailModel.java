package com.solritor.models;

/**
 * Detail HTML of one product, under the link title that the listing uses for it.
 */
public class ProductDetailModel {

	String linkTitle = null;
	String detail = null;

	public void setLinkTitle(String linkTitle) {
		this.linkTitle = linkTitle;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
