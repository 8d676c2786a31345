/*
 * Routes follow, like, visitor, gift and chat-status requests to one UserRelationService and posts
 * each result to the caller's Handler. Each method passes the request array unchanged to one
 * service call and logs the returned String or list through LogDetect. It then sends a Message
 * whose what is a fixed code and whose obj is that value. The service is created in the
 * constructor and shared by every method. Code 210 is also used by the account and wallet
 * dispatchers for a String reply, so a handler fed by several dispatchers sees different payload
 * types under that number.
 */
package app.request.dispatch;

import android.os.Handler;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.core.UserRelationService;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.net.meetu.redirect.resolverA.getset.User_01196;

import java.io.IOException;
import java.util.ArrayList;

public class UserRequestDispatcher {

	private LogDetect logger;
	/**
	 * Created in the constructor and shared by every method below; nothing else in this class
	 * reassigns it.
	 */
	UserRelationService service = null;
	
	public UserRequestDispatcher(){
		service = new UserRelationService();
		LogDetect.log(LogDetect.DataType.specialType,"wode_01196: ","UsersManageInOut_01196");
	}

	/**
	 * Code 12 with the String reply from askGift.
	 */
	public void askGift(String[] reqPackage, Handler hd) throws IOException {
		String mes = service.askGift(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"ask_gift  求赏——01196:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(12, mes));
	}


	/**
	 * Posts the list from searchBeiguanzhu under code 3. The list is sent exactly as the service
	 * returns it, whether empty or null.
	 */
	public void findFollowing(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchBeiguanzhu(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"findall_beiguanzhu——01196:getdate:", alu);

		hd.sendMessage(hd.obtainMessage(3, alu));
	}

	/**
	 * Code 2 is shared with searchFollowers, so the receiver gets the same list type from
	 * searchTargets or searchVisitors and cannot tell which one produced it by code.
	 */
	public void searchMyFollows(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchTargets(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_my_guanzhu——01196:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(2, alu));
	}
	
	public void searchFollowers(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchVisitors(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_my_guanzhu——01196:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(2, alu));
	}

	/**
	 * Code 11 carries the count as the service's String, not as a number; parsing it is up to the
	 * receiver.
	 */
	public void giftCount(String[] reqPackage, Handler hd) throws IOException {
		String num=service.giftCount(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"gift_count  查礼物——01205:getdate: ", num);
		hd.sendMessage(hd.obtainMessage(11, num));
	}
	
	/**
	 * Both getGiftRecords (code 10) and getGiftRewards (code 8) post an ArrayList<GiftItem>,
	 * filled from the service's giftRecord and rewardGift respectively.
	 */
	public void getGiftRecords(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<GiftItem> mes = service.giftRecord(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"reward_gift  查礼物——01196:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(10, mes));
	}
	
	/**
	 * This method calls the service's giveGift and posts the String reply under code 9. The
	 * service's rewardGift is reached through getGiftRewards instead.
	 */
	public void rewardGift(String[] reqPackage, Handler hd) throws IOException {
		String mes=service.giveGift(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"reward_gift  查礼物——01196:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(9, mes));
	}
	
	/**
	 * Code 6 with the String reply from isOneOnOne.
	 */
	public void isOneOnOne(String[] reqPackage, Handler hd) throws IOException {
		String mes=service.isOneOnOne(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"isone_on_one是否已经在1对1_01196:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(6, mes));
	}
	
	public void getGiftRewards(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<GiftItem> mes = service.rewardGift(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"reward_gift  查礼物——01196:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(8, mes));
	}
	
	/**
	 * Code 7 with the String from isRobChat.
	 */
	public void robChatStatus(String[] reqPackage, Handler hd) throws IOException {
		String mes = service.isRobChat(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"rob_chat 抢聊状态_01196:getdate:", mes);
		hd.sendMessage(hd.obtainMessage(7, mes));
	}

	/**
	 * Codes 207 to 210 come from searchVisitors, searchLikeMe, searchMyLikes and
	 * searchMutualLikes, and they must stay distinct on the receiving handler.
	 */
	public void searchLikeMe(String[] reqPackage, Handler hd) throws IOException {

		ArrayList<User_01196> alu = service.searchWhoLikesMe(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_likeme  谁喜欢我 首页_01196:getdate:", alu);

		hd.sendMessage(hd.obtainMessage(208, alu));
	}

	/**
	 * Code 209 is filled from searchWhoILike, while code 207 comes from searchVisitors.
	 */
	public void searchMyLikes(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchWhoILike(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_visitor  我喜欢谁 首页_01196:getdate:", alu);

		hd.sendMessage(hd.obtainMessage(209, alu));
	}

	/**
	 * Code 1 carries searchGuanzhu's list. Codes 1 to 5 in this class are the follow-list and
	 * chat-list lookups.
	 */
	public void searchFollowingUsers(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchGuanzhu(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_my_guanzhu——01196:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(1, alu));
	}

	/**
	 * Code 210 here carries a list, while updateConversationStatus in the account and wallet
	 * dispatchers posts a String under the same code.
	 */
	public void searchMutualLikes(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchLikeEachOther(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_visitor  相互喜欢 首页_01196:getdate:", alu);
		
		hd.sendMessage(hd.obtainMessage(210, alu));
	}

	/**
	 * Code 4 with the list from searchTogetherGuanzhu.
	 */
	public void searchTogetherLike(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchTogetherGuanzhu(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_togetherlike——01196:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(4, alu));
	}

	public void searchVisitors(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.searchWhoLookedMe(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_visitor  我的访客 首页_01196:getdate:", alu);

		hd.sendMessage(hd.obtainMessage(207, alu));
	}

	/**
	 * Calls seekChat rather than a follow query and posts its list under code 5.
	 */
	public void searchFollowedUsers(String[] reqPackage, Handler hd) throws IOException {
		ArrayList<User_01196> alu = service.seekChat(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"search_my_guanzhu——01196:getdate:", alu);
		hd.sendMessage(hd.obtainMessage(5, alu));
	}


	/**
	 * Sends the request array to identityApprove and posts the resulting String under code 204.
	 */
	public void submitMessage(String[] reqPackage, Handler hd) throws IOException {
		String rt = service.identityApprove(reqPackage);
		LogDetect.log(LogDetect.DataType.specialType,"上传图片sub_msg_01196:getdate:", rt);

		hd.sendMessage(hd.obtainMessage(204, rt));
	}
}
