/*
 * Wraps the appointment endpoints of the server. Each public method builds a fixed relative path
 * whose mode1 value picks the action, logs that path and posts the caller's params with the shared
 * UiFaceApi client. It then returns the raw response string or hands it to AppointmentParser. The
 * constructor creates both helpers, so every method depends on it having run; nothing else is
 * shared between calls.
 */
package com.net.meetu.redirect.resolverC.core;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.PersonInfo;
import com.net.meetu.redirect.resolverC.interface4.AppointmentParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

/**
 * 约吧页面----核心
 * 
 */
@SuppressWarnings("unused")
public class AppointmentManager
{
	/**
	 * Created once in the constructor and reused by the two search methods that return lists.
	 */
	AppointmentParser parser = null;
	UiFaceApi client = null;
	public AppointmentManager()
	{
		client = new UiFaceApi();
		parser = new AppointmentParser();
	}

	/**
	 * 增加约会
	 */
	public String addAppointment(String[] params)
	{
        // The three write methods differ only in mode1: appointadd here, appointup and appointupbf
        // below; all return the raw response.
        String a = "appoint?mode0=A-user-search&mode1=appointadd";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", a);

		return client.postForm(a,params);
	}

	/**
	 * 修改约会
	 */
	public String updateAppointment(String[] params)
	{
        String a = "appoint?mode0=A-user-search&mode1=appointup";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", a);
		return client.postForm(a,params);
	}

	/**
	 * 修改约会(接单前)
	 */
	public String updateAppointmentBefore(String[] params)
	{
        String a = "appoint?mode0=A-user-search&mode1=appointupbf";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", a);
		return client.postForm(a,params);
	}

	/**
	 * 查询自己的约会
	 */

	public ArrayList<PersonInfo> searchMyAppointments(String[] params) {
        String a="appoint?mode0=A-user-search&mode1=search_my_appointinfo";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", a);
		String json=client.postForm(a,params);
		return parser.parseAppointments(json);
	}
	
	/**
	 * 查询别人的约会
	 */

	public ArrayList<PersonInfo> searchUserAppointments(String[] params) {
        String a="appoint?mode0=A-user-search&mode1=search_user_appointinfo";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", a);
		String json=client.postForm(a,params);
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", json);
		// Unlike searchMyAppointments, the response is logged in full and passed to
		// parseAppointmentTimes rather than parseAppointments.
		return parser.parseAppointmentTimes(json);
	}
	
	/**
	 * 查询自己的信息
	 */

	public String searchMyInfo(String[] params) {
        String a="appoint?mode0=A-user-search&mode1=searchmyinfo";
		LogDetect.log(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--", a);
		String json=client.postForm(a,params);
		// Returned unparsed, so the caller reads the server's JSON itself.
		return json;
	}





}
