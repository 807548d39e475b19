/*
 * Button that replaces any requested typeface with an Arial font loaded from app assets, using the
 * bold file only when the style is exactly BOLD.
 */
package com.solritor.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class GTButton extends Button {

    private static final String strCustomBoldFontPath = "fonts/arial_bold.ttf";
    private static final String strCustomFontPath = "fonts/arial_regular.ttf";
    public GTButton(Context context) {
        super(context);
    }

    public GTButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GTButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * The passed typeface is ignored and a Typeface is created from assets on every call; ITALIC
     * and BOLD_ITALIC get the regular file, since only an exact BOLD match picks the bold one.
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
