/*
 * Immutable Parcelable holding the call partner's data, built either from the seven-argument
 * constructor or from a Parcel through ZhuboInfoCreator. writeToParcel and the Parcel constructor
 * must keep the same order: four strings, two ints, then one string. If the order differs, the
 * fields shift on the receiving side. Several getters return fields stored under other names:
 * getName gives the head picture, getDescription the nickname and getTag the price. getLabel and
 * getRoomId both return the room id.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 顾客端通话的主播信息: the anchor's id, nickname, head picture, the room (epoch ms as text),
 * callType 1 = the customer dials / 2 = the anchor dials, userType 1 video / 2 voice, and the
 * price per minute.
 */
public class ZhuboInfo implements Parcelable {
    public static final Parcelable.Creator<ZhuboInfo> CREATOR = new ZhuboInfoCreator();

    private final String userId;
    private final String description;
    private final String name;
    private final String label;
    private final int callType;
    private final int userType;
    private final String tag;

    public ZhuboInfo(String userId, String nickname, String headpic, String roomId, int callType, int userType, String price) {
        this.userId = userId;
        this.description = nickname;
        this.name = headpic;
        this.label = roomId;
        this.callType = callType;
        this.userType = userType;
        this.tag = price;
    }

    ZhuboInfo(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in constructor parameter
        // order, which matches writeToParcel.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString());
    }

    public String getUserId() {
        return userId;
    }

    /** 昵称 */
    public String getDescription() {
        return description;
    }

    /** 头像 */
    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getRoomId() {
        return label;
    }

    public int getCallType() {
        return callType;
    }

    public int getUserType() {
        return userType;
    }

    /** 每分钟价格 */
    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeInt(callType);
        dest.writeInt(userType);
        dest.writeString(tag);
    }
}
