/*
 * Records filtered location fixes as a list of segments, one opened by each onResume, and emits a
 * read-only view of the whole path after every fix. Fixes arriving while paused are not stored.
 * The view wraps the live list, so views already emitted also show later fixes.
 */
package com.dranolio.running.runningtool.ongoing.service.updater;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PathUpdater extends TimerServiceUpdater<List<List<FilteredLocation>>> {

    private final LocationManager locationManager;
    private final List<List<FilteredLocation>> path = new ArrayList<>();
    private volatile boolean running;

    public PathUpdater(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    protected Observable<List<List<FilteredLocation>>> createUpdaterObservable() {
        return locationManager.getLocationUpdates()
                .map(new Func1<FilteredLocation, List<List<FilteredLocation>>>() {
                    @Override
                    public List<List<FilteredLocation>> call(FilteredLocation location) {
                        // Fixes are only recorded between onResume and onPause, so a segment
                        // exists when one is added and fixes that arrive while paused are dropped.
                        if (running) {
                            List<FilteredLocation> currentSegment = path.get(path.size() - 1);
                            currentSegment.add(location);
                        }
                        return Collections.unmodifiableList(path);
                    }
                });
    }

    @Override
    protected void onPause() {
        running = false;
    }

    @Override
    protected void onResume() {
        // The segment is added before the flag is set, so the map step never sees running true
        // with an empty path, where path.get(size - 1) would fail.
        path.add(new ArrayList<FilteredLocation>());
        running = true;
    }
}
