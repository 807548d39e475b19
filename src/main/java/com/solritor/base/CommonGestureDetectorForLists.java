/*
 * Drives the shortcut panel from vertical drags on list screens with the same 50 px limits as
 * CommonGestureDetector. The panel is shown or hidden at once by a visibility change, with no
 * animation and no check for a running slide. setContext only stores the activity and panel: no
 * click handler is attached and taps are not handled.
 */
package com.solritor.base;

import android.app.Activity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.solritor.constants.AppConstants;

public class CommonGestureDetectorForLists extends GestureDetector.SimpleOnGestureListener {
	private static final String LOG_TAG = CommonGestureDetectorForLists.class
			.getSimpleName();

	private static final int SWIPE_MIN_DISTANCE = 50;
	private static final int SWIPE_THRESHOLD_VELOCITY = 50;

	FrameLayout flShortcutGiftnotruf = null;

	private Activity mActivity = null;

	String screenTitle = "";

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The down event can be null, so the base handling is used.
		if (e1 == null) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		// A horizontal move over 50 px with speed over 50 returns true for left to right and false
		// otherwise, as in CommonGestureDetector.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			System.out.println("!!! Left To Right detected");
			return false;
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			return true;
		}

		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		boolean val = false;

		if (e1 == null) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		
		// A finger moving up by more than 50 px hides the panel; moving down by more than 50 px
		// shows it again.
		if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE) {
			if (AppConstants.DEBUG)
				Log.d(LOG_TAG, "!!! UP To down detected");
			if(flShortcutGiftnotruf!=null)
				flShortcutGiftnotruf.setVisibility(View.GONE);
			val = true;
		} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE) {
			if (AppConstants.DEBUG)
				Log.d(LOG_TAG, "!!! Down To up detected");
			if(flShortcutGiftnotruf!=null)
				flShortcutGiftnotruf.setVisibility(View.VISIBLE);
			val = true;
		}

		// The base scroll handling is used only when neither direction passed the limit.
		if(!val)
			val = super.onScroll(e1, e2, distanceX, distanceY);
		
		return val;
	}

	
	/**
	 * Must be called before a drag can reach the panel, which is null until then.
	 */
	public void setContext(Activity mActivity,		final FrameLayout flShortcutGiftnotruf) {
		this.mActivity = mActivity;
		this.flShortcutGiftnotruf = flShortcutGiftnotruf ;
	}

	
	public void settitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

}
