/*
 * Callback contract for fling velocities and confirmed single taps, each returning a boolean
 * result.
 */
package com.solritor.custom;

import android.view.MotionEvent;

public interface CustomScrollViewGestureInterceptor {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onSingleTapConfirmed(MotionEvent e);
}
