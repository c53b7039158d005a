/*
 * Final concrete UserPhoto that is also Parcelable: it writes id then url and reads them back in
 * that order through CREATOR. Changing one side needs the same change on the other.
 */
package com.dranolio.running.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserPhoto extends $AutoValue_UserPhoto {

    AutoValue_UserPhoto(
	final int id,
	final String url) {
	super(id, url);
    }

    public static final Parcelable.Creator<AutoValue_UserPhoto> CREATOR = new Parcelable.Creator<AutoValue_UserPhoto>() {
	@Override
	public AutoValue_UserPhoto createFromParcel(final Parcel in) {
	    // The reads run left to right, so id is read first, just as it was written.
	    return new AutoValue_UserPhoto(in.readInt(), in.readString());
	}

	@Override
	public AutoValue_UserPhoto[] newArray(final int size) {
	    return new AutoValue_UserPhoto[size];
	}
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
	dest.writeInt(id());
	dest.writeString(url());
    }

    @Override
    public int describeContents() {
	return 0;
    }
}
