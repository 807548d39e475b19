/*
 * Robolectric tests of the content pages and their navigation. Each test starts a screen through
 * Screens.start with the extras it needs, reads the HTML loaded into its web view and checks tab
 * colours, headers and links. Link handling is driven by passing URLs to Screens.click, and each
 * navigation is judged by the intent it starts, so no real browser, dialer or mail app is
 * involved. Every test resets to a fresh process first.
 */
package com.solritor;

import static com.solritor.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solritor.a_to_z_vergiftung.ui.AZVergiftungDetailsActivity;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungListActivity;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungSubDetailsActivity;
import com.solritor.a_to_z_vergiftung.ui.EinfuhrungDetailsActivity;
import com.solritor.base.BaseActivity;
import com.solritor.checklist.ui.ChecklistDetailsActivity;
import com.solritor.erstehilfe.ui.ErsteHilfeActivity;
import com.solritor.giftnotruf.ui.GiftnotrufActivity;
import com.solritor.giftnotruf.ui.GiftnotrufListActivity;
import com.solritor.tipps.ui.TippsDetailsActivity;
import com.solritor.tipps.ui.TippsListActivity;
import com.solritor.uber.ui.UberUnsActivity;
import com.solritor.ui.DashboardActivity;
import com.solritor.warun_diese_app.ui.WarunDieseAppDetailsActivity;
import com.solritor.warun_diese_app.ui.WarunDieseAppSubDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checklist, first aid, tips, about and "why this app" pages, their links and headers. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Before
	public void setUp() {
		Screens.freshProcess();
	}

	/**
	 * HTML loaded into the given web view, or null when nothing was loaded; the first-aid tag test
	 * relies on the null.
	 */
	private static String page(Activity screen, int webView) {
		return Screens.page((WebView) screen.findViewById(webView));
	}

	/**
	 * A selected tab is recognised by its white text, so tests compare colours instead of a
	 * selected state.
	 */
	private static int textColor(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void checklistShowsItsPageAndItsPanelOpensThePoisonCentres() {
		ChecklistDetailsActivity checklist = Screens.start(ChecklistDetailsActivity.class, new Intent());
		assertEquals("Checkliste", checklist.tvHeaderTitle.getText().toString());
		assertTrue(page(checklist, R.id.wv_details).contains("<div class=\"Title1\">Wer?</div>"));
		Screens.idle(500);
		// The panel is a shortcut from the checklist to the poison-centre screen.
		checklist.findViewById(R.id.flShortcutGiftnotruf).performClick();
		nextScreen(checklist, GiftnotrufActivity.class);
	}

	@Test
	public void checklistBackGoesToTheDashboardOnlyWhenOpenedFromIt() {
		ChecklistDetailsActivity checklist = Screens.start(ChecklistDetailsActivity.class, new Intent());
		// Opened without the dashboard flag, back only finishes the screen and starts nothing.
		checklist.onBackPressed();
		assertTrue(checklist.isFinishing());
		assertEquals(null, Screens.next(checklist));

		// With the flag, back opens the dashboard with CLEAR_TOP, which drops the screens stacked
		// above it.
		checklist = Screens.start(ChecklistDetailsActivity.class, new Intent().putExtra("isChecklistFromDashboard", true));
		checklist.onBackPressed();
		Intent dashboard = nextScreen(checklist, DashboardActivity.class);
		assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void firstAidTabsShowTheirTextsAndTheTagOpensTheSecond() {
		ErsteHilfeActivity screen = Screens.start(ErsteHilfeActivity.class, new Intent());
		// The selected tab's text is white; any other colour means not selected.
		int white = screen.getResources().getColor(R.color.white);
		assertTrue(page(screen, R.id.wvErsteHilfeDetails).contains("Ruhe bewahren"));
		assertEquals(white, textColor(screen, R.id.tvErsteHilfe));
		screen.findViewById(R.id.tvService).performClick();
		assertTrue(page(screen, R.id.wvErsteHilfeDetails).contains("rund um die Uhr"));
		assertEquals(white, textColor(screen, R.id.tvService));
		assertFalse(white == textColor(screen, R.id.tvErsteHilfe));

		// The ersteTag extra is a short; tag 2 selects the Vergiftungen tab and loads its text.
		screen = Screens.start(ErsteHilfeActivity.class, new Intent().putExtra("ersteTag", (short) 2));
		assertTrue(page(screen, R.id.wvErsteHilfeDetails).contains("Ätzende Stoffe"));
		assertEquals(white, textColor(screen, R.id.tvVergiftungen));

		// a tag outside 1 to 3 selects no tab and loads no page
		screen = Screens.start(ErsteHilfeActivity.class, new Intent().putExtra("ersteTag", (short) 4));
		// Tag 4 matches no tab, so the web view never got a page and the first tab is not
		// highlighted.
		assertEquals(null, page(screen, R.id.wvErsteHilfeDetails));
		assertFalse(white == textColor(screen, R.id.tvErsteHilfe));
	}

	@Test
	public void tipsListShowsRowsWithImageAndATapShowsTheDetails() {
		TippsListActivity screen = Screens.start(TippsListActivity.class, new Intent());
		ListView listView = screen.findViewById(R.id.listView);
		// Position 0 is the header, so position 2 is the second tip.
		View header = listView.getAdapter().getView(0, null, listView);
		assertEquals("Tipps zur Vorbeugung", ((TextView) header.findViewById(R.id.tvTitle)).getText().toString());
		View row = listView.getAdapter().getView(2, null, listView);
		assertEquals("Originalpackung", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("Nichts in Getränkeflaschen umfüllen.", ((TextView) row.findViewById(R.id.teaserTxt)).getText().toString());
		// The row must hold a decoded bitmap, which shows the tip's image file was read.
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgTipps)).getDrawable()).getBitmap());

		Screens.idle(1000);
		listView.performItemClick(null, 2, 0);
		// follow turns the started intent into a running screen so its page can be read.
		TippsDetailsActivity details = (TippsDetailsActivity) Screens.follow(nextScreen(screen, TippsDetailsActivity.class));
		assertTrue(page(details, R.id.wv_details).contains("Kinder verwechseln umgefüllte Mittel"));
	}

	@Test
	public void aboutTabsShowAboutUsContactAndImprint() {
		UberUnsActivity screen = Screens.start(UberUnsActivity.class, new Intent());
		int white = screen.getResources().getColor(R.color.white);
		assertEquals("Über uns", screen.tvHeaderTitle.getText().toString());
		assertTrue(page(screen, R.id.wv_details).contains("informiert Eltern"));
		assertEquals(white, textColor(screen, R.id.tVUberUns));
		Screens.idle(500);
		screen.findViewById(R.id.frmLytKontakt).performClick();
		// The contact page is recognised by its mail link.
		assertTrue(page(screen, R.id.wv_details).contains("mailto:"));
		assertEquals(white, textColor(screen, R.id.tVKontakt));
		screen.findViewById(R.id.frmLytImpressum).performClick();
		assertTrue(page(screen, R.id.wv_details).contains("Herausgeber"));
		assertEquals(white, textColor(screen, R.id.tVImpressum));
		assertFalse(white == textColor(screen, R.id.tVKontakt));
	}

	@Test
	public void whyThisAppLinksToItsSubPage() {
		WarunDieseAppDetailsActivity screen = Screens.start(WarunDieseAppDetailsActivity.class, new Intent());
		String html = page(screen, R.id.wv_details);
		// The page uses a custom scheme; the click below passes the URL as the web view reports
		// it, resolved against the asset base, and the app must still recognise it.
		assertTrue(html.contains("href=\"warun_sub_view://Giftinformationszentrum\""));
		// the link is relative, so the web view resolves it against the page's base
		Screens.click((WebView) screen.findViewById(R.id.wv_details), "file:///android_asset/warun_sub_view://Giftinformationszentrum");
		Activity sub = Screens.follow(nextScreen(screen, WarunDieseAppSubDetailsActivity.class));
		assertEquals("Giftinformationszentren", ((BaseActivity) sub).tvHeaderTitle.getText().toString());
		assertTrue(page(sub, R.id.wv_details).contains("rund um die Uhr"));
	}

	@Test
	public void headerTapReturnsToTheDashboardFromEveryScreen() {
		// One intent with both extras suits every screen in the array, so each starts with usable
		// data.
		Intent type = new Intent().putExtra("screentype", "Haushalt").putExtra("linkTitle", "Rohrreiniger");
		Class<?>[] screens = { AZVergiftungListActivity.class, AZVergiftungDetailsActivity.class,
				AZVergiftungSubDetailsActivity.class, EinfuhrungDetailsActivity.class, ChecklistDetailsActivity.class,
				ErsteHilfeActivity.class, GiftnotrufActivity.class, GiftnotrufListActivity.class, TippsListActivity.class,
				TippsDetailsActivity.class, UberUnsActivity.class, WarunDieseAppDetailsActivity.class,
				WarunDieseAppSubDetailsActivity.class };
		for (Class<?> screenClass : screens) {
			Activity screen = Screens.start(screenClass.asSubclass(Activity.class), new Intent(type));
			screen.findViewById(R.id.transparentHeader).performClick();
			Intent dashboard = nextScreen(screen, DashboardActivity.class);
			// CLEAR_TOP returns to the dashboard already on the stack instead of adding another;
			// the screen tapped from must finish.
			assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void pageLinksOpenWhatTheyName() {
		UberUnsActivity screen = Screens.start(UberUnsActivity.class, new Intent());
		WebView page = screen.findViewById(R.id.wv_details);

		// an unknown dashboard page starts nothing and keeps the screen
		assertTrue(Screens.click(page, "dashboard://showPage_Unbekannt"));
		assertEquals(null, Screens.next(screen));
		assertFalse(screen.isFinishing());

		Screens.click(page, "https://www.example.org/giftinformation");
		// Web links leave as ACTION_VIEW, mail links keep their URL as data, and tel links become
		// dial intents, not direct calls.
		assertEquals(Intent.ACTION_VIEW, Screens.next(screen).getAction());
		Screens.click(page, "mailto:kontakt@example.org");
		assertEquals("mailto:kontakt@example.org", Screens.next(screen).getDataString());
		Screens.click(page, "tel:112");
		assertEquals(Intent.ACTION_DIAL, Screens.next(screen).getAction());
		Screens.click(page, "subsection://Eibe");
		// A subsection link carries its link title straight to the sub details screen.
		assertEquals("Eibe", nextScreen(screen, AZVergiftungSubDetailsActivity.class).getStringExtra("linkTitle"));

		String[] pages = { "ErsteHilfe", "AtoZListing", "HouseholdListing", "PlantsListing", "MedikamenteListing", "Giftnotruf" };
		Class<?>[] opened = { ErsteHilfeActivity.class, AZVergiftungListActivity.class, AZVergiftungListActivity.class,
				AZVergiftungListActivity.class, AZVergiftungListActivity.class, GiftnotrufActivity.class };
		// ErsteHilfe and Giftnotruf open their own screens without a screentype; the four listings
		// share one activity that screentype tells apart.
		String[] types = { null, "AtoZ", "Haushalt", "Plants", "Medikamente", null };
		for (int i = 0; i < pages.length; i++) {
			Screens.click(page, "dashboard://showPage_" + pages[i]);
			Intent intent = nextScreen(screen, opened[i].asSubclass(Activity.class));
			assertEquals(types[i], intent.getStringExtra("screentype"));
		}
		// A dashboard link also finishes the page it was clicked from.
		assertTrue(screen.isFinishing());
		Screens.click(page, "dashboard://showPage_ErsteHilfe_Tab_Vergiftungen");
		// The _Tab_Vergiftungen suffix becomes ersteTag 2, the same tag that opens the
		// Vergiftungen tab in the first-aid test.
		assertEquals(2, nextScreen(screen, ErsteHilfeActivity.class).getShortExtra("ersteTag", (short) 0));

		screen = Screens.start(UberUnsActivity.class, new Intent());
		// backToOverview finishes the screen.
		Screens.click((WebView) screen.findViewById(R.id.wv_details), "listingpage://backToOverview");
		assertTrue(screen.isFinishing());
	}
}
