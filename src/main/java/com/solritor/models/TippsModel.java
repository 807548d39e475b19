/*
 * Holds one tip as four independent string fields, each null until its setter runs, so any reader
 * must allow for a missing value.
 */
package com.solritor.models;

/**
 * One tip: its image file under images/Tipps/, title, teaser and detail HTML.
 */
public class TippsModel {

	/**
	 * Kept as a plain string; the setter does not check that the file exists.
	 */
	String imagePath = null;
	String title = null;
	String teaserText = null;
	String details = null;

	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTeaserText() {
		return teaserText;
	}
	public void setTeaserText(String teaserText) {
		this.teaserText = teaserText;
	}
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
}
