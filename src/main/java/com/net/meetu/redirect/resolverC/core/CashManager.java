/*
 * Fetches money records for the current user. Four queries go to the mC01201 endpoint, where mode0
 * picks cash details, pay details or one of two week lists. Two go to aipengC, where mode1 picks
 * the income list or the income sum. Each method posts the caller's params through the UiFaceApi
 * client and logs the raw JSON; list queries also pass it to the matching CashParser method and
 * log the result. The client and parser are made once in the constructor and shared by all
 * methods.
 */
package com.net.meetu.redirect.resolverC.core;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;
import com.net.meetu.redirect.resolverC.interface4.CashParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

/**
 * 快款--核心
 * 
 */
@SuppressWarnings("unused")
public class CashManager {

	CashParser parser =null;
	UiFaceApi client=null;


	/**
	 * 快款--初始化
	 */
	public CashManager() {
		LogDetect.log(LogDetect.DataType.specialType,
				"01201: ",
				"UsersManage_01201");
		client = new UiFaceApi();//http请求的执行
		parser = new CashParser();//解析的类代码
	}


	/**
	 * 快款--现金明细
	 */
	public ArrayList<RecordData> searchCashDetails(String[] params) {
        String a = "mC01201?mode=A-user-search&mode0=cash_details_search";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "cash_details_search:json:", json);
        ArrayList<RecordData> mblist = parser.parseCashDetails(json);
        LogDetect.log(LogDetect.DataType.specialType, "cash_details_search:mblist:", mblist);
		return mblist;
	}

	/**
	 * 快款--支付明细
	 */
	public ArrayList<RecordData> searchPayDetails(String[] params) {
        String a = "mC01201?mode=A-user-search&mode0=pay_details_search";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "pay_details_search:json:", json);
        ArrayList<RecordData> mblist = parser.parsePayDetails(json);
        LogDetect.log(LogDetect.DataType.specialType, "pay_details_search:mblist:", mblist);
		return mblist;
	}

	/**
	 * 快聊---收入列表
	 */
	public ArrayList<RecordData> searchIncomeList(String[] params) {
        // Same path as UserManager.searchIncomeList, but here the response is parsed by CashParser
        // into RecordData rather than into AccountData.
        String a = "aipengC?mode0=A-user-search&mode1=search_income_list";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "search_income_list:json:", json);
		ArrayList<RecordData> mblist= parser.parseIncomeList(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_income_list:mblist:", mblist);
		return mblist;
	}

	/**
	 * 快聊---金钱的收入
	 */
	public String getMonthIncome(String[] params) {
       // Same sum_income path as UserManager.sumIncome; the JSON is returned unparsed for the
       // caller to read.
       String a = "aipengC?mode0=A-user-search&mode1=sum_income";
		final String json = client.postForm(a,params);
		LogDetect.log(LogDetect.DataType.specialType,
				"本月收入:json:", json);
		return json;
	}


	/**
	 * 周列表1
	 */
	public ArrayList<RecordData> searchWeekList1(String[] params) {
        // week_list1_search and week_list2_search each have their own parser method, so the two
        // responses are read by separate code.
        String a = "mC01201?mode=A-user-search&mode0=week_list1_search";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "week_list1_search:json:", json);
		ArrayList<RecordData> mblist = parser.parseWeekList1(json);
        LogDetect.log(LogDetect.DataType.specialType, "week_list1_search:mblist:", mblist);
		return mblist;
	}

	/**
	 * 周列表2
	 */
	public ArrayList<RecordData> searchWeekList2(String[] params) {
       String a = "mC01201?mode=A-user-search&mode0=week_list2_search";
		String json = client.postForm(a,params);
       LogDetect.log(LogDetect.DataType.specialType, "week_list2_search:json:", json);
		ArrayList<RecordData> mblist = parser.parseWeekList2(json);
       LogDetect.log(LogDetect.DataType.specialType, "week_list2_search:mblist:", mblist);
		return mblist;
	}





}
