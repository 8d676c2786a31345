/*
 * Forwards account-related requests to one UserAccountService and reports each result back to the
 * caller's Android Handler. Every public method follows the same three steps. It passes the raw
 * request array straight to one service call, logs the returned value through LogDetect, then
 * posts a Message whose what is a fixed numeric code and whose obj is that value. The service is
 * built once in the constructor and shared by all methods. Methods return nothing, so the caller
 * learns the outcome only from the posted message; an exception from the service call skips the
 * post and propagates.
 */
package app.request.dispatch;

import android.os.Handler;

import java.io.IOException;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.core.UserAccountService;
import com.net.meetu.redirect.resolverA.getset.UserInfo;

import java.util.ArrayList;

public class AccountRequestDispatcher {
	private LogDetect logger;

	/**
	 * Set in the constructor and used by every dispatch method; nothing else in this class assigns
	 * it, so it is non-null once construction finishes.
	 */
	UserAccountService service = null;
	
	public AccountRequestDispatcher(){
		service = new UserAccountService();
		LogDetect.log(LogDetect.DataType.specialType,"wode_01198: ","UsersManageInOut_01198A");
	}

	/**
	 * Posts code 200 with the service's String reply. sendMessage only queues the message, so the
	 * handler runs later on its own looper thread, after this method has returned.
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
	 * Code 130. A third request element, when present, is echoed back with the reply so the
	 * receiver gets it along with the result.
	 */
	public void addAttention(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.addAttention(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"add_attention_01198:getdate:", mes);
		// a third request element is passed back to the caller after a '#'
		hd.sendMessage(hd.obtainMessage(130, reqPackage.length > 2 ? mes + "#" + reqPackage[2] : mes));
	}
	
	
	public void cancelAttention(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.cancelAttention(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"cancel_attention_01198:getdate:", mes);
		// Example: a reply of "ok" with reqPackage {"a","b","5"} posts "ok#5" under code 140,
		// while a two-element array posts "ok" alone. A null reply becomes the text "null#5" in
		// the first case but stays null in the second.
		hd.sendMessage(hd.obtainMessage(140, reqPackage.length > 2 ? mes + "#" + reqPackage[2] : mes));
	}
	
	public void getMessageInfo(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.getMessageInfo(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"get_message_info_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(150, mes));
	}
	
	public void getMyVisitor(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.getMyVisitor(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"my_visitor_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(180, mes));
	}
	
	/**
	 * Code 230 carries the raw String from checkNicknameExists; interpreting it is left to the
	 * receiver.
	 */
	public void isNicknameTaken(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.checkNicknameExists(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"nickname_is_exit_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(230, mes));
	}
	
	public void searchBasicDetails(String[] reqPackage, Handler hd) throws IOException{
		// The list comes from the service's qqLogin call and is posted under 206.
		// searchBasicDetailsByIds uses the same code, so a receiver cannot tell the two sources
		// apart by code.
		ArrayList<UserInfo> alu = service.qqLogin(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_basic_personal_details_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(206, alu));
	}
	
	public void searchBalanceStatus(String[] reqPackage, Handler hd) throws IOException{
		// Code 143 carries an ArrayList<UserInfo>. Receivers must cast obj to the list type for
		// list codes and to String for reply codes.
		ArrayList<UserInfo> alu = service.searchBalanceStatus(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_balance_status_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(143, alu));
	}
	
	public void searchBasicDetailsList(String[] reqPackage, Handler hd) throws IOException{
		// Posts under 100, not 206, so this basic-details lookup reaches a different handler
		// branch from the qqLogin and wxLogin ones.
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
	
	public void isAttention(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.searchIsAttention(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_is_attention_01198:getdate:", mes);
		// Applies the same '#' suffix rule as the add and cancel attention calls, under code 120.
		hd.sendMessage(hd.obtainMessage(120, reqPackage.length > 2 ? mes + "#" + reqPackage[2] : mes));
	}
	
	public void selectNames(String[] reqPackage, Handler hd) throws IOException{
		ArrayList<UserInfo> alu = service.selectName(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"select_names_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(220, alu));
	}
	
	public void updateConversationStatus(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.updateConversationStatus(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"updateConversationStatus_01198:getdate:", mes);
		// Here code 210 carries a String, while UserRequestDispatcher uses 210 for a list, so a
		// handler serving both must check obj's type.
		hd.sendMessage(hd.obtainMessage(210, mes));
	}
	
	public void registerUser(String[] reqPackage, Handler hd) throws IOException{
		String mes = service.registerUser(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"user_register_01198:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(170, mes));		
	}
	
	public void searchBasicDetailsByIds(String[] reqPackage, Handler hd) throws IOException{
		// Calls wxLogin and shares code 206 with searchBasicDetails.
		ArrayList<UserInfo> alu = service.wxLogin(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_basic_personal_details_01198:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(206, alu));
	}
}
