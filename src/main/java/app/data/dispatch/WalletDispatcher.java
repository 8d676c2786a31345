/*
 * Forwards wallet, price and income requests to UserManager and posts each reply to a caller's
 * Handler. Every method logs a start marker through LogDetect, calls the service on the calling
 * thread, logs the reply with a label and then sends it. A service exception therefore stops the
 * method before the second log and the post. The twelve methods use twelve different codes, so
 * what alone identifies both the request and the payload type: 200, 201, 202, 206 and 211 carry an
 * ArrayList of AccountData, and every other code carries a String. VipCardDispatcher posts several
 * of the same numbers with other payloads, so one Handler serving both cannot rely on what alone.
 */
package app.data.dispatch;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.core.UserManager;
import com.net.meetu.redirect.resolverC.getset.AccountData;

import java.util.ArrayList;

public class WalletDispatcher {
    /**
     * Created once in the constructor and shared by every request method.
     */
    UserManager walletService = null;

    public WalletDispatcher() {
        this.walletService = new UserManager();
    }

    /**
     * Uses its own start marker, unlike the other eleven methods, which all log the same one; the
     * modifyIsType reply goes out as 220.
     */
    public void setConnectState(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "--修改接通状态--", "01192");
        String responseData = this.walletService.modifyIsType(params);
        LogDetect.b(LogDetect.DataType.specialType, "修改接通状态:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(220, responseData));
    }

    public void getTodayIncome(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String responseData = this.walletService.searchIncomeToday(params);
        LogDetect.b(LogDetect.DataType.specialType, "今日收入金额数据:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(204, responseData));
    }

    public void getPersonalInfo(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<AccountData> responseList = this.walletService.searchInfo(params);
        LogDetect.b(LogDetect.DataType.specialType, "---个人信息--01192--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(206, responseList));
    }

    /**
     * Reads prices through searchPrice and posts a list as 211; the three setters below each write
     * a single price and reply with a String.
     */
    public void getVideoVoicePrice(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<AccountData> responseList = this.walletService.searchPrice(params);
        LogDetect.b(LogDetect.DataType.specialType, "---视频语音价格--01192--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(211, responseList));
    }

    /**
     * The three date-list methods differ only in service call and code: searchCallList posts 201,
     * searchIncomeList 202 and searchMsgList 200.
     */
    public void getDateListOne(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<AccountData> responseList = this.walletService.searchCallList(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01192--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(201, responseList));
    }

    public void getDateListTwo(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<AccountData> responseList = this.walletService.searchIncomeList(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01192--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(202, responseList));
    }

    public void getDateListThree(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<AccountData> responseList = this.walletService.searchMsgList(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01192--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(200, responseList));
    }

    /**
     * Balance and income come back as Strings, not numbers, so the Handler must parse them; 205 is
     * the balance, 203 the summed income and 204 today's income.
     */
    public void getBalance(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String responseData = this.walletService.searchBalance(params);
        LogDetect.b(LogDetect.DataType.specialType, "余额数据:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(205, responseData));
    }

    public void getIncome(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String responseData = this.walletService.sumIncome(params);
        LogDetect.b(LogDetect.DataType.specialType, "收入金额数据:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(203, responseData));
    }


    /**
     * The price setters map updateIPrice to 213, updateMPrice to 214 and updateVPrice to 212. The
     * codes do not follow method order, so check the number when adding a handler case.
     */
    public void setUserVoicePrice(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String responseData = this.walletService.updateIPrice(params);
        LogDetect.b(LogDetect.DataType.specialType, "修改 用户语音价格:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(213, responseData));
    }

    public void setUserChatPrice(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String responseData = this.walletService.updateMPrice(params);
        LogDetect.b(LogDetect.DataType.specialType, "修改 用户聊天价格:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(214, responseData));

    }

    public void setUserVideoPrice(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String responseData = this.walletService.updateVPrice(params);
        LogDetect.b(LogDetect.DataType.specialType, "修改 用户视频价格:", responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(212, responseData));

    }


}
