/*
 * Writes a CoachWeekTraining field by field into an Android Parcel and rebuilds it, wrapped as a
 * Parcelable. write and read share an IdentityCollection: the first time an instance is seen, a
 * fresh key is written followed by its fields, and later sightings write the key alone.
 * CoachWeekDay$$Parcelable calls the static write and read directly, so trainings share the day's
 * identity map.
 */
package com.dranolio.running.models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CoachWeekTraining$$Parcelable
    implements Parcelable, ParcelWrapper<com.dranolio.running.models.CoachWeekTraining> {

  private com.dranolio.running.models.CoachWeekTraining coachWeekTraining$$0;

  public CoachWeekTraining$$Parcelable(com.dranolio.running.models.CoachWeekTraining coachWeekTraining$$2) {
    coachWeekTraining$$0 = coachWeekTraining$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity map for each top-level write keeps keys local to this parcel.
    write(coachWeekTraining$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.dranolio.running.models.CoachWeekTraining coachWeekTraining$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(coachWeekTraining$$1);
    // Already written, so only the key is emitted and read returns the same instance.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The field order here is the contract read follows: intensity, type, completedAt, completed
      // flag, rounds, trainingId, timeCompleted, star, name, id, points and personal best.
      parcel$$1.writeInt(identityMap$$0.put(coachWeekTraining$$1));
      parcel$$1.writeString(coachWeekTraining$$1.getIntensityLevel());
      parcel$$1.writeString(coachWeekTraining$$1.getTrainingType());
      parcel$$1.writeInt(coachWeekTraining$$1.getCompletedAt());
      // Booleans travel as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(coachWeekTraining$$1.isHasCompleted() ? 1 : 0);
      // -1 encodes a null rounds list. Otherwise the count comes first and each Round follows,
      // written as its own Parcelable.
      if (coachWeekTraining$$1.getCompletedRounds() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(coachWeekTraining$$1.getCompletedRounds().size());
        for (com.dranolio.running.models.Round round$$0 : coachWeekTraining$$1.getCompletedRounds()) {
          parcel$$1.writeParcelable(round$$0, flags$$0);
        }
      }
      parcel$$1.writeInt(coachWeekTraining$$1.getTrainingId());
      parcel$$1.writeInt(coachWeekTraining$$1.getTimeCompleted());
      parcel$$1.writeInt(coachWeekTraining$$1.isHasStar() ? 1 : 0);
      parcel$$1.writeString(coachWeekTraining$$1.getName());
      parcel$$1.writeInt(coachWeekTraining$$1.getId());
      parcel$$1.writeInt(coachWeekTraining$$1.getPoints());
      parcel$$1.writeInt(coachWeekTraining$$1.isPersonalBest() ? 1 : 0);
    }
  }

  @Override
  public com.dranolio.running.models.CoachWeekTraining getParcel() {
    return coachWeekTraining$$0;
  }

  public static final Creator$$5 CREATOR = new Creator$$5();

  public static com.dranolio.running.models.CoachWeekTraining read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A reserved key belongs to a training still being read further up the call chain, which
    // cannot be resolved, so reading stops with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dranolio.running.models.CoachWeekTraining) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    // The training is registered under the reserved key before its fields are read, matching the
    // key write assigned.
    com.dranolio.running.models.CoachWeekTraining coachWeekTraining$$3 = new com.dranolio.running.models.CoachWeekTraining();
    identityMap$$1.put(reservation$$0, coachWeekTraining$$3);
    coachWeekTraining$$3.setIntensityLevel(parcel$$3.readString());
    coachWeekTraining$$3.setTrainingType(parcel$$3.readString());
    coachWeekTraining$$3.setCompletedAt(parcel$$3.readInt());
    coachWeekTraining$$3.setHasCompleted(parcel$$3.readInt() == 1);
    int size$$0 = parcel$$3.readInt();
    java.util.List<com.dranolio.running.models.Round> list$$0;
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.dranolio.running.models.Round>(size$$0);
      for (int i$$1 = 0; i$$1 < size$$0; i$$1++) {
        // readParcelable uses this class's class loader to locate each Round's class and its
        // creator.
        list$$0.add((com.dranolio.running.models.Round) parcel$$3.readParcelable(com.dranolio.running.models.CoachWeekTraining$$Parcelable.class.getClassLoader()));
      }
    }
    coachWeekTraining$$3.setCompletedRounds(list$$0);
    coachWeekTraining$$3.setTrainingId(parcel$$3.readInt());
    coachWeekTraining$$3.setTimeCompleted(parcel$$3.readInt());
    coachWeekTraining$$3.setHasStar(parcel$$3.readInt() == 1);
    coachWeekTraining$$3.setName(parcel$$3.readString());
    coachWeekTraining$$3.setId(parcel$$3.readInt());
    coachWeekTraining$$3.setPoints(parcel$$3.readInt());
    coachWeekTraining$$3.setIsPersonalBest(parcel$$3.readInt() == 1);
    return coachWeekTraining$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final class Creator$$5 implements Parcelable.Creator<CoachWeekTraining$$Parcelable> {
    @Override
    public CoachWeekTraining$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each top-level read also starts with an empty identity map, mirroring writeToParcel.
      return new CoachWeekTraining$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CoachWeekTraining$$Parcelable[] newArray(int size) {
      return new CoachWeekTraining$$Parcelable[size];
    }
  }
}
