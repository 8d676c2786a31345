/*
 * Forwards appointment requests to AppointmentManager and posts each reply to a caller's Handler.
 * Every method writes the same fixed marker to LogDetect, calls the service on the calling thread,
 * logs the reply under a second fixed tag and then posts it. Codes are shared. 2000 carries either
 * the String from addAppointment or an ArrayList of PersonInfo from the two list queries. 2001
 * carries the Strings from updateAppointment and searchMyInfo, so a Handler must check the type of
 * obj before casting.
 */
package app.data.dispatch;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.core.AppointmentManager;
import com.net.meetu.redirect.resolverC.getset.PersonInfo;

import java.util.ArrayList;

public class QuickChatDispatcher {
    /**
     * Built once in the constructor and reused by every call.
     */
    AppointmentManager quickChatService = null;
    public QuickChatDispatcher(){
        this.quickChatService = new AppointmentManager();
    }

    public void getChatInfo(String[] params, Handler uiHandler){
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String responseString = this.quickChatService.addAppointment(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseString);
        uiHandler.sendMessage(uiHandler.obtainMessage(2000, responseString));
    }

    public void getChatStatus(String[] params, Handler uiHandler){
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String responseString = this.quickChatService.updateAppointment(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseString);
        uiHandler.sendMessage(uiHandler.obtainMessage(2001, responseString));
    }

    /**
     * The only method posting 2002, so that code alone identifies the updateAppointmentBefore
     * reply.
     */
    public void getChatCount(String[] params, Handler uiHandler){
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String responseString = this.quickChatService.updateAppointmentBefore(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseString);
        uiHandler.sendMessage(uiHandler.obtainMessage(2002, responseString));
    }

    /**
     * Uses the same code 2000 as getChatInfo, but obj is a list here; casting it to String in a
     * shared handler branch would throw ClassCastException.
     */
    public void getChatList(String[] params, Handler uiHandler){
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        ArrayList<PersonInfo> responseList = this.quickChatService.searchMyAppointments(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(2000, responseList));
    }

    public void getChatHistory(String[] params, Handler uiHandler){
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        ArrayList<PersonInfo> responseList = this.quickChatService.searchUserAppointments(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(2000, responseList));
    }

    public void getChatDetail(String[] params, Handler uiHandler){
        LogDetect.b(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String responseString = this.quickChatService.searchMyInfo(params);
        LogDetect.b(LogDetect.DataType.specialType, "---getdate--01182--", responseString);
        uiHandler.sendMessage(uiHandler.obtainMessage(2001, responseString));
    }
}
