/*
 * Bridges WalletApi calls to an Android Handler in the same way the other handlers do. Most
 * methods pass their String array to one WalletApi call, log the result with a fixed tag, and post
 * it under a what code. The detail and record queries carry RecordBean lists; the room, robot
 * task, push and p2p calls carry Strings. searchCashDetails posts without logging, and
 * pushP2pVideo logs without posting. No method declares a checked exception, and all share the one
 * api instance made in the constructor.
 */
package app.data.handler;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

import app.data.api.WalletApi;
import app.data.model.RecordBean;

public class UserDataHandler {
    /**
     * Assigned once in the constructor and used by every method; package-private, so other classes
     * in this package can also replace it.
     */
    WalletApi api = null;
    private LogDetect logger;
    public UserDataHandler() {
        api = new WalletApi();
        // Writes one fixed marker entry per instance created.
        LogDetect.log(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198B");
    }

    //101基本个人明细查询
    public void searchPersonalDetails(String[] strings, Handler handler) {
        // The list from getBasicDetails is logged and then posted as the same object under 101.
        ArrayList<RecordBean> jsonObject = api.getBasicDetails(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_basic_personal_details_01198:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                101, jsonObject));
    }

    /**
     * 查看房间信息(160)
     *
     * @param strings
     * @param handler
     */
    public void checkRoomInfo(String[] strings, Handler handler) {
        String jsonObject = api.checkRoomInfo(strings);
        LogDetect.log(LogDetect.DataType.specialType, "checkroominfo:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                160, jsonObject));
    }

    /**
     * 获取机器人任务消息（170）
     *
     * @param strings
     * @param handler
     */
    public void getRobotTaskMsg(String[] strings, Handler handler) {
        String jsonObject = api.getRobotTaskMsg(strings);
        LogDetect.log(LogDetect.DataType.specialType, "getrobotaskmsg:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                170, jsonObject));
    }

    /**
     * 推送命令消息（150）
     *
     * @param strings
     * @param handler
     */
    public void pushCmdMsg(String[] strings, Handler handler) {
        String jsonObject = api.pushCmdMsg(strings);
        LogDetect.log(LogDetect.DataType.specialType, "pushcmdmsg:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                150, jsonObject));
    }

    /**
     * 推送p2p语音消息（不发送Handler消息）
     *
     * @param strings
     * @param handler
     */
    public void pushP2pVideo(String[] strings, Handler handler) {
        // The handler argument is never read here, so the value of the Handler passed in, even
        // null, has no effect.
        String jsonObject = api.pushP2pVideo(strings);
        LogDetect.log(LogDetect.DataType.specialType, "pushp2pvideo:getdate:", jsonObject);
    }

    /**
     * 移除p2p语音消息（140）
     *
     * @param strings
     * @param handler
     */
    public void removeP2pVideo(String[] strings, Handler handler) {
        String jsonObject = api.removeP2pVideo(strings);
        LogDetect.log(LogDetect.DataType.specialType, "removep2pvideo:getdate:", jsonObject);
        handler.sendMessage(handler.obtainMessage(
                140, jsonObject));
    }

    //获取充值明细(100)
    public void searchCashDetails(String[] strings, Handler handler) {
        // Calls searchBasicDetails, not the getBasicDetails used for 101, and posts its result
        // under 100 with no log entry.
        handler.sendMessage(handler.obtainMessage(
                100, api.searchBasicDetails(strings)));
    }
    //110爱情豆明细查询
    public void searchLoveBeanDetails(String [] strings, Handler handler) {
        ArrayList<RecordBean> jsonObject = api.searchLoveBeanDetails(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_love_bean_details_01198:getdate:", jsonObject);
        // Posts the RecordBean list under 110 after logging it, with no copy made.
        handler.sendMessage(handler.obtainMessage(110,jsonObject));
    }
    //120充值记录查询
    public void searchRechargeRecords(String [] strings, Handler handler) {
        ArrayList<RecordBean> jsonObject = api.searchRechargeRecords(strings);
        LogDetect.log(LogDetect.DataType.specialType, "search_recharge_record_01198:getdate:", jsonObject);
        // Posts the RecordBean list under 120, the last code this class uses.
        handler.sendMessage(handler.obtainMessage(120,jsonObject));
    }

}
