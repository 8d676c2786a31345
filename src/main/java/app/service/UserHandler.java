/*
 * Runs one user-account request and delivers its result to an Android Handler. Each send method
 * calls the matching UserRequest method synchronously, wraps the reply in a Message with a fixed
 * what code, and posts it. The receiver can tell replies apart only by that code: 130 withdrawal,
 * 140 invited, 100 popularize, 110 reward details, 120 withdrawal records. UserRunnable chooses
 * which send method runs.
 */
package app.service;

import android.os.Handler;
import android.os.Message;

import app.model.Bill;
import app.request.UserRequest;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class UserHandler {
    UserRequest userRequest = null;
        private LogDetect logDetect;

    public UserHandler() {
        this.userRequest = new UserRequest();
        LogDetect.b(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198A");
    }

    public void sendWithdrawal(String params[],Handler callback)
    {
        String withdrawal = this.userRequest.withdraw(params);
        LogDetect.b(LogDetect.DataType.specialType, "cash_withdrawal_01198:getdate:", withdrawal);
        // For code 130 the obj is the raw reply String. For the other codes it is an ArrayList of
        // Bill, so a receiver must cast according to the what code.
        Message withdrawalResult = callback.obtainMessage(130, withdrawal);
        callback.sendMessage(withdrawalResult);
    }

    public void sendSearchInvited(String params[],Handler callback)
    {
        ArrayList<Bill> mblist = this.userRequest.searchInvited(params);
        LogDetect.b(LogDetect.DataType.specialType, "search_invited_01198:getdate:", mblist);
        // obtainMessage sets this Handler as the target, so sendMessage queues the message for
        // handleMessage on the Handler's looper thread instead of running it here.
        Message withdrawalResult = callback.obtainMessage(140, mblist);
        callback.sendMessage(withdrawalResult);
    }

    public void sendSearchPopularize(String params[],Handler callback)
    {
        ArrayList<Bill> mblist = this.userRequest.searchPopularize(params);
        LogDetect.b(LogDetect.DataType.specialType, "search_popularize_01198:getdate:", mblist);
        Message withdrawalResult = callback.obtainMessage(100, mblist);
        callback.sendMessage(withdrawalResult);
    }

    public void sendSearchRewardDetails(String params[],Handler callback)
    {
        ArrayList<Bill> mblist = this.userRequest.searchRewardDetails(params);
        LogDetect.b(LogDetect.DataType.specialType, "search_reward_details_01198:getdate:", mblist);
        Message withdrawalResult = callback.obtainMessage(110, mblist);
        callback.sendMessage(withdrawalResult);
    }

    public void sendSearchWithdrawalRecord(String params[],Handler callback)
    {
        ArrayList<Bill> mblist = this.userRequest.searchWithdrawalRecord(params);
        LogDetect.b(LogDetect.DataType.specialType, "search_withdrawal_record_01198:getdate:", mblist);
        Message withdrawalResult = callback.obtainMessage(120, mblist);
        callback.sendMessage(withdrawalResult);
    }
}
