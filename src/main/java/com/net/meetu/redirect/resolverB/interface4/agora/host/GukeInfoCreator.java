package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a GukeInfo through its Parcel constructor and allocates
 * GukeInfo arrays of the requested length.
 */
final class GukeInfoCreator implements Parcelable.Creator<GukeInfo> 
{

@Override
public GukeInfo createFromParcel(Parcel arg0)
{
	return new GukeInfo(arg0);
}

@Override
public GukeInfo[] newArray(int arg0)
{
	return new GukeInfo[arg0];
}

}
