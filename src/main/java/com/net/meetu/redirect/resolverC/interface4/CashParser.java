/*
 * Turns JSON array replies into RecordData lists, with one method per list. Each method reads its
 * own keys with getString and passes them to the shared RecordData setters. The two week lists
 * share parseWeekList, so changing those row keys changes both rankings.
 */
package com.net.meetu.redirect.resolverC.interface4;

import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快款的解析: the mC01201 / aipengC record lists as RecordData. A reply that is not an array gives
 * an empty list; a row without one of its keys ends the list there.
 */
public class CashParser {

	/** 提现明细: time, cash, status */
	public ArrayList<RecordData> parseCashDetails(String json) {
		ArrayList<RecordData> list = new ArrayList<RecordData>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				RecordData record = new RecordData();
				record.setTime(item.getString("time"));
				// The cash key goes into amount, so callers read it with getAmount or getMoney.
				record.setAmount(item.getString("cash"));
				record.setStatus(item.getString("status"));
				list.add(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** 支付明细: time, num, type, nickname */
	public ArrayList<RecordData> parsePayDetails(String json) {
		ArrayList<RecordData> list = new ArrayList<RecordData>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				RecordData record = new RecordData();
				record.setTime(item.getString("time"));
				// num is stored as the amount and read back with getAmount or getMoney.
				record.setAmount(item.getString("num"));
				record.setType(item.getString("type"));
				record.setNickname(item.getString("nickname"));
				list.add(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** 收入列表: nickname, type, money, time */
	public ArrayList<RecordData> parseIncomeList(String json) {
		ArrayList<RecordData> list = new ArrayList<RecordData>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				RecordData record = new RecordData();
				record.setNickname(item.getString("nickname"));
				record.setType(item.getString("type"));
				// Income rows carry their amount under money, where pay rows use num and cash rows
				// use cash.
				record.setAmount(item.getString("money"));
				record.setTime(item.getString("time"));
				list.add(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** 女神周榜: user_id, user_photo, nickname, week_inout */
	public ArrayList<RecordData> parseWeekList1(String json) {
		return parseWeekList(json);
	}

	/** 富豪周榜: the same row keys as the goddess week list */
	public ArrayList<RecordData> parseWeekList2(String json) {
		return parseWeekList(json);
	}

	/**
	 * Shared by both week lists: user_photo becomes headPic and week_inout becomes weekInOut.
	 */
	private ArrayList<RecordData> parseWeekList(String json) {
		ArrayList<RecordData> list = new ArrayList<RecordData>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				RecordData record = new RecordData();
				record.setUserId(item.getString("user_id"));
				record.setHeadPic(item.getString("user_photo"));
				record.setNickname(item.getString("nickname"));
				record.setWeekInOut(item.getString("week_inout"));
				list.add(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
