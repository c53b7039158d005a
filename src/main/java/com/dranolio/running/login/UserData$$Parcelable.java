/*
 * Lets a UserData travel in a Parcel. writeToParcel and the creator each start a fresh
 * IdentityCollection. write gives each instance an identity number and writes its fields only the
 * first time that instance is seen. read rebuilds the instance and returns the one already built
 * when an identity repeats.
 */
package com.dranolio.running.login;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for UserData. write and read handle values in the same order: identity, then
 * first name, last name, gender, e-mail and password.
 */
public class UserData$$Parcelable
    implements Parcelable, ParcelWrapper<com.dranolio.running.login.UserData> {

  private com.dranolio.running.login.UserData userData$$0;

  public UserData$$Parcelable(com.dranolio.running.login.UserData userData$$2) {
    userData$$0 = userData$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.dranolio.running.login.UserData userData$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means the instance has not been written yet; an instance that is already known is written
    // as its number alone.
    int identity$$0 = identityMap$$0.getKey(userData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new number, which is written before the fields.
      parcel$$1.writeInt(identityMap$$0.put(userData$$1));
      parcel$$1.writeString(userData$$1.firstName);
      parcel$$1.writeString(userData$$1.lastName);
      parcel$$1.writeString(userData$$1.gender);
      parcel$$1.writeString(userData$$1.email);
      parcel$$1.writeString(userData$$1.password);
    }
  }

  @Override
  public com.dranolio.running.login.UserData getParcel() {
    return userData$$0;
  }

  public static final Creator$$21 CREATOR = new Creator$$21();

  public static com.dranolio.running.login.UserData read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved number belongs to an instance that is still being built, so a reference back to
      // it cannot be resolved.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dranolio.running.login.UserData) identityMap$$1.get(identity$$1);
    }
    // The number is reserved and then filled before any field is read, so later references to this
    // identity get this instance.
    int reservation$$0 = identityMap$$1.reserve();
    com.dranolio.running.login.UserData userData$$3 = new com.dranolio.running.login.UserData();
    identityMap$$1.put(reservation$$0, userData$$3);
    // Fields are read in the order write used; changing one side without the other shifts every
    // later field.
    userData$$3.firstName = parcel$$3.readString();
    userData$$3.lastName = parcel$$3.readString();
    userData$$3.gender = parcel$$3.readString();
    userData$$3.email = parcel$$3.readString();
    userData$$3.password = parcel$$3.readString();
    return userData$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final class Creator$$21 implements Parcelable.Creator<UserData$$Parcelable> {
    @Override
    public UserData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new UserData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public UserData$$Parcelable[] newArray(int size) {
      return new UserData$$Parcelable[size];
    }
  }
}
