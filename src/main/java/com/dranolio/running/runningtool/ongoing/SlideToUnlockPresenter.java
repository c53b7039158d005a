/*
 * Runs a swipe-to-unlock overlay: showLockedView makes the parent container visible with a
 * slide-in, marks it locked and installs a touch listener on the inner slide container. Touch
 * events drag that inner view horizontally; on release it either snaps back to x 0 or, if its x
 * has passed 35 percent of the screen width, slides the whole container out to the right, hides it
 * and resets positions. Lock state is a plain flag, and each show and hide sends a tracking event.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tracking.GATracker;

import javax.inject.Inject;

/**
 * Controls the lock view that appears when the workout is in progress. The view is hidden once slid far enough to the right.
 */
public class SlideToUnlockPresenter {

    /**
     * Release threshold as a percentage of the full screen width.
     */
    public static final int PERCENT_TO_RELEASE = 35;
    public static final int HUNDRET_PERCENT = 100;
    public static final int ANIM_DURATION = 250;
    @Inject
    GATracker tracker;
    @Bind(R.id.slide_container)
    ViewGroup slideContainer;
    /**
     * The parent passed to the constructor; this is what is shown, animated and hidden, while
     * slideContainer is the child that moves with the finger.
     */
    View container;
    private int initialX;
    private boolean isLocked;

    public static SlideToUnlockPresenter create(ViewGroup parent) {
        return new SlideToUnlockPresenter(parent);
    }

    public SlideToUnlockPresenter(ViewGroup parent) {
        // View binding happens first so slideContainer is set before any show call; the parent
        // must contain slide_container.
        ButterKnife.bind(this, parent);
        BaseApplication.get(parent.getContext()).appInjector().inject(this);

        this.container = parent;
    }

    public boolean isLocked() {
        return isLocked;
    }

    private void setIsLocked(boolean locked) {
        this.isLocked = locked;
    }

    public void showLockedView() {
        showView();
        setIsLocked(true);

        // The listener is installed again on each show, replacing any earlier one on the same
        // view.
        handleOnTouch();
    }

    private void handleOnTouch() {
        slideContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                handleMotionEvent(v, motionEvent);
                // Returning true consumes every event, so touches on the overlay never reach views
                // beneath it.
                return true;
            }
        });
    }

    private void handleMotionEvent(View v, MotionEvent motionEvent) {
        int x;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the finger went down, in the view's own coordinates, as the
                // reference for later moves.
                initialX = (int) motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                // The decision uses the view's current x position, not where the finger is, so it
                // measures how far the view itself has been dragged.
                x = (int) v.getX();
                boolean hasReachedThreshold = hasReachedThreshold(x);

                if (hasReachedThreshold) {
                    hideLockView();
                } else {
                    // Below the threshold the view snaps straight back to its start with no
                    // animation.
                    v.setX(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int movedX = (int) motionEvent.getX();
                // The event x is relative to the view, which moves with the finger, so the offset
                // is the distance since the last position compared with the down point.
                int left = movedX - initialX;

                // Once the view sits left of its origin, further moves are ignored.
                if (v.getX() < 0) return;

                v.offsetLeftAndRight(left);
                break;
        }
    }

    private boolean hasReachedThreshold(int x) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Integer math on the system display width: for 1080 px, 1080 * 35 / 100 = 378, so a
        // release at x 378 or more unlocks.
        int widthPercentage = screenWidth * PERCENT_TO_RELEASE / HUNDRET_PERCENT;
        return x >= widthPercentage;
    }

    private Animation inFromRightAnimation() {

        // Slides from one full parent width to the right back to its normal position, with
        // vertical position unchanged.
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromRight.setDuration(ANIM_DURATION);
        inFromRight.setInterpolator(new AccelerateInterpolator());

        return inFromRight;
    }

    private Animation outToRightAnimation() {
        // A hardware layer is used during the slide-out and turned off again when the animation
        // ends.
        container.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(ANIM_DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the container is hidden and both views are moved back to x 0, so the
                // next show starts from a clean position.
                container.setVisibility(View.GONE);
                container.setX(0);
                slideContainer.setX(0);
                container.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return animation;
    }

    private void hideLockView() {
        tracker.sendEventWithLabel("Training", "training_lockscreen", "off");
        container.setAnimation(outToRightAnimation());
        // The locked flag turns false as soon as the hide starts, before the animation finishes.
        setIsLocked(false);
    }

    private void showView() {
        tracker.sendEventWithLabel("Training", "training_lockscreen", "on");
        // Made visible before the slide-in is attached so the animation has something to draw.
        container.setVisibility(View.VISIBLE);
        container.setAnimation(inFromRightAnimation());
    }

}
