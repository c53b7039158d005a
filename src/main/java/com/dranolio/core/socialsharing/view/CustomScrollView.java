/*
 * ScrollView whose touch scrolling can be turned off by a flag. Both touch hooks return false
 * while the flag is off.
 */
package com.dranolio.core.socialsharing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling by touch can be switched off while the comment is edited.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Scrolling starts enabled until setEnableScrolling(false) is called.
     */
    private boolean enableScrolling = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, the view never intercepts, so touches reach the children.
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When off, touches are not consumed, so a drag does not scroll.
        return enableScrolling && super.onTouchEvent(ev);
    }
}
