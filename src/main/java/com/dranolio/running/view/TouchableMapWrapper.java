/*
 * Wraps a map in a frame that watches every touch on its way to the children and turns scroll
 * gestures into listener callbacks. dispatchTouchEvent creates a gesture detector on first use,
 * feeds it each event, then dispatches the event as usual. The nested listener reports scrolls
 * involving more than one pointer as zooms. It reports single-pointer scrolls as map moves, but at
 * most once per 500 ms and not within 500 ms of a zoom.
 */
package com.dranolio.running.view;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableMapWrapper extends FrameLayout {
    private GestureDetectorCompat gestureDetector;
    private MapTouchListener mapTouchListener;

    public TouchableMapWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableMapWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchableMapWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(getContext(), new ScrollGestureListener());
        }

        // The detector's result is ignored, so the children still receive every event and the map
        // keeps handling it.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void setMapTouchListener(MapTouchListener mapTouchListener) {
        this.mapTouchListener = mapTouchListener;
    }

    public interface MapTouchListener {

        void onUserMovedMap();

        void onZoom(long currentTime);
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final long THROTTLE_DURATION = 500L;
        public static final int MOTION_EVENT_OFFSET_IN_MILLIS = 200;
        private long lastPinchZoom = 0;
        private long lastEventDispatched = 0;

        @Override
        public boolean onScroll(MotionEvent firstEvent, MotionEvent lastEvent, float distanceX, float distanceY) {
            final long currentEventTime = SystemClock.elapsedRealtime();
            // Drops scrolls that began less than 200 ms before the current event. For example, a
            // move 150 ms after touch-down returns with no callback.
            if (lastEvent.getEventTime() - firstEvent.getEventTime() < MOTION_EVENT_OFFSET_IN_MILLIS) {
                return true;
            }
            // More than one pointer means a pinch zoom rather than a scroll
            if (firstEvent.getPointerCount() > 1 || lastEvent.getPointerCount() > 1) {
                lastPinchZoom = currentEventTime;
                if (mapTouchListener != null) {
                    mapTouchListener.onZoom(currentEventTime);
                }
                return true;
            }
            // "Throttle" the scroll event so it is not called more than 1 time every
            // THROTTLE_DURATION milliseconds
            if (currentEventTime - lastEventDispatched < THROTTLE_DURATION) {
                return true;
            }
            // Suppresses moves shortly after a pinch: with a zoom at 1000 ms, a scroll at 1300 ms
            // is dropped and one at 1600 ms passes.
            if (currentEventTime - lastPinchZoom < THROTTLE_DURATION) {
                return true;
            }
            if (mapTouchListener != null) {
                mapTouchListener.onUserMovedMap();
                // The throttle timestamp advances only when a listener received the call.
                lastEventDispatched = currentEventTime;
            }
            return true;
        }
    }
}
