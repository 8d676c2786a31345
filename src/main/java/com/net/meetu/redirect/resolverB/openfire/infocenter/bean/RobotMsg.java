/*
 * Mutable holder for one robot chat's progress: a numeric id, the msgUid and msgVid strings, two
 * int positions (chatIndex and msgIndex) and an update time string.
 */
package com.net.meetu.redirect.resolverB.openfire.infocenter.bean;

/** The progress of one scripted robot chat. */
public class RobotMsg {

	private int msgId;
	private String msgUid;
	private String msgVid;
	/**
	 * Nothing here bounds or links chatIndex and msgIndex; any range rule belongs to the code that
	 * advances them.
	 */
	private int chatIndex;
	private int msgIndex;
	private String updateTime;

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public String getMsgUid() {
		return msgUid;
	}

	public void setMsgUid(String msgUid) {
		this.msgUid = msgUid;
	}

	public String getMsgVid() {
		return msgVid;
	}

	public void setMsgVid(String msgVid) {
		this.msgVid = msgVid;
	}

	public int getChatIndex() {
		return chatIndex;
	}

	public void setChatIndex(int chatIndex) {
		this.chatIndex = chatIndex;
	}

	public int getMsgIndex() {
		return msgIndex;
	}

	public void setMsgIndex(int msgIndex) {
		this.msgIndex = msgIndex;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
