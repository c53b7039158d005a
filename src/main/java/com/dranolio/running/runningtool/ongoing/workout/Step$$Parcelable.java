/*
 * Writes a Step to an Android Parcel and reads it back. An identity table ensures an instance met
 * twice is stored once and read back as the same object. The field order in write must match read
 * exactly, since the parcel carries no field names. CREATOR rebuilds the wrapper from a parcel
 * using a fresh identity table.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class Step$$Parcelable
        implements Parcelable, ParcelWrapper<com.dranolio.running.runningtool.ongoing.workout.Step> {

    private com.dranolio.running.runningtool.ongoing.workout.Step step$$0;
    public static final Creator$$1 CREATOR = new Creator$$1();

    public Step$$Parcelable(com.dranolio.running.runningtool.ongoing.workout.Step step$$2) {
        step$$0 = step$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(step$$0, parcel$$0, flags, new IdentityCollection());
    }

    // Layout: the identity key comes first. Only for a first occurrence, it is followed by next
    // step name, step type, current step name, a presence marker for the next step value (-1 for
    // null, or 1 followed by the value), id and value. Names are read through the Step getters, so
    // they are written lowercased and empty names become null.
    public static void write(com.dranolio.running.runningtool.ongoing.workout.Step step$$1, Parcel parcel$$1,
            int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(step$$1);
        // This instance was already written to the parcel, so only its key is stored as a back
        // reference.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(step$$1));
            parcel$$1.writeString(step$$1.getNextStepName());
            parcel$$1.writeInt(step$$1.getStepType());
            parcel$$1.writeString(step$$1.getCurrentStepName());
            if (step$$1.getNextStepValue() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(step$$1.getNextStepValue());
            }
            parcel$$1.writeInt(step$$1.getId());
            parcel$$1.writeFloat(step$$1.getValue());
        }
    }

    @Override
    public com.dranolio.running.runningtool.ongoing.workout.Step getParcel() {
        return step$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.dranolio.running.runningtool.ongoing.workout.Step read(Parcel parcel$$2,
            IdentityCollection identity$$2) {
        com.dranolio.running.runningtool.ongoing.workout.Step step$$3;
        int identity$$3 = parcel$$2.readInt();
        // A known key is a back reference to an object read earlier from the same parcel.
        if (identity$$2.containsKey(identity$$3)) {
            // A reserved key means that object is still being built, so returning it would hand
            // out a half-filled instance.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization" +
                                " cannot continue.  This error is most likely due to using @ParcelConstructor or" +
                                " @ParcelFactory.");
            }
            step$$3 = (com.dranolio.running.runningtool.ongoing.workout.Step) identity$$2.get(identity$$3);
        } else {
            // The key is reserved and the new object registered before its fields are read, so any
            // back reference met while reading resolves to this object.
            int identity$$4 = identity$$2.reserve();
            step$$3 = new com.dranolio.running.runningtool.ongoing.workout.Step();
            identity$$2.put(identity$$4, step$$3);
            step$$3.setNextStepName(parcel$$2.readString());
            step$$3.setStepType(parcel$$2.readInt());
            step$$3.setCurrentStepName(parcel$$2.readString());
            // The first readInt is the presence marker. Only when it is not negative is a second
            // int read as the value.
            step$$3.setNextStepValue(parcel$$2.readInt() < 0 ? null : parcel$$2.readInt());
            step$$3.setId(parcel$$2.readInt());
            step$$3.setValue(parcel$$2.readFloat());
        }
        return step$$3;
    }

    public static final class Creator$$1 implements Creator<Step$$Parcelable> {
        @Override
        public Step$$Parcelable createFromParcel(Parcel in) {
            return new Step$$Parcelable(Step$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public Step$$Parcelable[] newArray(int size) {
            return new Step$$Parcelable[size];
        }
    }
}
