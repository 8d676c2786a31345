/*
 * Turns UI requests for member data into MemberManager calls and delivers each result to a
 * caller's Handler as a Message. Each method runs its service call on the calling thread and posts
 * the returned object unchanged as obj, so the Handler's switch on what decides how to cast it. No
 * method catches exceptions, so a failing call posts nothing.
 */
package app.data.dispatch;

import android.os.Handler;
import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.core.MemberManager;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.SettingsData;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;

/**
 * Dispatches to MemberManager. Only getCardList logs through LogDetect, and getVipStatus logs
 * through android.util.Log. Codes 201, 203 and 204 carry a Page, 202, 205 and 300 an ArrayList of
 * UserProfile and 206 an ArrayList of SettingsData. Every other code carries a String.
 */
public class VipCardDispatcher {

    /**
     * A single MemberManager created in the constructor and shared by all ten methods.
     */
    MemberManager vipCardService = null;

    public VipCardDispatcher(){
        this.vipCardService = new MemberManager();
    }

    /**
     * Calls doPay, so this sends the payment request rather than reading card data; the String
     * reply is posted as 213.
     */
    public void getCardInfo(String[] params, Handler uiHandler) {
        String responseString = vipCardService.doPay(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(213, responseString));
    }

    /**
     * Posts the Page from getKuailiaoInfo as 204; 201 and 203 also carry a Page, so the code is
     * the only thing that tells these three results apart.
     */
    public void getCardCount(String[] params, Handler uiHandler) {
        Page responsePage = vipCardService.getKuailiaoInfo(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(204, responsePage));
    }

    public void getCardList(String[] params, Handler uiHandler) {
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        ArrayList<UserProfile> responseList = vipCardService.getMyAidou(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(205, responseList));
    }

    public void getCardDetail(String[] params, Handler uiHandler) {
        String responseString = vipCardService.refreshTime(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(211, responseString));
    }

    public void getCardPrice(String[] params, Handler uiHandler) {
        String responseString = vipCardService.sayHi(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(212, responseString));
    }

    public void getCardExpiry(String[] params, Handler uiHandler) {
        ArrayList<UserProfile> responseList = vipCardService.searchCarousel(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(202, responseList));
    }

    public void getCardBalance(String[] params, Handler uiHandler) {
        Page responsePage = vipCardService.searchActive(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(201, responsePage));
    }

    public void getCardPoints(String[] params, Handler uiHandler) {
        ArrayList<UserProfile> responseList = vipCardService.searchUser(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(300, responseList));
    }

    public void getCardLevel(String[] params, Handler uiHandler) {
        Page responsePage = vipCardService.searchSefujin(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(203, responsePage));
    }

    /**
     * The three verbose logs bracket the service call and the post. Seeing the first in logcat
     * without the second means getVipStatus threw or is still running, and the third confirms that
     * sendMessage was reached.
     */
    public void getVipStatus(String[] params, Handler uiHandler) {
        Log.v("CARD","vipstatusvipstatusvipstatus9999999999999");
        ArrayList<SettingsData> responseList = vipCardService.getVipStatus(params);
        Log.v("CARD","vipstatusvipstatusvipstatus111111111111111111111");
        uiHandler.sendMessage(uiHandler.obtainMessage(206, responseList));
        Log.v("CARD","vipstatusvipstatusvipstatus222222222222222");
    }
}
