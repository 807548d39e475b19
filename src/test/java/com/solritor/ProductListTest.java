/*
 * Robolectric tests of the poison product list screen. Each test builds AZVergiftungListActivity
 * with a title and a screentype extra, then reads rows straight from its adapter or taps its
 * views. Screens.nextScreen checks which screen the app started, and Screens.follow opens that
 * screen so its WebView can be read. setUp resets the app's statics before every test. Tests that
 * check list contents call Screens.launch first, which runs the splash and its background parsing;
 * the panel tests skip it.
 */
package com.solritor;

import static com.solritor.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solritor.a_to_z_vergiftung.ui.AZVergiftungDetailsActivity;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungListActivity;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungSubDetailsActivity;
import com.solritor.a_to_z_vergiftung.ui.EinfuhrungDetailsActivity;
import com.solritor.checklist.ui.ChecklistDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product lists, details, sub-details and introduction pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

	@Before
	public void setUp() {
		// Clears BfRCache data, the helpline numbers and AnimationBfR.animRunning, so that list
		// counts and panel visibility don't depend on which test ran before.
		Screens.freshProcess();
	}

	/**
	 * Every test enters the list through here. The title "Liste" is what the list header shows,
	 * and the details screen later shows it too.
	 */
	private static AZVergiftungListActivity list(String screenType) {
		return Screens.start(AZVergiftungListActivity.class,
				new Intent().putExtra("SCREEN_TITLE", "Liste").putExtra("screentype", screenType));
	}

	/**
	 * Passing a null convertView makes the adapter build each row anew instead of reusing one the
	 * ListView already laid out.
	 */
	private static View row(ListView listView, int position) {
		return listView.getAdapter().getView(position, null, listView);
	}

	@Test
	public void atozListShowsProductsUnderLetterHeadersWithTeaserAndFooter() {
		Screens.launch();
		AZVergiftungListActivity screen = list("AtoZ");
		assertEquals("Liste", screen.tvHeaderTitle.getText().toString());
		ListView listView = screen.findViewById(R.id.listView);
		ListAdapter adapter = listView.getAdapter();
		// header row, eleven products, footer row
		assertEquals(13, adapter.getCount());
		// Position 0 is the teaser WebView and position 12, the last, is the footer.
		WebView teaser = row(listView, 0).findViewById(R.id.wv_listHeader);
		assertEquals("file:///android_asset/htmls/AZVergiftungTeaser.html", Screens.page(teaser));
		assertTrue(Screens.page((WebView) row(listView, 12).findViewById(R.id.webFooter)).contains("FooterText"));

		// Each pair holds a product name and its letter header. Null means the row shares its
		// letter with the row above, as Eisentabletten follows Eibe under E, so its header is
		// GONE. Only the first five products are checked.
		String[][] rows = { { "Ätherische Öle", "A" }, { "Backofenreiniger", "B" }, { "Eibe", "E" },
				{ "Eisentabletten", null }, { "Fliegenpilz", "F" } };
		for (int i = 0; i < rows.length; i++) {
			// The i + 1 skips the teaser row at position 0.
			View row = row(listView, i + 1);
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txt_listContent)).getText().toString());
			View letter = row.findViewById(R.id.lnr_lyt_headerId);
			if (rows[i][1] == null) {
				assertEquals(View.GONE, letter.getVisibility());
			} else {
				assertEquals(View.VISIBLE, letter.getVisibility());
				assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.txt_list_header)).getText().toString());
			}
		}
	}

	@Test
	public void productTapOpensItsDetailsWhoseSubsectionLinkOpensTheLinkedEntry() {
		Screens.launch();
		AZVergiftungListActivity screen = list("AtoZ");
		ListView listView = screen.findViewById(R.id.listView);
		// the tenth product of the A-Z list
		listView.performItemClick(null, 10, 0);
		Intent intent = nextScreen(screen, AZVergiftungDetailsActivity.class);
		assertEquals("Rohrreiniger", intent.getStringExtra("linkTitle"));
		// The details intent carries the product's own category, Haushalt, not the list's AtoZ
		// type.
		assertEquals("Haushalt", intent.getStringExtra("screentype"));

		AZVergiftungDetailsActivity details = (AZVergiftungDetailsActivity) Screens.follow(intent);
		assertEquals("Liste", details.tvHeaderTitle.getText().toString());
		WebView page = details.findViewById(R.id.wv_details);
		assertTrue(Screens.page(page).contains("<h3>Rohrreiniger</h3>"));
		assertTrue(Screens.page(page).contains("js/ddaccordion.js"));

		assertTrue(Screens.click(page, "subsection://Backofenreiniger"));
		intent = nextScreen(details, AZVergiftungSubDetailsActivity.class);
		assertEquals("Backofenreiniger", intent.getStringExtra("linkTitle"));
		WebView subPage = Screens.follow(intent).findViewById(R.id.wv_details);
		assertTrue(Screens.page(subPage).contains("<h3>Backofenreiniger</h3>"));
	}

	@Test
	public void headerTapOpensTheIntroductionOfEachListWhoseLinkLeadsBack() {
		// These arrays run in parallel: the Plants list's introduction is PflanzenUndPilze.html.
		String[] types = { "AtoZ", "Haushalt", "Plants", "Medikamente" };
		String[] pages = { "AZVergiftung", "Haushalt", "PflanzenUndPilze", "Medikamente" };
		Screens.launch();
		for (int i = 0; i < types.length; i++) {
			AZVergiftungListActivity screen = list(types[i]);
			ListView listView = screen.findViewById(R.id.listView);
			View teaser = row(listView, 0).findViewById(R.id.wv_listHeader);
			// A DOWN and then an UP at the same point, 50 ms apart, count as a tap on the teaser
			// WebView.
			teaser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			teaser.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
			Intent intent = nextScreen(screen, EinfuhrungDetailsActivity.class);
			assertEquals(types[i], intent.getStringExtra("screentype"));

			EinfuhrungDetailsActivity intro = (EinfuhrungDetailsActivity) Screens.follow(intent);
			WebView page = intro.findViewById(R.id.wv_details);
			assertEquals("file:///android_asset/htmls/" + pages[i] + ".html", Screens.page(page));
			if (i == 0) {
				// swiping up on the page slides the shortcut panel out, swiping down brings it back
				View panel = intro.findViewById(R.id.flShortcutGiftnotruf);
				// The finger moves from y 400 to y 300, which is a swipe up. Idling 1000 ms lets
				// the hide finish before GONE is checked. The panel's return is checked without
				// idling.
				swipe(page, 400, 300);
				Screens.idle(1000);
				assertEquals(View.GONE, panel.getVisibility());
				swipe(page, 300, 400);
				assertEquals(View.VISIBLE, panel.getVisibility());
			}
			// The backToOverview link finishes the introduction. Each pass of the loop builds a
			// fresh list screen.
			Screens.click(page, "listingpage://backToOverview");
			assertTrue(intro.isFinishing());
		}
	}

	/**
	 * Sends a DOWN at fromY, one MOVE to toY 20 ms later and an UP at toY 40 ms in, with x fixed
	 * at 100.
	 */
	private static void swipe(View view, float fromY, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void shortcutPanelOpensTheChecklist() {
		AZVergiftungListActivity screen = list("Medikamente");
		screen.findViewById(R.id.flShortcutGiftnotruf).performClick();
		nextScreen(screen, ChecklistDetailsActivity.class);
	}

	@Test
	public void panelHidesOnScrollDownAndShowsOnScrollUp() {
		AZVergiftungListActivity screen = list("Plants");
		ListView listView = screen.findViewById(R.id.listView);
		View panel = screen.findViewById(R.id.flShortcutGiftnotruf);
		// Calls the list's scroll listener directly as (view, firstVisibleItem, visibleItemCount,
		// totalItemCount). A first visible item of 3 from the start counts as scrolling down;
		// going back to 1 counts as scrolling up.
		AbsListView.OnScrollListener scroll = shadowOf(listView).getOnScrollListener();
		scroll.onScroll(listView, 3, 2, 6);
		Screens.idle(1000);
		assertEquals(View.GONE, panel.getVisibility());
		scroll.onScroll(listView, 1, 2, 6);
		assertEquals(View.VISIBLE, panel.getVisibility());
	}
}
