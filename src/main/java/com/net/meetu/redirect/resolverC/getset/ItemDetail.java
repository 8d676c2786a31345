/*
 * Holds one missed-call row. The getters are named for the screen and the setters for the reply
 * fields: getUserId returns sendId, getPhoto returns userPhoto, getCallType returns type and
 * getCallTime returns time.
 */
package com.net.meetu.redirect.resolverC.getset;

/** A missed call row. */
public class ItemDetail {

	private String sendId;
	private String userPhoto;
	private String nickname;
	private String type;
	private String time;

	public String getUserId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCallType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCallTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
