/*
 * Robolectric tests of the rules behind the product screens: how StringArrayAlphabetIndexer groups
 * names and maps letters to list positions, how detail screens find or miss an entry by link title
 * and screen type, and when the shortcut panel slides away on a scroll. Products are built by name
 * alone through a small helper, and each test starts from a fresh process.
 */
package com.solritor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solritor.a_to_z_vergiftung.ui.AZVergiftungDetailsActivity;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungSubDetailsActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.base.CommonGestureDetectorForLists;
import com.solritor.checklist.ui.ChecklistDetailsActivity;
import com.solritor.common.adapter.StringArrayAlphabetIndexer;
import com.solritor.models.ProductModel;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the product screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

	@Before
	public void setUp() {
		Screens.freshProcess();
	}

	/**
	 * Products with only a name set; the indexer reads nothing else.
	 */
	private static ArrayList<ProductModel> products(String... names) {
		ArrayList<ProductModel> list = new ArrayList<ProductModel>();
		for (String name : names) {
			ProductModel product = new ProductModel();
			product.setName(name);
			list.add(product);
		}
		return list;
	}

	@Test
	public void indexerGroupsProductsUnderTheirLettersAndPointsEmptyLettersAtTheNext() {
		// The input is deliberately mixed so createArrayList has to regroup it; within a letter
		// the input order is kept, which is why "Apfel" stays before "Äther". "3-Wege-Hahn" sorts
		// before "B", so it stays in section 0.
		StringArrayAlphabetIndexer sorted = new StringArrayAlphabetIndexer(
				products("3-Wege-Hahn", "Apfel", "bohne", "Dattel", "Zimt", "Öl", "Äther"), "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		ArrayList<ProductModel> grouped = sorted.createArrayList();
		String[] names = new String[grouped.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = grouped.get(i).getName();
		}
		// a digit goes with A, umlauts with their vowel, case does not count
		assertArrayEquals(new String[] { "3-Wege-Hahn", "Apfel", "Äther", "bohne", "Dattel", "Öl", "Zimt" }, names);

		// Indexes the grouped list so positions follow its order: A holds 0 to 2, "bohne" 3,
		// "Dattel" 4, "Öl" 5, "Zimt" 6.
		StringArrayAlphabetIndexer indexer = new StringArrayAlphabetIndexer(grouped, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		assertEquals(26, indexer.getSections().length);
		assertEquals(0, indexer.getPositionForSection(0));
		// Section 1 is B, whose first product "bohne" sits at 3.
		assertEquals(3, indexer.getPositionForSection(1));
		// C has no product: it points at D's first
		assertEquals(4, indexer.getPositionForSection(2));
		// Section 25 is Z, starting at "Zimt", position 6.
		assertEquals(6, indexer.getPositionForSection(25));
		// past the last letter: the end of the list
		assertEquals(7, indexer.getPositionForSection(26));
		// Position 5 is "Öl", which the German collator at primary strength puts under O, section
		// 14.
		assertEquals(14, indexer.getSectionForPosition(5));
	}

	@Test
	public void detailsOfAnUnknownEntryShowNoData() {
		Intent intent = new Intent().putExtra("linkTitle", "Unbekannt").putExtra("screentype", "Plants");
		AZVergiftungDetailsActivity details = Screens.start(AZVergiftungDetailsActivity.class, intent);
		// An unknown link title still opens the screen and shows a fallback text instead of
		// failing.
		assertTrue(Screens.page((WebView) details.findViewById(R.id.wv_details)).contains("No data available"));
		// without a title the header shows the A-Z title
		assertEquals(details.getString(R.string.dashboard_tab_A_Z_Vergiftung), details.tvHeaderTitle.getText().toString());
	}

	@Test
	public void detailsOpenedAsAtoZFindTheEntryInEveryList() {
		Intent intent = new Intent().putExtra("linkTitle", "Eibe").putExtra("screentype", "AtoZ");
		// As AtoZ the lookup is not limited to one list: a plant and a medicine are both found.
		WebView page = Screens.start(AZVergiftungDetailsActivity.class, intent).findViewById(R.id.wv_details);
		assertTrue(Screens.page(page).contains("<h3>Eibe</h3>"));
		intent = new Intent().putExtra("linkTitle", "Paracetamol").putExtra("screentype", "AtoZ");
		page = Screens.start(AZVergiftungSubDetailsActivity.class, intent).findViewById(R.id.wv_details);
		assertTrue(Screens.page(page).contains("<h3>Paracetamol</h3>"));
	}

	/**
	 * Builds a down at fromY and a move to toY; the distance passed is fromY - toY, positive when
	 * the finger moves up.
	 */
	private static boolean scroll(CommonGestureDetector detector, float fromY, float toY) {
		return detector.onScroll(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, fromY, 0),
				MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, toY, 0), 0, fromY - toY);
	}

	@Test
	public void panelSlidesOnlyPastFiftyPixelsAndNeverOnTheChecklist() {
		AZVergiftungDetailsActivity details = Screens.start(AZVergiftungDetailsActivity.class,
				new Intent().putExtra("screentype", "Plants"));
		FrameLayout panel = details.findViewById(R.id.flShortcutGiftnotruf);
		CommonGestureDetector detector = new CommonGestureDetector();
		detector.setContext(details, panel);
		// A 50 px move is not enough: false is returned and no animation is set.
		assertFalse(scroll(detector, 400, 350));
		assertEquals(null, panel.getAnimation());
		// At 51 px the panel starts to slide.
		assertTrue(scroll(detector, 400, 349));
		// a scroll after the slide's first frame leaves it running
		Animation slide = panel.getAnimation();
		// Runs one looper task so the slide has begun before the second scroll.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(scroll(detector, 400, 300));
		// The same animation object shows the later scroll did not restart it.
		assertSame(slide, panel.getAnimation());
		Screens.idle(1000);
		// Once the slide ends the panel is gone, not just moved.
		assertEquals(View.GONE, panel.getVisibility());

		ChecklistDetailsActivity checklist = Screens.start(ChecklistDetailsActivity.class, new Intent());
		panel = checklist.findViewById(R.id.flShortcutGiftnotruf);
		detector.setContext(checklist, panel);
		// On the checklist the same 100 px scroll is refused and the panel stays visible.
		assertFalse(scroll(detector, 400, 300));
		Screens.idle(1000);
		assertEquals(View.VISIBLE, panel.getVisibility());

		// a gesture whose down event went elsewhere
		MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 300, 0);
		CommonGestureDetectorForLists listDetector = new CommonGestureDetectorForLists();
		// A null down event must give false from both scroll and fling rather than throw.
		assertFalse(listDetector.onScroll(null, move, 0, 100));
		assertFalse(listDetector.onFling(null, move, 0, 100));
	}
}
