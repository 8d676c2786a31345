/*
 * Logs the request's action, maps it to a case number, and calls the matching MissedCallDispatcher
 * method with the request's args and handler. An action that matches no case does nothing. An
 * IOException from a call is printed and not rethrown.
 */
package app.adapter;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

class MissCallTask implements Runnable {
    final MissCallRequest request;

    MissCallTask(MissCallRequest obj) {
        this.request = obj;
    }

    public void run() {
        try {
            LogDetect.log(LogDetect.DataType.specialType, "UsersThread_01198C_state:", this.request.action);
            String str = this.request.action;
            // -1 stands for "no match" and leads to the empty default in the second switch. A null
            // action throws NullPointerException, which is not caught below.
            int i = -1;
            switch (str) {
                // For example, "mod_miss_call" gives 2, which calls modifyMissedCall.
                case "mod_miss_call":
                    i = 2;
                    break;
                case "miss_call":
                    i = 0;
                    break;
                case "miss_call_num":
                    i = 1;
                    break;
                case "delete_call_record":
                    i = 3;
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    request.helper.getMissedCalls(request.args, request.handler);
                    return;
                case 1:
                    request.helper.getMissedCallNum(request.args, request.handler);
                    return;
                case 2:
                    request.helper.modifyMissedCall(request.args, request.handler);
                    return;
                case 3:
                    request.helper.getDeletedCallRecord(request.args, request.handler);
                    return;
                default:
                    return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
