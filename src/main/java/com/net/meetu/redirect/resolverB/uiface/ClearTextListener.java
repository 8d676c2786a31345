/*
 * Click handler that empties the edit popup's shared input field and changes no other state of the
 * owning activity.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/**
 * 清空编辑弹框里的输入
 */
class ClearTextListener implements View.OnClickListener {
    final renzheng_edit_ziliao_01182 owner;

    ClearTextListener(renzheng_edit_ziliao_01182 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.nicknameEdit.setText("");
    }
}
