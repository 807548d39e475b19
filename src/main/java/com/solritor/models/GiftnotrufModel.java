/*
 * Holds one poison-information centre, filled field by field through its setters; latitude and
 * longitude can be set but are not read back here.
 */
package com.solritor.models;

import java.util.ArrayList;

/**
 * One poison-information centre: name, phone, position and the states it serves.
 */
public class GiftnotrufModel {

	String name = null;
	String phone = null;
	String lat = null;
	String lng = null;
	/**
	 * Starts empty, not null, so addStatetoList needs no set-up, and getStateList hands out this
	 * same list.
	 */
	ArrayList<String> stateList = new ArrayList<String>();

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void addStatetoList(String state) {
		stateList.add(state);
	}
	public ArrayList<String> getStateList() {
		return stateList;
	}
}
