/*
 * Turns a JSON array of missed-call records into ItemDetail objects, and offers two static
 * helpers: one that pulls an IPv4 address out of the text a fixed HTTP endpoint returns, and one
 * that builds an 8-character random code. The methods share no state and need no call order.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.ItemDetail;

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

public class CallRecordParser {
	public static String ipAddress;


	/**
	 * Math.round over Math.random() * range yields 0 through range inclusive, so with 35 every
	 * index of the 36-character base string can be drawn.
	 */
	private static int randomInt(int range) {
		return (int) Math.round(Math.random() * (range));
	}
	/**
	 * Returns the empty string when the response code is not 200, when no address appears in the
	 * body, or when an I/O error occurs; errors are printed, not thrown.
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
				// The pattern matches four dot-separated parts, each 0 to 255, and find() takes
				// the first such run in the whole body.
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
			// Example: Math.random() of 0.99 gives 34.65, which rounds to 35 and picks 'Z'.
			tmp.append(baseString.charAt(CallRecordParser.randomInt(35)));
		}
		return tmp.toString();
	}

	/**
	 * @param crdata_json
	 * @return ArrayList<ItemDetail> 解析过的未接来电者信息
	 */
	public ArrayList<ItemDetail> parseMissedCalls(String crdata_json) {
		LogDetect.log(LogDetect.DataType.specialType,"未接来电者信息----HelpManager_01198C_json:",crdata_json);
		ArrayList<ItemDetail> list = new ArrayList<ItemDetail>();
		try {
			// getString throws if any of the five keys is missing; the catch then returns the
			// items parsed so far, so three records with the second lacking "time" yield a list of
			// one.
			JSONArray array = new JSONArray(crdata_json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				ItemDetail itemdetail = new ItemDetail();
				itemdetail.setSendId(item.getString("send_id"));
				itemdetail.setUserPhoto(item.getString("user_photo"));
				itemdetail.setNickname(item.getString("nickname"));
				itemdetail.setType(item.getString("type"));
				itemdetail.setTime(item.getString("time"));
				list.add(itemdetail);
			}
		} catch (Exception e) {
			LogDetect.log(LogDetect.DataType.specialType,"e==========:",e);
			e.printStackTrace();
		}
		LogDetect.log(LogDetect.DataType.specialType,"未接来电者信息__list： ",list);
		return list;
	}


}
