/*
 * CheckBox whose one-argument setTypeface substitutes the regular Arial asset font, ignoring the
 * typeface passed in.
 */
package com.solritor.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class GTCheckBox extends CheckBox {

    private static final String strCustomFontPath = "fonts/arial_regular.ttf";
    public GTCheckBox(Context context) {
        super(context);
    }

    public GTCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GTCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * Only this overload is overridden; a Typeface is created from the asset on every call.
     */
    @Override
    public void setTypeface(Typeface tf) {
        Typeface tf1 = Typeface.createFromAsset(getContext().getAssets(), strCustomFontPath);
        super.setTypeface(tf1);
    }

}
