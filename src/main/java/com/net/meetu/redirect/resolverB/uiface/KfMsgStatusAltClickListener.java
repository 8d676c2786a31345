/*
 * Marks the message at a fixed list position with status 4. The status is saved through msgDao,
 * copied into the in-memory item as "4" and shown by refreshing the adapter. The status popup is
 * then closed and released, and the message's bak6 and bak3 values are reported with code "2" and
 * the tapped item's label.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.TextView;

/**
 * Status menu item (status 4) on ChatActivity_KF: status-4 counterpart of
 * KfMsgStatusClickListener, reporting via
 * ChatActivity_KF.reportMsgStatus(bak6, bak3, "2", item text).
 */
class KfMsgStatusAltClickListener implements View.OnClickListener {
    final ChatActivity_KF chatActivity;
    final int position;

    KfMsgStatusAltClickListener(ChatActivity_KF chatActivity, int position) {
        this.chatActivity = chatActivity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, because its label is sent as the report's last
        // argument.
        TextView textView = (TextView) v;
        chatActivity.msgDao.updateBak4(chatActivity.msgList.get(position)
                .getMsgId(), 4);
        chatActivity.msgList.get(position).setBak4("4");
        chatActivity.msgAdapter.notifyDataSetChanged();
        chatActivity.statusPopup.dismiss();
        // The reference is dropped after dismissal, so ChatActivity_KF holds no status popup once
        // a choice is made.
        chatActivity.statusPopup = null;
        chatActivity.reportMsgStatus(chatActivity.msgList.get(position).getBak6(),
                chatActivity.msgList.get(position).getBak3(), "2", textView.getText()
                        .toString());
    }
}
