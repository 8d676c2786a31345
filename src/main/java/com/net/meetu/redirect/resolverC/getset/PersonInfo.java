/*
 * Holds five strings in a Serializable bean, and most fields are read through several getter
 * names: userId through getUserId and getTargetId, appointday through getDate, getDay and
 * getTitle, appointweek through getNote, appointType through three getters and appointTime through
 * two. Each field has one setter, so a value set there shows through every alias.
 */
package com.net.meetu.redirect.resolverC.getset;

/** One day of a host's appointment settings, or one booked time. */
public class PersonInfo implements java.io.Serializable {

	/**
	 * Fields start null, so each getter returns null until the matching setter has run.
	 */
	private String userId;
	private String appointday;
	private String appointweek;
	private String appointType;
	private String appointTime;

	public String getUserId() {
		return userId;
	}

	public String getTargetId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDate() {
		return appointday;
	}

	public String getDay() {
		return appointday;
	}

	public String getTitle() {
		return appointday;
	}

	public void setAppointday(String appointday) {
		this.appointday = appointday;
	}

	public String getNote() {
		return appointweek;
	}

	public void setAppointweek(String appointweek) {
		this.appointweek = appointweek;
	}

	public String getAppointFlag() {
		return appointType;
	}

	public String getSlotMinutes() {
		return appointType;
	}

	public String getPeriod() {
		return appointType;
	}

	public void setAppointType(String appointType) {
		this.appointType = appointType;
	}

	public String getTimes() {
		return appointTime;
	}

	public String getSlots() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}
}
