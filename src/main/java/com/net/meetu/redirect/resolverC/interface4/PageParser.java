/*
 * Converts JSON array strings into Page, UserProfile and SettingsData objects, alongside two
 * static helpers for an IPv4 lookup and an 8-character random code. The three paged parsers treat
 * every array element but the last as a user and the last as pagination totals, then hand the user
 * list to the Page. The list parsers map each element to one object. Every parser catches its own
 * exceptions, prints them and returns its partly filled result, so bad input yields a value rather
 * than an exception.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.SettingsData;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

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

public class PageParser {
	public static String ipAddress;


	/**
	 * Rounding Math.random() * range gives 0 through range inclusive; randomString passes 35 to
	 * reach all 36 characters.
	 */
	private static int randomInt(int range) {
		return (int) Math.round(Math.random() * (range));
	}
	/**
	 * Returns the first dotted-quad address found in a 200 response body, or the empty string if
	 * the code differs, nothing matches or an I/O error is printed and swallowed.
	 */
	public static String fetchNetIp() {
		String ip= "";
		InputStream in = null;
		HttpURLConnection conn = null;
		try {
			// 获取IP接口地址
			URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
			// 打开链接
			conn = (HttpURLConnection) url.openConnection();
			if (200 == conn.getResponseCode()) {
				// 获取输入流
				in = conn.getInputStream();
				BufferedReader bufferReader = new BufferedReader(new InputStreamReader(in, "utf-8"));
				String line = null;
				StringBuilder sb = new StringBuilder();
				// 读取输入流
				while ((line = bufferReader.readLine()) != null) {
					sb.append(line + "\n");
				}
				// 正则表达式
				String regEx = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
				// 编译正则表达式
				Pattern pattern = Pattern.compile(regEx);
				// Each of the four parts the pattern accepts lies in 0 to 255, and find() stops at
				// the first match.
				Matcher m = pattern.matcher(sb.toString());
				// 查找字符串中是否有匹配正则表达式的字符/字符串
				if (m.find()) {
					ip = m.group();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Exceptions raised while closing the stream or the connection are caught and
				// printed so the method still returns.
				in.close();
				conn.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.e("getNetIp", ip);
		return ip;
	}

	public static String randomString() {
		String baseString = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		StringBuffer tmp = new StringBuffer();
		for (int i = 0; i < 8; i++) {
			// Example: Math.random() of 0.99 gives 34.65, rounded to 35, which picks 'Z'.
			tmp.append(baseString.charAt(PageParser.randomInt(35)));
		}
		return tmp.toString();
	}

	/**
	 * @param UserList_json 用户列表 JSON
	 * @return Page 解析过的用户列表分页
	 */
	public Page parseUserPage(String UserList_json) {
		ArrayList<UserProfile> list = new ArrayList<UserProfile>();
		Page page = new Page();
		try {
			if (UserList_json != "") {
				// Expected layout is users first and one pagination object last: with 4 elements,
				// indices 0 to 2 become UserProfiles and index 3 fills the Page counts.
				JSONArray array = new JSONArray(UserList_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// An array of one element yields only pagination and an empty user list.
					if (i == array.length() - 1) {
						page.setTotlePage(item.getInt("totlePage"));
						page.setCurrent(item.getInt("current"));
						page.setPageNo(item.getInt("pagenum"));
						page.setTotle(item.getInt("totle"));
					} else {
						UserProfile UserProfile = new UserProfile();
						UserProfile.setId(item.getString("id"));// id
						UserProfile.setNickname(item.getString("nickname"));
						UserProfile.setAge(item.getString("age"));
						UserProfile.setUserPhoto(item.getString("user_photo"));
						UserProfile.setGender(item.getString("gender"));
						UserProfile.setTime(item.getString("time"));
						UserProfile.setPrice(item.getString("price"));
						// liao_type, qiu_type and ask_id are read with getInt, so a value that
						// cannot be read as a number throws and ends the parse.
						UserProfile.setLiaoType(item.getInt("liao_type"));
						UserProfile.setQiuType(item.getInt("qiu_type"));
						UserProfile.setAskId(item.getInt("ask_id"));
						list.add(UserProfile);
					}
				}
				// Reached only when the loop completes, so a missing key anywhere leaves the Page
				// without this list.
				page.setList(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

	/**
	 * No pagination element here: each element must carry all four money keys, and the first one
	 * missing a key ends parsing with the earlier entries kept.
	 */
	public ArrayList<UserProfile> parseBalanceList(String UserList_json) {
		ArrayList<UserProfile> list = new ArrayList<UserProfile>();
		try {
			if (UserList_json != "") {
				JSONArray array = new JSONArray(UserList_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					UserProfile UserProfile = new UserProfile();
					UserProfile.setBalance(item.getString("balance"));
					UserProfile.setIncome(item.getString("income"));
					UserProfile.setPay(item.getString("pay"));
					UserProfile.setCash(item.getString("cash"));
					list.add(UserProfile);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<UserProfile> parseCarouselList(String UserList_json) {
		ArrayList<UserProfile> list = new ArrayList<UserProfile>();
		try {
			if (UserList_json != "") {
				JSONArray array = new JSONArray(UserList_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					UserProfile UserProfile = new UserProfile();
					UserProfile.setCarouselPhoto(item.getString("carousel_photo"));
					UserProfile.setChainedAddress(item.getString("chained_address"));
					// The "title" value is stored through setBalance, so callers read the carousel
					// title from the balance property.
					UserProfile.setBalance(item.getString("title"));
					list.add(UserProfile);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * @param UserList_json 用户列表 JSON
	 * @return Page 解析过的用户列表分页
	 */
	public Page parseVideoUserPage(String UserList_json) {
		ArrayList<UserProfile> list = new ArrayList<UserProfile>();
		Page page = new Page();
		try {
			if (UserList_json != "") {
				JSONArray array = new JSONArray(UserList_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// Same last-element pagination rule as parseUserPage; users here carry three
					// chat prices and a showvurl.
					if (i == array.length() - 1) {
						page.setTotlePage(item.getInt("totlePage"));
						page.setCurrent(item.getInt("current"));
						page.setPageNo(item.getInt("pagenum"));
						page.setTotle(item.getInt("totle"));
					} else {
						UserProfile UserProfile = new UserProfile();
						UserProfile.setId(item.getString("id"));// id
						UserProfile.setNickname(item.getString("nickname"));
						UserProfile.setVideochatPrice(item.getString("videochat_price"));
						UserProfile.setVoicechatPrice(item.getString("voicechat_price"));
						UserProfile.setWordchatPrice(item.getString("wordchat_price"));
						UserProfile.setUserPhoto(item.getString("user_photo"));
						// The "address" value goes into the price property via setPrice.
						UserProfile.setPrice(item.getString("address"));
						UserProfile.setShowvurl(item.getString("showvurl"));
						list.add(UserProfile);
					}
				}
				page.setList(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
	/**
	 * Flat list with no pagination element; every element needs all six keys, and parsing stops at
	 * the first that lacks one.
	 */
	public ArrayList<UserProfile> parseUserList(String UserList_json) {
		ArrayList<UserProfile> list = new ArrayList<UserProfile>();
		try {
			if (UserList_json != "") {
				JSONArray array = new JSONArray(UserList_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					UserProfile UserProfile = new UserProfile();
					UserProfile.setId(item.getString("id"));// id
					UserProfile.setUserId(item.getString("user_id"));
					UserProfile.setUserPhoto(item.getString("user_photo"));
					UserProfile.setNickname(item.getString("nickname"));
					UserProfile.setAddress(item.getString("address"));
					UserProfile.setIsSealing(item.getString("is_sealing"));

					list.add(UserProfile);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * @param UserList_json 用户列表 JSON
	 * @return Page 解析过的用户列表分页
	 */
	public Page parseStatusPage(String UserList_json) {
		ArrayList<UserProfile> list = new ArrayList<UserProfile>();
		Page page = new Page();
		try {
			if (UserList_json != "") {
				JSONArray array = new JSONArray(UserList_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// Last element again holds the pagination totals, as in parseUserPage.
					if (i == array.length() - 1) {
						page.setTotlePage(item.getInt("totlePage"));
						page.setCurrent(item.getInt("current"));
						page.setPageNo(item.getInt("pagenum"));
						page.setTotle(item.getInt("totle"));
					} else {
						UserProfile UserProfile = new UserProfile();
						UserProfile.setId(item.getString("id"));// id
						// Keys "a" and "b" fill the address and isSealing properties, and "juli"
						// below fills distance.
						UserProfile.setAddress(item.getString("a"));
						UserProfile.setIsSealing(item.getString("b"));
						UserProfile.setUserPhoto(item.getString("user_photo"));
						UserProfile.setVideochatPrice(item.getString("videochat_price"));
						UserProfile.setNickname(item.getString("nickname"));
						UserProfile.setLongitude(item.getString("longitude"));
						UserProfile.setLatitude(item.getString("latitude"));
						UserProfile.setDistance(item.getString("juli"));
						UserProfile.setGender(item.getString("gender"));
						UserProfile.setAge(item.getString("age"));
						UserProfile.setStatus(item.getString("status"));

						LogDetect.log(LogDetect.DataType.specialType, "item.getString", item.getString("status"));
						// Status "0" sets the flag true and "1" sets it false; any other value
						// calls neither setter.
						if(item.getString("status").equals("0")){
							UserProfile.setStatusFlag(true);
							LogDetect.log(LogDetect.DataType.specialType, "sexuqiulist---list-true-----", "true");
						}
						if(item.getString("status").equals("1")){
							UserProfile.setStatusFlag(false);
							LogDetect.log(LogDetect.DataType.specialType, "sexuqiulist---list-false-----", "true");
						}


						UserProfile.setSignature(item.getString("signature"));
						// Every user entry parsed by this method is marked as having a status.
						UserProfile.setHasStatus(true);
						list.add(UserProfile);
					}
				}
			}
			// This call sits outside the input check, so when parsing is skipped the Page still
			// receives a list, just an empty one; an exception in the loop still skips it.
			page.setList(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

	/**
	 * @param VipPlans_json
	 * @return ArrayList<SettingsData> 解析过的会员计划列表
	 */
	public ArrayList<SettingsData> parseVipPlans(String VipPlans_json) {
		ArrayList<SettingsData> list = new ArrayList<SettingsData>();
		try {
			if (VipPlans_json != "") {
				JSONArray array = new JSONArray(VipPlans_json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// One SettingsData per element holds days, is_member, nickname and user_photo
					// plus three tiers, one-month, three-month and yearly, each with a name,
					// per-day price, total money and a recommend flag read from keys spelled
					// "recommand".
					SettingsData vipplan = new SettingsData();
					vipplan.setDays(item.getString("days"));
					vipplan.setIsMember(item.getString("is_member"));
					vipplan.setNickname(item.getString("nickname"));
					vipplan.setUserPhoto(item.getString("user_photo"));

					vipplan.setOneMonthName(item.getString("onemname"));
					vipplan.setOneMonthDayPrice(item.getString("onemday_price"));
					vipplan.setOneMonthMoney(item.getString("onemmoney"));
					vipplan.setOneMonthRecommend(item.getString("onemis_recommand"));

					vipplan.setThreeMonthName(item.getString("threemname"));
					vipplan.setThreeMonthDayPrice(item.getString("threemday_price"));
					vipplan.setThreeMonthMoney(item.getString("threemmoney"));
					vipplan.setThreeMonthRecommend(item.getString("threemis_recommand"));

					vipplan.setYearName(item.getString("yearname"));
					vipplan.setYearDayPrice(item.getString("yearday_price"));
					vipplan.setYearMoney(item.getString("yearmoney"));
					vipplan.setYearRecommend(item.getString("yearis_recommand"));
					list.add(vipplan);
				}
			}
		} catch (Exception e) {
			// Any missing key stops the loop; plans parsed before it are still returned.
			e.printStackTrace();
		}
		return list;
	}
}
