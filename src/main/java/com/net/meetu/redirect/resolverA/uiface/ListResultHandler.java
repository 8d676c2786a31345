package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

/**
 * Takes the seek_chat reply (code 5, the hosts found) for ChatSettingsFragment, as SeekTeaseHandler does.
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
            if (((ArrayList) msg.obj) == null) {
                Toast.makeText(fragment.getActivity(), "集合为空", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
