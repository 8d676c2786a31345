/*
 * Wraps a group of user-account server calls behind one object. Each method builds a fixed
 * relative request path whose query carries mode keys, hands the caller's value array and that
 * path to the shared UiFaceApi client's postForm, logs the path and the raw reply, and returns
 * something to the caller. The String methods return the raw JSON reply for the caller to read.
 * The list methods pass the reply to one of UserListParser's parse methods and return the
 * resulting ProfileBean list. The client and parser are built once in the constructor and reused
 * by every call, and no other state is kept between calls.
 */
package app.data.api;

import app.call.ui.UserListParser;
import app.data.model.ProfileBean;
import app.network.UiFaceApi;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class UserApi{
	/**
	 * Built in the constructor, so every method can rely on it being non-null. Its four parse
	 * methods each expect the reply shape of one particular endpoint.
	 */
	UserListParser parser = null;
	UiFaceApi client = null;
	
	/**
	 * Both collaborators are created here and nowhere else, so a second UserApi gets its own
	 * client and parser.
	 */
	public UserApi(){
		client = new UiFaceApi();
		parser = new UserListParser();
	}
	
	public String bindPhone(String[] value) {
		// The path is relative and carries only the mode keys. Everything the request needs beyond
		// that travels in value, in the order that postForm and the server expect.
		String url = "memberC01182?mode0=A-user-mod&mode1=binding_phone";
        LogDetect.log(LogDetect.DataType.specialType, "--binding_phone--a:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--binding_phone--json:--", json);
		return json;
	}
	
	public String addToBlacklist(String[] value) {
		String url = "mB01201?mode0=A-user-add&mode1=blacklist_add";
        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
		return json;
	}
	
	public String changeWechatOrQq(String[] value) {
		String url = "memberC01182?mode0=A-user-mod&mode1=chang_wechatOrqq";
        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
		return json;
	}
	
	 public String changeUserStatus(String[] value) {
	        String url = "memberC01182?mode0=A-user-mod&mode1=change_status";
	        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", url);
	        String json = client.postForm(url, value);
	        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
	        return json;
	    }
	 
	 public String submitFcm(String[] value) {
		 	String url = "memberC01182?mode0=A-user-add&mode1=fcm_submit";
	        LogDetect.log(LogDetect.DataType.specialType, "--fcm_submit--a:--", url);
	        String json = client.postForm(url, value);
	        LogDetect.log(LogDetect.DataType.specialType, "--fcm_submit--json:--", json);
	        return json;
	    }
	 
	 public String getMessageInfo(String[] value) {
		 	// This call uses the member01198 path with mode and mode2 keys, not the memberC01182
		 	// path with mode0 and mode1. Any shared builder for these paths would have to keep
		 	// that difference.
		 	String url = "member01198?mode=A-user-search&mode2=get_message_info";
	        LogDetect.log(LogDetect.DataType.specialType, "--binding_phone--a:--", url);
	        String json = client.postForm(url, value);
	        LogDetect.log(LogDetect.DataType.specialType, "--binding_phone--json:--", json);
	        return json;
	    }
	 
	 public String checkRenzheng(String[] value) {
		 	String url = "memberC01182?mode0=A-user-search&mode1=is_renzheng";
	        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", url);
	        String json = client.postForm(url, value);
	        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
	        return json;
	    }
	 
	 public String submitRenzheng(String[] value) {
		 	String url = "memberC01182?mode0=A-user-add&mode1=renzheng_submit";
	        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", url);
	        String json = client.postForm(url, value);
	        LogDetect.log(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
	        return json;
	    }
	
	public ArrayList<ProfileBean> getBlacklist(String[] value) {
		String url = "memberC01182?mode0=A-user-search&mode1=se_black_list";
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--se_black_list:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182-se_black_list-json:--", json);
        // Each list endpoint has its own parser method: here parseUserList, below
        // parseProfileList, parseContactList and parseVideoChatList. Changing a path without
        // changing the matching parser would leave the parser reading a reply shape it was not
        // written for.
        ArrayList<ProfileBean> mblist = parser.parseUserList(json);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
		return mblist;
	}
	
	public ArrayList<ProfileBean> getRenzhengList(String[] value) {
		String url = "memberC01182?mode0=A-user-search&mode1=se_renzheng";
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--se_renzheng:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182-se_renzheng-json:--", json);
        ArrayList<ProfileBean> mblist = parser.parseProfileList(json);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
		return mblist;
	}
	
	public ArrayList<ProfileBean> getSystemSetList(String[] value) {
		String url = "memberC01182?mode0=A-user-search&mode1=se_systemset";
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--se_systemset:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182-se_systemset-json:--", json);
        ArrayList<ProfileBean> mblist = parser.parseContactList(json);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
		return mblist;
	}
	
	public ArrayList<ProfileBean> getNearbyList(String[] value) {
		String url = "memberC01182?mode0=A-user-search&mode1=senvsheng";
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--senvsheng:--", url);
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182-senvsheng-json:--", json);
        // The senvsheng reply goes through parseVideoChatList, so this list comes back in that
        // parser's ProfileBean layout.
        ArrayList<ProfileBean> mblist = parser.parseVideoChatList(json);
        LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
		return mblist;
	}
}
