/*
 * Sends user-record requests for follows, blacklist entries, call and per-minute billing records,
 * reports, withdrawal and expense history, balances, chat prices and weekly rankings. Every method
 * posts the caller's value array to a fixed relative path through the shared UiFaceApi client and
 * logs the raw reply. Write-style calls return that JSON unchanged. Query calls pass it to one
 * UserRecordParser method and return the BalanceBean list. Both collaborators are created in the
 * constructor and reused, so a single instance can serve any number of calls in any order.
 */
package app.data.api;

import app.call.ui.UserRecordParser;
import app.data.model.BalanceBean;
import app.network.UiFaceApi;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

//管理用户详情、语音视频记录、收支记录、消息一对一付费
public class UserRecordApi{
	/**
	 * Holds one parser for all replies. The parser chosen for each method must match the shape of
	 * that endpoint's reply.
	 */
	UserRecordParser parser = null;
	UiFaceApi client = null;
	
	public UserRecordApi(){
		// Logs construction once per instance, before the client and parser exist.
		LogDetect.log(LogDetect.DataType.specialType, "01201: ", "UsersManage_01201");
		client = new UiFaceApi();
		parser = new UserRecordParser();
	}
	
	//添加关注
	public String addFollow(String[] value) {
        // The member196 paths spell the second key model, not the mode0 used by the mB01201 and
        // mC01201 paths. The same spelling appears in cancelFollow.
        String url = "member196?mode=A-user-search&model=add_guanzhu";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "add_guanzhu:json:", json);
        return json;
	}
	
	//用户添加黑名单
	public String addBlacklist(String[] value) {
        String url = "mB01201?mode=A-user-add&mode0=blacklist_add";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_add:json:", json);
        return json;
	}
	
	//用户添加黑名单
	public String addBlacklistAgain(String[] value) {
        // Sends exactly the same path and value as addBlacklist. Only the log tag differs, so
        // callers can tell the two call sites apart in the log.
        String url = "mB01201?mode=A-user-add&mode0=blacklist_add";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_add1:json:", json);
        return json;
	}
	
	//查询黑名单
	public String searchBlacklist(String[] value) {
        // Returns the raw reply and does not parse it, unlike the list queries below.
        String url = "mB01201?mode=A-user-search&mode0=blacklist_search";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_search:json:", json);
        return json;
	}
	
	//插入(语音)视频记录
	public String addCallDetailRecord(String[] value) {
        String url = "mB01201?mode=A-user-add&mode0=call_detail_record_add";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "call_detail_record_add:json:", json);
        return json;
	}
	
	//通话计费时插入每分钟计费值
	public String addCallRecordPerMinute(String[] value) {
        // Posted once per billed minute during a call, as the existing comment states. Each call
        // is a separate network round trip returning its own JSON.
        String url = "mB01201?mode=A-user-add&mode0=call_record_per_minute";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "call_record_per_minute:json:", json);
        return json;
	}
	
	//查询提现记录
	public ArrayList<BalanceBean>getCashDetails(String[] value) {
        String url = "mC01201?mode=A-user-search&mode0=cash_details_search";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "cash_details_search:json:", json);
        // Withdrawal replies go through parseWithdrawals. Expense replies further down use
        // parseExpenses, although both paths are mC01201 searches.
        ArrayList<BalanceBean> mblist = parser.parseWithdrawals(json);
        LogDetect.log(LogDetect.DataType.specialType, "cash_details_search:mblist:", mblist);
		return mblist;
	}
	
	//一对一消息付费
	public String payMessageOne(String[] value) {
        String url = "mB01201?mode=A-user-mod&mode0=message_one_pay";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "message_one_pay:json:", json);
        return json;
	}
	
	//一对一消息付费(单独)
	public String payMessageOneRb(String[] value) {
        // Same path family as payMessageOne, but with the message_one_pay_rb mode. Callers pick
        // one or the other; the two methods share no state.
        String url = "mB01201?mode=A-user-mod&mode0=message_one_pay_rb";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "message_one_payrb:json:", json);
        return json;
	}
	
	//查询支出记录
	public ArrayList<BalanceBean>getPayDetails(String[] value) {
        String url = "mC01201?mode=A-user-search&mode0=pay_details_search";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "pay_details_search:json:", json);
        ArrayList<BalanceBean> mblist = parser.parseExpenses(json);
        LogDetect.log(LogDetect.DataType.specialType, "pay_details_search:mblist:", mblist);
		return mblist;
	}
	
	//取消关注
	public String cancelFollow(String[] value) {
        // Uses the same member196 path and model key as addFollow, differing only in the mode
        // value.
        String url = "member196?mode=A-user-search&model=quxiao_guanzhu";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "quxiao_guanzhu:json:", json);
        return json;
	}
	
	//添加举报记录
	public String addReportRecord(String[] value) {
        String url = "mB01201?mode=A-user-add&mode0=report_record_add";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "report_record_add:json:", json);
        return json;
	}

	//查询余额信息
	public ArrayList<BalanceBean> getBalanceInfo(String[] value) {
        String url = "member01198?mode=A-user-search&mode2=search_balance_info";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_info:json:", json);
        // Balance-info replies are read by parseBalanceOnlineStatus, which differs from the
        // parsers used for the balance-status path below.
        ArrayList<BalanceBean> mblist = parser.parseBalanceOnlineStatus(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_info:mblist:", mblist);
		return mblist;
	}
	
	/**
	 * This method and the four after it post to the same search_balance_status path. They differ
	 * only in the parser applied: parseBlackBalanceOnlineStatus here and in getBalanceStatusAgain,
	 * then parseBalanceOnlineStatusMap, parseBalanceOnlineStatusList and
	 * parseBlackBalanceOnlineStatusList. Each caller picks the variant whose parser reads the
	 * fields it needs.
	 */
	public ArrayList<BalanceBean>getBalanceStatus(String[] value){
        String url = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status:json:", json);
        ArrayList<BalanceBean> mblist = parser.parseBlackBalanceOnlineStatus(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status:mblist:", mblist);
        return mblist;
	}
	
	/**
	 * Identical in request and parser to getBalanceStatus. The log tag carries the suffix 1, so
	 * the two call sites can be told apart.
	 */
	public ArrayList<BalanceBean>getBalanceStatusAgain(String[] value){
        String url = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status1:json:", json);
        ArrayList<BalanceBean> mblist = parser.parseBlackBalanceOnlineStatus(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status1:mblist:", mblist);
		return mblist;
	}
	
	public ArrayList<BalanceBean>getBalanceStatusSecond(String[] value){
        String url = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status2:json:", json);
        // The Map variant of the balance parser reads the same reply into a different BalanceBean
        // layout.
        ArrayList<BalanceBean> mblist = parser.parseBalanceOnlineStatusMap(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status2:mblist:", mblist);
		return mblist;
	}
	
	public ArrayList<BalanceBean>getBalanceStatusThird(String[] value){
        String url = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status3:json:", json);
        // The List variant reads the same reply as the other balance-status methods, with
        // parseBalanceOnlineStatusList.
        ArrayList<BalanceBean> mblist = parser.parseBalanceOnlineStatusList(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status3:mblist:", mblist);
		return mblist;
	}
	
	public ArrayList<BalanceBean>getBalanceStatusFourth(String[] value){
        String url = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status4:json:", json);
        // Combines the Black and List forms of the parser for the same reply.
        ArrayList<BalanceBean> mblist = parser.parseBlackBalanceOnlineStatusList(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status4:mblist:", mblist);
		return mblist;
	}
	
	//查询聊天价格详情
	public ArrayList<BalanceBean> getChatPriceDetails(String[] value) {
        String url = "member01198?mode=A-user-search&mode2=search_chat_price_details";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_chat_price_details:json:", json);
        // Chat price details are read by parseHostChatPrices, so each bean holds what that parser
        // extracts.
        ArrayList<BalanceBean> mblist = parser.parseHostChatPrices(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_chat_price_details:mblist:", mblist);
		return mblist;
	}
	
	//查看是否关注
	public String isAttention(String[] value) {
        // Returns the raw JSON, so the caller has to read the attention flag out of the reply
        // itself.
        String url = "member01198?mode=A-user-search&mode2=search_is_attention";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "search_is_attention:json:", json);
        return json;
	}
	
	public ArrayList<BalanceBean>getWeekList1(String[] value) {
        String url = "mC01201?mode=A-user-search&mode0=week_list1_search";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "week_list1_search:json:", json);
        // The two weekly lists differ in path mode and parser: week_list1 uses
        // parseWeeklyGoddessRank, week_list2 uses parseWeeklyRichRank.
        ArrayList<BalanceBean> mblist = parser.parseWeeklyGoddessRank(json);
        LogDetect.log(LogDetect.DataType.specialType, "week_list1_search:mblist:", mblist);
		return mblist;
	}
	
	public ArrayList<BalanceBean>getWeekList2(String[] value) {
        String url = "mC01201?mode=A-user-search&mode0=week_list2_search";
        String json = client.postForm(url, value);
        LogDetect.log(LogDetect.DataType.specialType, "week_list2_search:json:", json);
        ArrayList<BalanceBean> mblist = parser.parseWeeklyRichRank(json);
        LogDetect.log(LogDetect.DataType.specialType, "week_list2_search:mblist:", mblist);
		return mblist;
	}
}
