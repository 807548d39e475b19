package com.solritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solritor.cache.BfRCache;
import com.solritor.models.ProductModel;
import com.solritor.ui.SplashActivity;
import com.solritor.ui.StartUpScreenActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashParsesDataAndOpensFirstUseScreen() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(StartUpScreenActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(9, BfRCache.cachedGiftNotRufList.size());
		ArrayList<ProductModel> all = (ArrayList<ProductModel>) BfRCache.CACHED_ATOZ_PRODUCT_LIST.get("productlist");
		assertEquals(11, all.size());
		for (ProductModel p : all) assertFalse(p.getName().equals("Kariesprophylaxe"));
	}
}
