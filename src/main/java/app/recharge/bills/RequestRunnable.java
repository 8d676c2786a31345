/*
 * Dispatches a RequestTask's action name to one UserDataHandler call, passing the task's params
 * and handler. Each call sits in its own try block that catches every Exception and prints its
 * stack trace, so a failing request does not escape run(). An action not in the switch does
 * nothing after the LogDetect.b call.
 */
package app.recharge.bills;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

class RequestRunnable implements Runnable {
    final RequestTask owner;

    RequestRunnable(RequestTask callerThread) {
        this.owner = callerThread;
    }

    @Override
    public void run() {
        LogDetect.b(LogDetect.DataType.specialType,"UsersThread_01198B_state:", owner.action);
        // A null action throws NullPointerException here, outside any try block. Case names and
        // method names do not pair one-to-one: "search_basic_personal_details" calls
        // searchCashDetails, and "cashdraw_dou" calls searchPersonalDetails.
        switch (owner.action) {
            case "search_basic_personal_details":
                try {
                    owner.api.searchCashDetails(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "cashdraw_dou":
                try {
                    owner.api.searchPersonalDetails(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                
            case "search_love_bean_details":
                try {
                    owner.api.searchLoveBeanDetails(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "search_recharge_record":
                try {
                    owner.api.searchRechargeRecords(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "pushp2pvideo":
                try {
                    owner.api.pushP2pVideo(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "removep2pvideo":
                try {
                    owner.api.removeP2pVideo(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "pushcmdmsg":
                try {
                    owner.api.pushCmdMsg(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;   

            case "checkroominfo":
                try {
                    owner.api.checkRoomInfo(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;                                                               

            case "getrobotaskmsg":
                try {
                    owner.api.getRobotTaskMsg(owner.params, owner.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
