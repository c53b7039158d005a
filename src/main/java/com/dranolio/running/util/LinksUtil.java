/*
 * Copies styled text as plain text and re-adds each clickable span over the same range with the
 * same flags, but with a click that hands the span's visible text to a caller-supplied action.
 */
package com.dranolio.running.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import rx.functions.Action1;

public class LinksUtil {

    public static Spanned linkClickableSpans(Spanned text, final Action1<String> clickAction) {
        // toString drops every span, so styling and the original click handlers are not carried
        // over; only the replacement clickable spans are.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text.toString());
        int length = text.length();
        ClickableSpan[] spans = text.getSpans(0, length, ClickableSpan.class);
        for (ClickableSpan span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            final String spannedStr = text.subSequence(spanStart, spanEnd).toString();
            strBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickAction.call(spannedStr);
                }
            }, spanStart, spanEnd, flags);
        }

        return strBuilder;
    }
}
