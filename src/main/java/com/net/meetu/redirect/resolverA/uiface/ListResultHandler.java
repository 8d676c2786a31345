/*
 * Ignores every message except what 5. For that message it either shows a toast for a null list,
 * or builds the intent, keeps it in the fragment's intent field and starts it.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

/**
 * Takes the seek_chat reply (code 5, the women found) for ChatSettingsFragment and opens the 求撩
 * broadcast Seek_tease_01196A with the chosen call type ("0" video, "1" voice), the price shown and
 * those women.
 */
class ListResultHandler extends Handler {

    final ChatSettingsFragment fragment;

    ListResultHandler(ChatSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 5) {
            LogDetect.logData(LogDetect.DataType.specialType, "01196-求撩***********msg.obj: ", msg.obj);
            // Only null is rejected. An empty list still opens the broadcast page, just with no
            // users.
            if (((ArrayList) msg.obj) == null) {
                Toast.makeText(fragment.getActivity(), "集合为空", Toast.LENGTH_SHORT).show();
                return;
            }
            fragment.intent = new Intent(fragment.getActivity(), Seek_tease_01196A.class);
            // Any chatType other than the exact text 视频聊天, including null, is sent as voice "1".
            fragment.intent.putExtra("type", "视频聊天".equals(fragment.chatType) ? "0" : "1");
            // The price is passed on as the label text exactly as displayed, not as a parsed
            // number.
            fragment.intent.putExtra("price", fragment.aidouText.getText().toString());
            fragment.intent.putExtra("users", (ArrayList) msg.obj);
            fragment.startActivity(fragment.intent);
        }
    }
}
