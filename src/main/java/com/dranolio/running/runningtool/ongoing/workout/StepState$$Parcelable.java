/*
 * Wraps a StepState so it can be written to an Android Parcel and rebuilt from one, with elapsed
 * time, the Step and current value always in that fixed order. An IdentityCollection lives for one
 * write or one read pass and gives each object an integer key. An instance already seen in that
 * pass is written as its key alone and restored as the same object. The static write and read are
 * also called from StepStateList$$Parcelable, which passes in its own collection, so shared
 * StepStates and Steps stay shared across the whole list.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StepState$$Parcelable
    implements Parcelable, ParcelWrapper<com.dranolio.running.runningtool.ongoing.workout.StepState>
{

    /**
     * Set by the constructor and returned unchanged by getParcel.
     */
    private com.dranolio.running.runningtool.ongoing.workout.StepState stepState$$0;

    /**
     * Android looks up this static field by name to rebuild wrappers through createFromParcel.
     */
    public static final StepState$$Parcelable.Creator$$2 CREATOR = new StepState$$Parcelable.Creator$$2();

    public StepState$$Parcelable(com.dranolio.running.runningtool.ongoing.workout.StepState stepState) {
        stepState$$0 = stepState;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection for each top-level write means keys are only unique within this one
        // parcel.
        write(stepState$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.dranolio.running.runningtool.ongoing.workout.StepState stepState$$2, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        // getKey returns -1 when this object has not been written yet in the current pass.
        int identity$$2 = identity$$1 .getKey(stepState$$2);
        if (identity$$2 != -1) {
            // Back-reference: only the key is written, and read returns the object already stored
            // under it.
            parcel$$1 .writeInt(identity$$2);
        } else {
            // On first sighting, put assigns a new key and it is written before the fields. Read
            // consumes float, Step, float in exactly this order, so any change here must be
            // mirrored there.
            parcel$$1 .writeInt(identity$$1 .put(stepState$$2));
            parcel$$1 .writeFloat(stepState$$2 .getCurrentElapsedTime());
            com.dranolio.running.runningtool.ongoing.workout.Step$$Parcelable.write(stepState$$2 .getStep(), parcel$$1, flags, identity$$1);
            parcel$$1 .writeFloat(stepState$$2 .getCurrentValue());
        }
    }

    @Override
    public com.dranolio.running.runningtool.ongoing.workout.StepState getParcel() {
        return stepState$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.dranolio.running.runningtool.ongoing.workout.StepState read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3 .readInt();
        if (identity$$3 .containsKey(identity$$4)) {
            // A reserved key belongs to an object whose construction has started but not finished,
            // so meeting it again means a loop that cannot be resolved.
            if (identity$$3 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dranolio.running.runningtool.ongoing.workout.StepState) identity$$3 .get(identity$$4);
        }
        // The key is reserved before the object exists so that it matches the key number the
        // writer assigned at this point.
        int identity$$2 = identity$$3 .reserve();
        com.dranolio.running.runningtool.ongoing.workout.StepState stepState$$1;
        stepState$$1 = new com.dranolio.running.runningtool.ongoing.workout.StepState();
        // Registering right after construction, before any field is read, lets a nested read that
        // refers back to this StepState receive this instance.
        identity$$3 .put(identity$$2, stepState$$1);
        stepState$$1 .setCurrentElapsedTime(parcel$$3 .readFloat());
        stepState$$1 .setStep(com.dranolio.running.runningtool.ongoing.workout.Step$$Parcelable.read(parcel$$3, identity$$3));
        stepState$$1 .setCurrentValue(parcel$$3 .readFloat());
        return stepState$$1;
    }

    public static final class Creator$$2
        implements Parcelable.Creator<StepState$$Parcelable>
    {


        @Override
        public StepState$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level read gets its own collection, matching the fresh one used by
            // writeToParcel.
            return new StepState$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public StepState$$Parcelable[] newArray(int size) {
            return new StepState$$Parcelable[size];
        }

    }

}
