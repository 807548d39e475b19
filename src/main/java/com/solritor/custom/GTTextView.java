/*
 * TextView that swaps any requested typeface for an asset font, taking the bold file for exactly
 * BOLD and the regular file otherwise.
 */
package com.solritor.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GTTextView extends TextView {

    private static final String strCustomBoldFontPath = "fonts/arial_bold_x.ttf";
    private static final String strCustomFontPath = "fonts/arial_regular.ttf";

    public GTTextView(Context context) {
        super(context);
    }

    public GTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GTTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setCustomFont(Context ctx) {
    }

    /**
     * The passed typeface is discarded and each call reads the asset into a new Typeface;
     * BOLD_ITALIC loads the regular file. Its bold file differs from the one GTButton uses.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface tf1;
        if (style == Typeface.BOLD) {
            tf1 = Typeface.createFromAsset(getContext().getAssets(), strCustomBoldFontPath);
        }
        else{
            tf1 = Typeface.createFromAsset(getContext().getAssets(), strCustomFontPath);
        }
        super.setTypeface(tf1);
    }

}
