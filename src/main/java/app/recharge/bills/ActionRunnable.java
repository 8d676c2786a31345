/*
 * Runs one action of its ActionTask. run() reaches the task through an owner chain: first this
 * runnable's ActionThreadLocal, then that local's ActionTask. It then calls the matching numbered
 * sendResult method of the task's MessageDispatcher, passing the task's params and handler. Each
 * listed case first calls LogDetect.b with fixed arguments, and an action outside the list does
 * nothing. The task's fields are read when run() executes, not when the runnable is created.
 */
package app.recharge.bills;

import com.net.meetu.classroot.interface4.LogDetect;

class ActionRunnable implements Runnable {
    /**
     * The ThreadLocal that created this runnable; the ActionTask itself is one step further,
     * through that local's own owner field.
     */
    final ActionThreadLocal owner;

    ActionRunnable(ActionThreadLocal callerThread) {
        this.owner = callerThread;
    }

    @Override
    public void run() {
        // A switch on a String throws NullPointerException when action is null, so the task must
        // be built with a non-null action. The sendResult numbers do not follow case order: for
        // example "fcm_submit" goes to sendResult211 and "is_renzheng" goes to sendResult209.
        switch (owner.owner.action) {
            case "se_systemset":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult201(owner.owner.params, owner.owner.handler);
                return;
            case "change_status":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult202(owner.owner.params, owner.owner.handler);
                return;
            case "senvsheng":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult203(owner.owner.params, owner.owner.handler);
                return;
            case "get_message_info":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult204(owner.owner.params, owner.owner.handler);
                return;
            case "binding_phone":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult205(owner.owner.params, owner.owner.handler);
                return;
            case "chang_wechatOrqq":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult206(owner.owner.params, owner.owner.handler);
                return;
            case "se_renzheng":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult207(owner.owner.params, owner.owner.handler);
                return;
            case "renzheng_submit":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult208(owner.owner.params, owner.owner.handler);
                return;
            case "fcm_submit":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult211(owner.owner.params, owner.owner.handler);
                return;
            case "is_renzheng":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult209(owner.owner.params, owner.owner.handler);
                return;
            case "se_black_list":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult210(owner.owner.params, owner.owner.handler);
                return;
            // This last case calls LogDetect.b both before and after sendResult299 and leaves by
            // break rather than return; with no code after the switch, both ways end run().
            case "blacklist_add":
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                owner.owner.api.sendResult299(owner.owner.params, owner.owner.handler);
                LogDetect.b(LogDetect.DataType.specialType,"MyTeamActive----01182-----","seShoesLabel");
                break;
        }
    }
}
