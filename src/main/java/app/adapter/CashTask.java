/*
 * Logs the request's action, maps it to a case number, and then calls the matching
 * CashDetailDispatcher method with the request's args and handler. An action that matches no case
 * does nothing. An IOException thrown by a dispatcher call is printed and not rethrown.
 */
package app.adapter;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

class CashTask implements Runnable {
    final CashRequest request;

    CashTask(CashRequest obj) {
        this.request = obj;
    }

    public void run() {
        try {
            LogDetect.log(LogDetect.DataType.specialType, "UsersThread_01201_state:", this.request.action);
            String str = this.request.action;
            // 65535 is char's largest value and stands for "no match"; if it is left unchanged,
            // the second switch takes its default and does nothing.
            char c = 65535;
            // For example, "sum_money" sets c to 5, which calls getMonthIncome. A null action
            // throws NullPointerException, which the IOException catch below does not handle.
            switch (str) {
                case "pay_details_search":
                    c = 2;
                    break;
                case "week_list2_search":
                    c = 1;
                    break;
                case "sum_money":
                    c = 5;
                    break;
                case "cash_details_search":
                    c = 3;
                    break;
                case "search_income_list":
                    c = 4;
                    break;
                case "week_list1_search":
                    c = 0;
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    request.helper.getWeekListOne(request.args, request.handler);
                    return;
                case 1:
                    request.helper.getWeekListTwo(request.args, request.handler);
                    return;
                case 2:
                    request.helper.searchCashDetailsByDate(request.args, request.handler);
                    return;
                case 3:
                    request.helper.searchCashDetails(request.args, request.handler);
                    return;
                case 4:
                    request.helper.searchIncomeList(request.args, request.handler);
                    return;
                case 5:
                    request.helper.getMonthIncome(request.args, request.handler);
                    return;
                default:
                    return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
