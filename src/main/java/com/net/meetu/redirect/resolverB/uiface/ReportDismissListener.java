/*
 * When the report screen's popup is dismissed, this restores the window to full opacity so the
 * screen no longer appears dimmed behind it.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹窗消失后恢复窗口透明度
        class ReportDismissListener implements PopupWindow.OnDismissListener {

            final Report_01201B activity;

            ReportDismissListener(Report_01201B activity) {
                this.activity = activity;
            }


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // Alpha 1f means fully opaque, and it only reaches the window through the
                // setAttributes call after it.
                params.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);

            }
        }
