/*
 * Runs a TeamRequest's action by mapping one of ten action strings to a case number and calling
 * the matching VipCardDispatcher method with the owner's args and handler. Two cases write a log
 * line before their call. An action that matches no case does nothing. Nothing is caught, so
 * dispatcher exceptions reach the thread running the task.
 */
package app.adapter;

import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;

class TeamTask implements Runnable {
    /**
     * This is the thread-local, not the request, so the action, args and handler are read through
     * its owner, which every thread's task shares.
     */
    final TeamThreadLocal request;

    TeamTask(TeamThreadLocal obj) {
        this.request = obj;
    }

    public void run() {
        String str = this.request.owner.action;
        int i = -1;
        // Matching is exact and case-sensitive; for example "vipstatus" gives 7, which logs and
        // then calls getVipStatus. A null action throws NullPointerException here.
        switch (str) {
            case "sefujin":
                i = 1;
                break;
            case "seCarousel":
                i = 0;
                break;
            case "seactive":
                i = 6;
                break;
            case "kuailiao":
                i = 5;
                break;
            case "myaidou":
                i = 4;
                break;
            case "vipstatus":
                i = 7;
                break;
            case "refresh_time":
                i = 8;
                break;
            case "search_user":
                i = 2;
                break;
            case "sayhi":
                i = 3;
                break;
            case "dokypay":
                i = 9;
                break;
            default:
                break;
        }
        // Case numbers do not follow the order of the strings above; for example "seCarousel" is 0
        // and calls getCardExpiry.
        switch (i) {
            case 0:
                this.request.owner.helper.getCardExpiry(request.owner.args, this.request.owner.handler);
                return;
            case 1:
                request.owner.helper.getCardLevel(request.owner.args, this.request.owner.handler);
                return;
            case 2:
                request.owner.helper.getCardPoints(request.owner.args, this.request.owner.handler);
                return;
            case 3:
                request.owner.helper.getCardPrice(request.owner.args, this.request.owner.handler);
                return;
            case 4:
                // The log entry is written before getCardList runs, so it appears even if that
                // call throws.
                LogDetect.log(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "myaidou");
                request.owner.helper.getCardList(request.owner.args, this.request.owner.handler);
                return;
            case 5:
                request.owner.helper.getCardCount(request.owner.args, this.request.owner.handler);
                return;
            case 6:
                request.owner.helper.getCardBalance(request.owner.args, this.request.owner.handler);
                return;
            case 7:
                Log.v("CARD", "9999999999999");
                request.owner.helper.getVipStatus(request.owner.args, this.request.owner.handler);
                return;
            case 8:
                request.owner.helper.getCardDetail(request.owner.args, this.request.owner.handler);
                return;
            case 9:
                request.owner.helper.getCardInfo(request.owner.args, this.request.owner.handler);
                return;
            default:
                return;
        }
    }
}
