/*
 * Sends follow, like, visitor, gift and chat-request calls. Each method posts a fixed path under
 * member196 or gift_dealings, plus the caller's params, through a UiFaceApi built in the
 * constructor and logs the reply. It returns the reply either as a string or through a
 * UserListParser method that builds User_01196 or GiftItem lists. Each relation-list method uses a
 * different parser method, so the parser is tied to the path it is paired with. The two gift-list
 * methods share parseGifts.
 */
package com.net.meetu.redirect.resolverA.core;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface4.UserListParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

public class UserRelationService {
	/**
	 * Package-private and mutable, like the client; every list method reads it at call time, so it
	 * must be set before any of them runs.
	 */
	UserListParser dataSource = null;
	UiFaceApi httpClient = null;
	
	public UserRelationService() {
		
		// Logs a construction marker before the two helpers are assigned.
		LogDetect.log(LogDetect.DataType.specialType, "wode_01196: ", "UsersManage_01196");
		httpClient = new UiFaceApi();
		dataSource = new UserListParser();
	}
	
	public String askGift(String params[]) {
		// Gift requests and gift sending use the same gift_dealings path with mode A-user-add and
		// differ only in the model value.
		String json = httpClient.postForm("gift_dealings?mode=A-user-add&model=ask_gift", params);
		LogDetect.log(LogDetect.DataType.specialType, "ask_gift:json:", json);
		return json	;
		
	}
	
	public ArrayList<User_01196> searchBeiguanzhu(String params[]) {
		// The reply for findall_beiguanzhu is read by parseFollowing. Its log tag,
		// search_my_guanzhu, is shared with four other methods, so the tag does not tell which
		// query ran.
		String json = httpClient.postForm("member196?mode=A-user-search&model=findall_beiguanzhu", params);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
		ArrayList<User_01196> mblist = dataSource.parseFollowing(json);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);
		return mblist;		
	}
	
	public ArrayList<User_01196> searchTargets(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=findall_targets", params);
		LogDetect.log(LogDetect.DataType.specialType, "findall_targets:json:", json);
		// parseVisitorsWithFollowTime reads the findall_targets reply; it is the only method here
		// paired with that parser.
		ArrayList<User_01196> mblist = dataSource.parseVisitorsWithFollowTime(json);
		LogDetect.log(LogDetect.DataType.specialType, "findall_targets:mblist:", mblist);
		return mblist;		
	}
	
	public ArrayList<User_01196> searchVisitors(String params[]) {
		// The model value is findall_visitor, but the log tag is search_my_guanzhu.
		String json = httpClient.postForm("member196?mode=A-user-search&model=findall_visitor", params);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
		ArrayList<User_01196> mblist = dataSource.parseRecentVisitors(json);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);
		return mblist;		
	}
	public String giftCount(String params[]) {
		// Returns the raw gift count reply; no number is extracted here.
		String json = httpClient.postForm("gift_dealings?mode=A-user-search&model=gift_count", params);
		LogDetect.log(LogDetect.DataType.specialType, "gift_count:json:", json);
		return json	;
		
	}
	public ArrayList<GiftItem> giftRecord(String  params[]) {
		String json = httpClient.postForm("gift_dealings?mode=A-user-search&model=gift_record", params);
		LogDetect.log(LogDetect.DataType.specialType, "gift_record:json:", json);
		// giftRecord and rewardGift both use parseGifts, so the gift_record and reward_gift
		// replies must share one layout for both lists to fill.
		ArrayList<GiftItem> mblist = dataSource.parseGifts(json);
		LogDetect.log(LogDetect.DataType.specialType, "gift_record:mblist:", mblist);
		return mblist;
	}
	
	public String  giveGift(String params[]) {
		// Returns the raw reply of the gift send; the caller checks the result text.
		String json = httpClient.postForm("gift_dealings?mode=A-user-add&model=give_gift", params);
		LogDetect.log(LogDetect.DataType.specialType, "give_gift:json:", json);
		return json;
	}	
	
	public String isOneOnOne(String params[]) {
		// Adding the params array to a String puts the array's type-and-hash text in the log, not
		// its elements.
		LogDetect.log(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1: ", "member196?mode=A-user-search&model=isone_on_one" + params);
		// The reply of the one-to-one check is returned unparsed.
		String s = httpClient.postForm("member196?mode=A-user-search&model=isone_on_one", params);
		LogDetect.log(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1json: ", s);
		return s;
	}
	
	public ArrayList<User_01196> searchLikeEachOther(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=likeeachother", params);
		LogDetect.log(LogDetect.DataType.specialType, "likeeachother:json:", json);
		ArrayList<User_01196> mblist = dataSource.parseMutualLikes(json);
		LogDetect.log(LogDetect.DataType.specialType, "likeeachother:mblist:", mblist);
		return mblist;		
	}
	
	public ArrayList<GiftItem> rewardGift(String  params[]) {
		String json = httpClient.postForm("gift_dealings?mode=A-user-search&model=reward_gift", params);
		LogDetect.log(LogDetect.DataType.specialType, "reward_gift:json:", json);
		ArrayList<GiftItem> mblist = dataSource.parseGifts(json);
		LogDetect.log(LogDetect.DataType.specialType, "reward_gift:mblist:", mblist);
		return mblist;
	}
	
	public String isRobChat(String params[]) {
		// Uses the same log labels as isOneOnOne even though this request is mode A-user-mod with
		// model is_rob_chat, so log lines from the two calls look alike.
		LogDetect.log(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1: ", "member196?mode=A-user-mod&model=is_rob_chat" + params);
		String s = httpClient.postForm("member196?mode=A-user-mod&model=is_rob_chat", params);
		LogDetect.log(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1json: ", s);
		return s;
	}
	
	public ArrayList<User_01196> searchWhoLikesMe(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=wholikesme", params);
		LogDetect.log(LogDetect.DataType.specialType, "wholikesme:json:", json);
		// parseLikers reads the wholikesme reply, while searchWhoILike uses parseLikedBy.
		ArrayList<User_01196> mblist = dataSource.parseLikers(json);
		LogDetect.log(LogDetect.DataType.specialType, "wholikesme:mblist:", mblist);
		return mblist;		
	}
	
	public ArrayList<User_01196> searchGuanzhu(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=findall_guanzhu", params);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
		// findall_guanzhu is read by parseUserProfiles, not parseFollowing, which serves
		// findall_beiguanzhu.
		ArrayList<User_01196> mblist = dataSource.parseUserProfiles(json);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);
		return mblist;		
	}
	
	public ArrayList<User_01196> searchTogetherGuanzhu(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=findall_together_guanzhu", params);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
		// parseProfileSummaries is used only for the together-follow list.
		ArrayList<User_01196> mblist = dataSource.parseProfileSummaries(json);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);
		return mblist;		
	}

	public ArrayList<User_01196> searchWhoLookedMe(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=wholookme", params);
		LogDetect.log(LogDetect.DataType.specialType, "search_visitor:json:", json);
		// The log tag is search_visitor here, while searchVisitors logs under search_my_guanzhu.
		ArrayList<User_01196> mblist = dataSource.parseVisitors(json);
		LogDetect.log(LogDetect.DataType.specialType, "search_visitor:mblist:", mblist);
		return mblist;		
	}
	
	public ArrayList<User_01196> seekChat(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=seek_chat", params);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
		// seek_chat replies are read by parseOnlineHosts; the log tag is search_my_guanzhu.
		ArrayList<User_01196> mblist = dataSource.parseOnlineHosts(json);
		LogDetect.log(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);
		return mblist;	
	}
	
	public String identityApprove(String  params[]) {
		// The only member196 call here that uses mode1 instead of model. Its log tag is
		// sub_msg01196, and the reply is returned raw.
		String json = httpClient.postForm("member196?mode=A-user-add&mode1=identity_approve", params);
		LogDetect.log(LogDetect.DataType.specialType, "sub_msg01196:json:", json);
		return json;
	}

	public ArrayList<User_01196> searchWhoILike(String params[]) {
		String json = httpClient.postForm("member196?mode=A-user-search&model=whoilike", params);
		LogDetect.log(LogDetect.DataType.specialType, "whoilike:json:", json);
		// parseLikedBy reads the whoilike reply; the list comes back with no size check.
		ArrayList<User_01196> mblist = dataSource.parseLikedBy(json);
		LogDetect.log(LogDetect.DataType.specialType, "whoilike:mblist:", mblist);
		return mblist;			
	}
}
