/*
 * Receives the payment record list for a Pay_details_01201 screen on the handler's thread and
 * shows either the list or an empty-state layout. Only message code 100 is handled. Its obj is the
 * raw list, which becomes the screen's dataList before the views are switched.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.PayAdapter;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.util.ArrayList;

class PayDetailsMessageHandler extends Handler {
    final Pay_details_01201 f;
    PayDetailsMessageHandler(Pay_details_01201 fragment) { this.f = fragment; }
    @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 100:

                            // A null obj throws at the size call in the log line below.
                            ArrayList files = (ArrayList) msg.obj;
                            f.dataList = files;

                            LogDetect.log(LogDetect.DataType.basicType, "01201---list", f.dataList.size());
                            f.listView.setVisibility(View.VISIBLE);
                            f.showLayout.setVisibility(View.GONE);
                            // A non-empty list puts the first record's money in payMoneyText,
                            // attaches a new PayAdapter and then calls setListViewHeight on the
                            // list. An empty list hides the list and shows showLayout instead.
                            if (f.dataList.size() != 0) {

                                f.payMoneyText.setText(f.dataList.get(0).getMoney());
                                f.adapter = new PayAdapter(f.dataList, f);
                                f.listView.setAdapter(f.adapter);
                                f.adapter.notifyDataSetChanged();
                                f.setListViewHeight(f.listView);

                            } else {
                                f.listView.setVisibility(View.GONE);
                                f.showLayout.setVisibility(View.VISIBLE);
                            }

                            // The loading dialog closes in both branches, after the views are
                            // updated.
                            Util.getInstance().CloseLoadingDialog();


                            break;


                    }

                }

}
