package app.data.dispatch;

import android.os.Handler;

import com.net.meetu.redirect.resolverC.core.UsersManageApi;
import com.net.meetu.redirect.resolverC.getset.DetailData;

import java.util.ArrayList;

/**
 * Wraps UsersManageApi. Each method but editLocation posts the service's reply (a String, or the parsed list) under its
 * own code, 203 to 207, with each code used once.
 */
public class IncomeDispatcher {

    UsersManageApi incomeService = null;
    public IncomeDispatcher(){
        this.incomeService = new UsersManageApi();
    }

    /**
     * Posts the result of addFeedback under 206.
     */
    public void getIncomeSummary(String[] params, Handler uiHandler){
        String responseString = this.incomeService.addFeedback(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(206, responseString));
    }
   public void getIncomeDetail(String[] params, Handler uiHandler){
        ArrayList<DetailData> responseString = this.incomeService.searchCustomerService(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(205, responseString));
   }

    public void getIncomeTrend(String[] params, Handler uiHandler){
        ArrayList<DetailData> responseString = this.incomeService.searchByNameState(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(207, responseString));
    }

    public void getIncomeTotal(String[] params, Handler uiHandler){
        ArrayList<DetailData> responseString = this.incomeService.searchCertified(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(203, responseString));
    }

    /**
     * Sends the city typed in the profile editor; the reply is not posted, as the editor waits for none.
     */
    public void editLocation(String[] params){
        this.incomeService.editLocation(params);
    }

    public void getIncomeCount(String[] params, Handler uiHandler){
        String responseString = this.incomeService.updatePersonalData(params);
        uiHandler.sendMessage(uiHandler.obtainMessage(204, responseString));
    }
}
