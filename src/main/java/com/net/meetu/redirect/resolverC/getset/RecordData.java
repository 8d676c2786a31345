/*
 * One row of the cash, pay, income and weekly ranking lists, as filled by CashParser. Each parse
 * method sets only its own keys and the rest stay null; for example, a cash-detail row has time,
 * amount and status but no nickname.
 */
package com.net.meetu.redirect.resolverC.getset;

/** A row of the cash, pay, income and weekly ranking lists. */
public class RecordData {

	private String userId;
	private String nickname;
	private String headPic;
	private String weekInOut;
	private String amount;
	private String type;
	private String status;
	private String time;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * getName returns the same nickname as getNickname.
	 */
	public String getName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadPic() {
		return headPic;
	}

	public String getHeadPhoto() {
		return headPic;
	}

	/**
	 * getHeadPic, getHeadPhoto and getAvatar all return headPic, which the week lists fill from
	 * user_photo.
	 */
	public String getAvatar() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getWeekInOut() {
		return weekInOut;
	}

	/**
	 * getInfo and getDetail both return weekInOut, the week_inout value of a ranking row.
	 */
	public String getInfo() {
		return weekInOut;
	}

	public String getDetail() {
		return weekInOut;
	}

	public void setWeekInOut(String weekInOut) {
		this.weekInOut = weekInOut;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Returns the same amount, which holds cash, num or money depending on the list.
	 */
	public String getMoney() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
