/*
 * Wraps wallet and room-related server calls. Each method posts the caller's value array to a
 * fixed relative path through a shared UiFaceApi client, then either returns the raw JSON or
 * converts it to a RecordBean list with a HelpManager parse method. Both collaborators are created
 * once in the constructor and reused by every call.
 */
package app.data.api;

import app.call.ui.HelpManager;
import app.data.model.RecordBean;
import app.network.UiFaceApi;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class WalletApi{
	/**
	 * A HelpManager used only for its parse methods: parseBalanceList, parseBeanPrices and
	 * parsePayRecords.
	 */
	HelpManager parser = null;
	UiFaceApi client = null;
	
	public WalletApi(){
		LogDetect.log(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198B");
		client = new UiFaceApi();
		parser = new HelpManager();
	}
	
	public ArrayList<RecordBean> getBasicDetails(String[] value) {
		// The request mode is cashdraw_dou, while the log tags below name
		// search_basic_personal_details. The reply is read by the same parseBalanceList as
		// searchBasicDetails.
		String url = "member01198?mode=A-user-search&mode2=cashdraw_dou";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198B:json:", json);
        ArrayList<RecordBean> mblist = parser.parseBalanceList(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198B:mblist:", mblist);
		return mblist;
	}
	
	public String checkRoomInfo(String[] value) {
		String url = "memberB01198?mode=A-user-search&mode2=checkroominfo";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "report_record_add:json:", json);
		return json;
	}
	
	public String getRobotTaskMsg(String[] value) {
		String url = "memberB01198?mode=A-user-search&mode2=getrobotaskmsg";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "getrobotaskmsg:json:", json);
		return json;
	}
	
	public String pushCmdMsg(String[] value) {
		String url = "memberB01198?mode=A-user-add&mode2=pushcmdmsg";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "pushcmdmsg:json:", json);
		return json;
	}
	
	public String pushP2pVideo(String[] value) {
		String url = "memberB01198?mode=A-user-add&mode2=pushp2pvideo";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "pushp2pvideo:json:", json);
		return json;
	}
	
	public String removeP2pVideo(String[] value) {
		// The only call in this class that uses the A-user-delete mode. The other memberB01198
		// calls use search or add.
		String url = "memberB01198?mode=A-user-delete&mode2=removep2pvideo";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "removep2pvideo:json:", json);
		return json;
	}
	
	/**
	 * Writes nothing to the log. The reply is parsed with parseBalanceList, like getBasicDetails,
	 * even though the request mode differs.
	 */
	public ArrayList<RecordBean> searchBasicDetails(String[] value) {
		String url = "member01198?mode=A-user-search&mode2=search_basic_personal_details";
        String json = client.postForm(url, value);
        ArrayList<RecordBean> mblist = parser.parseBalanceList(json);
		return mblist;
	}
	
	public ArrayList<RecordBean> searchLoveBeanDetails(String[] value) {
		String url = "memberB01198?mode=A-user-search&mode2=search_love_bean_details";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_love_bean_details_01198B:json:", json);
        ArrayList<RecordBean> mblist = parser.parseBeanPrices(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_love_bean_details_01198B:mblist:", mblist);
		return mblist;
	}
	
	public ArrayList<RecordBean> searchRechargeRecords(String[] value) {
		String url = "memberB01198?mode=A-user-search&mode2=search_recharge_record";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_recharge_record_01198B:json:", json);
        // Recharge records go through parsePayRecords, so each RecordBean holds what that parser
        // extracts.
        ArrayList<RecordBean> mblist = parser.parsePayRecords(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_recharge_record_01198B:mblist:", mblist);
		return mblist;
	}
	
}
