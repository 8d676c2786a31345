/*
 * Calls the aipengC endpoint for the current user's call settings, prices, income, balance, call
 * list and messages. mode0 is A-user-search for reads and A-user-mod for changes, and mode1 names
 * the action. Every method logs the path and params[0], then posts all params through the
 * UiFaceApi client made in the constructor. List queries hand the JSON to the matching
 * UserListParser method and return AccountData lists; the rest return the raw response string.
 * Because params[0] is read for the log before any request, every method needs a non-null params
 * array with at least one element.
 */
package com.net.meetu.redirect.resolverC.core;

import app.network.UiFaceApi;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.net.meetu.redirect.resolverC.interface4.UserListParser;

import java.util.ArrayList;

/**
 * 用户---核心库
 */
@SuppressWarnings("unused")
public class UserManager {

	/**
	 * Made once in the constructor and shared by every list query below.
	 */
	UserListParser parser = null;
	UiFaceApi client = null;

	public UserManager() {
		client = new UiFaceApi();
		parser = new UserListParser();
	}

	/**
	 * 是否通通状态
	 */
	public String modifyIsType(String[] params) {
        String a = "aipengC?mode0=A-user-mod&mode1=mod_is_type";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		// Reading params[0] here throws for a null or empty array, so no request is sent in that
		// case.
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        // Only the response is logged after the call; the raw string goes back to the caller, who
        // reads the result from it.
        LogDetect.log(LogDetect.DataType.specialType, "修改接通状态---json:", json);
		return json;
	}


	/**
	 * 快聊---时间价格,今日收入
	 */

	public String searchIncomeToday(String[] params) {
        // Returned raw; per the Javadoc it carries the time price and today's income, which the
        // caller reads from the JSON.
        String a = "aipengC?mode0=A-user-search&mode1=search_income_today";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        LogDetect.log(LogDetect.DataType.specialType, "金额数据返回:", json);
		return json;
	}

	/**
	 * 用户---信息
	 */
	public ArrayList<AccountData> searchInfo(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1=search_info";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--json:--", json);
		// parseUserList turns the response into the AccountData list; the path, first param, JSON
		// and list are logged in that order.
		ArrayList<AccountData> mblist = parser.parseUserList(json);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--mblist:--", mblist);
		return mblist;
	}

	/**
	 * 查询价格设置
	 *
	 * */
	public ArrayList<AccountData> searchPrice(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1=search_price";
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--a:--", a);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--params:--", params[0]);
			String json = client.postForm(a, params);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--json:--", json);
			// The list queries differ only in mode1 and in the parser method: parsePriceList here,
			// then parseCallRecords, parseIncomeRecords and parseMessages below.
			ArrayList<AccountData> mblist = parser.parsePriceList(json);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--mblist:--", mblist);
			return mblist;

	}
	/**
	 * 拨打电话记录
	 */
	public ArrayList<AccountData> searchCallList(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1=search_call_list";
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--a:--", a);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--params:--", params[0]);
			String json = client.postForm(a, params);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--json:--", json);
			ArrayList<AccountData> mblist = parser.parseCallRecords(json);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--mblist:--", mblist);
			return mblist;

	}

	/**
	 * 收入明细
	 */
	public ArrayList<AccountData> searchIncomeList(String[] params) {
        // Same path as CashManager.searchIncomeList, but parsed by parseIncomeRecords into
        // AccountData.
        String a = "aipengC?mode0=A-user-search&mode1=search_income_list";
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--a:--", a);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--params:--", params[0]);
			String json = client.postForm(a, params);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--json:--", json);
			ArrayList<AccountData> mblist = parser.parseIncomeRecords(json);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--mblist:--", mblist);
			return mblist;

	}

	/**
	 * 信息接收
	 */
	public ArrayList<AccountData> searchMsgList(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1=search_msg_list";
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--a:--", a);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--params:--", params[0]);
			String json = client.postForm(a, params);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--json:--", json);
			ArrayList<AccountData> mblist = parser.parseMessages(json);
			LogDetect.log(LogDetect.DataType.specialType,
					"--UsersManage_01192--mblist:--", mblist);
			return mblist;

	}

	/**
	 * 快聊---余额
	 */

	public String searchBalance(String[] params) {
        // Returned raw; the balance has to be read from the JSON by the caller.
        String a = "aipengC?mode0=A-user-search&mode1=search_balance";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        LogDetect.log(LogDetect.DataType.specialType, "余额数据返回:", json);
		return json;
	}

	/**
	 * 快聊---本月收入
	 */

	public String sumIncome(String[] params) {
        // Same sum_income path as CashManager.getMonthIncome, but with the params[0] log, so it
        // also needs a non-empty array.
        String a = "aipengC?mode0=A-user-search&mode1=sum_income";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        LogDetect.log(LogDetect.DataType.specialType, "金额数据返回:", json);
		return json;
	}

	/**
	 * 修改语音价格
	 */
	public String updateIPrice(String[] params) {
        // The three price updates share one shape and differ only in mode1: update_Iprice here,
        // update_Mprice and update_Vprice below. Each log label names the price, voice, chat or
        // video, that the response belongs to.
        String a = "aipengC?mode0=A-user-mod&mode1=update_Iprice";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        LogDetect.log(LogDetect.DataType.specialType, "语音是否成功:", json);
		return json;
	}

	/**
	 * 修改聊天价格
	 */
	public String updateMPrice(String[] params) {
        // Same steps as updateIPrice with mode1 update_Mprice; the response is logged under the
        // chat label.
        String a = "aipengC?mode0=A-user-mod&mode1=update_Mprice";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        LogDetect.log(LogDetect.DataType.specialType, "聊天是否成功:", json);
		return json;
	}
	/**
	 * 修改视频价格
	 */
	public String updateVPrice(String[] params) {
        // Same steps again with mode1 update_Vprice; the response is logged under the video label.
        String a = "aipengC?mode0=A-user-mod&mode1=update_Vprice";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--a:--", a);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01192--params:--", params[0]);
		String json = client.postForm(a, params);
        LogDetect.log(LogDetect.DataType.specialType, "视频是否成功:", json);
		return json;
	}



}
