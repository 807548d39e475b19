/*
 * Builds the slide animations that move the shortcut panel up from below its parent or down out of
 * it. Both last 350 ms, accelerate, and stay at their end position. They share the static
 * animRunning flag, which CommonGestureDetector reads so that it does not start a new slide while
 * one is running.
 */
package com.solritor.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * common Animation class for Bfr
 */
public class AnimationBfR {

	private static final int ANIMATION_MS = 350;
	/**
	 * Shared by every animation built here: set on start, cleared on end.
	 */
	public static boolean animRunning = false;

	public static Animation inFromBottom(
			final FrameLayout flShortcutGiftnotruf) {
		// Y starts one full parent height below and ends at the resting position, so the panel
		// rises from the bottom edge.
		Animation inFromBottom = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
		// Keeps the panel drawn at the end position once the animation finishes.
		inFromBottom.setFillAfter(true);
		inFromBottom.setDuration(ANIMATION_MS);
		inFromBottom.setInterpolator(new AccelerateInterpolator());
		inFromBottom.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				animRunning = true;
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				animRunning = false;
				System.out.println("---Animation Bfr -- inFromBottom");
			}
		});
		return inFromBottom;
	}

	public static Animation outToBottom(final FrameLayout flShortcutGiftnotruf) {
		// Moves from the resting position down by one parent height.
		Animation outToBottom = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
		outToBottom.setFillAfter(true);
		outToBottom.setDuration(ANIMATION_MS);
		outToBottom.setInterpolator(new AccelerateInterpolator());

		outToBottom.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				animRunning = true;
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// Hiding the panel only after the slide ends lets the movement be seen before the
				// view leaves the layout.
				if (flShortcutGiftnotruf.getVisibility() == View.VISIBLE) {
					flShortcutGiftnotruf.setVisibility(View.GONE);
				}
				animRunning = false;
				System.out.println("---Animation Bfr -- outToBottom");
			}
		});
		return outToBottom;
	}

}
