/*
 * Shows the cash records that CashDetailsFragment's request posts as message 100. An empty list
 * hides the ListView and shows the empty view; otherwise it sets a new CashAdapter and calls
 * setListViewHeight, which adds up the measured height of each row, the dividers and the padding.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.util.ArrayList;

import app.adapter.CashAdapter;

class ListHandler2 extends Handler {
    final CashDetailsFragment owner;

     ListHandler2(CashDetailsFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                // message.obj must be a non-null list, because its size is read right away for the
                // log.
                owner.pageList = (ArrayList<RecordData>) message.obj;//返回的页面数据列表

                LogDetect.b(LogDetect.DataType.basicType, "01201---list", owner.pageList.size());
                if (owner.pageList.size() == 0) {
                    owner.listView.setVisibility(View.GONE);
                    owner.emptyView.setVisibility(View.VISIBLE);
                } else {

                    //设置数据
                    owner.listView.setVisibility(View.VISIBLE);
                    owner.emptyView.setVisibility(View.GONE);

                    // A new adapter is made for each reply, so each message replaces the rows
                    // rather than adding to them.
                    owner.adapter = new CashAdapter(owner.pageList,owner.context);//创建适配器对象
                    owner.listView.setAdapter(owner.adapter);//设置适配器

                    //动态设置ListView的高度
                    owner.setListViewHeight(owner.listView);
                }
                break;
        }
    }
}
