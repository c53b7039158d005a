/*
 * Lets a SharingCompletedEntity travel through an Android Parcel by writing its fields in one
 * fixed order and reading them back in that same order. Each SharingRound in its list is handed to
 * SharingRound$$Parcelable. write and read share an IdentityCollection that gives each object a
 * key. The first time an object appears, its key is written and then its fields. Any later
 * appearance writes only the key, so read can return the instance it already built. Any change to
 * the field order in write must be made in read as well, or every later value is read into the
 * wrong field.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SharingCompletedEntity$$Parcelable implements Parcelable, ParcelWrapper<com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity> {

    /**
     * The wrapped entity, held by reference and handed back unchanged by getParcel.
     */
    private com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity sharingCompletedEntity$$0;

    public SharingCompletedEntity$$Parcelable(com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity sharingCompletedEntity$$2) {
        sharingCompletedEntity$$0 = sharingCompletedEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means objects are matched to keys only
        // within this one parcel.
        write(sharingCompletedEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity sharingCompletedEntity$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet recorded in this collection, which sends control
        // to the full write below.
        int int$$0 = identityCollection$$0.getKey(sharingCompletedEntity$$1);
        if (int$$0 != -1) {
            parcel$$1.writeInt(int$$0);
        } else {
            // put records the object and returns its new key. The key is written ahead of the
            // fields so that read can tell a new record from a reference back to one already read.
            parcel$$1.writeInt(identityCollection$$0.put(sharingCompletedEntity$$1));
            parcel$$1.writeInt(sharingCompletedEntity$$1.completedAt);
            parcel$$1.writeInt(sharingCompletedEntity$$1.distance);
            // Booleans go out as the ints 1 or 0. read treats only 1 as true, so any other int
            // would come back as false.
            parcel$$1.writeInt(sharingCompletedEntity$$1.isPersonalBest ? 1 : 0);
            parcel$$1.writeInt(sharingCompletedEntity$$1.hasStar ? 1 : 0);
            parcel$$1.writeString(sharingCompletedEntity$$1.name);
            parcel$$1.writeString(sharingCompletedEntity$$1.formattedDistance);
            parcel$$1.writeString(sharingCompletedEntity$$1.comment);
            parcel$$1.writeInt(sharingCompletedEntity$$1.id);
            parcel$$1.writeInt(sharingCompletedEntity$$1.time);
            parcel$$1.writeString(sharingCompletedEntity$$1.type);
            // -1 marks a null list. An empty list writes 0, so read gives back an empty list
            // rather than null. For example, a list of 3 rounds writes 3 and then three round
            // records.
            if (sharingCompletedEntity$$1.rounds == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(sharingCompletedEntity$$1.rounds.size());
                java.util.Iterator<com.dranolio.core.socialsharing.dranolio.models.SharingRound> iter$$1 = sharingCompletedEntity$$1.rounds.iterator();
                while (iter$$1.hasNext()) {
                    // Passing the same collection down means a round that appears twice in the
                    // list is written in full once and then only as its key.
                    com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable.write(iter$$1.next(), parcel$$1, flags$$0, identityCollection$$0);
                }
            }
            // points comes after the variable-length round records, so read can only reach it once
            // all the rounds have been consumed.
            parcel$$1.writeInt(sharingCompletedEntity$$1.points);
        }
    }

    @Override
    public com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity getParcel() {
        return sharingCompletedEntity$$0;
    }

    /**
     * Reads back exactly what write produced, starting with the key int that was written ahead of
     * each record.
     */
    public static com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int int$$1 = parcel$$2.readInt();
        // A key already in the collection is a reference back to an earlier record, so the stored
        // instance is returned. A key that is still only reserved raises ParcelerRuntimeException
        // instead.
        if (identityCollection$$1.containsKey(int$$1)) {
            if (identityCollection$$1.isReserved(int$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity) identityCollection$$1.get(int$$1);
        } else {
            // The empty instance is stored under a reserved key before any of its fields are read,
            // so that later references to it in the same parcel resolve to this object.
            int int$$2 = identityCollection$$1.reserve();
            com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity sharingCompletedEntity$$6 = new com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity();
            identityCollection$$1.put(int$$2, sharingCompletedEntity$$6);
            sharingCompletedEntity$$6.completedAt = parcel$$2.readInt();
            sharingCompletedEntity$$6.distance = parcel$$2.readInt();
            sharingCompletedEntity$$6.isPersonalBest = parcel$$2.readInt() == 1;
            sharingCompletedEntity$$6.hasStar = parcel$$2.readInt() == 1;
            sharingCompletedEntity$$6.name = parcel$$2.readString();
            sharingCompletedEntity$$6.formattedDistance = parcel$$2.readString();
            sharingCompletedEntity$$6.comment = parcel$$2.readString();
            sharingCompletedEntity$$6.id = parcel$$2.readInt();
            sharingCompletedEntity$$6.time = parcel$$2.readInt();
            sharingCompletedEntity$$6.type = parcel$$2.readString();
            int int$$3 = parcel$$2.readInt();
            java.util.ArrayList<com.dranolio.core.socialsharing.dranolio.models.SharingRound> list$$0;
            // A negative count is the null marker from write and restores a null list.
            if (int$$3 < 0) {
                list$$0 = null;
            } else {
                // The list's capacity is set from the count that was read, and one round is read
                // per counted entry.
                list$$0 = new java.util.ArrayList<com.dranolio.core.socialsharing.dranolio.models.SharingRound>(int$$3);
                for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                    list$$0.add(com.dranolio.core.socialsharing.dranolio.models.SharingRound$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            sharingCompletedEntity$$6.rounds = list$$0;
            sharingCompletedEntity$$6.points = parcel$$2.readInt();
            return sharingCompletedEntity$$6;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$1 CREATOR = new Creator$$1();

    public static final class Creator$$1 implements Parcelable.Creator<com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity$$Parcelable> {
        @Override
        public com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unmarshal starts a fresh IdentityCollection, matching the fresh one used by
            // writeToParcel.
            return new com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; the slots start as null.
            return new com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity$$Parcelable[size];
        }
    }
}
