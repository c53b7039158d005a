/*
 * Compound view that shows a four-level signal icon rated from the age and reported accuracy of
 * the current location, with a spinner shown while no location is set. setLocation stores the fix
 * and rates it at once. While the view is attached, a runnable re-rates the fix every 5 s so the
 * icon drops as the fix ages even without new fixes. The icon is changed and the listener notified
 * only when the rating changes.
 */
package com.dranolio.running.lib.location.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dranolio.running.lib.location.R;

public class LocationQualityIndicatorView extends FrameLayout {
    /**
     * Period of the self-reposting recheck while the view is attached.
     */
    private static final long LOCATION_INDICATOR_UPDATE_DELAY_IN_MS = 5 * 1000;
    /**
     * Accuracy limits in metres and age limits in milliseconds pair up per level; a fix must be
     * strictly under both limits to reach that level.
     */
    private static final float MAX_LOCATION_ACCURACY_GOOD_IN_M = 20.0f;
    private static final float MAX_LOCATION_ACCURACY_MEDIUM_IN_M = 40.0f;
    private static final float MAX_LOCATION_ACCURACY_LOW_IN_M = 60.0f;
    private static final int MAX_LOCATION_AGE_GOOD_IN_MS = 10 * 1000;
    private static final int MAX_LOCATION_AGE_MEDIUM_IN_MS = 20 * 1000;
    private static final int MAX_LOCATION_AGE_LOW_IN_MS = 30 * 1000;

    /**
     * Each level carries the icon shown for it.
     */
    public enum QUALITY {
        NONE(R.drawable.gps_signal_0),
        LOW(R.drawable.gps_signal_1),
        MEDIUM(R.drawable.gps_signal_2),
        GOOD(R.drawable.gps_signal_3);

        @DrawableRes
        private final int drawableResId;

        QUALITY(@DrawableRes int drawableResId) {
            this.drawableResId = drawableResId;
        }
    }

    public interface OnLocationQualityChangedListener {
        void onLocationQualityChanged(QUALITY quality);
    }

    private ImageView indicatorView;
    private ProgressBar progressView;
    /**
     * Starts at NONE, so a first rating of NONE sets no image and sends no notification.
     */
    private QUALITY quality = QUALITY.NONE;
    private Location location;
    /**
     * Tracks attachment so the recheck runnable stops reposting once the view is detached.
     */
    private boolean isAttached;
    private OnLocationQualityChangedListener listener;

    public LocationQualityIndicatorView(final Context context) {
        super(context);
        init();
    }

    public LocationQualityIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationQualityIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A new listener is told the current quality immediately; locking on the view keeps this from
     * interleaving with notifyListener. Passing null clears the listener.
     */
    public void setOnLocationQualityChangedListener(OnLocationQualityChangedListener listener) {
        synchronized (this) {
            this.listener = listener;

            if (this.listener != null) {
                this.listener.onLocationQualityChanged(getCurrentLocationQuality());
            }
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.location_quality_indicator_view, this);
        this.indicatorView = findViewById(R.id.location_quality_indicator_view_imageview);
        this.progressView = findViewById(R.id.location_quality_indicator_view_progress);
        // Tints the spinner with the text colour; the theme-aware getColor exists only from API
        // 23, so older versions use the one-argument form.
        this.progressView.getIndeterminateDrawable().setColorFilter(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        getResources().getColor(
                                R.color.location_quality_indicator_text_color,
                                getContext().getTheme()
                        ) :
                        getResources().getColor(R.color.location_quality_indicator_text_color),
                PorterDuff.Mode.SRC_IN
        );
    }

    public void setLocation(@Nullable Location location) {
        // Visibility changes only when switching between having a location and having none.
        if ((this.location == null && location != null) || (this.location != null && location == null)) {
            updateViewVisibility(location != null);
        }

        this.location = location;

        // Rates the new fix at once instead of waiting for the next periodic recheck.
        refreshLocation();
    }

    private void notifyListener() {
        synchronized (this) {
            if (listener != null) {
                listener.onLocationQualityChanged(quality);
            }
        }
    }

    private void refreshLocation() {
        if (updateLocationIndicator()) {
            notifyListener();
        }
    }

    private void updateViewVisibility(boolean hasLocation) {
        // The spinner shows while there is no location, and the icon shows once there is one.
        this.progressView.setVisibility(hasLocation ? GONE : VISIBLE);
        this.indicatorView.setVisibility(hasLocation ? VISIBLE : GONE);
    }

    /**
     * Returns whether the level changed, which tells refreshLocation whether to notify the
     * listener.
     */
    private boolean updateLocationIndicator() {
        QUALITY quality = getLocationQuality();

        // Update the indicator only on quality transitions
        if (this.quality != quality) {
            this.quality = quality;
            this.indicatorView.setImageResource(this.quality.drawableResId);
            return true;
        }

        return false;
    }

    /**
     * Checks levels from best to worst, so a fix lands on the first level whose age and accuracy
     * limits it meets.
     */
    private QUALITY getLocationQuality() {
        // if we don't have a location return NONE
        if (this.location == null) {
            return QUALITY.NONE;
        }

        // calculate the age of the location in millis
        long locationAge = System.currentTimeMillis() - location.getTime();

        // get the accuracy of the location
        float locationAccuracy = location.getAccuracy();

        // if it's new enough estimate the signal based on the accuracy
        if (locationAge < MAX_LOCATION_AGE_GOOD_IN_MS && locationAccuracy < MAX_LOCATION_ACCURACY_GOOD_IN_M) {
            // Example: a fix 8 s old with 25 m accuracy fails GOOD (25 is not under 20) but passes
            // MEDIUM (8 s < 20 s and 25 m < 40 m); at 35 s old, the same fix rates NONE.
            return QUALITY.GOOD;
        } else if (locationAge < MAX_LOCATION_AGE_MEDIUM_IN_MS && locationAccuracy < MAX_LOCATION_ACCURACY_MEDIUM_IN_M) {
            return QUALITY.MEDIUM;
        } else if (locationAge < MAX_LOCATION_AGE_LOW_IN_MS && locationAccuracy < MAX_LOCATION_ACCURACY_LOW_IN_M) {
            return QUALITY.LOW;
        }

        // otherwise return NONE
        return QUALITY.NONE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttached = true;
        // The first recheck comes 5 s after attaching, and the runnable then keeps itself going.
        postDelayed(indicatorUpdateRunnable, LOCATION_INDICATOR_UPDATE_DELAY_IN_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag and dropping the pending callback stops the recheck loop; attaching
        // again restarts it.
        this.isAttached = false;
        removeCallbacks(indicatorUpdateRunnable);
        super.onDetachedFromWindow();
    }

    private Runnable indicatorUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            refreshLocation();
            // The refresh still runs once after detaching in this path, but it is reposted only
            // while the view is attached.
            if (isAttached) {
                postDelayed(indicatorUpdateRunnable, LOCATION_INDICATOR_UPDATE_DELAY_IN_MS);
            }
        }
    };

    public QUALITY getCurrentLocationQuality() {
        return quality;
    }
}
