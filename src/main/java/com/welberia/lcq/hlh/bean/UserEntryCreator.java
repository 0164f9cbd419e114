/*
 * Parcelable creator that rebuilds UserEntry objects through the UserEntry(Parcel) constructor and
 * allocates typed UserEntry arrays for Parcel reads.
 */
package com.welberia.lcq.hlh.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UserEntryCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new UserEntry(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new UserEntry[size];
	}
}
