/*
 * Runs on the UI thread after the customer-service chat's status request returns, for the album
 * action. A status of "1" shows a centered blacklist toast. Any other status sets chatType to 2
 * and shows the membership popup when Util.vip is "0" and the peer is not a service ID; otherwise
 * it shows the album popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

class ChatBlacklistCheckRunnable implements Runnable {
    ChatBlacklistCheckRunnable(ChatKfStatusCallback callback, String retcode) {
        this.outer = callback;
        this.status = retcode;
    }

    @Override

    public void run() {

        if (status.equals("1"))//在黑名单中
        {
            Toast toast = Toast.makeText(outer.owner,R.string.youinblacklist_v1 , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else//正常状态
        {
            outer.owner.chatType=2;
            if("0".equals(Util.vip) && !Util.getInstance().IsKeFuUid(outer.owner.otherId) )//非会员,且不是服务号ID
            {
                //弹出开通会员框框
                outer.owner.showPopupspWindow_vip(outer.owner.anchorView);
            }
            else
            {
                //弹出相册框框
                outer.owner.showPopupspWindow_xiangce(outer.owner.anchorView);

            }

        }

    }

    private final ChatKfStatusCallback outer;
    private final String status;
}
