/*
 * This click handler finishes the report activity directly, leaving the screen without touching
 * any popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

// 点击后关闭页面
        class ReportFinishClickListener implements View.OnClickListener {

            final Report_01201B activity;

            ReportFinishClickListener(Report_01201B activity) {
                this.activity = activity;
            }


            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }
