package com.net.meetu.redirect.resolverA.getset;

/** A gift (or a recommended person in the same list shape) with its count and selection. */
public class GiftItem {

	private String id;
	private String name;
	private String img;
	private String price;
	private String giftNum;
	private String giftAmount;
	private String balance;
	private boolean selected;

	public String getGiftId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getGiftName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return img;
	}

	public String getGiftImage() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setUserPhoto(String img) {
		this.img = img;
	}

	public String getGiftPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNum() {
		return giftNum;
	}

	public String getCount() {
		return giftNum;
	}

	public void setGiftNum(String giftNum) {
		this.giftNum = giftNum;
	}

	public String getTotalNum() {
		return giftAmount;
	}

	public void setGiftAmount(String giftAmount) {
		this.giftAmount = giftAmount;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBalance() {
		return balance;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isChecked() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
