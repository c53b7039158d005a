/*
 * Wraps a StepStateList for Android Parcels, writing completed time, name, current step index, the
 * round states, id and done flag, and reading them back in the same order. The list is written as
 * a size followed by each StepState through StepState$$Parcelable.write with the same
 * IdentityCollection. As a result, a StepState that appears twice is written once and restored as
 * a single shared object. Keys work the same way as for StepState: an instance seen earlier in the
 * pass is written as its key only.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StepStateList$$Parcelable
    implements Parcelable, ParcelWrapper<com.dranolio.running.runningtool.ongoing.workout.StepStateList>
{

    private com.dranolio.running.runningtool.ongoing.workout.StepStateList stepStateList$$0;

    public static final StepStateList$$Parcelable.Creator$$0 CREATOR = new StepStateList$$Parcelable.Creator$$0();

    public StepStateList$$Parcelable(com.dranolio.running.runningtool.ongoing.workout.StepStateList stepStateList) {
        stepStateList$$0 = stepStateList;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection per top-level write keeps keys local to this parcel.
        write(stepStateList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.dranolio.running.runningtool.ongoing.workout.StepStateList stepStateList$$2, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        // -1 means the list has not been written yet in this pass.
        int identity$$2 = identity$$1 .getKey(stepStateList$$2);
        if (identity$$2 != -1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            // The key comes first, then the fields. Read expects long, String, int, list, int, int
            // in this exact order.
            parcel$$1 .writeInt(identity$$1 .put(stepStateList$$2));
            parcel$$1 .writeLong(stepStateList$$2 .getCompletedTime());
            // Parcel.writeString accepts null, and readString gives null back, so a missing name
            // survives the round trip.
            parcel$$1 .writeString(stepStateList$$2 .getName());
            parcel$$1 .writeInt(stepStateList$$2 .getCurrentStepIndex());
            if (stepStateList$$2 .getRoundStates() == null) {
                // The size -1 is the marker read uses to restore a null list rather than an empty
                // one.
                parcel$$1 .writeInt(-1);
            } else {
                // The size prefix tells read how many StepState records follow. A size of 0 writes
                // no records at all.
                parcel$$1 .writeInt(stepStateList$$2 .getRoundStates().size());
                for (com.dranolio.running.runningtool.ongoing.workout.StepState roundState$$0 : stepStateList$$2 .getRoundStates()) {
                    com.dranolio.running.runningtool.ongoing.workout.StepState$$Parcelable.write(roundState$$0, parcel$$1, flags, identity$$1);
                }
            }
            parcel$$1 .writeInt(stepStateList$$2 .getId());
            // The boolean is stored as an int because the fields are written with the plain Parcel
            // primitives used here.
            parcel$$1 .writeInt(stepStateList$$2 .isDone() ? 1 : 0);
        }
    }

    @Override
    public com.dranolio.running.runningtool.ongoing.workout.StepStateList getParcel() {
        return stepStateList$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.dranolio.running.runningtool.ongoing.workout.StepStateList read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3 .readInt();
        if (identity$$3 .containsKey(identity$$4)) {
            // A reserved key means this list is still being built further up the same read, which
            // cannot be resolved.
            if (identity$$3 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dranolio.running.runningtool.ongoing.workout.StepStateList) identity$$3 .get(identity$$4);
        }
        // The key is reserved and then filled right after construction, so nested StepState reads
        // that point back at this list find it.
        int identity$$2 = identity$$3 .reserve();
        com.dranolio.running.runningtool.ongoing.workout.StepStateList stepStateList$$1;
        stepStateList$$1 = new com.dranolio.running.runningtool.ongoing.workout.StepStateList();
        identity$$3 .put(identity$$2, stepStateList$$1);
        stepStateList$$1 .setCompletedTime(parcel$$3 .readLong());
        stepStateList$$1 .setName(parcel$$3 .readString());
        stepStateList$$1 .setCurrentStepIndex(parcel$$3 .readInt());
        int int$$0 = parcel$$3 .readInt();
        // A negative count restores null. Otherwise the ArrayList is pre-sized to the count. For
        // example, a count of 3 reads three StepStates, and a count of 0 gives an empty list with
        // the loop skipped.
        ArrayList<com.dranolio.running.runningtool.ongoing.workout.StepState> list$$0 = (int$$0 < 0) ? null : new ArrayList<com.dranolio.running.runningtool.ongoing.workout.StepState>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
            list$$0 .add(com.dranolio.running.runningtool.ongoing.workout.StepState$$Parcelable.read(parcel$$3, identity$$3));
        }
        // The restored ArrayList is stored directly, so it stays mutable and addStep keeps working
        // after unparceling.
        stepStateList$$1 .setRoundStates(list$$0);
        stepStateList$$1 .setId(parcel$$3 .readInt());
        // Only exactly 1 reads as true; any other int, 0 included, gives false.
        stepStateList$$1 .setDone(parcel$$3 .readInt() == 1);
        return stepStateList$$1;
    }

    public static final class Creator$$0
        implements Parcelable.Creator<StepStateList$$Parcelable>
    {


        @Override
        public StepStateList$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new StepStateList$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public StepStateList$$Parcelable[] newArray(int size) {
            return new StepStateList$$Parcelable[size];
        }

    }

}
