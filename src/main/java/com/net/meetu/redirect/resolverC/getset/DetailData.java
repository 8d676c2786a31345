/*
 * Holds one row built by UsersManageApi.parse. That method sets all ten fields with optString, so
 * for rows built there no getter returns null. A DetailData created elsewhere starts with every
 * field null.
 */
package com.net.meetu.redirect.resolverC.getset;

/** A row of the customer-service contact, name-state and own-profile replies. */
public class DetailData {

	private String id;
	private String wechat;
	private String telephone;
	private String nickname;
	private String age;
	private String city;
	private String signature;
	private String photoAlbum;
	/**
	 * Filled from the reply's "photo" key.
	 */
	private String headImage;
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWechat() {
		return wechat;
	}

	/**
	 * getWeixin is another name for getWechat; both read the single wechat field.
	 */
	public String getWeixin() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getTelephone() {
		return telephone;
	}

	/**
	 * getPhone and getTelephone both return telephone, so either name shows the same number.
	 */
	public String getPhone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getNickname() {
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

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getPhotoAlbum() {
		return photoAlbum;
	}

	public void setPhotoAlbum(String photoAlbum) {
		this.photoAlbum = photoAlbum;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
