/*
 * Turns JSON array responses into lists of User_01196 or GiftItem. Each parse method follows one
 * pattern: a blank string returns an empty list, and otherwise each array element is read with
 * getString for a fixed set of keys into a new item. Any parsing failure is caught and logged, and
 * the method still returns the items built before the failing element. The methods differ in which
 * keys they read, which setters they fill and what they log.
 */
package com.net.meetu.redirect.resolverA.interface4;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.net.meetu.redirect.resolverA.getset.User_01196;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserListParser {

	public static String lastResponse;

	/**
	 * 我关注的
	 */
	public ArrayList<User_01196> parseFollowing(String json) {
		LogDetect.b(LogDetect.DataType.specialType,
				"我关注的用户--HelpManager_01196_json:", json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		// This check sits outside the try, so a null json throws NullPointerException to the
		// caller instead of yielding an empty list.
		if (json.equals("")) {
			return users;
		}
		// getString throws JSONException on a missing key, and the constructor throws on malformed
		// text; the catch then ends the loop, so if element 2 of 5 lacks "target_follow_time", the
		// result holds only elements 0 and 1.
		try {
			// The whole string must be a JSON array; an object or a bare value throws here and
			// yields an empty list.
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				// getJSONObject throws if an element is not an object, which ends the loop just as
				// a missing key does.
				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// Only target id, photo and follow time are set; the other User_01196 fields keep
				// whatever defaults that class gives them.
				user.setTarget_id(jo.getString("target_id"));
				user.setUser_photo(jo.getString("user_photo"));
				user.setTarget_follow_time(jo.getString("target_follow_time"));
				users.add(user);
			}
		} catch (Exception e) {

			// The exception is logged and printed, and then the partial list is returned, so
			// callers cannot tell a failed parse from a short result.
			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect
				.b(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ",
						users);
		return users;
	}

	/**
	 * 谁喜欢我
	 */
	public ArrayList<User_01196> parseLikedBy(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "谁喜欢我--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// Only the photo is read here, and any other keys in the element are ignored.
				user.setUser_photo(jo.getString("user_photo"));

				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.b(LogDetect.DataType.specialType, "谁喜欢我--HelpManager_01196_list： ",
				users);
		return users;
	}
	/**
	 * 我的访客
	 */
	public ArrayList<User_01196> parseVisitors(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "我的访客--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// This method reads the same photo-only shape as parseLikedBy.
				user.setUser_photo(jo.getString("user_photo"));

				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.b(LogDetect.DataType.specialType, "我的访客--HelpManager_01196_list： ",
				users);
		return users;
	}

	/**
	 * 我喜欢谁
	 */
	public ArrayList<User_01196> parseLikers(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "我喜欢谁--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// This method also reads the photo only, like parseLikedBy and parseVisitors.
				user.setUser_photo(jo.getString("user_photo"));

				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.b(LogDetect.DataType.specialType, "我喜欢谁--HelpManager_01196_list： ",
				users);
		return users;
	}
    /**
	 * 求聊在线女主播
	 */
	public ArrayList<User_01196> parseOnlineHosts(String json) {
		LogDetect.b(LogDetect.DataType.specialType,
				"求聊 查在线女主播--HelpManager_01196_json:", json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// The key "id" goes to setId, so target_id stays unset for these entries.
				user.setId(jo.getString("id"));
				user.setNickname(jo.getString("nickname"));
				user.setUser_photo(jo.getString("user_photo"));

				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.b(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ",
				users);
		return users;
	}
	
    /**
	 * 互相喜欢
	 */
	public ArrayList<User_01196> parseMutualLikes(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "互相喜欢--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				user.setUser_photo(jo.getString("user_photo"));

				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.b(LogDetect.DataType.specialType, "互相喜欢--HelpManager_01196_list： ",
				users);
		return users;
	}
	/**
	 * 用户简要信息（target_id、头像、昵称、年龄、签名）
	 */
	public ArrayList<User_01196> parseProfileSummaries(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// All five keys are required, and one missing key in any element stops the loop
				// there.
				user.setTarget_id(jo.getString("target_id"));
				user.setUser_photo(jo.getString("user_photo"));
				user.setNickname(jo.getString("nickname"));
				// age and signature are kept as strings, which UserListAdapter passes straight to
				// setText.
				user.setAge(jo.getString("age"));
				user.setSignature(jo.getString("signature"));
				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect
				.b(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ",
						users);
		return users;
	}
  /**
   * 返回用户的详细信息
   */
	public ArrayList<User_01196> parseUserProfiles(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				// The target id comes from the "v_id" key here, and gender is read too, which
				// UserListAdapter's row styling compares against "男".
				user.setTarget_id(jo.getString("v_id"));
				user.setUser_photo(jo.getString("user_photo"));
				user.setNickname(jo.getString("nickname"));
				user.setGender(jo.getString("gender"));
				user.setAge(jo.getString("age"));
				user.setSignature(jo.getString("signature"));
				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect
				.b(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ",
						users);
		return users;
	}
	/**
	 * 最近访客
	 */
	public ArrayList<User_01196> parseRecentVisitors(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:",
				json);
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {

				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				user.setTarget_id(jo.getString("target_id"));
				user.setUser_photo(jo.getString("user_photo"));
				
				// The server's "visitors_time" key is stored as the access time.
				user.setTarget_access_time(jo.getString("visitors_time"));
				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect
				.b(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ",
						users);
		return users;
	}

	/**
	 * 访客列表（含访问时间与关注时间）
	 */
	public ArrayList<User_01196> parseVisitorsWithFollowTime(String json) {
		// Unlike the other methods, this one logs only a caught exception.
		ArrayList<User_01196> users = new ArrayList<User_01196>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				User_01196 user = new User_01196();
				user.setTarget_id(jo.getString("target_id"));
				user.setUser_photo(jo.getString("user_photo"));
				user.setTarget_access_time(jo.getString("visitors_time")); // 访问时间
				user.setTarget_follow_time(jo.getString("target_follow_time")); // 关注时间
				users.add(user);
			}
		} catch (Exception e) {
			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		return users;
	}

	/**
	 * 查礼物
	 */
	public ArrayList<GiftItem> parseGifts(String json) {
		LogDetect.b(LogDetect.DataType.specialType, "查礼物--HelpManager_01196_json:",
				json);
		ArrayList<GiftItem> users = new ArrayList<GiftItem>();
		if (json.equals("")) {
			return users;
		}
		try {
			JSONArray ja = new JSONArray(json);
			// One GiftItem is built per element, in array order.
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				GiftItem user = new GiftItem();
				// gift_num is optional and checked with has, but name, img, id and price are
				// required, and a missing one ends the loop at this gift.
				if (jo.has("gift_num")) {
					user.setGiftNum(jo.getString("gift_num"));
				}
				user.setName(jo.getString("name"));
				user.setImg(jo.getString("img"));
				
				// Only index 0 receives gift_amount and balance; e.g. for two gifts that both have
				// "balance":"50", only get(0) carries that balance, and later gifts leave both
				// fields unset.
				if(i==0){//仅对第一项取 gift_amount 和 balance
				if (jo.has("gift_amount")) {
					user.setGiftAmount(jo.getString("gift_amount"));
				}
				if (jo.has("balance")) {
					user.setBalance(jo.getString("balance"));
				}
				}
				user.setId(jo.getString("id"));
				user.setPrice(jo.getString("price"));
				// Every gift starts unselected.
				user.setSelected(false);
				users.add(user);
			}
		} catch (Exception e) {

			LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.b(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ",
				users);
		// The list keeps array order, and an empty or failed parse returns an empty list, never
		// null.
		return users;
	}

}
