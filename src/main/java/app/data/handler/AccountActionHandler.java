/*
 * Bridges UserRecordApi calls to an Android Handler. Each public method passes its String array
 * unchanged to one api method, logs the returned value through LogDetect with its own tag, and
 * posts that value as the obj of a Message whose what code names the request. The api call runs on
 * the caller's thread, and the handler's handleMessage runs later on its own Looper thread. The
 * receiver must switch on what and cast obj to either String or ArrayList<BalanceBean>, depending
 * on which method answered. The only shared state is the single api instance built in the
 * constructor.
 */
package app.data.handler;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;
import java.util.ArrayList;

import app.data.api.UserRecordApi;
import app.data.model.BalanceBean;

public class AccountActionHandler {

    /**
     * Package-private and assigned once in the constructor, so every method below uses the same
     * UserRecordApi instance.
     */
    UserRecordApi api = null;

    /**
     * All logging in this class goes through the static LogDetect.log, not through this field.
     */
    private LogDetect logger;

    public AccountActionHandler() {
        api = new UserRecordApi();

        // Writes one fixed marker entry each time an instance is constructed, so the log shows one
        // line per handler created.
        LogDetect.log(LogDetect.DataType.specialType, "01201: ", "UsersManageInOut_01201");
    }
    //2012添加关注
    public void addFollow(String[] strings, Handler handler) throws IOException {
        // If this call throws, the exception leaves the method before the log line and before
        // sendMessage, so the handler gets no 2012 message for this request.
        String jsonObject = api.addFollow(strings);
        LogDetect.log(LogDetect.DataType.specialType, "add_guanzhu:getdate:", jsonObject);

        // obtainMessage(what, obj) takes a pooled Message with what=2012 and obj set to the
        // response string, and sendMessage queues it for the handler's thread. The string is the
        // same reference, not a copy.
        handler.sendMessage(handler.obtainMessage(
                2012, jsonObject));
    }
    //2013添加黑名单
    public void addBlacklist(String[] strings, Handler handler) throws IOException {
        String jsonObject = api.addBlacklist(strings);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_add:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2013, jsonObject));
    }
    //2014添加黑名单
    public void addBlacklistEntry(String[] strings, Handler handler) throws IOException {
        // Calls addBlacklistAgain rather than addBlacklist and answers under 2014, so the receiver
        // can tell this response from the 2013 one by its code.
        String jsonObject = api.addBlacklistAgain(strings);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_add1:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2014, jsonObject));
    }
    //20100查看黑名单
    public void searchBlacklist(String[] strings, Handler handler) throws IOException {
        String jsonObject = api.searchBlacklist(strings);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_search:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                20100, jsonObject));
    }

    //20101查看黑名单
    public void searchBlacklistAlt(String[] strings, Handler handler) throws IOException {
        // Same api call and same log tag as searchBlacklist, so the two log entries look alike.
        // Only the what code, 20101 here and 20100 there, shows which method produced the result.
        String jsonObject = api.searchBlacklist(strings);
        LogDetect.log(LogDetect.DataType.specialType, "blacklist_search:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                20101, jsonObject));
    }

    //2011添加更新详单
    public void addCallDetailRecord(String[] strings, Handler handler) throws IOException {
        // Posts under 2011, the code cancelFollow also uses, so a receiver switching on what
        // handles both responses in the same branch.
        String jsonObject = api.addCallDetailRecord(strings);
        LogDetect.log(LogDetect.DataType.specialType, "call_detail_record_add:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2011, jsonObject));
    }
    //201查看通话信息
    public void getCallRecordPerMinute(String[] strings, Handler handler) throws IOException {
        // Code 201 is also posted by searchChatPriceDetails, which sends an
        // ArrayList<BalanceBean>, while this method sends a String. A receiver on 201 must check
        // the obj type before casting.
        String jsonObject = api.addCallRecordPerMinute(strings);
        LogDetect.log(LogDetect.DataType.specialType, "call_record_per_minute:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                201, jsonObject));
    }
    /**
     * 100监测充值明细
     */
    public void searchCashDetailsList(String [] strings,Handler handler) throws IOException {
        // Unlike the String-returning methods, this result is a typed list, and the list object
        // itself becomes the message obj.
        ArrayList<BalanceBean> jsonObject = api.getCashDetails(strings);
        LogDetect.log(LogDetect.DataType.specialType, "cash_details_search:getdate:", jsonObject);
        // Code 100 is shared with searchCashDetailsAgain, searchWeekList1 and searchWeekList2,
        // which all post ArrayList<BalanceBean>, so the code alone does not say which query
        // answered.
        handler.sendMessage(handler.obtainMessage(
                100, jsonObject));
    }

    /**
     * 查看Message消息（一次付费）
     */
    public void payOneMessage(String [] strings,Handler handler) throws IOException {
        String jsonObject = api.payMessageOne(strings);
        LogDetect.log(LogDetect.DataType.specialType, "message_one_pay:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2016, jsonObject));
    }
    /**
     * 查看Message消息（一次付费）alt
     */
    public void payOneMessageRb(String [] strings,Handler handler) throws IOException {
        // Differs from payOneMessage only in the api method, the log tag and the code: 2030 here,
        // 2016 there.
        String jsonObject = api.payMessageOneRb(strings);
        LogDetect.log(LogDetect.DataType.specialType, "message_one_payrb:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2030, jsonObject));
    }

    /**
     * 100充值明细
     */
    public void searchCashDetailsAgain(String [] strings,Handler handler) throws IOException {
        // Calls getPayDetails but logs with the same tag and posts the same code 100 as
        // searchCashDetailsList. Neither the log nor the message code separates the two results.
        ArrayList<BalanceBean> jsonObject = api.getPayDetails(strings);
        LogDetect.log(LogDetect.DataType.specialType, "cash_details_search:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                100, jsonObject));
    }
    //2011取消关注
    public void cancelFollow(String[] strings, Handler handler) throws IOException {
        String jsonObject = api.cancelFollow(strings);
        LogDetect.log(LogDetect.DataType.specialType, "quxiao_guanzhu:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2011, jsonObject));
    }

    //0添加举报记录
    public void addReportRecord(String[] strings, Handler handler) throws IOException {
        String jsonObject = api.addReportRecord(strings);
        LogDetect.log(LogDetect.DataType.specialType, "report_record_add:getdate:", jsonObject);
        // Posts with what code 0, which is also the what of a Message obtained without one, so a
        // receiver cannot treat 0 as meaning no request.
        handler.sendMessage(handler.obtainMessage(0, jsonObject));
    }
    //(2031)
    public void searchBalanceInfo(String [] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getBalanceInfo(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_info:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2031, jsonObject));
    }
    //(2015)
    public void searchBalanceStatus(String [] strings, Handler handler) throws IOException {
        // This method and its One to Four variants each call a different api getter. They post
        // under 2015, 2017, 2018, 2019 and 2020 in that order; 2016 is used by payOneMessage
        // instead.
        ArrayList<BalanceBean> jsonObject = api.getBalanceStatus(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2015, jsonObject));
    }
    //(2017)
    public void searchBalanceStatusOne(String [] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getBalanceStatusAgain(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status1:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2017, jsonObject));
    }
    //(2018)
    public void searchBalanceStatusTwo(String [] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getBalanceStatusSecond(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status2:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2018, jsonObject));
    }
    //(2019)
    public void searchBalanceStatusThree(String [] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getBalanceStatusThird(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status3:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2019, jsonObject));
    }
    //2020
    public void searchBalanceStatusFour(String [] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getBalanceStatusFourth(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_balance_status4:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2020, jsonObject));
    }
    //201
    public void searchChatPriceDetails(String[] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getChatPriceDetails(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_chat_price_details:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                201, jsonObject));
    }
    //2010
    public void searchIsAttention(String[] strings, Handler handler) throws IOException {

        // Returns a String rather than a list, unlike the balance queries around it, and posts it
        // under 2010.
        String jsonObject = api.isAttention(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_is_attention:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                2010, jsonObject));
    }

    //（100）
    public void searchWeekList1(String [] strings, Handler handler) throws IOException {
        ArrayList<BalanceBean> jsonObject = api.getWeekList1(strings);
        LogDetect.log(LogDetect.DataType.specialType, "week_list1_search:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                100, jsonObject));
    }

    //（100）
    public void searchWeekList2(String [] strings, Handler handler) throws IOException {
        // Same shape as searchWeekList1, differing only in api getter and log tag, and it also
        // answers under code 100.
        ArrayList<BalanceBean> jsonObject = api.getWeekList2(strings);
        LogDetect.log(LogDetect.DataType.specialType, "week_list2_search:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                100, jsonObject));
    }
}
