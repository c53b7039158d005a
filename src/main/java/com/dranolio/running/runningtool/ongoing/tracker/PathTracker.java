/*
 * Builds the run's path as a list of segments. resume opens a new empty segment before delegating
 * to the base Tracker, and each filtered fix from the location stream is appended to the newest
 * segment. The stream emits the same mutable list after every fix, and getCurrentValue returns it
 * too, so holders see later changes.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class PathTracker extends Tracker<List<List<FilteredLocation>>> {

    private final LocationManager locationManager;
    private List<List<FilteredLocation>> path = new ArrayList<>();

    public PathTracker(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void resume(Subscriber<List<List<FilteredLocation>>> subscriber) {
        path.add(new ArrayList<FilteredLocation>());
        super.resume(subscriber);
    }

    @Override
    public List<List<FilteredLocation>> getCurrentValue() {
        return path;
    }

    @Override
    protected Observable<List<List<FilteredLocation>>> createFreshObservable() {
        return locationManager.getLocationUpdates()
                .map(new Func1<FilteredLocation, List<List<FilteredLocation>>>() {
                    @Override
                    public List<List<FilteredLocation>> call(FilteredLocation location) {
                        // Needs at least one segment, which only resume adds; with an empty path,
                        // get(-1) throws IndexOutOfBoundsException.
                        List<FilteredLocation> currentSegment = path.get(path.size() - 1);
                        currentSegment.add(location);
                        return PathTracker.this.path;
                    }
                });
    }

    @Override
    protected void onReset() {
        // nothing to do
    }
}
