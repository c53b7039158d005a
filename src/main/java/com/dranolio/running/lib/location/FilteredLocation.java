/*
 * Pairs a raw location with its filtered estimate; create rejects null for either location.
 */
package com.dranolio.running.lib.location;

import android.location.Location;

public abstract class FilteredLocation {
    public abstract Location unfiltered();

    public abstract Location filtered();

    public static FilteredLocation create(Location unfiltered, Location filtered) {
        return new AutoValue_FilteredLocation(unfiltered, filtered);
    }
}
