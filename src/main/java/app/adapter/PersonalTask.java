/*
 * Runs a PersonalRequest's action by mapping the action string to a case number and calling the
 * matching IncomeDispatcher method. Five cases pass the request's args and handler; the location
 * edit passes only the args. An action that matches no case does nothing.
 */
package app.adapter;

class PersonalTask implements Runnable {
    final PersonalRequest request;

    PersonalTask(PersonalRequest obj) {
        this.request = obj;
    }

    public void run() {
        try {
            String str = this.request.action;
            int i = -1;
            // For example, "se_kefuweixin" gives 2, which calls getIncomeDetail.
            switch (str) {
                case "add_yijianfankui":
                    i = 3;
                    break;
                case "update_personal_data":
                    i = 1;
                    break;
                case "se_namestate":
                    i = 4;
                    break;
                case "se_renzheng":
                    i = 0;
                    break;
                case "se_kefuweixin":
                    i = 2;
                    break;
                case "se_edit_location":
                    i = 5;
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    this.request.helper.getIncomeTotal(this.request.args, this.request.handler);
                    return;
                case 1:
                    this.request.helper.getIncomeCount(this.request.args, this.request.handler);
                    return;
                case 2:
                    this.request.helper.getIncomeDetail(this.request.args, this.request.handler);
                    return;
                case 3:
                    this.request.helper.getIncomeSummary(this.request.args, this.request.handler);
                    return;
                case 4:
                    this.request.helper.getIncomeTrend(this.request.args, this.request.handler);
                    return;
                case 5:
                    // Only the args are passed here, so the request's handler is not given to this
                    // call.
                    this.request.helper.editLocation(this.request.args);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
