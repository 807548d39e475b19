package com.solritor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solritor.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host, the way a device launches it: SplashActivity first,
 * its background task, main looper and the services it starts running, then each screen that the app starts in turn.
 * Prints each screen's class and the texts it shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		while (screen != null) {
			// services that the screen started run as on a device
			for (Intent service; (service = shadowOf(screen).getNextStartedService()) != null;) {
				System.out.println("== service " + service.getComponent().getClassName());
				Robolectric.buildService(classOf(service, Service.class), service).create().startCommand(0, 1);
			}
			System.out.println("== " + screen.getClass().getName());
			printTexts(screen.getWindow().getDecorView());
			Intent next = null;
			for (int waited = 0; next == null && waited < 5000; waited += 10) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
				next = shadowOf(screen).getNextStartedActivity();
			}
			screen = next == null ? null : Robolectric.buildActivity(classOf(next, Activity.class), next).setup().get();
		}
	}

	private static <T> Class<? extends T> classOf(Intent intent, Class<T> kind) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
