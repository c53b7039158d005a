/*
 * Concrete CompletedEntity that can be written to an Android Parcel. writeToParcel flattens the
 * twelve properties in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Booleans travel as the ints 1 or 0. Each nullable property is preceded by a marker int: 1
 * for null, 0 when a value follows.
 */
package com.dranolio.running.models.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolio.running.models.Round;
import com.dranolio.running.models.UserPhoto;

import java.util.List;

final class AutoValue_CompletedEntity extends $AutoValue_CompletedEntity {

    public static final Parcelable.Creator<AutoValue_CompletedEntity> CREATOR
            = new Parcelable.Creator<AutoValue_CompletedEntity>() {
        @Override
        public AutoValue_CompletedEntity createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps each read aligned with its
            // write. Reordering either the arguments or the writes would shift every later value.
            return new AutoValue_CompletedEntity(
                    in.readInt(),in.readString(),
                    in.readString(),in.readInt(),
                    in.readInt(),in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt() == 0 ? in.readArrayList(Round.class.getClassLoader()) : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? (UserPhoto) in.readParcelable(UserPhoto.class.getClassLoader()) : null
                    );
        }

        @Override
        public AutoValue_CompletedEntity[] newArray(int size) {
            return new AutoValue_CompletedEntity[size];
        }
    };

    AutoValue_CompletedEntity(
            final int id,
            final String name,
            final String type,
            final int time,
            final int distance,
            final int completedAt,
            final boolean isPersonalBest,
            final boolean hasStar,
            final int points,
            final List<Round> rounds,
            final String comment,
            final UserPhoto photo) {
        super(id, name, type, time, distance, completedAt, isPersonalBest, hasStar, points,
                rounds, comment, photo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeString(type());
        dest.writeInt(time());
        dest.writeInt(distance());
        dest.writeInt(completedAt());
        dest.writeInt(isPersonalBest() ? 1 : 0);
        dest.writeInt(hasStar() ? 1 : 0 );
        dest.writeInt(points());
        // The marker is the inverse of the boolean encoding: 1 means absent. For example, a null
        // rounds followed by the comment "ok" writes 1, then 0, then "ok".
        if (rounds() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The list goes through writeList and comes back through readArrayList, so the rebuilt
            // list is an ArrayList whatever list type was written.
            dest.writeList(rounds());
        }

        if (comment() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(comment());
        }

        if (photo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(photo(), 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
