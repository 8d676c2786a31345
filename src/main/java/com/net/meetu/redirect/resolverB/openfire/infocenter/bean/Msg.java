/*
 * Serializable holder for one stored chat message, with plain getters and setters and no checks.
 * ChatActivity_KF receives instances as the "MSG" extra of its new-message broadcast, appends them
 * to its list, and parses content differently depending on the kind of message.
 */
package com.net.meetu.redirect.resolverB.openfire.infocenter.bean;

import java.io.Serializable;

/** One chat message as stored in the local chat database. */
public class Msg implements Serializable {

	private int msgId;
	/**
	 * ChatActivity_KF's MessageReceiver drops any broadcast message whose fromUser differs from
	 * the open peer's id, so this value decides whether a message appears live.
	 */
	private String fromUser;
	private String toUser;
	private String type;
	/**
	 * The content format depends on the message. ChatActivity_KF splits gift requests on commas
	 * into id, name, coin value and image URL. It splits private media on "$$", taking the price
	 * at index 1 for a photo and at index 2 for a video.
	 */
	private String content;
	private int isComing;
	private String date;
	private String isReaded;
	private String bak1;
	private String bak2;
	private String bak3;
	private String bak4;
	private String bak5;
	private String bak6;

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public String getFromUser() {
		return fromUser;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public String getToUser() {
		return toUser;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIsComing() {
		return isComing;
	}

	public void setIsComing(int isComing) {
		this.isComing = isComing;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIsReaded() {
		return isReaded;
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}

	public String getBak1() {
		return bak1;
	}

	public void setBak1(String bak1) {
		this.bak1 = bak1;
	}

	public String getBak2() {
		return bak2;
	}

	public void setBak2(String bak2) {
		this.bak2 = bak2;
	}

	public String getBak3() {
		return bak3;
	}

	public void setBak3(String bak3) {
		this.bak3 = bak3;
	}

	public String getBak4() {
		return bak4;
	}

	public void setBak4(String bak4) {
		this.bak4 = bak4;
	}

	public String getBak5() {
		return bak5;
	}

	public void setBak5(String bak5) {
		this.bak5 = bak5;
	}

	public String getBak6() {
		return bak6;
	}

	public void setBak6(String bak6) {
		this.bak6 = bak6;
	}
}
