/*
 * A String-to-String map that can be written whole into a Parcel, for passing named arguments as
 * one value.
 */
package com.galsavan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Named arguments for IPlatformSDK.any.
 */
public class HashMapParcelable extends HashMap<String, String> implements Parcelable {

    @Override
    public int describeContents() {
        // Zero, since the map holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this);
    }
}
