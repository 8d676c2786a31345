/*
 * Holds one row from the account, price, call-record, income and message replies, with every value
 * kept as the server's string except totalMin. Which fields are set depends on the list the row
 * came from; unset strings stay null and totalMin stays 0. Several getters are other names for one
 * field, so code reading either name sees the same value.
 */
package com.net.meetu.redirect.resolverC.getset;

/** A row of the account info, price, call record, income and message lists. */
public class AccountData {

	/**
	 * id has a setter only, so it cannot be read back through this class.
	 */
	private String id;
	private String userId;
	private String nickname;
	private String userPhoto;
	private String signature;
	private String balance;
	private String todayIncome;
	private String videochatPrice;
	private String voicechatPrice;
	private String wordchatPrice;
	private String totalRevenue;
	private String totalWithdrawals;
	/**
	 * The is* flags are stored as received strings, not booleans, so callers compare the text
	 * themselves.
	 */
	private String isVideochat;
	private String isVoicechat;
	private String isWordchat;
	private String isMember;
	private String memberEndTime;
	private String isGoddess;
	private String inviteNum;
	private String qrcode;
	/**
	 * This is the only numeric field. Every other value is kept as text, and the caller parses it
	 * if needed.
	 */
	private int totalMin;
	private String minutes;
	private String time;
	private String type;
	private String isCall;
	private String money;
	private String message;

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * getHeadPic and getHeadPhoto both return userPhoto, which setUserPhoto fills.
	 */
	public String getHeadPic() {
		return userPhoto;
	}

	public String getHeadPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getTodayIncome() {
		return todayIncome;
	}

	public void setTodayIncome(String todayIncome) {
		this.todayIncome = todayIncome;
	}

	public String getVideochatPrice() {
		return videochatPrice;
	}

	public void setVideochatPrice(String videochatPrice) {
		this.videochatPrice = videochatPrice;
	}

	public String getVoicechatPrice() {
		return voicechatPrice;
	}

	public void setVoicechatPrice(String voicechatPrice) {
		this.voicechatPrice = voicechatPrice;
	}

	public String getWordchatPrice() {
		return wordchatPrice;
	}

	public void setWordchatPrice(String wordchatPrice) {
		this.wordchatPrice = wordchatPrice;
	}

	public String getTotalRevenue() {
		return totalRevenue;
	}

	public void setTotalRevenue(String totalRevenue) {
		this.totalRevenue = totalRevenue;
	}

	public String getTotalWithdrawals() {
		return totalWithdrawals;
	}

	public void setTotalWithdrawals(String totalWithdrawals) {
		this.totalWithdrawals = totalWithdrawals;
	}

	public String getIsVideochat() {
		return isVideochat;
	}

	public void setIsVideochat(String isVideochat) {
		this.isVideochat = isVideochat;
	}

	public String getIsVoicechat() {
		return isVoicechat;
	}

	public void setIsVoicechat(String isVoicechat) {
		this.isVoicechat = isVoicechat;
	}

	public String getIsWordchat() {
		return isWordchat;
	}

	public void setIsWordchat(String isWordchat) {
		this.isWordchat = isWordchat;
	}

	public String getIsMember() {
		return isMember;
	}

	public void setIsMember(String isMember) {
		this.isMember = isMember;
	}

	public String getMemberEndTime() {
		return memberEndTime;
	}

	public void setMemberEndTime(String memberEndTime) {
		this.memberEndTime = memberEndTime;
	}

	/**
	 * Returns the value stored by setIsGoddess; there is no separate audit field.
	 */
	public String getAuditState() {
		return isGoddess;
	}

	public void setIsGoddess(String isGoddess) {
		this.isGoddess = isGoddess;
	}

	public String getInviteNum() {
		return inviteNum;
	}

	public void setInviteNum(String inviteNum) {
		this.inviteNum = inviteNum;
	}

	/**
	 * The share URL is whatever string setQrcode stored.
	 */
	public String getShareUrl() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public int getTotalMin() {
		return totalMin;
	}

	public void setTotalMin(int totalMin) {
		this.totalMin = totalMin;
	}

	/**
	 * Returns what setMinutes stored, so its unit is whatever the server sent in that field.
	 */
	public String getCallDuration() {
		return minutes;
	}

	public void setMinutes(String minutes) {
		this.minutes = minutes;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the isCall value stored by setIsCall.
	 */
	public String getCallStatus() {
		return isCall;
	}

	public void setIsCall(String isCall) {
		this.isCall = isCall;
	}

	/**
	 * getAmount and getAllMoney read the same money field, so one setMoney call shows under both
	 * names.
	 */
	public String getAmount() {
		return money;
	}

	public String getAllMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
