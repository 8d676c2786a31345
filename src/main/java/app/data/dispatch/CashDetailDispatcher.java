/*
 * Forwards cash and income queries to CashManager and hands each result to a caller's Handler as a
 * Message. Every method works in the same order: it calls the service on the calling thread, logs
 * the result through LogDetect, and then posts it with obtainMessage, so the Handler receives it
 * on its own Looper thread. Five list queries share code 100 and the month total uses code 0. A
 * Handler that issues several list requests therefore cannot tell the lists apart by code.
 */
package app.data.dispatch;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.core.CashManager;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.io.IOException;
import java.util.ArrayList;

public class CashDetailDispatcher {

    /**
     * Created once in the constructor and used by every method; it is package-private, so code in
     * the same package can reach it.
     */
    CashManager cashDetailService = null;
    private LogDetect logDetect;

    public CashDetailDispatcher(){
        this.cashDetailService = new CashManager();
        LogDetect.b(LogDetect.DataType.specialType, "01201: ","UsersManageInOut_01201");
    }
    /**
     * If the service call throws, the exception reaches the caller before anything is logged or
     * posted, so the Handler gets no message for a failed query.
     */
    public void searchCashDetails(String[] params, Handler uiHandler) throws IOException {
        ArrayList<RecordData> responseList = this.cashDetailService.searchCashDetails(params);
        LogDetect.b(LogDetect.DataType.specialType,"cash_details_search:getdate:",responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(100, responseList));
    }

    public void searchCashDetailsByDate(String[] params, Handler uiHandler) throws IOException {
        // Calls searchPayDetails rather than searchCashDetails, yet posts under the same code 100.
        ArrayList<RecordData> responseList = this.cashDetailService.searchPayDetails(params);
        LogDetect.b(LogDetect.DataType.specialType,"cash_details_search:getdate:",responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(100, responseList));
    }
    public void searchIncomeList(String[] params, Handler uiHandler) throws IOException {
        ArrayList<RecordData> responseList = this.cashDetailService.searchIncomeList( params);
        LogDetect.b(LogDetect.DataType.specialType,"search_income_list:getdate:",responseList);
        uiHandler.sendMessage(uiHandler.obtainMessage(100, responseList));
    }
    /**
     * The month total is a String and goes out with what 0, the only code here not shared with
     * list results.
     */
    public void getMonthIncome(String[] params, Handler uiHandler) throws IOException {
        String responseData = this.cashDetailService.getMonthIncome(params);
        LogDetect.b(LogDetect.DataType.specialType,"本月收入:getdate:",responseData);
        uiHandler.sendMessage(uiHandler.obtainMessage(0, responseData));
    }
    public void getWeekListOne(String[] params, Handler uiHandler) throws IOException {
        ArrayList<RecordData>  responseListOne = this.cashDetailService.searchWeekList1(params);
        LogDetect.b(LogDetect.DataType.specialType,"week_list1_search:getdate:",responseListOne);
        uiHandler.sendMessage(uiHandler.obtainMessage(100, responseListOne));
    }
    public void getWeekListTwo(String[] params, Handler uiHandler) throws IOException {
        ArrayList<RecordData> responseListTwo = this.cashDetailService.searchWeekList2(params);
        LogDetect.b(LogDetect.DataType.specialType,"week_list2_search:getdate:",responseListTwo);
        uiHandler.sendMessage(uiHandler.obtainMessage(100, responseListTwo));
    }
}
