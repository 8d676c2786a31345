/*
 * Parcelable creator for ZhuboInfo: it rebuilds one through the Parcel constructor, and newArray
 * returns an array of the given size filled with nulls.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Parcel;
import android.os.Parcelable;

final class ZhuboInfoCreator implements Parcelable.Creator<ZhuboInfo> {
    @Override
    public ZhuboInfo createFromParcel(Parcel in) {
        return new ZhuboInfo(in);
    }

    @Override
    public ZhuboInfo[] newArray(int size) {
        return new ZhuboInfo[size];
    }
}
