/*
 * Forwards wallet, attention and profile requests to one UserLookupService and posts each result
 * to the caller's Handler. Every method hands the request array to one service call, logs the
 * value through LogDetect, and sends it as a Message's obj under a fixed what code. The service is
 * created in the constructor and shared by all methods. Where the account dispatcher calls a
 * service operation of the same name, both post under the same code. Here, however, attention
 * replies never get a '#' suffix, and lookCostSearch uses 2011.
 */
package app.request.dispatch;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.core.UserLookupService;
import com.net.meetu.redirect.resolverA.getset.UserInfo;

import java.io.IOException;
import java.util.ArrayList;

public class WalletRequestDispatcher {
	private LogDetect logger;

	/**
	 * Set once in the constructor and used by every dispatch method below.
	 */
	UserLookupService service = null;
	
	public WalletRequestDispatcher(){
		service = new UserLookupService();
		LogDetect.log(LogDetect.DataType.specialType,"wode_01198: ","UsersManageInOut_01198A");
	}

	/**
	 * Code 200 with addIncomePay's String reply. The handler runs later on its own looper, after
	 * this method returns.
	 */
	public void addIncomePay(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.addIncomePay(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"AddIncomePay_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(200, mes));
	}
	
	public void deductions(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.deductions(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"Deductions_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(190, mes));
	}
	
	/**
	 * Unlike the account dispatcher, this posts the reply unchanged even when reqPackage has a
	 * third element.
	 */
	public void addAttention(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.addAttention(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"add_attention_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(130, mes));
	}
	
	/**
	 * Code 140, with the reply posted unchanged and no suffix.
	 */
	public void cancelAttention(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.cancelAttention(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"cancel_attention_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(140, mes));
	}
	
	public void getMessageInfo(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.getMessageInfo(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"get_message_info_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(150, mes));
	}
	
	/**
	 * Code 2011 is the only four-digit code in this class. It carries the ArrayList<UserInfo> from
	 * searchLookCost.
	 */
	public void lookCostSearch(String[] reqPackage, Handler hd) throws IOException{
		ArrayList<UserInfo> arrayList = service.searchLookCost(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"look_cost_search:getdate:", arrayList);
		hd.sendMessage(hd.obtainMessage(2011, arrayList));
	}
	
	public void getMyVisitor(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.getMyVisitor(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"my_visitor_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(180, mes));
	}
	
	/**
	 * Code 201 with the list from getMyAidou.
	 */
	public void getMyAidou(String[] reqPackage, Handler hd) throws IOException{
		ArrayList<UserInfo> alu = service.getMyAidou(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"myaidou:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(201, alu));	
	}
	
	/**
	 * Calls searchBasicPersonalDetails and posts under 100, which matches the account dispatcher's
	 * searchBasicDetailsList rather than its searchBasicDetails.
	 */
	public void searchBasicDetails(String[] reqPackage, Handler hd) throws IOException{
		ArrayList<UserInfo> alu = service.searchBasicPersonalDetails(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_basic_personal_details_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(100, alu));
	}
	
	public void searchChatPriceDetails(String[] reqPackage, Handler hd) throws IOException{
		ArrayList<UserInfo> alu = service.searchChatPriceDetails(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_chat_price_details_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(110, alu));
	}
	
	public void searchInfoByPhone(String[] reqPackage, Handler hd) throws IOException{
		ArrayList<UserInfo> alu = service.searchInfoByPhone(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_info_by_phone_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(160, alu));
	}
	
	/**
	 * Code 120, with the reply posted without the '#' suffix.
	 */
	public void isAttention(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.searchIsAttention(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_is_attention_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(120, mes));
	}
	
	/**
	 * Code 210 carries a String here but a list in UserRequestDispatcher's searchMutualLikes.
	 */
	public void updateConversationStatus(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.updateConversationStatus(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"updateConversationStatus_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(210, mes));
	}
	
	/**
	 * Code 170 with registerUser's reply. Any exception from the service call propagates out of
	 * this method, and no message is posted.
	 */
	public void registerUser(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.registerUser(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"user_register_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(170, mes));		
	}
}
