/*
 * Writes a CoachWeekDay to an Android Parcel and rebuilds it, wrapping the day so it can travel as
 * a Parcelable. The static write and read share an IdentityCollection that maps each object to an
 * integer key, so an instance reached twice is stored once and afterwards referenced by its key.
 * Trainings are handed to CoachWeekTraining$$Parcelable with the same identity map. read must
 * consume values in exactly the order write produces them.
 */
package com.dranolio.running.models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CoachWeekDay$$Parcelable
    implements Parcelable, ParcelWrapper<com.dranolio.running.models.CoachWeekDay> {

  private com.dranolio.running.models.CoachWeekDay coachWeekDay$$0;

  public CoachWeekDay$$Parcelable(com.dranolio.running.models.CoachWeekDay coachWeekDay$$2) {
    coachWeekDay$$0 = coachWeekDay$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity map, so keys only have meaning within one
    // parcel.
    write(coachWeekDay$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.dranolio.running.models.CoachWeekDay coachWeekDay$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A key other than -1 means this day was already written in this parcel, so only its key is
    // emitted.
    int identity$$0 = identityMap$$0.getKey(coachWeekDay$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // A new instance gets its key first, then dayNumber, then the training count followed by
      // each training.
      parcel$$1.writeInt(identityMap$$0.put(coachWeekDay$$1));
      parcel$$1.writeInt(coachWeekDay$$1.getDayNumber());
      if (coachWeekDay$$1.getTrainings() == null) {
        // -1 marks a null list, so read restores null rather than an empty list.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(coachWeekDay$$1.getTrainings().size());
        for (com.dranolio.running.models.CoachWeekTraining coachWeekTraining$$0 : coachWeekDay$$1.getTrainings()) {
          com.dranolio.running.models.CoachWeekTraining$$Parcelable.write(coachWeekTraining$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public com.dranolio.running.models.CoachWeekDay getParcel() {
    return coachWeekDay$$0;
  }

  public static final Creator$$6 CREATOR = new Creator$$6();

  public static com.dranolio.running.models.CoachWeekDay read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key returns the instance already built. A key that is still only reserved belongs to
    // an object being built further up the call chain, and that cannot be resolved.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dranolio.running.models.CoachWeekDay) identityMap$$1.get(identity$$1);
    }
    // The day is registered under its key before its fields are read, matching the key write
    // assigned when it first met this day.
    int reservation$$0 = identityMap$$1.reserve();
    com.dranolio.running.models.CoachWeekDay coachWeekDay$$3 = new com.dranolio.running.models.CoachWeekDay();
    identityMap$$1.put(reservation$$0, coachWeekDay$$3);
    coachWeekDay$$3.setDayNumber(parcel$$3.readInt());
    int size$$0 = parcel$$3.readInt();
    java.util.List<com.dranolio.running.models.CoachWeekTraining> list$$0;
    // A negative size is the null-list marker produced by write.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.dranolio.running.models.CoachWeekTraining>(size$$0);
      for (int i$$1 = 0; i$$1 < size$$0; i$$1++) {
        list$$0.add(com.dranolio.running.models.CoachWeekTraining$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    coachWeekDay$$3.setTrainings(list$$0);
    return coachWeekDay$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final class Creator$$6 implements Parcelable.Creator<CoachWeekDay$$Parcelable> {
    @Override
    public CoachWeekDay$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new CoachWeekDay$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CoachWeekDay$$Parcelable[] newArray(int size) {
      return new CoachWeekDay$$Parcelable[size];
    }
  }
}
