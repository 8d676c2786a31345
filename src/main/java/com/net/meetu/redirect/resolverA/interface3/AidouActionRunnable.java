/*
 * Runs one request built by AidouRequest: run() logs the action, then passes the request's params
 * and Handler to the WalletRequestDispatcher method chosen by the action string. Output comes only
 * through the Handler, by way of the dispatcher. An IOException is printed and dropped, and an
 * unmatched action does nothing. Several action strings are the same as in AccountActionRunnable
 * but go to the wallet dispatcher here.
 */
package com.net.meetu.redirect.resolverA.interface3;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

/**
 * AidouRequest builds this and passes itself in, and its fields are read only when run() executes.
 */
class AidouActionRunnable implements Runnable {
    /**
     * This field refers to the owning AidouRequest, so run() sees its action, params, handler and
     * dispatcher as they are when run() starts.
     */
    final AidouRequest request;

    AidouActionRunnable(AidouRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // The log tag is the same string that AccountActionRunnable uses, so entries from the two
        // runnables cannot be told apart by tag alone.
        LogDetect.log(LogDetect.DataType.specialType, "UsersThread_01198_state:", request.action);
        // Matching is exact and case-sensitive through String.equals(). A null action throws
        // NullPointerException after the log call.
        switch (request.action) {
            // This case calls searchBasicDetails. In AccountActionRunnable the same action calls
            // searchBasicDetailsList.
            case "search_basic_personal_details":
                try {
                    request.service.searchBasicDetails(request.params, request.handler);
                }catch (IOException e){
                    // The error is only printed, so the handler receives nothing from this method
                    // when the call fails.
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
            case "updateConversationStatus":
                try {
                    request.service.updateConversationStatus(request.params, request.handler);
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
            case "search_info_by_phone":
                try {
                    request.service.searchInfoByPhone(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }

                break;
            // The myaidou action calls getMyAidou on the wallet dispatcher.
            case "myaidou":
                try {
                    request.service.getMyAidou(request.params, request.handler);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            // The look_cost_search action calls lookCostSearch on the wallet dispatcher.
            case "look_cost_search":
                try {
                    request.service.lookCostSearch(request.params, request.handler);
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
                // There is no default branch, so any other action string is ignored without a log
                // of the miss.
                break;

        }
    }
}
