/*
 * When the chat screen's popup is dismissed, this puts the activity window back to full opacity so
 * the screen no longer looks dimmed.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹窗消失后恢复窗口透明度

        class KfDismissListener2 implements PopupWindow.OnDismissListener {

            final ChatActivity_KF activity;

            KfDismissListener2(ChatActivity_KF activity) {
                this.activity = activity;
            }


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // An alpha of 1f is fully opaque, and the change only takes effect once the params
                // are passed back through setAttributes.
                params.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);

            }
        }
