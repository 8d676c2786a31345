/*
 * This click handler closes the chat screen's popupWindow, so that field must already hold a popup
 * when the click arrives.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

// 点击后关闭弹窗
        class KfPopupClickListener implements View.OnClickListener {

            final ChatActivity_KF activity;

            KfPopupClickListener(ChatActivity_KF activity) {
                this.activity = activity;
            }


            @Override
            public void onClick(View v) {
                activity.popupWindow.dismiss();

            }
        }
