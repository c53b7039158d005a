/*
 * Immutable value holding the points awarded for completion, for a personal best and for a star,
 * built through create and implemented by the AutoValue-generated class.
 */
package com.dranolio.running.runningtool.ongoing;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PointInformation implements Parcelable {

    /**
     * All three point counts are zero here.
     */
    public static final PointInformation NOT_SET_DEFAULT = create(0, 0, 0);

    public static PointInformation create(int completion, int personalBest, int star) {
        return new AutoValue_PointInformation(completion, personalBest, star);
    }

    public abstract int pointsForCompletion();

    public abstract int pointsForPersonalBest();

    public abstract int pointsForStar();

}
