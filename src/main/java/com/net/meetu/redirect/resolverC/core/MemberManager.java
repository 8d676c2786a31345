/*
 * Calls the member endpoint memberC01182 for reads (mode0=A-user-search) and writes
 * (mode0=A-user-mod), plus one payment call on the pay endpoint; mode1 or mode2 names the action.
 * Every method posts the caller's params through the UiFaceApi client made in the constructor.
 * Write calls return the raw response. Search calls pass it to a PageParser method chosen per
 * action and return a Page or a list of UserProfile or SettingsData. Some calls log to LogDetect,
 * getVipStatus writes to the Android log instead, and the rest log nothing.
 */
package com.net.meetu.redirect.resolverC.core;

import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.SettingsData;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.PageParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

/**
 * 会员类---核心库
 */
@SuppressWarnings("unused")
public class MemberManager {

	PageParser parser=null;
	UiFaceApi client=null;
	public MemberManager() {
		client=new UiFaceApi();
		parser=new PageParser();
	}


	/**
	 * 刷新时间
	 */
	public String refreshTime(String[] params) {
        String a = "memberC01182?mode0=A-user-mod&mode1=refresh_time";
		LogDetect.log(LogDetect.DataType.specialType,
				"--refresh_time--a:--", a);
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType,
				"--refresh_time--json:--", json);
		return json;
	}

	
	/**
	 * Parsed with parseUserPage into a Page; nothing is logged on this path.
	 */
	public Page getKuailiaoInfo(String[] params){
        String a="memberC01182?mode0=A-user-search&mode1=kuailiao";
		String json=client.postForm(a, params);
		return parser.parseUserPage(json);
	}
	
	public ArrayList<UserProfile> getMyAidou(String[] params) {
        String a = "memberC01182?mode0=A-user-search&mode1=myaidou";
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01182--sefujin:--", a);
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01182-sefujin-json:--", json);
		// The path, raw JSON and parsed list are logged in that order, so a log reader can see
		// each stage.
		ArrayList<UserProfile> mlist=parser.parseBalanceList(json);
		LogDetect.log(LogDetect.DataType.specialType,
				"--UsersManage_01182--mlist:--", mlist);
		return mlist;
	}


	/**
	 * 设置 打招呼状态
	 */
	public String sayHi(String[] params) {
        String a = "memberC01182?mode0=A-user-mod&mode1=sayhi";
		// Reuses the refresh_time log tags, so these lines look like refreshTime entries in the
		// log.
		LogDetect.log(LogDetect.DataType.specialType,
				"--refresh_time--a:--", a);
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType,
				"--refresh_time--json:--", json);
		return json;
	}

	public String doPay(String[] params) {
        // Goes to the pay endpoint with mode and mode2 rather than memberC01182 with mode0 and
        // mode1, and is logged under the refresh_time tags too.
        String a = "pay?mode=A-user-add&mode2=dokypay";
		LogDetect.log(LogDetect.DataType.specialType,
				"--refresh_time--a:--", a);
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType,
				"--refresh_time--json:--", json);
		return json;
	}

	/**
	 * 轮播图
	 *
	 */
	public ArrayList<UserProfile> searchCarousel(String[] params) {
        String a="memberC01182?mode0=A-user-search&mode1=seCarousel";
		String json=client.postForm(a, params);
		return parser.parseCarouselList(json);
	}
	/**
	 * 近日活跃
	 */

	public Page searchActive(String[] params) {
        // Read by parseVideoUserPage, while searchSefujin below uses parseStatusPage; both return
        // a Page.
        String a="memberC01182?mode0=A-user-search&mode1=seactive";
		String json=client.postForm(a, params);
		return parser.parseVideoUserPage(json);
	}

	/**
	 * 用户中心
	 */
	public ArrayList<UserProfile> searchUser(String[] params) {
        String a="memberC01182?mode0=A-user-search&mode1=search_user";
		String json=client.postForm(a, params);
		return parser.parseUserList(json);
	}

	public Page searchSefujin(String[] params) {
        String a="memberC01182?mode0=A-user-search&mode1=sefujin";
		String json=client.postForm(a, params);
		return parser.parseStatusPage(json);
	}

	public ArrayList<SettingsData> getVipStatus(String[] params) {
        String a = "memberC01182?mode0=A-user-search&mode1=vipstatus";
        // These Log.v lines under tag CARD mark the steps before the request, after it and after
        // parsing.
        Log.v("CARD", "vipstatusvipstatusvipstatus222222222222222");
		String json = client.postForm(a, params);
        Log.v("CARD", "vipstatusvipstatusvipstatus33333333333333");
		ArrayList<SettingsData> mlist = parser.parseVipPlans(json);
        Log.v("CARD", "vipstatusvipstatusvipstatus44444444444444");
		return mlist;
	}
}
