/*
 * Wraps user-account server calls. Each public method sends a fixed relative path with its query
 * string, plus the caller's params array, to one shared UiFaceApi client and logs the reply
 * string. It then either returns that string or passes it to a RemoteDataParser method that builds
 * an ArrayList<UserInfo>. Both helpers are created in the constructor and kept in fields, so the
 * methods only work on an instance built by that constructor. No method checks params or the
 * reply, so whatever postForm returns goes straight to the caller or the parser.
 */
package com.net.meetu.redirect.resolverA.core;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface4.RemoteDataParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

public class UserAccountService {
    /**
     * Package-private and not final, so code in the same package can replace the parser or client
     * after construction. Every method reads these fields at call time.
     */
    RemoteDataParser dataSource = null;
    UiFaceApi httpClient = null;

    public UserAccountService() {

        // Logs a fixed construction marker before the helpers are created. UserLookupService's
        // constructor logs the same tag and text, so the log alone does not show which class was
        // built.
        LogDetect.log(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198A");
        httpClient = new UiFaceApi();
        dataSource = new RemoteDataParser();
    }
    /**
     * 添加视频收入
     *
     * @param params [输入类型]
     * @return json
     */
    public String addIncomePay(String params[]) {
        // mB01201 calls use the keys mode and mode0. This call and deductions differ only in the
        // mode value (A-user-add or A-user-mod) and the mode0 value, so swapping the two strings
        // sends the other request.
        String json = httpClient.postForm("mB01201?mode=A-user-add&mode0=video_to_one_pay_add", params);
        LogDetect.log(LogDetect.DataType.specialType, "AddIncomePay_01198:json:", json);
        return json;
    }
    /**
     * 扣除视频钱
     *
     * @param params [输入类型]
     * @return json
     */
    public String deductions(String params[]) {
        String json = httpClient.postForm("mB01201?mode=A-user-mod&mode0=video_to_one_pay", params);
        LogDetect.log(LogDetect.DataType.specialType, "Deductions_01198:json:", json);
        return json;
    }

    /**
     *  添加关注
     *
     * @param params [输入类型]
     * @return json
     */
    public String addAttention(String params[]) {
        // member196 calls name their second key model, not mode2. addAttention and cancelAttention
        // differ only in the model value.
        String json = httpClient.postForm("member196?mode=A-user-search&model=add_guanzhu", params);
        LogDetect.log(LogDetect.DataType.specialType, "add_attention_01198:json:", json);
        return json;
    }
    /**
     *  取消关注
     *
     * @param params [输入类型]
     * @return json
     */
    public String cancelAttention(String params[]) {
        String json = httpClient.postForm("member196?mode=A-user-search&model=quxiao_guanzhu", params);
        LogDetect.log(LogDetect.DataType.specialType, "cancel_attention_01198:json:", json);
        return json;
    }
    /**
     * 读取消息信息
     *
     * @param params [输入类型]
     * @return json
     */
    public String getMessageInfo(String params[]) {
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=get_message_info", params);
        LogDetect.log(LogDetect.DataType.specialType, "get_message_info_01198:json:", json);
        return json;
    }
    /**
     * 获取我的访客
     *
     * @param params [输入类型]
     * @return json
     */
    public String getMyVisitor(String params[]) {
        // Returns the raw reply, unlike the list-returning search methods; the caller does its own
        // parsing.
        String json = httpClient.postForm("member196?mode=A-user-search&model=fangke", params);
        LogDetect.log(LogDetect.DataType.specialType, "my_visitor_01198:json:", json);
        return json;

    }
    /**
     * 根据昵称获取用户是否存在
     *
     * @param params [输入类型]
     * @return json
     */
    public String checkNicknameExists(String params[]) {
        // A yes/no style query that still returns the unparsed string, so the caller must read the
        // answer out of the reply text.
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=nickname_is_exit", params);
        LogDetect.log(LogDetect.DataType.specialType, "nickname_is_exit_01198:json:", json);
        return json;
    }


    /**
     * QQ 登录，返回个人基本信息
     * @param params[] 输入类型
     * @return mblist
     */
    public ArrayList<UserInfo> qqLogin(String params[]) {
        // member01165 uses the keys mode0 and mode1, unlike the member01198 calls that use mode
        // and mode2. wxLogin posts to the same path with mode1=wx_login and uses the same parser,
        // so both logins build their lists the same way.
        String json = httpClient.postForm("member01165?mode0=A-user-add&mode1=qq_login", params);
        // The log tags are the ones searchBasicPersonalDetails uses, so QQ login replies appear in
        // the log under that label.
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        // The list is returned with no size check, so a caller that reads element 0 as the
        // logged-in user must check the size first.
        ArrayList<UserInfo> mblist = dataSource.parseSingleUser(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);
        return mblist;
    }


    /**
     *  查询余额状态
     *
     * @param params [输入类型]
     * @return mblist
     */
    public ArrayList<UserInfo> searchBalanceStatus(String params[]) {
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=search_balance_status", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status_01198:json:", json);
        // Each list method pairs its path with one parser method. Changing the path without the
        // parser, or the reverse, leaves the reply read by a parser chosen for a different query.
        ArrayList<UserInfo> mblist = dataSource.parseBalanceStatus(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status_01198:mblist:", mblist);
        return mblist;
    }
    /**
     *  查询个人基本信息
     *
     * @param params [输入类型]
     * @return mblist
     */
    public ArrayList<UserInfo> searchBasicPersonalDetails(String params[]) {
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=search_basic_personal_details", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        ArrayList<UserInfo> mblist = dataSource.parseUserBasicInfo(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);
        return mblist;
    }
    /**
     *  查询聊天价格详情
     *
     * @param params [输入类型]
     * @return mblist
     */
    public ArrayList<UserInfo> searchChatPriceDetails(String params[]) {
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=search_chat_price_details", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_chat_price_details_01198:json:", json);
        ArrayList<UserInfo> mblist = dataSource.parseChatPrices(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_chat_price_details_01198:mblist:", mblist);
        return mblist;
    }

    /**
     *  根据手机号查询用户资料
     *
     * @param params [输入类型]
     * @return mblist
     */
    public ArrayList<UserInfo> searchInfoByPhone(String params[]) {
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=search_info_by_phone", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_info_by_phone_01198:json:", json);
        ArrayList<UserInfo> mblist = dataSource.parseUsersByPhone(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_info_by_phone_01198:mblist:", mblist);
        return mblist;
    }
    /**
     *  查询是否已关注
     *
     * @param params [输入类型]
     * @return json
     */
    public String searchIsAttention(String params[]) {
        // Returns the raw reply; no parser is applied even though the query is a lookup.
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=search_is_attention", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_is_attention_01198:json:", json);
        return json;
    }
    /**
     *  查询名称列表
     *
     * @param params [输入类型]
     * @return mblist
     */
    public ArrayList<UserInfo> selectName(String params[]) {
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=select_name", params);
        LogDetect.log(LogDetect.DataType.specialType, "select_names_01198:json:", json);
        // The log tags say select_names while the query value is select_name, so search the log
        // for the plural form.
        ArrayList<UserInfo> mblist = dataSource.parseDiceSelectNames(json);
        LogDetect.log(LogDetect.DataType.specialType, "select_names_01198:mblist:", mblist);
        return mblist;
    }

    /**
     *  更新会话状态
     *
     * @param params [输入类型]
     * @return json
     */
    public String updateConversationStatus(String params[]) {
        // Uses the memberB01198 path with mode A-user-mod, not the member01198 path the other
        // mode2 calls share.
        String json = httpClient.postForm("memberB01198?mode=A-user-mod&mode2=updateConversationStatus", params);
        LogDetect.log(LogDetect.DataType.specialType, "updateConversationStatus_01198:json:", json);
        return json;
    }
    /**
     * 新用户注册
     * @param params [输入类型]
     * @return result
     */
    public String registerUser(String params[]) {
        // The registration reply comes back raw; any success flag or new user id must be pulled
        // out by the caller.
        String json = httpClient.postForm("member01198?mode=A-user-add&mode2=user_register", params);
        LogDetect.log(LogDetect.DataType.specialType, "user_register_01198:json:", json);
        return json;
    }



    /**
     * 微信登录，返回个人基本信息
     * @param params[] 输入类型
     * @return mblist
     */
    public ArrayList<UserInfo> wxLogin(String params[]) {
        String json = httpClient.postForm("member01165?mode0=A-user-add&mode1=wx_login", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        // Same parser as qqLogin, so a change to parseSingleUser affects both login paths at once.
        ArrayList<UserInfo> mblist = dataSource.parseSingleUser(json);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);
        return mblist;
    }
}
