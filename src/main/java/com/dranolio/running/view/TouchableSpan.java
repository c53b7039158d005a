/*
 * ClickableSpan whose color follows a pressed flag, driven by the nested LinkTouchMovementMethod.
 * On ACTION_DOWN the method finds the TouchableSpan under the finger, marks it pressed and selects
 * its text. A move that leaves that span releases it. Any other action first passes the event to
 * LinkMovementMethod, which performs the click on ACTION_UP, and then releases the span. Each
 * event ends with invalidate, so updateDrawState runs again and picks the normal or pressed color.
 * The pressed flag and pressedSpan are the state the span and the method share.
 */
package com.dranolio.running.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A clickable, underline-free piece of text that shows another colour while it is pressed. It
 * needs the TextView's movement method to be a LinkTouchMovementMethod.
 */
public abstract class TouchableSpan extends ClickableSpan {

    private final int normalTextColor;
    private final int pressedTextColor;
    private boolean pressed;

    public TouchableSpan(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    /**
     * Package-private, so the movement method in this package is what toggles it.
     */
    void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // super sets the link color and underline; both are overridden right after.
        super.updateDrawState(paint);
        paint.setColor(pressed ? pressedTextColor : normalTextColor);
        paint.setUnderlineText(false);
    }

    /**
     * Marks the span under the finger as pressed on down and releases it on up or when the finger
     * leaves it; clicks go through LinkMovementMethod.
     */
    public static class LinkTouchMovementMethod extends LinkMovementMethod {

        private TouchableSpan pressedSpan;

        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressedSpan = getPressedSpan(textView, spannable, event);
                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan),
                            spannable.getSpanEnd(pressedSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                TouchableSpan touchedSpan = getPressedSpan(textView, spannable, event);
                // Sliding onto another span, or off all spans, releases the press; the new span is
                // not pressed until the next down.
                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    release(spannable);
                }
            } else {
                // Covers ACTION_UP, ACTION_CANCEL and other actions. LinkMovementMethod sees the
                // event only while a span is still pressed, so lifting the finger after sliding
                // off never clicks.
                if (pressedSpan != null) {
                    super.onTouchEvent(textView, spannable, event);
                    release(spannable);
                }
            }
            // Redraws so the new pressed state reaches updateDrawState.
            textView.invalidate();
            // Always consumes the event, even when no span is touched.
            return true;
        }

        private void release(Spannable spannable) {
            pressedSpan.setPressed(false);
            pressedSpan = null;
            Selection.removeSelection(spannable);
        }

        private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
            // Turns view coordinates into layout coordinates by removing the total padding and
            // adding the scroll offset.
            int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
            int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
            Layout layout = textView.getLayout();
            // The layout is null before the TextView's first layout pass.
            if (layout == null) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
            // With overlapping spans, the first one getSpans returns wins.
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
