/*
 * This click handler dismisses the activity's popup and then finishes the activity, so one tap
 * closes both the popup and the screen behind it.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

// 关闭弹窗 并关闭该页面
    class NvshenClickListener implements View.OnClickListener {

        final renzheng_nvshen_01182 activity;

        NvshenClickListener(renzheng_nvshen_01182 activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.popupWindow.dismiss();
            activity.finish();
        }
    }
