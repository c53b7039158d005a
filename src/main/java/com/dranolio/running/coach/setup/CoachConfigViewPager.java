package com.dranolio.running.coach.setup;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the four coach set-up pages. Pages change only through the back and continue
 * buttons, which keep CoachConfigActivity's page index, so swipes are ignored.
 */
public class CoachConfigViewPager extends ViewPager {

    public CoachConfigViewPager(Context context) {
        super(context);
    }

    public CoachConfigViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
