/*
 * Writes a UserProfile into an Android Parcel and rebuilds it. The static write and read methods
 * must handle values in matching order. An IdentityCollection gives each instance an integer key,
 * so an object seen again within one operation is written as its key alone. writeToParcel and the
 * CREATOR each start a fresh collection. The private id and profilePictures fields have no
 * setters, so they are read and set by name through InjectionUtil.
 */
package com.dranolio.running.models.profile;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for UserProfile. write and read handle values in the same order: identity,
 * id, the user fields, then the profile pictures.
 */
public class UserProfile$$Parcelable
    implements Parcelable, ParcelWrapper<com.dranolio.running.models.profile.UserProfile> {

  private com.dranolio.running.models.profile.UserProfile userProfile$$0;

  public UserProfile$$Parcelable(com.dranolio.running.models.profile.UserProfile userProfile$$2) {
    userProfile$$0 = userProfile$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userProfile$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.dranolio.running.models.profile.UserProfile userProfile$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet in the map. A known instance is written as its key
    // alone, and read returns the object already built for that key.
    int identity$$0 = identityMap$$0.getKey(userProfile$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key, which goes first so the reading side
      // meets it before any field.
      parcel$$1.writeInt(identityMap$$0.put(userProfile$$1));
      // Read by field name because UserProfile has no setter for id. Renaming the field breaks
      // this at run time, not at compile time.
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.dranolio.running.models.profile.UserProfile.class, userProfile$$1, "id"));
      parcel$$1.writeString(userProfile$$1.getEmail());
      parcel$$1.writeString(userProfile$$1.getFirstName());
      parcel$$1.writeString(userProfile$$1.getLastName());
      parcel$$1.writeString(userProfile$$1.getGender());
      parcel$$1.writeString(userProfile$$1.getMeasurementSystem());
      // A null height or weight is written as the flag -1 alone; a value follows the flag 1.
      if (userProfile$$1.getHeight() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(userProfile$$1.getHeight());
      }
      parcel$$1.writeString(userProfile$$1.getHeightUnit());
      if (userProfile$$1.getWeight() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(userProfile$$1.getWeight());
      }
      parcel$$1.writeString(userProfile$$1.getWeightUnit());
      // The boolean is written as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(userProfile$$1.isPersonalizedMarketingConsent() ? 1 : 0);
      // writeSerializable uses Java serialization for the pictures object, so it and everything it
      // references must be serializable.
      parcel$$1.writeSerializable(userProfile$$1.getProfilePictures());
    }
  }

  @Override
  public com.dranolio.running.models.profile.UserProfile getParcel() {
    return userProfile$$0;
  }

  public static final Creator$$20 CREATOR = new Creator$$20();

  public static com.dranolio.running.models.profile.UserProfile read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key belongs to an object still being built, so meeting it again is a reference
      // cycle, and reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dranolio.running.models.profile.UserProfile) identityMap$$1.get(identity$$1);
    }
    // The new object is reserved and mapped before its fields are read, so a nested reference to
    // it would find it in the map.
    int reservation$$0 = identityMap$$1.reserve();
    com.dranolio.running.models.profile.UserProfile userProfile$$3 = new com.dranolio.running.models.profile.UserProfile();
    identityMap$$1.put(reservation$$0, userProfile$$3);
    InjectionUtil.setField(com.dranolio.running.models.profile.UserProfile.class, userProfile$$3, "id", parcel$$3.readInt());
    userProfile$$3.setEmail(parcel$$3.readString());
    userProfile$$3.setFirstName(parcel$$3.readString());
    userProfile$$3.setLastName(parcel$$3.readString());
    userProfile$$3.setGender(parcel$$3.readString());
    userProfile$$3.setMeasurementSystem(parcel$$3.readString());
    // The flag is read first, and a second readInt runs only when the flag is not negative. For
    // example, flag 1 then 180 gives 180, while flag -1 gives null and uses one int.
    userProfile$$3.setHeight(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
    userProfile$$3.setHeightUnit(parcel$$3.readString());
    userProfile$$3.setWeight(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
    userProfile$$3.setWeightUnit(parcel$$3.readString());
    userProfile$$3.setPersonalizedMarketingConsent(parcel$$3.readInt() == 1);
    // The cast expects a ProfilePicture; any other object in that slot raises a ClassCastException
    // here.
    InjectionUtil.setField(com.dranolio.running.models.profile.UserProfile.class, userProfile$$3, "profilePictures",
        (com.dranolio.core.user.model.ProfilePicture) parcel$$3.readSerializable());
    return userProfile$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final class Creator$$20 implements Parcelable.Creator<UserProfile$$Parcelable> {
    @Override
    public UserProfile$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each unparcel starts an empty identity map and wraps the rebuilt profile in a new wrapper.
      return new UserProfile$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public UserProfile$$Parcelable[] newArray(int size) {
      return new UserProfile$$Parcelable[size];
    }
  }
}
