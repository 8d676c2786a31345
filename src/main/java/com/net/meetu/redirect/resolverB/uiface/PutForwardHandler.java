/*
 * Handles withdrawal-page results on the main thread and copies the first RecordBean into the
 * owner's labels and numeric fields. Messages 100 and 101 share the same parsing, and 101 also
 * clears the amount input and confirms the submission.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.data.model.RecordBean;

import java.util.ArrayList;

/**
 * 提现页面: 100 is the balance row (search_basic_personal_details), 101 the row after a withdrawal
 * (cashdraw_dou). W = balance, Y = able to withdraw, F = able-to-withdraw money, G = share ratio.
 */
class PutForwardHandler extends Handler {
    final Put_forward_01198 owner;

    PutForwardHandler(Put_forward_01198 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 100 && msg.what != 101) {
            return;
        }
        // The list is stored on the owner before the empty check, so an empty reply still replaces
        // any earlier result.
        owner.contacts = (ArrayList<RecordBean>) msg.obj;
        if (owner.contacts == null || owner.contacts.isEmpty()) {
            Toast.makeText(owner, msg.what == 101 ? "提现申请失败" : "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        RecordBean bean = owner.contacts.get(0);
        // F takes priority over Y when present. The chosen string is shown as is and parsed into
        // balance, so "120.5" gives 120.5.
        String able = bean.getAttrF() != null ? bean.getAttrF() : bean.getAttrY();
        owner.account_balance.setText(bean.getAttrW());
        owner.can_forward.setText(able);
        owner.balance = Double.parseDouble(able);
        // Without G, percentage keeps its previous value.
        if (bean.getAttrG() != null) {
            owner.percentage = Double.parseDouble(bean.getAttrG());
        }
        if (msg.what == 101) {
            owner.input_money.setText("");
            Toast.makeText(owner, "提现申请已提交", Toast.LENGTH_SHORT).show();
        }
    }
}
