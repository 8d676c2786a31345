/*
 * Immutable parcelable bundle of one call's customer and room data; it is handed to ZhuboActivity
 * as an intent extra and read back there through the getters.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主播端通话的顾客信息: who is called, the room (epoch ms as text), type 2 = the anchor dials,
 * mode 1 video / 2 voice, and the price text.
 */
public class GukeInfo implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GukeInfo> CREATOR = new GukeInfoCreator();

    private final String userId;
    private final String nickname;
    private final String photo;
    private final String roomId;
    private final int type;
    private final int mode;
    private final String price;

    public GukeInfo(String userId, String nickname, String photo, String roomId, int type, int mode, String price) {
        this.userId = userId;
        this.nickname = nickname;
        this.photo = photo;
        this.roomId = roomId;
        this.type = type;
        this.mode = mode;
        this.price = price;
    }

    GukeInfo(Parcel in) {
        // Reads four strings, two ints and then one string, the exact order in which writeToParcel
        // writes them. A change to either method must be made in the other too, or every later
        // field is read into the wrong slot.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString());
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(photo);
        dest.writeString(roomId);
        dest.writeInt(type);
        dest.writeInt(mode);
        dest.writeString(price);
    }
}
