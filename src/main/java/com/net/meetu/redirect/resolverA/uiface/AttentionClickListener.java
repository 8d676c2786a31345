/*
 * Closes the profile popup, then starts a new thread for an add_attention or cancel_attention
 * request, chosen by the activity's attentionState. The request carries the current user's id and
 * the viewed user's id, and its reply goes to the activity's handler.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import com.net.meetu.redirect.resolverA.interface3.AccountRequest;

class AttentionClickListener implements View.OnClickListener {
    final Personal_details_01198 activity;

    AttentionClickListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Thread task;
        // Only attentionState 0 selects adding; any other value selects cancelling. Both branches
        // pass myUserId first and userId second.
        if (activity.attentionState == 0) {
            String[] addAttentionParams = new String[]{activity.myUserId,
                    activity.userId};
            AccountRequest addAttentionRequest = new AccountRequest("add_attention",
                    addAttentionParams, activity.handler);
            task = new Thread(addAttentionRequest.runnable);

        } else {
            String[] cancelAttentionParams = new String[]{
                    activity.myUserId, activity.userId};
            AccountRequest cancelAttentionRequest = new AccountRequest(
                    "cancel_attention", cancelAttentionParams,
                    activity.handler);
            task = new Thread(cancelAttentionRequest.runnable);
        }
        task.start();
    }
}
