/*
 * Draws the workout's recorded path on a Google map as orange polylines, one per segment. resume
 * subscribes to the path stream of the injected WorkoutObserver, where each emission is the full
 * list of segments, and drawPath updates the map from it. pause ends the subscription. setMap must
 * be called first, since drawPath ignores emissions while the map is null.
 */
package com.dranolio.running.runningtool.map;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.exception.ExceptionUtil;
import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.util.RxUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Draws the path of the workout on the map.
 */
public class MapPathDrawer {

    /**
     * Shared width and colour template for every polyline added to the map.
     */
    private final PolylineOptions polylineOptions;

    @Inject
    TimerConnection timerConnection;

    @Inject
    WorkoutObserver workoutObserver;

    private GoogleMap map;
    private Polyline currentPolyline;
    /**
     * Position in the segment list of the segment that currentPolyline shows; it is -1 until the
     * first polyline is added.
     */
    private int currentPolylineIndex = -1;

    private Subscription subscription;


    public MapPathDrawer(Context context) {

        BaseApplication.get(context).appInjector().inject(this);

        polylineOptions = new PolylineOptions()
                .width(context.getResources().getDimensionPixelSize(R.dimen.map_path_line_width))
                .color(ContextCompat.getColor(context, R.color.dark_orange));
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    public void resume() {
        subscription = workoutObserver.path.subscribe(new Action1<List<List<FilteredLocation>>>() {
            @Override
            public void call(List<List<FilteredLocation>> lines) {
                drawPath(lines);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ExceptionUtil.reportExceptionSilently(throwable);
            }
        });
    }

    public void pause() {
        RxUtils.safeUnsubscribe(subscription);
    }

    /**
     * Starts at the segment last drawn, leaving earlier segments as they are. It replaces that
     * segment's points and adds a new polyline for each later non-empty segment. Example: after
     * drawing [[a,b]] the index is 0; receiving [[a,b,c],[d]] updates the first polyline to a,b,c,
     * then opens a second one for d and sets the index to 1.
     */
    private void drawPath(List<List<FilteredLocation>> newPathLines) {
        if (map == null || newPathLines.isEmpty()) {
            return;
        }

        if (currentPolyline == null) {
            startNewPolyline();
        }

        int index = currentPolylineIndex;

        while(index<newPathLines.size()) {
            List<FilteredLocation> newLine = newPathLines.get(index);
            if (newLine.isEmpty()) {
                index++;
                continue;
            }

            if (currentPolylineIndex<index) {
                startNewPolyline();
                currentPolylineIndex = index;
            }
            // setPoints replaces every point, so the whole segment is converted again on each
            // emission.
            currentPolyline.setPoints(convertToLatLng(newLine));
            index++;
        }
    }

    private void startNewPolyline() {
        currentPolyline = map.addPolyline(polylineOptions);
        currentPolylineIndex++;
    }

    private List<LatLng> convertToLatLng(List<FilteredLocation> locations) {
        List<LatLng> latLngs = new ArrayList<>(locations.size());

        for (FilteredLocation location : locations) {
            // The filtered coordinates of each fix are drawn, not the raw ones.
            latLngs.add(new LatLng(location.filtered().getLatitude(), location.filtered().getLongitude()));
        }

        return latLngs;
    }
}
