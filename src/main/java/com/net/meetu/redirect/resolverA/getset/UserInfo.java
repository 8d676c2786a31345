/*
 * Holds one user row as strings, created fresh for each reply row by RemoteDataParser. Each parse
 * method there fills only the fields its reply carries, so every other field stays null and
 * feedAge stays 0. Several getters are second names for one field and always return the same value
 * as the main getter, so renaming or retyping a field has to keep those extra getters in step.
 */
package com.net.meetu.redirect.resolverA.getset;

/** A user row from the login, registration, name and profile replies. */
public class UserInfo {

	private String userId;
	private String nickname;
	private String photo;
	/**
	 * parseUsers sets this with optString, giving an empty string when the key is absent. The
	 * name-dice and look-cost parsers read it with getString, so there a missing key ends the
	 * parse instead.
	 */
	private String phone;
	private String gender;
	/**
	 * Filled from the reply key is_member.
	 */
	private String vip;
	/**
	 * Filled from the reply key is_goddess. getIsZhubo and getIszhubo both return it.
	 */
	private String isZhubo;
	private String isPayMember;
	private String isRealName;
	/**
	 * Set with optString in parseUsers, so it is empty, not null, when a login or phone reply
	 * lacks flag.
	 */
	private String flag;
	/**
	 * getState returns this same field. No parser in RemoteDataParser sets it.
	 */
	private String extra;
	private String uid;
	private String photos;
	private String age;
	private String profession;
	private String height;
	private String weight;
	/**
	 * Filled from the reply key juli by parseUserBasicInfo.
	 */
	private String distance;
	private String signature;
	private String showCover;
	private String showVideo;
	private String showCount;
	private String feedCover;
	private String feedCount;
	/**
	 * The only int field. parseUserBasicInfo reads it with getInt, so a non-numeric feed_age ends
	 * that parse. Rows from other replies keep the default 0.
	 */
	private int feedAge;
	private String isPublicContact;
	private String videoPrice;
	private String voicePrice;
	private String balance;
	/**
	 * Filled from is_online by parseBalanceStatus.
	 */
	private String onlineStatus;
	/**
	 * Filled from isblack by parseBalanceStatus.
	 */
	private String isBlack;

	public String getUserId() {
		return userId;
	}

	/**
	 * Same value as getUserId.
	 */
	public String getId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Same value as getNickname. For name-dice rows this is the nickname the reply suggested.
	 */
	public String getName() {
		return nickname;
	}

	public String getSuggestedNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto() {
		return photo;
	}

	/**
	 * Returns photo, which the parsers fill from the user_photo key.
	 */
	public String getHeadpic() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getIsZhubo() {
		return isZhubo;
	}

	public String getIszhubo() {
		return isZhubo;
	}

	public void setIsZhubo(String isZhubo) {
		this.isZhubo = isZhubo;
	}

	public String getIsPayMember() {
		return isPayMember;
	}

	public String getIspaymember() {
		return isPayMember;
	}

	public void setIsPayMember(String isPayMember) {
		this.isPayMember = isPayMember;
	}

	public String getIsRealName() {
		return isRealName;
	}

	public String getIsrealname() {
		return isRealName;
	}

	public void setIsRealName(String isRealName) {
		this.isRealName = isRealName;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Same value as getFlag.
	 */
	public String getNewFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getExtra() {
		return extra;
	}

	/**
	 * Returns extra, the same field as getExtra.
	 */
	public String getState() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getShowCover() {
		return showCover;
	}

	public void setShowCover(String showCover) {
		this.showCover = showCover;
	}

	public String getShowVideo() {
		return showVideo;
	}

	public void setShowVideo(String showVideo) {
		this.showVideo = showVideo;
	}

	public String getShowCount() {
		return showCount;
	}

	public void setShowCount(String showCount) {
		this.showCount = showCount;
	}

	public String getFeedCover() {
		return feedCover;
	}

	public void setFeedCover(String feedCover) {
		this.feedCover = feedCover;
	}

	public String getFeedCount() {
		return feedCount;
	}

	public void setFeedCount(String feedCount) {
		this.feedCount = feedCount;
	}

	public int getFeedAge() {
		return feedAge;
	}

	public void setFeedAge(int feedAge) {
		this.feedAge = feedAge;
	}

	public String getIsPublicContact() {
		return isPublicContact;
	}

	public void setIsPublicContact(String isPublicContact) {
		this.isPublicContact = isPublicContact;
	}

	public String getVideoPrice() {
		return videoPrice;
	}

	public void setVideoPrice(String videoPrice) {
		this.videoPrice = videoPrice;
	}

	public String getVoicePrice() {
		return voicePrice;
	}

	public void setVoicePrice(String voicePrice) {
		this.voicePrice = voicePrice;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getOnlineStatus() {
		return onlineStatus;
	}

	public void setOnlineStatus(String onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public String getIsBlack() {
		return isBlack;
	}

	public void setIsBlack(String isBlack) {
		this.isBlack = isBlack;
	}
}
