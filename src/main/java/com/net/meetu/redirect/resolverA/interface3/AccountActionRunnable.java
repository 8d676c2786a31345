/*
 * Runs one account request: run() logs the request's action string and then passes its params and
 * Handler to the one AccountRequestDispatcher method that the action selects. Results reach the
 * caller only through whatever the dispatcher posts to the Handler, because run() returns nothing
 * and sends no message itself. An IOException from the dispatcher is printed and dropped, and an
 * action that matches no case does nothing.
 */
package com.net.meetu.redirect.resolverA.interface3;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

/**
 * AccountRequest builds this and passes itself in before setting its own fields. That order causes
 * no problem, because this class reads those fields only when run() executes.
 */
class AccountActionRunnable implements Runnable {
    /**
     * This field refers to the owning AccountRequest, so run() sees whatever action, params,
     * handler and dispatcher that object holds when run() starts.
     */
    final AccountRequest request;

    AccountActionRunnable(AccountRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // The action is logged before dispatch, so every run leaves a log entry, even when no case
        // matches.
        LogDetect.log(LogDetect.DataType.specialType, "UsersThread_01198_state:", request.action);
        // A String switch compares with equals(), so matching is exact and case-sensitive. A null
        // action throws NullPointerException here, after the log call.
        switch (request.action) {
            // This case calls searchBasicDetailsList. The same action string in
            // AidouActionRunnable calls searchBasicDetails on the wallet dispatcher instead.
            case "search_basic_personal_details":
                try {
                    request.service.searchBasicDetailsList(request.params, request.handler);
                }catch (IOException e){
                    // The failure is only printed, and this method sends nothing to the handler,
                    // so a caller waiting on the handler gets no reply from here.
                    e.printStackTrace();
                }
                break;
            case "search_info_by_phone":
                try {
                    request.service.searchInfoByPhone(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "search_chat_price_details":
                try {
                    request.service.searchChatPriceDetails(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "add_attention":
                try {
                    request.service.addAttention(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "cancel_attention":
                try {
                    request.service.cancelAttention(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_is_attention":
                try {
                    request.service.isAttention(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "search_balance_status":
                try {
                    request.service.searchBalanceStatus(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            case "updateConversationStatus":
                try {
                    request.service.updateConversationStatus(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The qqLogin action calls searchBasicDetails, not a method named after the action.
            case "qqLogin":
                try {
                    request.service.searchBasicDetails(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The weixinLogin action calls searchBasicDetailsByIds, not a method named after the
            // action.
            case "weixinLogin":
                try {
                    request.service.searchBasicDetailsByIds(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "user_register":
                try {
                    request.service.registerUser(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "get_message_info":
                try {
                    request.service.getMessageInfo(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;


            case "Deductions":
                try {
                    request.service.deductions(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "AddIncomePay":
                try {
                    request.service.addIncomePay(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "my_visitor":
                try {
                    request.service.getMyVisitor(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "select_names":
                try {
                    request.service.selectNames(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case "nickname_is_exit":
                try {
                    request.service.isNicknameTaken(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                // There is no default branch, so an unlisted action leaves the switch without
                // calling the dispatcher.
                break;
        }
    }
}
