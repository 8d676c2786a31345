/*
 * Sends the missed-call requests to the memberC98 endpoint, where mode marks a read
 * (A-user-search) or a change (A-user-mod) and mode2 picks the action. Each method posts the
 * caller's params through the UiFaceApi client built in the constructor and logs the response.
 * Only the missed-call list is parsed, via CallRecordParser; the other methods return the raw
 * string.
 */
package com.net.meetu.redirect.resolverC.core;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.ItemDetail;
import com.net.meetu.redirect.resolverC.interface4.CallRecordParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

/**
 * 未接来电记录
 *
 */
@SuppressWarnings("unused")
public class CallRecordManager {

	CallRecordParser parser =null;
	UiFaceApi client=null;


	/**
	 * Logs a fixed marker before the helpers are created, so the log shows each construction.
	 */
	public CallRecordManager() {
		  LogDetect
		  .log(LogDetect.DataType.specialType,
		  "wode_01198: ",
		  "UsersManage_01198C");
		client = new UiFaceApi();
		parser = new CallRecordParser();
	}


	/**
	 * 未接来电----删除记录
	 */
	public  String deleteCallRecord(String[] params) {
        String a = "memberC98?mode=A-user-mod&mode2=delete_call_record";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "delete_call_record_01198:json:", json);
		return json;
	}

	/**
	 * 未接来电列表
	 */
	public ArrayList<ItemDetail> searchMissCall(String[] params) {
        String a="memberC98?mode=A-user-search&mode2=miss_call";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "miss_call_01198:json:", json);
        // Both the raw JSON and the parsed list are logged, one line each, so each stage can be
        // checked separately.
        ArrayList<ItemDetail> mblist = parser.parseMissedCalls(json);
        LogDetect.log(LogDetect.DataType.specialType, "miss_call_01198:mblist:", mblist);
		return mblist;
	}

	/**
	 * 来电未接--获取未接来电的信息数量
	 */
	public String getMissCallNum(String[] params) {
        String a = "memberC98?mode=A-user-search&mode2=miss_call_num";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "miss_call_num_01198:json:", json);
		return json;
	}

	/**
	 * 来电未接--改变未接来电的查看状态
	 */
	public String modifyMissCall(String[] params) {
        String a = "memberC98?mode=A-user-mod&mode2=mod_miss_call";
		String json = client.postForm(a,params);
        LogDetect.log(LogDetect.DataType.specialType, "mod_miss_call_01198:json:", json);
		return json;
	}
}
