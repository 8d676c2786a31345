/*
 * Runs a MsgRequest's action by mapping one of twelve action strings to a case number and calling
 * the matching WalletDispatcher method with the request's args and handler. The actions cover list
 * lookups, income and balance queries, personal info, price reads and updates, and a connection
 * state change. An action that matches no case does nothing.
 */
package app.adapter;

class MsgSelectTask implements Runnable {
    final MsgRequest request;

    MsgSelectTask(MsgRequest obj) {
        this.request = obj;
    }

    /**
     * Nothing is caught, so an exception from a dispatcher call, or a NullPointerException from a
     * null action, reaches the thread running the task.
     */
    public void run() {
        String str = this.request.action;
        int nbr = -1;
        // Matching is exact and case-sensitive; for example "update_Vprice" gives 8, which calls
        // setUserVideoPrice, while "update_vprice" matches nothing.
        switch (str) {
            case "select_msg":
                nbr = 0;
                break;
            case "select_income":
                nbr = 2;
                break;
            case "select_call":
                nbr = 1;
                break;
            case "sum_money":
                nbr = 3;
                break;
            case "search_income_today":
                nbr = 4;
                break;
            case "sum_balance":
                nbr = 5;
                break;
            case "search_info":
                nbr = 6;
                break;
            case "search_price":
                nbr = 7;
                break;
            case "update_Vprice":
                nbr = 8;
                break;
            case "update_Iprice":
                nbr = 9;
                break;
            case "update_Mprice":
                nbr = 10;
                break;
            case "mod_is_type":
                nbr = 11;
                break;
            default:
                break;
        }
        // Case numbers do not follow the order of the action strings above; for example
        // "select_call" is 1 and calls getDateListOne.
        switch (nbr) {
            case 0:
                this.request.helper.getDateListThree(request.args, request.handler);
                break;
            case 1:
                request.helper.getDateListOne(this.request.args, this.request.handler);
                break;
            case 2:
                request.helper.getDateListTwo(this.request.args, this.request.handler);
                break;
            case 3:
                request.helper.getIncome(this.request.args, this.request.handler);
                break;
            case 4:
                request.helper.getTodayIncome(this.request.args, this.request.handler);
                break;
            case 5:
                request.helper.getBalance(this.request.args, this.request.handler);
                break;
            case 6:
                request.helper.getPersonalInfo(this.request.args, this.request.handler);
                break;
            case 7:
                request.helper.getVideoVoicePrice(this.request.args, this.request.handler);
                break;
            case 8:
                request.helper.setUserVideoPrice(this.request.args, this.request.handler);
                break;
            case 9:
                request.helper.setUserVoicePrice(this.request.args, this.request.handler);
                break;
            case 10:
                request.helper.setUserChatPrice(this.request.args, this.request.handler);
                break;
            // With no break, this case falls into default, which only breaks, so the result is the
            // same as ending here.
            case 11:
                request.helper.setConnectState(this.request.args, this.request.handler);
            default:
                break;
        }
    }
}
