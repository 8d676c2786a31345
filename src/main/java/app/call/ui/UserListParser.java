/*
 * Turns JSON array responses into lists of ProfileBean, with one method per response shape. Each
 * method copies a fixed set of string keys into the bean's setters and returns whatever was parsed
 * before the first error. Two static helpers sit beside them: getNetIp fetches a public IP lookup
 * page and pulls out the first IPv4 address, and randomString builds an eight-character code from
 * digits and upper-case letters.
 */
package app.call.ui;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.model.ProfileBean;

/**
 * Helper parser to parse any response data of request to get User list from
 * server.
 */
public class UserListParser {

	/**
	 * Math.round maps random()*max onto 0..max inclusive, with the two end values drawn half as
	 * often as the inner ones; with max 35, every index of the 36-character alphabet is reachable.
	 */
	private static int randomInt(int max) {
		return (int) Math.round(Math.random() * max);
	}

	public static String netIp;

	/**
	 * Returns the first dotted IPv4 address found in the response body, or an empty string if the
	 * status is not 200, nothing matches, or the request fails; it blocks on network I/O, so it
	 * must not run on the Android main thread.
	 */
	public static String getNetIp() {
		InputStream inStream = null;
		String ipLine = "";
		HttpURLConnection httpConnection = null;
		try {
			httpConnection = (HttpURLConnection) new URL(
					"http://pv.sohu.com/cityjson?ie=utf-8").openConnection();
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inStream, "utf-8"));
				StringBuilder strber = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null)
					strber.append(line + "\n");
				Pattern pattern = Pattern
						.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
				Matcher matcher = pattern.matcher(strber.toString());
				if (matcher.find()) {
					ipLine = matcher.group();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both the stream and the connection are closed here; any exception from this step is
			// only printed, and the result is still returned.
			try {
				inStream.close();
				httpConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.e("getNetIp", ipLine);
		return ipLine;
	}

	public static String randomString() {
		StringBuffer buffer = new StringBuffer();
		// The loop has no condition; the i >= 8 check is its only exit, so the result is always
		// exactly 8 characters long.
		for (int i = 0;; i++) {
			if (i >= 8)
				return buffer.toString();
			buffer.append("1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ"
					.charAt(randomInt(35)));
		}
	}

	/**
	 * Parse User list string and return ArrayList<ProfileBean> information list.
	 * 
	 * @param userListResponse
	 *            JSON format string response for user list.
	 * @return {@link ArrayList}<{@link ProfileBean}> object, holding the
	 *         entries parsed before any error occurred.
	 */
	public ArrayList<ProfileBean> parseUserList(String userListResponse) {
		// Created before parsing, so malformed input returns an empty list rather than null, and a
		// failure at entry n still returns entries 0 to n-1.
		ArrayList<ProfileBean> userList = new ArrayList<ProfileBean>();

		try {
			JSONArray jsonArrayUserList = new JSONArray(userListResponse);

			for (int cnt = 0; cnt < jsonArrayUserList.length(); cnt++) {
				JSONObject jsonUser = jsonArrayUserList.getJSONObject(cnt);

				ProfileBean user = new ProfileBean();
				// getString throws for an absent key, so one entry missing any of these eight keys
				// ends the loop at that entry.
				user.setAttrA(jsonUser.getString("id"));
				user.setAttrH(jsonUser.getString("is_goddess"));
				user.setAttrT(jsonUser.getString("address"));
				user.setAttrB(jsonUser.getString("nickname"));
				user.setAttrG(jsonUser.getString("is_member"));
				user.setAttrE(jsonUser.getString("age"));
				user.setAttrS(jsonUser.getString("user_photo"));
				user.setAttrD(jsonUser.getString("gender"));

				userList.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userList;
	}

	/**
	 * 个人信息
	 */

	public ArrayList<ProfileBean> parseProfileList(String userListResponse) {
		// Follows the same partial-result rule as parseUserList, but setAttrS gets photo here
		// instead of user_photo, and setAttrT gets city instead of address; id, is_goddess and
		// is_member are not read.
		ArrayList<ProfileBean> userList = new ArrayList<ProfileBean>();

		try {
			JSONArray jsonArrayUserList = new JSONArray(userListResponse);

			for (int cnt = 0; cnt < jsonArrayUserList.length(); cnt++) {
				JSONObject jsonUser = jsonArrayUserList.getJSONObject(cnt);

				ProfileBean user = new ProfileBean();
				user.setAttrB(jsonUser.getString("nickname"));
				user.setAttrE(jsonUser.getString("age"));
				user.setAttrR(jsonUser.getString("photo_album"));
				user.setAttrD(jsonUser.getString("gender"));
				user.setAttrS(jsonUser.getString("photo"));
				user.setAttrC(jsonUser.getString("signature"));
				user.setAttrT(jsonUser.getString("city"));

				userList.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userList;
	}
	
	public ArrayList<ProfileBean> parseContactList(String userListResponse) {
		// Reads only contact and reminder settings; no name, age or photo setters are called, so
		// those fields stay as a new ProfileBean has them.
		ArrayList<ProfileBean> userList = new ArrayList<ProfileBean>();
		
		try {
			JSONArray jsonArrayUserList = new JSONArray(userListResponse);
			
			for (int cnt = 0; cnt < jsonArrayUserList.length(); cnt++) {
				JSONObject jsonUser = jsonArrayUserList.getJSONObject(cnt);
				
				ProfileBean user = new ProfileBean();
				user.setAttrI(jsonUser.getString("is_message_reminder"));
				user.setAttrA(jsonUser.getString("id"));
				user.setAttrJ(jsonUser.getString("phone"));
				user.setAttrK(jsonUser.getString("is_public_contact"));
				user.setAttrM(jsonUser.getString("wechat"));
				user.setAttrO(jsonUser.getString("qq"));
				user.setAttrL(jsonUser.getString("wechat_name"));
				userList.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userList;
	}
	
	/**
	 * 视频聊天
	 */
	public ArrayList<ProfileBean> parseVideoChatList(String userListResponse) {
		
		// Fills the same avatar and album setters under this shape's keys: user_photo goes into
		// setAttrS and personal_album into setAttrR, and each entry's videochat_price goes into
		// setAttrP.
		ArrayList<ProfileBean> userList = new ArrayList<ProfileBean>();
		try {
			JSONArray jsonArrayUserList = new JSONArray(userListResponse);
			for (int cnt = 0; cnt < jsonArrayUserList.length(); cnt++) {
				JSONObject jsonUser = jsonArrayUserList.getJSONObject(cnt);
				ProfileBean user = new ProfileBean();
				
				user.setAttrS(jsonUser.getString("user_photo"));
				user.setAttrR(jsonUser.getString("personal_album"));
				user.setAttrB(jsonUser.getString("nickname"));
				user.setAttrD(jsonUser.getString("gender"));
				user.setAttrC(jsonUser.getString("signature"));
				user.setAttrT(jsonUser.getString("address"));
				user.setAttrP(jsonUser.getString("videochat_price"));
				userList.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userList;
	}

}
