/*
 * ScrollView that slides a registered shortcut layout out when content scrolls down and slides it
 * back in when scrolling up. Each callback compares the new vertical offset with the previous one.
 * The shared AnimationBfR.animRunning flag keeps a second animation from starting while one runs;
 * this class only sets that flag and never clears it or sets the layout GONE. Nothing animates
 * until setLayout is called.
 */
package com.solritor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.solritor.animation.AnimationBfR;

public class GTScrollView extends ScrollView{

	FrameLayout flShortcutGiftnotruf = null;
	/**
	 * Vertical offset from the previous callback, starting at 0.
	 */
	int oldValue = 0;

	public GTScrollView(Context context) {
		super(context);
	}

	public GTScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GTScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		
		// A growing offset, e.g. 120 after 80, means scrolling down, which hides the layout only
		// while it is visible.
		if(y > oldValue){
			if(flShortcutGiftnotruf!=null && flShortcutGiftnotruf.getVisibility()==View.VISIBLE && !AnimationBfR.animRunning) {
				flShortcutGiftnotruf.setAnimation(AnimationBfR.outToBottom(flShortcutGiftnotruf));
				flShortcutGiftnotruf.startAnimation(AnimationBfR.outToBottom(flShortcutGiftnotruf));
				AnimationBfR.animRunning = true;
			}
		}
		else if(oldValue > y){
			// Scrolling up shows the layout again only once it has been set GONE.
			if(flShortcutGiftnotruf!=null && flShortcutGiftnotruf.getVisibility()==View.GONE && !AnimationBfR.animRunning) {
				flShortcutGiftnotruf.setVisibility(View.VISIBLE);
				flShortcutGiftnotruf.setAnimation(AnimationBfR.inFromBottom(flShortcutGiftnotruf));
				flShortcutGiftnotruf.startAnimation(AnimationBfR.inFromBottom(flShortcutGiftnotruf));
				AnimationBfR.animRunning = true;
			}
		}
		// Stored after every callback, even when no animation starts, so the next comparison uses
		// the latest offset.
		oldValue = y;
	}
		
		
					
	/**
	 * Layout which need to be animate in layout change 
	 * according to scroll
	 * 
	 * 
	 * @param flShortcutGiftnotruf
	 */
	public void setLayout(FrameLayout flShortcutGiftnotruf){
		this.flShortcutGiftnotruf =  flShortcutGiftnotruf;
	}
}
