/*
 * Makes the point value Parcelable. writeToParcel writes the three ints in the order completion,
 * personal best, star, and CREATOR reads them back in that same order into the constructor, so the
 * two orders must change together.
 */
package com.dranolio.running.runningtool.ongoing;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PointInformation extends $AutoValue_PointInformation {

    public static final Parcelable.Creator<AutoValue_PointInformation> CREATOR
            = new Parcelable.Creator<AutoValue_PointInformation>() {
        @Override
        public AutoValue_PointInformation createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three readInt calls fill completion,
            // personal best and star in the order they were written.
            return new AutoValue_PointInformation(
                    in.readInt(),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_PointInformation[] newArray(int size) {
            return new AutoValue_PointInformation[size];
        }
    };

    AutoValue_PointInformation(
            int pointsForCompletion,
            int pointsForPersonalBest,
            int pointsForStar) {
        super(pointsForCompletion, pointsForPersonalBest, pointsForStar);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pointsForCompletion());
        dest.writeInt(this.pointsForPersonalBest());
        dest.writeInt(this.pointsForStar());
    }

    @Override
    public int describeContents() {
        // The parcel holds only ints and no file descriptors, so no content flags are reported.
        return 0;
    }

}
