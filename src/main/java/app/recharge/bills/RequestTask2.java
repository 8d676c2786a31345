/*
 * Runs one BlacklistRequest. It logs the action, then picks the AccountActionHandler method whose
 * action string matches exactly and hands it the request's params and handler. Checks are made in
 * sequence and the first match returns, so each run calls at most one method; an action with no
 * match is only logged.
 */
package app.recharge.bills;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

class RequestTask2 implements Runnable {

	final BlacklistRequest args;

	RequestTask2(BlacklistRequest args) {
		this.args = args;
	}

	@Override
	public void run() {
		LogDetect.log(LogDetect.DataType.specialType, "UsersThread_01201_state:", args.action);
		// A null action makes this first equals call throw before any request is made.
		if(args.action.equals("week_list1_search")) {
			try {
				// This task never posts to the handler itself; on an IOException it only prints
				// the trace and returns.
				args.apiClient.searchWeekList1(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("week_list2_search")) {
			try {
				args.apiClient.searchWeekList2(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// pay_details_search maps to searchCashDetailsAgain, so method names do not always mirror
		// the action strings.
		if(args.action.equals("pay_details_search")) {
			try {
				args.apiClient.searchCashDetailsAgain(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("cash_details_search")) {
			try {
				args.apiClient.searchCashDetailsList(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("report_record_add")) {
			try {
				args.apiClient.addReportRecord(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_chat_price_details")) {
			try {
				args.apiClient.searchChatPriceDetails(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// add_guanzhu and quxiao_guanzhu map to addFollow and cancelFollow respectively.
		if(args.action.equals("add_guanzhu")) {
			try {
				args.apiClient.addFollow(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("quxiao_guanzhu")) {
			try {
				args.apiClient.cancelFollow(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// blacklist_add and blacklist_add1 are separate actions calling addBlacklist and
		// addBlacklistEntry; exact matching keeps one from triggering the other.
		if(args.action.equals("blacklist_add")) {
			try {
				args.apiClient.addBlacklist(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_is_attention")) {
			try {
				args.apiClient.searchIsAttention(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("blacklist_search")) {
			try {
				args.apiClient.searchBlacklist(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// blacklist_searchzi is matched separately from blacklist_search and calls
		// searchBlacklistAlt.
		if(args.action.equals("blacklist_searchzi")) {
			try {
				args.apiClient.searchBlacklistAlt(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("blacklist_add1")) {
			try {
				args.apiClient.addBlacklistEntry(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// search_balance_status and its numbered variants 1 to 4 each call their own method;
		// because equals is exact, the order of these checks does not change which branch runs.
		if(args.action.equals("search_balance_status")) {
			try {
				args.apiClient.searchBalanceStatus(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_balance_info")) {
			try {
				args.apiClient.searchBalanceInfo(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_balance_status1")) {
			try {
				args.apiClient.searchBalanceStatusOne(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_balance_status2")) {
			try {
				args.apiClient.searchBalanceStatusTwo(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_balance_status3")) {
			try {
				args.apiClient.searchBalanceStatusThree(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("search_balance_status4")) {
			try {
				args.apiClient.searchBalanceStatusFour(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("call_record_per_minute")) {
			try {
				args.apiClient.getCallRecordPerMinute(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("call_detail_record_add")) {
			try {
				args.apiClient.addCallDetailRecord(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// message_one_pay and message_one_payrb call payOneMessage and payOneMessageRb; after this
		// last check, an unmatched action simply falls through and run ends.
		if(args.action.equals("message_one_pay")) {
			try {
				args.apiClient.payOneMessage(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if(args.action.equals("message_one_payrb")) {
			try {
				args.apiClient.payOneMessageRb(args.params, args.handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
	}
	
	
}
