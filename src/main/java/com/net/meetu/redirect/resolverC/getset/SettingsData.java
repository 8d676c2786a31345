/*
 * Holds the VIP status reply: a member flag, a days value, and three plans that each have a name,
 * a per-day price, a total and a recommend value, all as strings. Only the three totals, days, the
 * flag, nickname and photo can be read back. Plan names, per-day prices and recommend values have
 * setters only.
 */
package com.net.meetu.redirect.resolverC.getset;

/** The VIP status row: member flag, days left and the three plans. */
public class SettingsData {

	private String days;
	private String isMember;
	private String nickname;
	private String userPhoto;
	private String oneMonthName;
	private String oneMonthDayPrice;
	private String oneMonthMoney;
	private String oneMonthRecommend;
	private String threeMonthName;
	private String threeMonthDayPrice;
	private String threeMonthMoney;
	private String threeMonthRecommend;
	private String yearName;
	private String yearDayPrice;
	private String yearMoney;
	private String yearRecommend;

	/**
	 * getVipDays, getVipCount and getVipLevel all return days, so a caller using the level name
	 * gets the day value.
	 */
	public String getVipDays() {
		return days;
	}

	public String getVipCount() {
		return days;
	}

	public String getVipLevel() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	/**
	 * getVip, getIsVip, getVipFlag and getShowType all return the same isMember string.
	 */
	public String getVip() {
		return isMember;
	}

	public String getIsVip() {
		return isMember;
	}

	public String getVipFlag() {
		return isMember;
	}

	public String getShowType() {
		return isMember;
	}

	public void setIsMember(String isMember) {
		this.isMember = isMember;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public void setOneMonthName(String oneMonthName) {
		this.oneMonthName = oneMonthName;
	}

	public void setOneMonthDayPrice(String oneMonthDayPrice) {
		this.oneMonthDayPrice = oneMonthDayPrice;
	}

	/**
	 * getMonthPrice and getVipMonthPrice return oneMonthMoney, the plan total, not
	 * oneMonthDayPrice.
	 */
	public String getMonthPrice() {
		return oneMonthMoney;
	}

	public String getVipMonthPrice() {
		return oneMonthMoney;
	}

	public void setOneMonthMoney(String oneMonthMoney) {
		this.oneMonthMoney = oneMonthMoney;
	}

	public void setOneMonthRecommend(String oneMonthRecommend) {
		this.oneMonthRecommend = oneMonthRecommend;
	}

	public void setThreeMonthName(String threeMonthName) {
		this.threeMonthName = threeMonthName;
	}

	public void setThreeMonthDayPrice(String threeMonthDayPrice) {
		this.threeMonthDayPrice = threeMonthDayPrice;
	}

	/**
	 * getThreeMonthPrice, getTreePrice, getVipTreePrice and getVipThreePrice all read
	 * threeMonthMoney.
	 */
	public String getThreeMonthPrice() {
		return threeMonthMoney;
	}

	public String getTreePrice() {
		return threeMonthMoney;
	}

	public String getVipTreePrice() {
		return threeMonthMoney;
	}

	public String getVipThreePrice() {
		return threeMonthMoney;
	}

	public void setThreeMonthMoney(String threeMonthMoney) {
		this.threeMonthMoney = threeMonthMoney;
	}

	public void setThreeMonthRecommend(String threeMonthRecommend) {
		this.threeMonthRecommend = threeMonthRecommend;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	public void setYearDayPrice(String yearDayPrice) {
		this.yearDayPrice = yearDayPrice;
	}

	/**
	 * getYearPrice and getVipYearPrice both return yearMoney, not yearDayPrice.
	 */
	public String getYearPrice() {
		return yearMoney;
	}

	public String getVipYearPrice() {
		return yearMoney;
	}

	public void setYearMoney(String yearMoney) {
		this.yearMoney = yearMoney;
	}

	public void setYearRecommend(String yearRecommend) {
		this.yearRecommend = yearRecommend;
	}
}
