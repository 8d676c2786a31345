/*
 * Handler for RandomChatFragment that receives a loaded Page of user profiles under message 201.
 * It closes the loading dialog, records the page number and the total page count, and starts a
 * pushed call to one randomly chosen profile. A null list shows a network failure toast and stops.
 * An empty list, or any other message, does nothing more. The call goes through GukeActivity with
 * a ZhuboInfo built from the profile and a CallRequestHandler bound to the fragment's context.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import app.call.ui.CallRequestHandler;

class PageLoadHandler extends Handler
{

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 201)
        {
            Util.getInstance().CloseLoadingDialog();
            Page page = (Page)message.obj;
            // The page number and the total page count are stored before the list is checked, so
            // both are updated even when the list turns out to be null.
            owner.randomIndex = page.getPageNo();
            owner.count = page.getTotlePage();
            List list = new ArrayList();
            list = page.getList();
            if (list == null)
            {
                Toast.makeText(owner.getActivity(), R.string.net_con_fail, Toast.LENGTH_LONG).show();
                Log.v("DEBUG_0", "22222222222222");
                return;
            }
            // nextInt(i) returns an index from 0 to i-1; for example, a page of 5 profiles gives
            // an index from 0 to 4, and this branch is reached only when i is above 0.
            int i = list.size();
            if (i > 0)
            {
                // call a randomly picked entry of the loaded page
                UserProfile userprofile = (UserProfile)list.get((new Random()).nextInt(i));
                // The current time in milliseconds, turned into a decimal string, becomes the
                // fourth ZhuboInfo argument.
                String s = (new StringBuilder(String.valueOf((new Date()).getTime()))).toString();
                Context context = owner.context;
                ZhuboInfo zhuboinfo = new ZhuboInfo(userprofile.getUserId(), userprofile.getNickname(), userprofile.getHeadpic(), s, 1, 1, "0");
                CallRequestHandler callrequesthandler = new CallRequestHandler(owner.context);
                GukeActivity.startPushedCallWithCallback(context, zhuboinfo, callrequesthandler);
                return;
            }
        }
    }

    PageLoadHandler(RandomChatFragment randomchatfragment)
    {
        owner = randomchatfragment;
    }

    final RandomChatFragment owner;
}
