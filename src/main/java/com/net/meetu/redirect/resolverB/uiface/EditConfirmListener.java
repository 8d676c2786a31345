/*
 * Confirm button of the shared edit popup: it reads the single input field, routes the text by the
 * type fixed at construction, then closes the popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/**
 * 编辑弹框的确定：type 2 填支付宝姓名，type 1 填支付宝账号，其余填昵称，然后关闭弹框。
 */
class EditConfirmListener implements View.OnClickListener {
    final renzheng_edit_ziliao_01182 owner;
    final int type;

    EditConfirmListener(renzheng_edit_ziliao_01182 activity, int type) {
        this.owner = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // One nicknameEdit field serves every type, so its text is the new value whichever item is
        // being edited.
        String value = this.owner.nicknameEdit.getText().toString();
        if (type == 2) {
            this.owner.tempName = value;
            this.owner.nameText.setText(value);
        } else if (type == 1) {
            this.owner.tempAccount = value;
            this.owner.accountText.setText(value);
        } else {
            // Any type other than 1 or 2, for example 0, only updates the nickname label and
            // stores no temp value.
            this.owner.nicknameText.setText(value);
        }
        this.owner.popupWindow.dismiss();
    }
}
