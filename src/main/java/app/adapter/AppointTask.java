/*
 * Runs an AppointRequest's action by first mapping the action string to a case number and then
 * calling the matching QuickChatDispatcher method with the request's args and handler. An action
 * that matches no case does nothing. Nothing is caught here, so any exception from a dispatcher
 * call reaches the thread running the task.
 */
package app.adapter;

class AppointTask implements Runnable {
    /**
     * This is the thread-local, not the request, so each field is read through its owner; every
     * thread's task reads the same action, args and handler.
     */
    final AppointThreadLocal request;

    AppointTask(AppointThreadLocal obj) {
        this.request = obj;
    }

    public void run() {
        String str = this.request.owner.action;
        int i;
        // Matching is exact and case-sensitive; for example "appointadd" gives 2, which calls
        // getChatInfo. A null action throws NullPointerException here.
        switch (str) {
            case "appointup":
                i = 3;
                break;
            case "appointadd":
                i = 2;
                break;
            case "appointupbf":
                i = 4;
                break;
            case "search_user_appointinfo":
                i = 1;
                break;
            case "search_my_appointinfo":
                i = 0;
                break;
            case "searchmyinfo":
                i = 5;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                this.request.owner.helper.getChatList(this.request.owner.args, this.request.owner.handler);
                return;
            case 1:
                this.request.owner.helper.getChatHistory(this.request.owner.args, this.request.owner.handler);
                return;
            case 2:
                this.request.owner.helper.getChatInfo(this.request.owner.args, this.request.owner.handler);
                return;
            case 3:
                this.request.owner.helper.getChatStatus(this.request.owner.args, this.request.owner.handler);
                return;
            case 4:
                this.request.owner.helper.getChatCount(this.request.owner.args, this.request.owner.handler);
                return;
            case 5:
                this.request.owner.helper.getChatDetail(this.request.owner.args, this.request.owner.handler);
                return;
            default:
                return;
        }
    }
}
