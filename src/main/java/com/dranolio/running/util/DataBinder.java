package com.dranolio.running.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolio.running.core.FontCache;

/**
 * Setters that the data-binding classes call for the app's own layout attributes.
 */
public final class DataBinder {

    private DataBinder() {
    }

    /**
     * Gives the text view the typeface of the named font file, loaded once through FontCache.
     */
    public static void setFont(TextView textView, String fontName) {
        textView.setTypeface(FontCache.getInstance(textView.getContext()).get(fontName));
    }

    /**
     * Sets the view's weight in its LinearLayout parent, e.g. 40 of a weightSum of 100.
     */
    public static void setLayoutWeight(View view, float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
