/*
 * When the service chat popup is dismissed, this resets the window's alpha to 1f and re-applies
 * the attributes so the screen is fully opaque again.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹窗消失后恢复窗口透明度
        class ServiceDismissFlagListener implements PopupWindow.OnDismissListener {

            final ChatActivity_service activity;

            ServiceDismissFlagListener(ChatActivity_service activity) {
                this.activity = activity;
            }


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);

            }
        }
