package com.solritor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.solritor.animation.AnimationBfR;
import com.solritor.cache.BfRCache;
import com.solritor.ui.SplashActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

/** Test helper: starts screens as the app does and reads what they show or start. */
final class Screens {

	private Screens() {
	}

	/** The app's statics outlive a test; each test starts from a fresh process state. */
	static void freshProcess() {
		BfRCache.resetData();
		BfRCache.commonHelplineCentersNumber.clear();
		AnimationBfR.animRunning = false;
	}

	/** Launches the splash and lets its delayed start and background parsing finish. */
	static SplashActivity launch() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle(200);
		return splash;
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that the intent names, as the app started it. */
	static Activity follow(Intent intent) {
		try {
			return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static Intent nextScreen(Activity activity, Class<? extends Activity> expected) {
		Intent intent = next(activity);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** What the web view shows: the HTML it was given, else the address it loaded. */
	static String page(WebView webView) {
		ShadowWebView shadow = shadowOf(webView);
		ShadowWebView.LoadDataWithBaseURL data = shadow.getLastLoadDataWithBaseURL();
		return data != null ? data.data : shadow.getLastLoadedUrl();
	}

	/** Follows a link of the page as the web view would. */
	static boolean click(WebView webView, String url) {
		return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
	}
}
