/*
 * Grid item handler for My_likeme_01196A that gates access first: a male viewer while Util.vip is
 * "0" gets the no-VIP popup, and a female viewer while Util.iszhubo is "0" gets the not-nvshen
 * popup. Otherwise the tapped entry does one of two things. If its follow time is the marker text
 * 更多, it expands the grid. If not, it opens Personal_details_01198 for that user.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface4.UserGridAdapter;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final My_likeme_01196A activity;
    ItemClickListener(My_likeme_01196A activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if("0".equals(Util.vip)&&"男".equals(activity.gender)){
            activity.showPopupspWindow_no_vip(activity.openVipLayout);
        }else if("0".equals(Util.iszhubo)&&"女".equals(activity.gender)){
            activity.showPopupspWindow_not_nvshen(activity.openVipLayout);
        }else{
            // The marker entry replaces users with every entry of likers and rebuilds the adapter
            // on the same grid and handler.
            if(((User_01196) activity.users.get(position)).getTarget_follow_time().equals("更多")){
                activity.users.clear();
                for(int i=0;i<activity.likers.size();i++){
                    activity.users.add(activity.likers.get(i));
                }
                activity.adapter=new UserGridAdapter(activity, activity.gridView, activity.users, activity.likeMeHandler);
                activity.gridView.setAdapter(activity.adapter);
            }else{
                // The tapped user's target id is passed on as the user_id extra.
                String userId=((User_01196) activity.users.get(position)).getTarget_id();
                activity.intent=new Intent();
                activity.intent.putExtra("user_id",userId);
                activity.intent.setClass(activity, Personal_details_01198.class);
                LogDetect.send(LogDetect.DataType.specialType,"user_id----: ",userId);
                activity.startActivity(activity.intent);
            }
        }
    }
}
