package com.solritor.stubs;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the geocoding service behind android.location.Geocoder, which a device asks over
 * the network and which can't be had here. A Robolectric shadow (registered in
 * robolectric.properties) with only getFromLocation(latitude, longitude, maxResults): a point
 * inside Germany's bounds gets one Address whose admin area is the state whose capital lies
 * nearest, in the English names that an English-locale geocoder gives; any other point gets none.
 */
@Implements(Geocoder.class)
public class GermanStateGeocoder {

	/** State, latitude and longitude of its capital. */
	private static final Object[][] CAPITALS = {
			{ "Baden-Württemberg", 48.7758, 9.1829 },
			{ "Bavaria", 48.1351, 11.5820 },
			{ "Berlin", 52.5200, 13.4050 },
			{ "Brandenburg", 52.3906, 13.0645 },
			{ "Bremen", 53.0793, 8.8017 },
			{ "Hamburg", 53.5511, 9.9937 },
			{ "Hesse", 50.0782, 8.2398 },
			{ "Mecklenburg-Vorpommern", 53.6355, 11.4012 },
			{ "Lower Saxony", 52.3759, 9.7320 },
			{ "North Rhine-Westphalia", 51.2277, 6.7735 },
			{ "Rhineland-Palatinate", 49.9929, 8.2473 },
			{ "Saarland", 49.2402, 6.9969 },
			{ "Saxony", 51.0504, 13.7373 },
			{ "Saxony-Anhalt", 52.1205, 11.6276 },
			{ "Schleswig-Holstein", 54.3233, 10.1228 },
			{ "Thuringia", 50.9848, 11.0299 } };

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> addresses = new ArrayList<Address>();
		boolean inGermany = latitude >= 47.2 && latitude <= 55.1 && longitude >= 5.8 && longitude <= 15.1;
		if (!inGermany || maxResults < 1) {
			return addresses;
		}
		String nearest = null;
		double best = Double.MAX_VALUE;
		for (Object[] capital : CAPITALS) {
			double dLat = latitude - (Double) capital[1];
			// a degree of longitude is shorter than one of latitude at these latitudes
			double dLng = (longitude - (Double) capital[2]) * Math.cos(Math.toRadians(latitude));
			double distance = dLat * dLat + dLng * dLng;
			if (distance < best) {
				best = distance;
				nearest = (String) capital[0];
			}
		}
		Address address = new Address(Locale.ENGLISH);
		address.setLatitude(latitude);
		address.setLongitude(longitude);
		address.setAdminArea(nearest);
		address.setCountryName("Germany");
		addresses.add(address);
		return addresses;
	}
}
