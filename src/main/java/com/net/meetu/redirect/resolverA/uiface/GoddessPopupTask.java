/*
 * Shows the not-goddess popup, anchored to the talk-freely tab, only when the user's gender is "女"
 * and Util.iszhubo is "0"; each comparison starts from the literal, so null values skip the popup.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.classroot.util.Util;

class GoddessPopupTask implements Runnable {
    final Aipeng_fragement_01198 fragment; // 外部类对象，用于访问外部类的成员

    // 构造函数，初始化外部类对象
    GoddessPopupTask(Aipeng_fragement_01198 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 检查用户性别是否为“女”且主播状态为"0"
        if ("女".equals(fragment.userGender) && "0".equals(Util.iszhubo)) {
            // 显示非女神提示弹窗
            fragment.showPopupspWindow_not_goddes(fragment.talkFreelyTab);
        }
    }
}
