/*
 * When the popup is dismissed, this restores full window opacity and then finishes the activity.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹窗消失后恢复窗口透明度 并关闭当前界面
        class NvshenDismissFinishListener implements PopupWindow.OnDismissListener{

            final renzheng_nvshen_01182 activity;

            NvshenDismissFinishListener(renzheng_nvshen_01182 activity) {
                this.activity = activity;
            }


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);
                // Every dismissal of the popup also closes the screen, however the dismissal was
                // triggered.
                activity.finish();
            }
        }
