/*
 * MetricAffectingSpan applying one fixed Typeface to both the measuring and the drawing paint, so
 * measured widths match the drawn text.
 */
package com.dranolio.running.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface, keeping the style (bold, italic) that the typeface
 * lacks by faking it.
 */
public class CustomFontTypeFaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomFontTypeFaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as plain style 0, so nothing is faked for it.
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the styles the old typeface had that the new one lacks: old BOLD_ITALIC (3)
        // and new BOLD (1) give 3 & ~1 = 2, ITALIC, so only the slant is faked.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, standing in for the missing italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
