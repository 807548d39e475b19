/*
 * Robolectric tests for the poison-centre screens and the location service. A test may first give
 * the shadow location manager a last known fix, then launch the app and drive list rows, buttons
 * or the service. Each check reads the number in the dial intent that a screen started. BfRCache
 * ties launch, screens and service together through its centre list, the centres for the current
 * state and the current location, so the tests read it directly.
 */
package com.solritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solritor.cache.BfRCache;
import com.solritor.giftnotruf.ui.GiftnotrufActivity;
import com.solritor.giftnotruf.ui.GiftnotrufListActivity;
import com.solritor.service.LocationService;
import com.solritor.ui.DashboardActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Poison-centre list and screen, "call nearest" and the location service. */
@RunWith(RobolectricTestRunner.class)
public class GiftnotrufTest {

	/**
	 * Resets to a fresh process before each test, so BfRCache contents written by one test do not
	 * carry into the next.
	 */
	@Before
	public void setUp() {
		Screens.freshProcess();
	}

	/**
	 * Fails unless the screen's next started intent is a dial; returns the number part of its tel
	 * data, for example "0228 19240" for the Bonn row.
	 */
	private static String dialled(Activity screen) {
		Intent dial = Screens.next(screen);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial.getData().getSchemeSpecificPart();
	}

	/**
	 * GPS-provider fix at the given coordinates, timestamped with the current time.
	 */
	private static Location at(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	private static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** The device knows where it is when the app starts. */
	private static void launchAt(double latitude, double longitude) {
		// Set before launching, so the start-up path already sees this location.
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(latitude, longitude));
		Screens.launch();
	}

	@Test
	public void listShowsEveryCentreAndATapDialsIt() {
		GiftnotrufListActivity screen = Screens.start(GiftnotrufListActivity.class, new Intent());
		ListView listView = screen.findViewById(R.id.listView);
		View header = listView.getAdapter().getView(0, null, listView);
		assertEquals(screen.getString(R.string.txt_Giftnotrufzentrum), ((TextView) header.findViewById(R.id.tvTitle)).getText().toString());
		// header, nine centres, footer
		assertEquals(11, listView.getAdapter().getCount());
		// Position 0 is the header row, so position 2 is the second centre.
		View row = listView.getAdapter().getView(2, null, listView);
		assertEquals("Giftnotruf Bonn: ", ((TextView) row.findViewById(R.id.countryName)).getText().toString());
		assertEquals("0228 19240", ((TextView) row.findViewById(R.id.countryNumber)).getText().toString());

		Screens.idle(500);
		listView.performItemClick(null, 2, 0);
		assertEquals("0228 19240", dialled(screen));
	}

	@Test
	public void nineButtonsDialTheFirstNineCentres() {
		GiftnotrufActivity screen = Screens.start(GiftnotrufActivity.class, new Intent());
		// The buttons map in order to the first nine cached centres: button i must show entry i's
		// name and dial its phone.
		int[] buttons = { R.id.btnState1, R.id.btnState2, R.id.btnState3, R.id.btnState4, R.id.btnState5,
				R.id.btnState6, R.id.btnState7, R.id.btnState8, R.id.btnState9 };
		for (int i = 0; i < buttons.length; i++) {
			TextView button = screen.findViewById(buttons[i]);
			assertEquals(BfRCache.cachedGiftNotRufList.get(i).getName(), button.getText().toString());
			button.performClick();
			assertEquals(BfRCache.cachedGiftNotRufList.get(i).getPhone(), dialled(screen));
		}
		// Pins the ninth entry by name, so a reordering of the centre data fails here too.
		assertEquals("Giftnotruf Nürnberg", ((TextView) screen.findViewById(R.id.btnState9)).getText().toString());
	}

	@Test
	public void callNearestDialsTheCentreOfTheStateAndTheDashboardTileThenDialsItToo() {
		// Frankfurt am Main, Hesse: served by Mainz alone
		launchAt(50.1109, 8.6821);
		GiftnotrufActivity screen = Screens.start(GiftnotrufActivity.class, new Intent());
		screen.findViewById(R.id.btnCallNearestState).performClick();
		assertEquals("06131 19240", dialled(screen));

		// The dashboard tile dials directly as well and must give the same number as the button.
		DashboardActivity dashboard = Screens.start(DashboardActivity.class, new Intent());
		dashboard.findViewById(R.id.flGiftnotruf).performClick();
		assertEquals("06131 19240", dialled(dashboard));
	}

	@Test
	public void callNearestPicksOneOfTwoCentresServingTheState() {
		// Regensburg, Bavaria: served by Munich and Nuremberg
		launchAt(49.0134, 12.1016);
		// Launch alone already fills the centres for the state, before any screen opens; two
		// entries make the choice ambiguous.
		assertEquals(2, BfRCache.commonHelplineCentersNumber.size());
		GiftnotrufActivity screen = Screens.start(GiftnotrufActivity.class, new Intent());
		screen.findViewById(R.id.btnCallNearestState).performClick();
		// Either Bavarian number passes; the test does not fix which of the two is chosen.
		assertTrue(Arrays.asList("089 19240", "0911 3982451").contains(dialled(screen)));
	}

	@Test
	public void callNearestWithoutAKnownLocationShowsTheAlert() {
		GiftnotrufActivity screen = Screens.start(GiftnotrufActivity.class, new Intent());
		screen.findViewById(R.id.btnCallNearestState).performClick();
		// No intent at all may be started without a location; the alert takes its place.
		assertEquals(null, Screens.next(screen));
		assertEquals(screen.getString(R.string.txt_can_not_find_location),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void locationServiceTakesTheFirstFixUpdatesTheCentresAndStops() {
		// started in Regensburg, Bavaria
		launchAt(49.0134, 12.1016);
		// Only created, not started with a command; the fix then arrives through the shadow
		// location manager.
		ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
		// Hamburg: served by Göttingen
		Location fix = at(53.5511, 9.9937);
		shadowOf(locationManager()).simulateLocation(fix);
		// Idling lets the simulated fix reach the service before the checks.
		Screens.idle(10);
		assertEquals(fix.getLatitude(), BfRCache.CURRENT_LOCATION.getLatitude(), 0);
		// the centres of the new state replace those of the old one
		assertEquals(1, BfRCache.commonHelplineCentersNumber.size());
		assertEquals("Giftnotruf Göttingen", BfRCache.commonHelplineCentersNumber.get(0).getName());
		// After its first fix the service must stop itself, so it waits for one fix only.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void locationServiceStopsAtItsTimeoutWithoutAFix() {
		ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
		// After 19 s without a fix it still runs; one more second makes 20 s, by which it must
		// have stopped, so the timeout is above 19 s and at most 20 s.
		Screens.idle(19000);
		assertEquals(false, shadowOf(service.get()).isStoppedBySelf());
		Screens.idle(1000);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		// A timeout leaves the cached location empty rather than filling it.
		assertEquals(null, BfRCache.CURRENT_LOCATION);
	}
}
