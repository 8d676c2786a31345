/*
 * When the service chat popup is dismissed, this restores full window opacity. Unlike the other
 * dismiss listeners, it only resets alpha and adds no FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹窗消失后恢复窗口透明度
        class ServiceDismissListener3 implements PopupWindow.OnDismissListener {

            final ChatActivity_service activity;

            ServiceDismissListener3(ChatActivity_service activity) {
                this.activity = activity;
            }


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);

            }
        }
