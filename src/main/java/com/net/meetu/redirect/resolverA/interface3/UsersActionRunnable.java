/*
 * Runs one request built by UsersRequest: run() logs the action under the UsersThread_01196_state:
 * tag, then forwards params and Handler to the UserRequestDispatcher method the action selects.
 * Replies travel only through the Handler, and run() returns nothing. Every case catches
 * IOException and prints it. The give_gift, reward_gift and gift_count cases also write an
 * exception-type log entry with code 01205 that names the failed action. An action with no case
 * does nothing.
 */
package com.net.meetu.redirect.resolverA.interface3;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

/**
 * UsersRequest builds this and passes itself in, and the fields are read only when run() is
 * called.
 */
class UsersActionRunnable implements Runnable {
    /**
     * This field refers to the owning UsersRequest, so run() uses its action, params, handler and
     * dispatcher as they are at run time.
     */
    final UsersRequest request;

    UsersActionRunnable(UsersRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // The action is logged before matching, so unknown actions are still recorded.
        LogDetect.log(LogDetect.DataType.specialType, "UsersThread_01196_state:", request.action);
        // Matching uses String.equals(), so it is exact and case-sensitive. A null action throws
        // NullPointerException after the log call.
        switch (request.action) {
            case "ask_gift":
                try {
                    request.service.askGift(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;

            // The seek_chat action calls searchFollowedUsers.
            case "seek_chat":
                try {
                    request.service.searchFollowedUsers(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "give_gift":
                try {
                    request.service.rewardGift(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                    // This extra log entry records which action failed, in addition to the printed
                    // stack trace.
                    LogDetect.log(LogDetect.DataType.exceptionType, "01205", "give_gift()请求失败!");
                }

                break;
            case "reward_gift":
                try {
                    request.service.getGiftRewards(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                    LogDetect.log(LogDetect.DataType.exceptionType, "01205", "reward_gift()请求失败!");
                }
                break;
            case "gift_count":
                try {
                    request.service.giftCount(request.params, request.handler);
                }catch (IOException e){
                    // Here the entry is logged before the stack trace, the reverse of the two
                    // cases above. The order does not change behaviour.
                    LogDetect.log(LogDetect.DataType.exceptionType, "01205", "gift_count()请求失败!");
                    e.printStackTrace();
                }
                break;
            case "gift_record":
                try {
                    request.service.getGiftRecords(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The search_other action calls searchMutualLikes.
            case "search_other":
                try {
                    request.service.searchMutualLikes(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_visitor":
                try {
                    request.service.searchVisitors(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_likeme":
                try {
                    request.service.searchLikeMe(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_likew":
                try {
                    request.service.searchMyLikes(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "rob_chat":
                try {
                    request.service.robChatStatus(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "isone_on_one":
                try {
                    request.service.isOneOnOne(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "sub_msg":
                try {
                    request.service.submitMessage(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_togetherlike":
                try {
                    request.service.searchTogetherLike(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The findall_beiguanzhu action calls findFollowing.
            case "findall_beiguanzhu":
                try {
                    request.service.findFollowing(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The findall_visitor action calls searchFollowers, not searchVisitors, which the
            // search_visitor case uses.
            case "findall_visitor":
                try {
                    request.service.searchFollowers(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_my_guanzhu":
                try {
                    request.service.searchFollowingUsers(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The findall_targets action calls searchMyFollows.
            case "findall_targets":
                try {
                    request.service.searchMyFollows(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                // There is no default branch, so an unlisted action skips the dispatcher entirely.
                break;
        }
    }
}
