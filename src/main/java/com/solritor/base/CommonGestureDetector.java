/*
 * Turns the gestures a GestureDetector reports into screen actions. Vertical drags of more than 50
 * px slide the shortcut panel out or back in through AnimationBfR. Horizontal flings are only
 * classified by their return value. A single tap on the A-Z list opens EinfuhrungDetailsActivity
 * with the stored title and type. setContext must be called before any of this can happen, because
 * the activity and panel are null until then and it also attaches the panel's click handler.
 */
package com.solritor.base;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.solritor.R;
import com.solritor.a_to_z_vergiftung.ui.AZVergiftungListActivity;
import com.solritor.a_to_z_vergiftung.ui.EinfuhrungDetailsActivity;
import com.solritor.animation.AnimationBfR;
import com.solritor.checklist.ui.ChecklistDetailsActivity;
import com.solritor.constants.AppConstants;
import com.solritor.giftnotruf.ui.GiftnotrufActivity;

/**
 * The Class CommonGestureDetector
 */
public class CommonGestureDetector extends GestureDetector.SimpleOnGestureListener {
	private static final String LOG_TAG = CommonGestureDetector.class
			.getSimpleName();

	/**
	 * Both limits are in pixels (distance) and pixels per second (velocity) as reported by
	 * MotionEvent and GestureDetector.
	 */
	private static final int SWIPE_MIN_DISTANCE = 50;
	private static final int SWIPE_THRESHOLD_VELOCITY = 50;

	FrameLayout flShortcutGiftnotruf = null;

	private Activity mActivity = null;

	String screenTitle = "";
	String screenType = "";

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d(LOG_TAG, "in On Fling");

		// e1, the down event, can be null, so the base handling is used instead.
		if (e1 == null) {
			Log.d(LOG_TAG, "e1 is null");
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		// Example: e1.x=200, e2.x=120 gives 80 > 50; with |velocityX| above 50 this counts as
		// right to left and returns false.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			Log.d(LOG_TAG, "OnFling , Right to left");
			return false;
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			Log.d(LOG_TAG, "OnFling ,  left to right");
			return true;
		}

		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		boolean val = false;

		// On the checklist screen drags never move the panel.
		if (mActivity instanceof ChecklistDetailsActivity) {
			val = super.onScroll(e1, e2, distanceX, distanceY);
			return val;
		}

		if (e1 == null) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		// onScroll repeats during one drag with e1 as the first touch. Example: e1.y=300, e2.y=240
		// gives 60 > 50, so a finger moving up slides the panel out.
		if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE) {
			if (AppConstants.DEBUG)
				Log.d(LOG_TAG, "!!! UP To down detected");
			// A slide that is still running is not restarted by the next scroll event.
			if (flShortcutGiftnotruf != null
					&& flShortcutGiftnotruf.getVisibility() == View.VISIBLE
					&& !AnimationBfR.animRunning) {
				flShortcutGiftnotruf.setAnimation(AnimationBfR
						.outToBottom(flShortcutGiftnotruf));
				flShortcutGiftnotruf
						.startAnimation(AnimationBfR
								.outToBottom(flShortcutGiftnotruf));
			}
			// The drag counts as consumed even if the panel was not moved.
			val = true;
		} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE) {
			if (AppConstants.DEBUG)
				Log.d(LOG_TAG, "!!! Down To up detected");
			// Only a GONE panel is brought back; it is made visible first so the slide-in can be
			// drawn.
			if (flShortcutGiftnotruf != null
					&& flShortcutGiftnotruf.getVisibility() == View.GONE) {
				flShortcutGiftnotruf.setVisibility(View.VISIBLE);
				flShortcutGiftnotruf.setAnimation(AnimationBfR
						.inFromBottom(flShortcutGiftnotruf));
				flShortcutGiftnotruf
						.startAnimation(AnimationBfR
								.inFromBottom(flShortcutGiftnotruf));
			}
			val = true;
		} else {
			val = super.onScroll(e1, e2, distanceX, distanceY);
		}

		return val;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.d(LOG_TAG, "!!! Single Tap Detected");
		if (mActivity != null) {
			// Only the A-Z list opens details on tap. If setIntentData was never called, both
			// extras are "" and the details screen loads no page.
			if (mActivity instanceof AZVergiftungListActivity) {

				Intent einfuhrungDetailsIntent = new Intent(mActivity,
						EinfuhrungDetailsActivity.class);
				einfuhrungDetailsIntent
						.putExtra("SCREEN_TITLE", screenTitle);
				einfuhrungDetailsIntent.putExtra("screentype", screenType);
				mActivity.startActivity(einfuhrungDetailsIntent);

				mActivity.overridePendingTransition(R.anim.animation_enter,
						R.anim.animation_leave);

			}
		}

		return super.onSingleTapUp(e);
	}

	public void setContext(Activity mActivity,
			final FrameLayout flShortcutGiftnotruf) {
		this.mActivity = mActivity;
		this.flShortcutGiftnotruf = flShortcutGiftnotruf;

		if (this.flShortcutGiftnotruf != null) {

			this.flShortcutGiftnotruf.setOnClickListener(new View.OnClickListener()

			{

				@Override
				public void onClick(View v) {

					// On the checklist screen the panel opens GiftnotrufActivity; everywhere else
					// it opens ChecklistDetailsActivity, and only while visible.
					if (mActivity instanceof ChecklistDetailsActivity) {
						mActivity.startActivity(new Intent(mActivity,
								GiftnotrufActivity.class));

						mActivity.overridePendingTransition(
								R.anim.animation_enter, R.anim.animation_leave);

					} else {

						if (flShortcutGiftnotruf.getVisibility() == View.VISIBLE) {

							mActivity
									.startActivity(new Intent(mActivity,
											ChecklistDetailsActivity.class));

							mActivity.overridePendingTransition(
									R.anim.animation_enter,
									R.anim.animation_leave);

						}
					}

				}
			});
		}
	}

	/**
	 * Supplies the extras that a later single tap sends.
	 */
	public void setIntentData(String screenTitle, String screenType) {
		this.screenTitle = screenTitle;
		this.screenType = screenType;
	}

	public void settitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

}
