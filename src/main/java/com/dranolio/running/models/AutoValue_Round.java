/*
 * Final concrete Round that is also Parcelable. writeToParcel writes id, distance, name, rest and
 * time, and CREATOR reads them back in that same order, so both sides must always change together.
 */
package com.dranolio.running.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Round extends $AutoValue_Round {

    AutoValue_Round(
	final int id,
	final int distance,
	final String name,
	final int rest,
	final int time) {
	super(id, distance, name, rest, time);
    }

    public static final Parcelable.Creator<AutoValue_Round> CREATOR = new Parcelable.Creator<AutoValue_Round>() {
	@Override
	public AutoValue_Round createFromParcel(final Parcel in) {
	    // Java evaluates these reads left to right, which lines them up with the write order in
	    // writeToParcel.
	    return new AutoValue_Round(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readInt());
	}

	@Override
	public AutoValue_Round[] newArray(final int size) {
	    return new AutoValue_Round[size];
	}
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
	dest.writeInt(id());
	dest.writeInt(distance());
	dest.writeString(name());
	dest.writeInt(rest());
	dest.writeInt(time());
    }

    @Override
    public int describeContents() {
	return 0;
    }
}
