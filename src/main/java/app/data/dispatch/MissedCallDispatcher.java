/*
 * Forwards call-record requests to CallRecordManager and posts each reply to the caller's Handler.
 * Each method calls the service synchronously, logs the reply through LogDetect and then sends it.
 * Each method uses its own code: 100 carries the ArrayList of ItemDetail, and 110, 120 and 130
 * carry String replies. If the service throws, neither the log nor the post happens.
 */
package app.data.dispatch;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.core.CallRecordManager;
import com.net.meetu.redirect.resolverC.getset.ItemDetail;

import java.io.IOException;
import java.util.ArrayList;

public class MissedCallDispatcher {

    CallRecordManager missedCallService = null;
    private LogDetect logDetect;

    public MissedCallDispatcher(){
        this.missedCallService = new CallRecordManager();
        LogDetect.b(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198C");
    }

    /**
     * Despite the get prefix, this sends a delete request through deleteCallRecord; the service's
     * String reply is posted as code 130.
     */
    public void getDeletedCallRecord(String[] params, Handler uiHandler) throws IOException {
        String responseData = this.missedCallService.deleteCallRecord(params);
        LogDetect.b(LogDetect.DataType.specialType, "delete_call_record_01198:getdate:",responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(130, responseData));
    }

    public void getMissedCalls(String[] params, Handler uiHandler) throws IOException {
        ArrayList<ItemDetail> responseList = this.missedCallService.searchMissCall(params);
        LogDetect.b(LogDetect.DataType.specialType, "miss_call_01198:getdate:",responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(100, responseList));
    }

    /**
     * Posts the count as the String the service returns, under 110, so the Handler must parse it.
     */
    public void getMissedCallNum(String[] params, Handler uiHandler) throws IOException {
       String responseData = this.missedCallService.getMissCallNum(params);
        LogDetect.b(LogDetect.DataType.specialType, "miss_call_num_01198:getdate:",responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(110, responseData));
    }

    public void modifyMissedCall(String[] params, Handler uiHandler) throws IOException {
        String responseData = this.missedCallService.modifyMissCall(params);
        LogDetect.b(LogDetect.DataType.specialType, "mod_miss_call_01198:getdate:",responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(120, responseData));
    }


}
