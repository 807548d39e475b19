/*
 * Robolectric tests of the start path. The splash screen parses the bundled data into BfRCache,
 * starts the location service and opens the first-use screen or the dashboard, depending on the
 * saved first-use flag. Further tests cover the splash across pause, resume and destroy, the
 * first-use checkbox, the dashboard's tiles and links, and the cache reset on back.
 */
package com.solritor;

import static com.solritor.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.solritor.a_to_z_vergiftung.ui.AZVergiftungListActivity;
import com.solritor.cache.BfRCache;
import com.solritor.checklist.ui.ChecklistDetailsActivity;
import com.solritor.erstehilfe.ui.ErsteHilfeActivity;
import com.solritor.giftnotruf.ui.GiftnotrufListActivity;
import com.solritor.models.ProductModel;
import com.solritor.service.LocationService;
import com.solritor.shared_pref.AASharedPreferences;
import com.solritor.uber.ui.UberUnsActivity;
import com.solritor.ui.DashboardActivity;
import com.solritor.ui.SplashActivity;
import com.solritor.ui.StartUpScreenActivity;
import com.solritor.warun_diese_app.ui.WarunDieseAppDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Start, the first-use screen and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		Screens.freshProcess();
	}

	@Test
	public void splashParsesDataAndOpensFirstUseScreenThenDashboardOnceDismissed() {
		// A fresh process has the first-use flag unset, so the first-use screen opens.
		SplashActivity splash = Screens.launch();
		nextScreen(splash, StartUpScreenActivity.class);
		assertTrue(splash.isFinishing());
		assertEquals(LocationService.class.getName(),
				shadowOf(splash).getNextStartedService().getComponent().getClassName());

		// Counts follow the bundled test assets: nine centres, four plant details and eleven A-Z
		// products.
		assertEquals(9, BfRCache.cachedGiftNotRufList.size());
		assertEquals(4, BfRCache.CACHED_PLANTS_DETAIL_LIST.size());
		List<String> names = new ArrayList<String>();
		// The A-Z cache holds its product list under the key "productlist" as an untyped value,
		// hence the cast.
		for (ProductModel product : (ArrayList<ProductModel>) BfRCache.CACHED_ATOZ_PRODUCT_LIST.get("productlist")) {
			names.add(product.getName());
		}
		assertEquals(11, names.size());
		// The first name checks the list order; the two contains checks tell which entries the
		// parser keeps and which it leaves out.
		assertEquals("Backofenreiniger", names.get(0));
		assertFalse(names.contains("Kariesprophylaxe"));
		assertTrue(names.contains("Paracetamol"));

		// False means the first-use screen is no longer wanted, so the second launch goes straight
		// to the dashboard.
		AASharedPreferences.setFirstUseScreenStatus(splash, false);
		nextScreen(Screens.launch(), DashboardActivity.class);
	}

	@Test
	public void splashOpensTheNextScreenOnceWhenResumedMeanwhileAndNoneOnceDestroyed() {
		// Runs the parsing task inline, so it has finished by the time the pause and resume that
		// follow happen.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.pause().resume();
		Screens.idle(200);
		nextScreen(splash.get(), StartUpScreenActivity.class);
		// A second intent here would mean the resume opened the next screen again.
		assertEquals(null, Screens.next(splash.get()));

		List<Runnable> parsing = new ArrayList<Runnable>();
		// Queues the parsing task instead of running it, so the activity can be destroyed first
		// and the task run afterwards by hand.
		ShadowPausedAsyncTask.overrideExecutor(parsing::add);
		splash = Robolectric.buildActivity(SplashActivity.class).setup();
		Screens.idle(200);
		splash.pause().stop().destroy();
		parsing.get(0).run();
		Screens.idle(200);
		// A parse that finishes after destroy must start no screen.
		assertEquals(null, Screens.next(splash.get()));
	}

	@Test
	public void firstUseButtonOpensDashboardAndSavesDontShowAgainOnlyWhenTicked() {
		StartUpScreenActivity screen = Screens.start(StartUpScreenActivity.class, new Intent());
		screen.findViewById(R.id.btnTermsAndCondition).performClick();
		nextScreen(screen, DashboardActivity.class);
		// Without the tick the flag stays true, so the first-use screen will show again.
		assertTrue(AASharedPreferences.getFirstUseScreenStatus(screen));

		screen = Screens.start(StartUpScreenActivity.class, new Intent());
		((CheckBox) screen.findViewById(R.id.chkDontShowStartUpDialog)).setChecked(true);
		screen.findViewById(R.id.btnTermsAndCondition).performClick();
		nextScreen(screen, DashboardActivity.class);
		assertTrue(screen.isFinishing());
		// With the tick the flag is saved as false, and the button also finishes the screen.
		assertFalse(AASharedPreferences.getFirstUseScreenStatus(screen));
	}

	@Test
	public void dashboardTilesAndLinksOpenTheirScreens() {
		DashboardActivity dashboard = Screens.start(DashboardActivity.class, new Intent());
		int[] tiles = { R.id.flVergiftung, R.id.flHaushalt, R.id.flPflanzenPilze, R.id.flMedikamte };
		// All four tiles open the same list activity; only the screentype and SCREEN_TITLE extras
		// tell the lists apart.
		String[] types = { "AtoZ", "Haushalt", "Plants", "Medikamente" };
		String[] titles = { "A–Z Vergiftungen", "Haushalt", "Pflanzen & Pilze", "Medikamente" };
		for (int i = 0; i < tiles.length; i++) {
			dashboard.findViewById(tiles[i]).performClick();
			Intent list = nextScreen(dashboard, AZVergiftungListActivity.class);
			assertEquals(types[i], list.getStringExtra("screentype"));
			assertEquals(titles[i], list.getStringExtra("SCREEN_TITLE"));
		}

		dashboard.findViewById(R.id.flGiftnotruf).performClick();
		nextScreen(dashboard, GiftnotrufListActivity.class);
		dashboard.findViewById(R.id.tvCheckList).performClick();
		// The flag set here is what makes the checklist's back button return to the dashboard.
		assertTrue(nextScreen(dashboard, ChecklistDetailsActivity.class).getBooleanExtra("isChecklistFromDashboard", false));
		dashboard.findViewById(R.id.tvTipps).performClick();
		nextScreen(dashboard, ErsteHilfeActivity.class);
		dashboard.findViewById(R.id.tvWarunDieseApp).performClick();
		nextScreen(dashboard, WarunDieseAppDetailsActivity.class);
		dashboard.findViewById(R.id.tvUberDasBfr).performClick();
		nextScreen(dashboard, UberUnsActivity.class);
	}

	@Test
	public void dashboardBackResetsTheCache() {
		Screens.launch();
		DashboardActivity dashboard = Screens.start(DashboardActivity.class, new Intent());
		// Set by hand so the test can see back clear it along with the parsed lists.
		BfRCache.NUMBER_TO_DIAL = "089 19240";
		dashboard.onBackPressed();
		assertEquals(null, BfRCache.cachedGiftNotRufList);
		assertEquals(null, BfRCache.CACHED_ATOZ_PRODUCT_LIST);
		assertEquals(null, BfRCache.NUMBER_TO_DIAL);
	}
}
