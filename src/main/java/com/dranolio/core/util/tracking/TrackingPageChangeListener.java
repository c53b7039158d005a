/*
 * Reports a screen view through DranolioTracking each time a ViewPager page is selected, and
 * passes the page position as the screen-name format argument. The constructor reports position 0
 * right away, so the first page is counted before any selection happens.
 */
package com.dranolio.core.util.tracking;

import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;

public class TrackingPageChangeListener implements ViewPager.OnPageChangeListener {

    private final DranolioTracking mTracking;

    private final int mScreenNameResId;

    public TrackingPageChangeListener(DranolioTracking tracking, @StringRes int screenNameResId) {
        mTracking = tracking;
        mScreenNameResId = screenNameResId;
        mTracking.trackScreen(mScreenNameResId, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        mTracking.trackScreen(mScreenNameResId, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
