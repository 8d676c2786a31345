/*
 * Holds one row of a user list as strings. It implements Serializable so rows can travel in
 * Serializable-based extras. The getters and setters keep the underscored field names as they
 * stand. Callers use id and target_id as two separate values, and nothing here relates them.
 */
package com.net.meetu.redirect.resolverA.getset;

/** A user row of the follow, like and visitor lists. */
public class User_01196 implements java.io.Serializable {

	private String id;
	private String target_id;
	private String user_photo;
	/**
	 * Kept as the raw string from the reply, with no parsing or time-zone handling here, so
	 * callers must interpret the format themselves.
	 */
	private String target_follow_time;
	private String target_access_time;
	private String nickname;
	private String age;
	private String signature;
	private String gender;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getTarget_id() {
		return target_id;
	}

	public void setTarget_id(String target_id) {
		this.target_id = target_id;
	}

	public String getUser_photo() {
		return user_photo;
	}

	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}

	public String getTarget_follow_time() {
		return target_follow_time;
	}

	public void setTarget_follow_time(String target_follow_time) {
		this.target_follow_time = target_follow_time;
	}

	public String getTarget_access_time() {
		return target_access_time;
	}

	public void setTarget_access_time(String target_access_time) {
		this.target_access_time = target_access_time;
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

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}
