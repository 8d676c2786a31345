/*
 * Dispatches a UserTask by its type string to the matching UserHandler send method. That method
 * performs the request and posts the result to the task's Handler. An unknown type falls to
 * default and does nothing, so no message is sent and the receiver never hears back.
 */
package app.ui;

import com.net.meetu.classroot.interface4.LogDetect;

/**
 * 按请求类型执行用户相关请求的 runnable 类
 */
class UserRunnable implements Runnable{

    final UserTask task;

    UserRunnable(UserTask userTask) {
        this.task = userTask;
    }

    @Override
    public void run() {
        LogDetect.b(LogDetect.DataType.specialType, "UsersThread_01198_state:", this.task.type);
        String type = this.task.type;
        // type must be non-null, because switching on a null String throws NullPointerException.
        // Case strings must match exactly, so "search_invited" leads to a message with what code
        // 140, while "Search_invited" sends nothing.
        switch (type){
            case "cash_withdrawal":
//                    此处执行提现请求的处理
                this.task.userHandler.sendWithdrawal(this.task.params, this.task.callback);
                break;

            case "search_invited":
//                    此处运行邀请明细的请求处理
                this.task.userHandler.sendSearchInvited(this.task.params, this.task.callback);
                break;

            case "search_popularize":
//                    此处运行推广明细的请求处理
                this.task.userHandler.sendSearchPopularize(this.task.params, this.task.callback);
                break;

            case "search_reward_details":
//                    此处运行奖励明细的请求处理
                this.task.userHandler.sendSearchRewardDetails(this.task.params, this.task.callback);
                break;

            case "search_withdrawal_record":
//                    此处运行提现明细的请求处理
                this.task.userHandler.sendSearchWithdrawalRecord(this.task.params, this.task.callback);
                break;

            default:
                break;
        }
    }
}
