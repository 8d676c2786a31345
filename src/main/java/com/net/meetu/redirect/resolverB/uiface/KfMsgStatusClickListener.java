package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.TextView;

/**
 * Status menu item (status 3) on ChatActivity_KF: stores the status for the
 * message, refreshes the list, dismisses the status popup and reports it via
 * ChatActivity_KF.reportMsgStatus(bak6, bak3, "1", item text).
 */
class KfMsgStatusClickListener implements View.OnClickListener {
    final ChatActivity_KF chatActivity;
    final int position;

    KfMsgStatusClickListener(ChatActivity_KF chatActivity, int position) {
        this.chatActivity = chatActivity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        // The dao is updated first, and bak4 mirrors the same status ("3") so the list shows it
        // without a reload.
        chatActivity.msgDao.updateBak4(chatActivity.msgList.get(position)
                .getMsgId(), 3);
        chatActivity.msgList.get(position).setBak4("3");
        chatActivity.msgAdapter.notifyDataSetChanged();
        chatActivity.statusPopup.dismiss();
        // Nulling statusPopup marks that no status popup is open, so later readers must check for
        // null.
        chatActivity.statusPopup = null;
        // position was fixed when the listener was built, so msgList must not shift between
        // building and click.
        chatActivity.reportMsgStatus(chatActivity.msgList.get(position).getBak6(),
                chatActivity.msgList.get(position).getBak3(), "1", textView.getText()
                        .toString());
    }
}
