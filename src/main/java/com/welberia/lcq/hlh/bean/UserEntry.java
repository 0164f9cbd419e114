/*
 * Holds a user's eight string fields and moves them through a Parcel. writeToParcel and the Parcel
 * constructor use the same field order, and they must be changed together whenever a field is
 * added or reordered.
 */
package com.welberia.lcq.hlh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息实体
 */
public class UserEntry implements Parcelable {
    /**
     * Android finds the unparceling factory through this static field, which must be named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new UserEntryCreator();

    public String userId;
    public String name;
    public String password;
    public String logoUrl;
    public String authToken;
    public String city;
    public String description;
    public String phone;

    public UserEntry(String userId, String name, String password, String logoUrl, String authToken,
                     String city, String description, String phone) {
        this.userId = userId;
        this.name = name;
        this.password = password;
        this.logoUrl = logoUrl;
        this.authToken = authToken;
        this.city = city;
        this.description = description;
        this.phone = phone;
    }

    public UserEntry(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads come back in the order
        // writeToParcel wrote them, from userId first to phone last.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(logoUrl);
        dest.writeString(authToken);
        dest.writeString(city);
        dest.writeString(description);
        dest.writeString(phone);
    }
}
