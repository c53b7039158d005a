/*
 * Lets a SharingRound travel through an Android Parcel by writing rest, distance, name, id and
 * time, and reading them back in the same order. write and read are used on their own through
 * writeToParcel and CREATOR. They are also called by SharingCompletedEntity$$Parcelable for each
 * round, sharing that caller's IdentityCollection so that a repeated round is stored once. In both
 * cases each record begins with an identity key: a new key is followed by the fields, and a known
 * key stands alone.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SharingRound$$Parcelable implements Parcelable, ParcelWrapper<com.dranolio.core.socialsharing.dranolio.models.SharingRound> {

    /**
     * The wrapped round, returned unchanged by getParcel.
     */
    private com.dranolio.core.socialsharing.dranolio.models.SharingRound sharingRound$$0;

    public SharingRound$$Parcelable(com.dranolio.core.socialsharing.dranolio.models.SharingRound sharingRound$$2) {
        sharingRound$$0 = sharingRound$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Used only when a round is parcelled on its own; a fresh collection scopes identity keys
        // to this one parcel.
        write(sharingRound$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When nested, the collection comes from the entity's write, so keys are shared with the
     * entity and with the other rounds.
     */
    public static void write(com.dranolio.core.socialsharing.dranolio.models.SharingRound sharingRound$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0  ) {
        // -1 means this round has not been written yet within the current collection.
        int int$$0 = identityCollection$$0.getKey(sharingRound$$1);
        if (int$$0 != -1) {
            // A repeat round writes only its earlier key, which read turns back into the same
            // instance.
            parcel$$1.writeInt(int$$0);
        } else {
            // put assigns and records the new key. The five fields follow, and read must consume
            // them in this exact order.
            parcel$$1.writeInt(identityCollection$$0.put(sharingRound$$1));
            parcel$$1.writeInt(sharingRound$$1.rest);
            parcel$$1.writeInt(sharingRound$$1.distance);
            parcel$$1.writeString(sharingRound$$1.name);
            parcel$$1.writeInt(sharingRound$$1.id);
            parcel$$1.writeInt(sharingRound$$1.time);
        }
    }

    @Override
    public com.dranolio.core.socialsharing.dranolio.models.SharingRound getParcel() {
        return sharingRound$$0;
    }

    /**
     * Mirrors write: the first int read is the record's key.
     */
    public static com.dranolio.core.socialsharing.dranolio.models.SharingRound read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int int$$1 = parcel$$2.readInt();
        // A known key returns the instance built earlier. A key that is still only reserved raises
        // ParcelerRuntimeException.
        if (identityCollection$$1.containsKey(int$$1)) {
            if (identityCollection$$1.isReserved(int$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.dranolio.core.socialsharing.dranolio.models.SharingRound) identityCollection$$1.get(int$$1);
        } else {
            // The new round is stored under a reserved key before its fields are read, so later
            // references in the same parcel find it.
            int int$$2 = identityCollection$$1.reserve();
            com.dranolio.core.socialsharing.dranolio.models.SharingRound sharingRound$$4 = new com.dranolio.core.socialsharing.dranolio.models.SharingRound();
            identityCollection$$1.put(int$$2, sharingRound$$4);
            sharingRound$$4.rest = parcel$$2.readInt();
            sharingRound$$4.distance = parcel$$2.readInt();
            sharingRound$$4.name = parcel$$2.readString();
            sharingRound$$4.id = parcel$$2.readInt();
            sharingRound$$4.time = parcel$$2.readInt();
            return sharingRound$$4;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR field to rebuild a standalone round wrapper from a Parcel.
     */
    public static final Creator$$0 CREATOR = new Creator$$0();

    public static final class Creator$$0 implements Parcelable.Creator<com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable> {
        @Override
        public com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A standalone unmarshal gets its own fresh IdentityCollection.
            return new com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable[] newArray(int size) {
            return new com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable[size];
        }
    }

}
