/*
 * Switches a workout screen between a normal layout and a detail layout by starting five
 * animations together, each lasting DURATION. The five are the map's height, the progress circle
 * container's height, the X and Y scale of the inner scaling container, and the chevron's
 * rotation. doAnimation picks showDetailView or hideDetailView from detailViewActive. Each of
 * those starts its set only when the flag says the switch is needed, then flips the flag. Showing
 * collapses the map to 0 and shrinks the circle, and hiding expands the map back to the height
 * saved in mapHeight during the collapse.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.tracking.GATracker;

public class WorkoutAnimationManager {

    /**
     * The shared duration in milliseconds makes all five parts of a switch finish together.
     */
    public static final int DURATION = 600;
    /**
     * The scale used in detail view. At 0.5 the circle is drawn at half width and half height.
     */
    public static final float SCALE_FACTOR = 0.5f;
    /**
     * The chevron turns 0→180 on show and 180→360 on hide. Since 360 looks the same as 0, the next
     * show can start from 0 without a visible jump.
     */
    public static final int DEGREES_180 = 180;
    public static final int DEGREES_0 = 0;
    public static final int DEGREES_360 = 360;

    @Bind(R.id.chevron) View chevron;
    @Bind(R.id.map) View map;
    @Bind(R.id.progressCircleContainer) View progressCircleContainer;

    private final Context context;
    private final GATracker tracker;
    /**
     * Set by buildMapOutAnimation and used by buildMapInAnimation as the height to expand back to.
     */
    private int mapHeight;
    /**
     * The most recent expand animator, kept so that a collapse started during an expand can cancel
     * it.
     */
    private ValueAnimator mapInAnimator;
    /**
     * True while the detail view is shown. It guards show and hide alike, so repeated calls do not
     * restart the animations.
     */
    private boolean detailViewActive = false;

    public WorkoutAnimationManager(Context context, GATracker tracker, View v) {
        this.context = context;
        this.tracker = tracker;

        // Fills the three @Bind fields from v. Every builder below depends on those views being
        // set.
        ButterKnife.bind(this, v);
    }

    private ObjectAnimator buildChevronRotationInAnimation() {
        return ObjectAnimator.ofFloat(chevron, View.ROTATION, DEGREES_180, DEGREES_360)
                .setDuration(DURATION);
    }

    private ObjectAnimator buildChevronRotationOutAnimation() {
        return ObjectAnimator.ofFloat(chevron, View.ROTATION, DEGREES_0, DEGREES_180)
                .setDuration(DURATION);
    }

    @NonNull
    private ValueAnimator buildCircleHeightInAnimation() {
        // getDimension returns pixels as a float, which is cut to an int here because
        // ValueAnimator.ofInt needs int bounds.
        int scaledSize = (int) context.getResources().getDimension(R.dimen.circle_container_height_big);
        // Starting from the current height means a resize that begins mid-animation continues from
        // where the container is.
        ValueAnimator va = ValueAnimator.ofInt(progressCircleContainer.getHeight(), scaledSize);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast requires the container's parent to be a RelativeLayout. Setting the
                // params on each frame triggers a new layout, so neighbouring views move with it.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressCircleContainer.getLayoutParams();
                int val = (Integer) animation.getAnimatedValue();
                lp.height = val;
                progressCircleContainer.setLayoutParams(lp);
            }
        });
        va.setDuration(DURATION);
        return va;
    }

    @NonNull
    private ValueAnimator buildCircleHeightOutAnimation() {
        int scaledSize = (int) context.getResources().getDimension(R.dimen.circle_container_height_small);
        ValueAnimator va = ValueAnimator.ofInt(progressCircleContainer.getHeight(), scaledSize);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressCircleContainer.getLayoutParams();
                int val = (Integer) animation.getAnimatedValue();
                lp.height = val;
                progressCircleContainer.setLayoutParams(lp);
            }
        });
        va.setDuration(DURATION);
        return va;
    }

    public void doAnimation() {
        if (!detailViewActive) {
            showDetailView();

            // The analytics event is sent only when the detail view opens, not when it closes.
            tracker.sendEvent("Training", "training_detail_view_clicked");
        } else {
            hideDetailView();
        }
    }

    @NonNull
    private ValueAnimator buildMapInAnimation() {
        ValueAnimator va;
        // Expansion always starts at 0, which is where the matching collapse ends.
        va = ValueAnimator.ofInt(0, mapHeight);
        // Stored so that buildMapOutAnimation can tell whether this expand is still running.
        mapInAnimator = va;
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) map.getLayoutParams();
                int val = (Integer) animation.getAnimatedValue();
                lp.height = val;
                map.setLayoutParams(lp);
            }
        });
        va.setDuration(DURATION);
        return va;
    }

    @NonNull
    private ValueAnimator buildMapOutAnimation() {
        ValueAnimator va;
        // Example: a map of 400 px collapses, then the next tap starts an expand that reaches 250
        // when tapped again. The collapse then starts at 250, mapHeight stays 400, and the
        // following expand still goes to 400.
        int startHeight = map.getHeight();
        if (mapInAnimator != null && mapInAnimator.isRunning()) {
            // Expand still running: keep the full height saved earlier.
            mapInAnimator.cancel();
        } else {
            mapHeight = startHeight;
        }
        // The collapse runs from the real current height to 0, so a half-expanded map shrinks
        // smoothly.
        va = ValueAnimator.ofInt(startHeight, 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) map.getLayoutParams();
                int val = (Integer) animation.getAnimatedValue();
                lp.height = val;
                map.setLayoutParams(lp);
            }
        });
        va.setDuration(DURATION);
        return va;
    }

    @NonNull
    private ObjectAnimator buildProgressCircleScaleXInAnimation() {
        // The scaling container is looked up inside the circle container on every build.
        View scalingContainer = progressCircleContainer.findViewById(R.id.progressCircleScalingContainer);
        // X is scaled with a plain property animation, while Y goes through scaleY so that the
        // layout space shrinks as well.
        return ObjectAnimator.ofFloat(scalingContainer, View.SCALE_X, WorkoutAnimationManager.SCALE_FACTOR, 1.0f)
                .setDuration(WorkoutAnimationManager.DURATION);
    }

    @NonNull
    private ObjectAnimator buildProgressCircleScaleXOutAnimation() {
        View scalingContainer = progressCircleContainer.findViewById(R.id.progressCircleScalingContainer);
        return ObjectAnimator.ofFloat(scalingContainer, View.SCALE_X, 1.0f, WorkoutAnimationManager.SCALE_FACTOR)
                .setDuration(WorkoutAnimationManager.DURATION);
    }

    @NonNull
    private ValueAnimator buildProgressCircleScaleYInAnimation() {
        final View scalingContainer = progressCircleContainer.findViewById(R.id.progressCircleScalingContainer);
        // Y uses a bare ValueAnimator because each frame must call scaleY, which adjusts margins
        // along with the drawn scale.
        ValueAnimator scaleAnimatorY = ValueAnimator.ofFloat(WorkoutAnimationManager.SCALE_FACTOR, 1.0f).setDuration(WorkoutAnimationManager.DURATION);
        scaleAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                WorkoutAnimationManager.scaleY(scalingContainer, value);
            }
        });
        return scaleAnimatorY;
    }

    @NonNull
    private ValueAnimator buildProgressCircleScaleYOutAnimation() {
        final View scalingContainer = progressCircleContainer.findViewById(R.id.progressCircleScalingContainer);
        ValueAnimator scaleAnimatorY = ValueAnimator.ofFloat(1.0f, WorkoutAnimationManager.SCALE_FACTOR).setDuration(WorkoutAnimationManager.DURATION);
        scaleAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                WorkoutAnimationManager.scaleY(scalingContainer, value);
            }
        });
        return scaleAnimatorY;
    }

    public void hideDetailView() {
        if (detailViewActive) {
            // Hiding uses the "In" builders: the map expands, the circle container grows, the
            // circle scales back to 1.0 and the chevron turns to 360.
            buildMapInAnimation().start();
            buildCircleHeightInAnimation().start();
            buildProgressCircleScaleXInAnimation().start();
            buildProgressCircleScaleYInAnimation().start();
            buildChevronRotationInAnimation().start();

            // The flag flips as soon as the animations start, so a call made while they are still
            // running reverses the direction straight away.
            detailViewActive = false;
        }
    }

    public void showDetailView() {
        if (!detailViewActive) {
            // The map collapse is built first so that mapHeight is saved, or an expand in progress
            // is cancelled, before its height starts to change.
            buildMapOutAnimation().start();
            buildCircleHeightOutAnimation().start();
            buildProgressCircleScaleXOutAnimation().start();
            buildProgressCircleScaleYOutAnimation().start();
            buildChevronRotationOutAnimation().start();

            detailViewActive = true;
        }
    }

    // Scales the view vertically and uses negative margins so the layout shrinks with it
    public static void scaleY(View view, float scale) {
        view.setScaleY(scale);
        // getHeight is the laid-out height, which setScaleY does not change, so the margin is
        // always based on the unscaled size.
        float originalHeight = view.getHeight();
        // The cast requires the view's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Each of the top and bottom margins is minus half the lost height divided by scale. For
        // h=200 and scale 0.5, (200-100)/2=50 and 50×2=100, giving -100. At scale 1.0 the margins
        // return to 0.
        int topAndBottomMargin = (int) -((originalHeight - originalHeight * scale) / 2 * (1 / scale));
        // Left and right margins are set to 0, replacing whatever the layout defined.
        layoutParams.setMargins(0, topAndBottomMargin, 0, topAndBottomMargin);
        view.setLayoutParams(layoutParams);
    }
}
