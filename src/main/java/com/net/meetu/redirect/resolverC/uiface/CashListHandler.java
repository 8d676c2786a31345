/*
 * Receives the cash query result on the handler's thread and shows it in CashDetailsFragment2. It
 * writes straight into that fragment's fields. A non-empty list shows the ListView with a new
 * CashAdapter, and an empty list shows the empty view instead.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.CashAdapter;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.util.ArrayList;

/**
 * 处理列表加载后的结果
 */
class CashListHandler extends Handler {
    final CashDetailsFragment2 fragment;

    CashListHandler(CashDetailsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages with what equal to 100 are acted on, and all others are ignored. msg.obj
        // is cast without a check, so it must be an ArrayList of RecordData; a null obj would fail
        // at size().
        if (msg.what == 100) {
            fragment.dataList = (ArrayList<RecordData>) msg.obj;
            LogDetect.b(LogDetect.DataType.basicType, "01201---list", fragment.dataList.size());
            if (fragment.dataList.size() != 0) {
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
                // A new adapter is made for each result, and the height fix runs after setAdapter
                // because setListViewHeight reads the list's adapter.
                fragment.adapter = new CashAdapter(fragment.dataList, fragment.context);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.setListViewHeight(fragment.listView);
            } else {
                fragment.listView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
