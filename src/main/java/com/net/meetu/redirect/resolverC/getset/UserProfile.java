/*
 * Holds one row from the home, nearby, search, banner or wallet lists. Each list fills a different
 * subset, and the rest stay null, 0 or false. Many getters are renamed views of one field, so a
 * screen can read the same value under the name it expects, and some fields can only be written.
 */
package com.net.meetu.redirect.resolverC.getset;

/** A user, banner or wallet row of the home, nearby, search and coin lists. */
public class UserProfile {

	private String id;
	private String nickname;
	private String age;
	private String gender;
	private String userPhoto;
	private String time;
	private String price;
	private int liaoType;
	private int qiuType;
	/**
	 * askId has a setter only and cannot be read back through this class.
	 */
	private int askId;
	private String balance;
	private String income;
	private String pay;
	private String cash;
	private String carouselPhoto;
	private String chainedAddress;
	private String videochatPrice;
	private String voicechatPrice;
	private String wordchatPrice;
	private String showvurl;
	private String address;
	private String isSealing;
	private String longitude;
	private String latitude;
	private String distance;
	private String status;
	private String signature;
	private boolean sayHi;
	private boolean hasStatus;
	private boolean attention;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The rows carry the user's id as "id" (seactive, sefujin, kuailiao), search_user also as "user_id": one field. */
	public String getUserId() {
		return id;
	}

	/**
	 * Writes the same id as setId, so whichever of the two is called last sets the value.
	 */
	public void setUserId(String userId) {
		this.id = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getGender() {
		return gender;
	}

	public String getSex() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPhoto() {
		return userPhoto;
	}

	public String getHeadpic() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getActiveMinutes() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * getChatType returns price, not liaoType; the int liaoType is read by getCallType below.
	 */
	public String getChatType() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getCallType() {
		return liaoType;
	}

	public void setLiaoType(int liaoType) {
		this.liaoType = liaoType;
	}

	public int getOrderState() {
		return qiuType;
	}

	public void setQiuType(int qiuType) {
		this.qiuType = qiuType;
	}

	public void setAskId(int askId) {
		this.askId = askId;
	}

	/**
	 * getAidou and getPhotoName both return balance, the value stored by setBalance.
	 */
	public String getAidou() {
		return balance;
	}

	public String getPhotoName() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * getMonthIncome, getMonthPayout and getMonthWithdraw return income, pay and cash as received
	 * strings.
	 */
	public String getMonthIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getMonthPayout() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public String getMonthWithdraw() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	/**
	 * getImageUrl, getImage, getImgpath, getHeadPic and getAvatarUrl all return carouselPhoto.
	 */
	public String getImageUrl() {
		return carouselPhoto;
	}

	public String getImage() {
		return carouselPhoto;
	}

	public String getImgpath() {
		return carouselPhoto;
	}

	/**
	 * Reads carouselPhoto, not userPhoto. The user's own picture is read by getPhoto or
	 * getHeadpic.
	 */
	public String getHeadPic() {
		return carouselPhoto;
	}

	public String getAvatarUrl() {
		return carouselPhoto;
	}

	public void setCarouselPhoto(String carouselPhoto) {
		this.carouselPhoto = carouselPhoto;
	}

	/**
	 * getPhotoItem returns chainedAddress, stored by setChainedAddress.
	 */
	public String getPhotoItem() {
		return chainedAddress;
	}

	public void setChainedAddress(String chainedAddress) {
		this.chainedAddress = chainedAddress;
	}

	/**
	 * getAlternatePrice returns the video chat price and getDefaultPrice the voice chat price.
	 * wordchatPrice has a setter only.
	 */
	public String getAlternatePrice() {
		return videochatPrice;
	}

	public void setVideochatPrice(String videochatPrice) {
		this.videochatPrice = videochatPrice;
	}

	public String getDefaultPrice() {
		return voicechatPrice;
	}

	public void setVoicechatPrice(String voicechatPrice) {
		this.voicechatPrice = voicechatPrice;
	}

	public void setWordchatPrice(String wordchatPrice) {
		this.wordchatPrice = wordchatPrice;
	}

	public String getShowvurl() {
		return showvurl;
	}

	public void setShowvurl(String showvurl) {
		this.showvurl = showvurl;
	}

	/**
	 * getCity returns address, filled by setAddress.
	 */
	public String getCity() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * isSealing, longitude and latitude are stored but have no getters here.
	 */
	public void setIsSealing(String isSealing) {
		this.isSealing = isSealing;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public boolean isSayHi() {
		return sayHi;
	}

	/**
	 * setStatusFlag and setCanSayHi both write sayHi, which isSayHi reads; neither one touches
	 * status or hasStatus.
	 */
	public void setStatusFlag(boolean sayHi) {
		this.sayHi = sayHi;
	}

	public void setCanSayHi(boolean sayHi) {
		this.sayHi = sayHi;
	}

	/**
	 * hasStatus has no getter in this class.
	 */
	public void setHasStatus(boolean hasStatus) {
		this.hasStatus = hasStatus;
	}

	public boolean isAttention() {
		return attention;
	}

	public void setAttention(boolean attention) {
		this.attention = attention;
	}
}
