package com.solritor.models;

/**
 * One product of a listing: its name, synonym, the link title of its detail entry and the screen
 * type whose detail file holds that entry.
 */
public class ProductModel {

	String name = null;
	String synonym = null;
	String linkTitle = null;
	String screenType = null;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSynonym(String synonym) {
		this.synonym = synonym;
	}
	public String getLinkTitle() {
		return linkTitle;
	}
	public void setLinkTitle(String linkTitle) {
		this.linkTitle = linkTitle;
	}
	public String getScreenType() {
		return screenType;
	}
	public void setScreenType(String screenType) {
		this.screenType = screenType;
	}
}
