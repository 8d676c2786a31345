package com.net.meetu.classroot.util;

import android.content.Intent;

import com.net.meetu.net.push.fcm.PushNotifier;

import org.json.JSONObject;

class InsertMessageTask implements  Runnable{
    final AutoMessage owner ;
    final JSONObject json ;
    final int defaultType;
    final String zhuboId;
    final String zhuboName;
    final  String zhuboPhoto ;
    final long timestamp;
    InsertMessageTask(AutoMessage autoMessage,JSONObject json_, int defaultType_,String zhuboId_,String zhuboName_,String zhuboPhoto_,long timestamp_)
    {
        owner=autoMessage;
        json=json_;
        defaultType=defaultType_;
        zhuboId=zhuboId_;
        zhuboName=zhuboName_;
        zhuboPhoto=zhuboPhoto_;
        timestamp=timestamp_;
    }
    @Override
    public void run() {
        try {
            String	content	=	json.getString("content");
            int		second	=	json.getInt("seconds");
            int		msgindex=	json.getInt("msgindex");
            int		msgtype=	json.getInt("msgtype");
            int		robot=		json.getInt("ntype");
            String	askstr	=	json.isNull("askstr")?"":json.getString("askstr");
            int		titleid	=	json.getInt("titleid");
            if(robot!=1)
            {
                msgindex=defaultType;
            }
            if(msgindex==1){
                msgindex=2;
            }
            owner.insertMessage(zhuboId,zhuboName,zhuboPhoto,content,msgindex,msgtype,robot,second,askstr,0,titleid,timestamp,false,0,timestamp);
            if(PushNotifier.getUnreadCount()==2)
            {
                Intent mIntent = new Intent("com.android.qq.addfriend");
                AutoMessage.mContext.sendBroadcast(mIntent) ;
                Intent mIntent2 = new Intent("com.android.qq.msgoper");
                AutoMessage.mContext.sendBroadcast(mIntent2) ;
                //发送通知
                Intent notificationIntent = new Intent("tongzhilan");
                notificationIntent.putExtra("name", zhuboName);
                notificationIntent.putExtra("content", content);
                notificationIntent.putExtra("zhubophoto", zhuboPhoto);
                notificationIntent.putExtra("msgtype", msgtype);
                AutoMessage.mContext.sendBroadcast(notificationIntent);
                owner.playSound(1,0) ;
            }
            else
            if(PushNotifier.getUnreadCount()==1)
            {
                PushNotifier.loadAvatarAndNotify(AutoMessage.mContext,content,
                        zhuboName,zhuboPhoto,msgtype);
            }
        }
        catch (Exception e)
        {

        }
    }
}
