/*
 * Mutable holder for one conversation-list row in which every field is a String, the unread count
 * and the time included; nothing here parses or validates them.
 */
package com.net.meetu.redirect.resolverB.openfire.infocenter.bean;

/** One chat session (conversation list row) as stored in the local chat database. */
public class Session {

	/**
	 * The id can be set, but this class offers no getter for it.
	 */
	private String id;
	private String from;
	private String to;
	/**
	 * The unread count is stored as text, so a caller that needs a number must parse it and handle
	 * null or non-numeric values itself.
	 */
	private String notReadCount;
	/**
	 * The time is also an unparsed String, so ordering sessions by it depends on the format the
	 * writer chose.
	 */
	private String time;
	private String name;
	private String headpic;
	private String type;
	private String isdispose;
	private String content;

	public void setId(String id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getNotReadCount() {
		return notReadCount;
	}

	public void setNotReadCount(String notReadCount) {
		this.notReadCount = notReadCount;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsdispose() {
		return isdispose;
	}

	public void setIsdispose(String isdispose) {
		this.isdispose = isdispose;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
