/*
 * Click handler for Seek_tease_01196A that dismisses its chargePopup, starts promote_page_01192
 * and then finishes the activity, so that screen leaves the back stack.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.promote_page_01192;

class PromoteClickListener implements View.OnClickListener{
    final Seek_tease_01196A activity;
    PromoteClickListener(Seek_tease_01196A activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.chargePopup.dismiss();
        //推广页
        activity.intent=new Intent();
        activity.intent.setClass(activity, promote_page_01192.class);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
