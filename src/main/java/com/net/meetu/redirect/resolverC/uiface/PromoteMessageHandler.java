/*
 * Handles message 206 by taking the first AccountData in the list and storing its share URL in
 * page.url. Other codes, a null list or an empty list leave url unchanged.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.redirect.resolverC.getset.AccountData;

import java.util.ArrayList;

class PromoteMessageHandler extends Handler {
    final promote_page_01192 page;

    PromoteMessageHandler(promote_page_01192 page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 206) {
            ArrayList list = (ArrayList) msg.obj;
            if (list != null && !list.isEmpty()) {
                page.url = ((AccountData) list.get(0)).getShareUrl();
            }
        }
    }
}
