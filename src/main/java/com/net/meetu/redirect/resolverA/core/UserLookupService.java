/*
 * Sends user lookup, follow, payment and registration calls. Each method posts a fixed path and
 * the caller's params through a UiFaceApi created in the constructor, logs the reply, and returns
 * it either as a string or as an ArrayList<UserInfo> built by a RemoteDataParser method. Every
 * method it shares with UserAccountService uses the same path, query string, log tags and parser
 * method, character for character. searchLookCost and getMyAidou exist only here; the login,
 * nickname, balance and name-list calls exist only in UserAccountService. Nothing checks params or
 * the reply before it is returned or parsed.
 */
package com.net.meetu.redirect.resolverA.core;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface4.RemoteDataParser;
import app.network.UiFaceApi;

import java.util.ArrayList;

/**
 * This class repeats several UserAccountService endpoints but reads replies with
 * RemoteDataParser. The two classes share no code, so a path or key change made in one is not
 * seen by the other.
 */
public class UserLookupService {
    /**
     * Package-private, mutable fields that each method reads at call time; both are null until the
     * constructor has run.
     */
    RemoteDataParser dataSource = null;
    UiFaceApi httpClient = null;

    public UserLookupService() {

        // Logs the same tag and text as UserAccountService's constructor, so the two cannot be
        // told apart in the log.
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
        // The mode value A-user-add here and A-user-mod in deductions are the only differences
        // between the two payment paths besides the mode0 value.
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
        // member196 paths take the key model where the member01198 paths take mode2.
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
        // Returns the raw reply; the caller parses the message fields itself.
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=get_message_info", params);
        LogDetect.log(LogDetect.DataType.specialType, "get_message_info_01198:json:", json);
        return json;
    }

    /**
     * 查询查看费用
     *
     * @param params [输入类型]
     * @return mblist
     */
    public ArrayList<UserInfo> searchLookCost(String params[]) {
        // mA01201 uses the keys mode0 and mode1. Its log tag, look_cost_search, has none of the
        // numeric suffix the other tags in this class carry.
        String json = httpClient.postForm("mA01201?mode0=A-user-search&mode1=look_cost_search", params);
        LogDetect.log(LogDetect.DataType.specialType, "look_cost_search:json:", json);
        // parseLookCosts is used only here. It must match the reply layout of look_cost_search,
        // not the layout of the member01198 queries.
        ArrayList<UserInfo> mblist = dataSource.parseLookCosts(json);
        LogDetect.log(LogDetect.DataType.specialType, "look_cost_search:mblist:", mblist);
        return mblist;
    }

    /**
     * 查询 myaidou 列表
     *
     * @param params[] 输入类型
     * @return mblist
     */
    public ArrayList<UserInfo> getMyAidou(String params[]) {
        // Posts to memberC01182 with mode and mode2; it is the only call in this class on that
        // path.
        String json = httpClient.postForm("memberC01182?mode=A-user-search&mode2=myaidou", params);
        LogDetect.log(LogDetect.DataType.specialType, "myaidou:json:", json);
        // parseAidou reads this reply into UserInfo entries. The list is returned as the parser
        // built it, with no size or null check.
        ArrayList<UserInfo> mblist = dataSource.parseAidou(json);
        LogDetect.log(LogDetect.DataType.specialType, "myaidou:mblist:", mblist);
        return mblist;
    }
    /**
     * 获取我的访客
     *
     * @param params [输入类型]
     * @return json
     */
    public String getMyVisitor(String params[]) {
        // Returns the unparsed reply, unlike the list methods further down.
        String json = httpClient.postForm("member196?mode=A-user-search&model=fangke", params);
        LogDetect.log(LogDetect.DataType.specialType, "my_visitor_01198:json:", json);
        return json;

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
        // Same parser as UserAccountService.searchBasicPersonalDetails, so a change to
        // parseUserBasicInfo affects both classes.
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
        // parseChatPrices is shared with UserAccountService's method of the same name.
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
        // parseUsersByPhone may return more than one entry; callers must not assume a single
        // match.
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
        // The answer comes back as raw text; the caller decides how to read the attention state
        // from it.
        String json = httpClient.postForm("member01198?mode=A-user-search&mode2=search_is_attention", params);
        LogDetect.log(LogDetect.DataType.specialType, "search_is_attention_01198:json:", json);
        return json;
    }

    /**
     *  更新会话状态
     *
     * @param params [输入类型]
     * @return json
     */
    public String updateConversationStatus(String params[]) {
        // Uses memberB01198 with A-user-mod, not the member01198 path used by the read-only calls.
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
        // Registration returns the raw reply string, so any success flag or new id is read by the
        // caller.
        String json = httpClient.postForm("member01198?mode=A-user-add&mode2=user_register", params);
        LogDetect.log(LogDetect.DataType.specialType, "user_register_01198:json:", json);
        return json;
    }
}
