package com.net.meetu.classroot.util;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DelayedMessageTask implements Runnable {

        final FetchMessagesTask owner;
        final JSONArray word;
        final String zhuboId;
        final String zhuboName;
        final String zhuboPhoto;
        DelayedMessageTask(FetchMessagesTask fetchMessagesTask,JSONArray word_,String zhuboId_,String zhuboName_,String zhuboPhoto_)
        {
            owner=fetchMessagesTask;
            word=word_;
            zhuboId=zhuboId_;
            zhuboName=zhuboName_;
            zhuboPhoto=zhuboPhoto_;
        }
        @Override
        public void run() {
            try {
                for (int k = 1; k < word.length(); k++) {
                    JSONObject json2 = word.getJSONObject(k);
                    String content1 = json2.getString("content");
                    int second1 = json2.getInt("seconds")*1000;
                    try {
                        Thread.sleep(second1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                    if(Util.iszhubo.equals("0")&&!Util.userid.equals("40")&& Util.gender.equals("男"))
                    {
                        owner.owner.insertMessage(zhuboId,zhuboName,zhuboPhoto,content1);
                        Intent mIntent = new Intent("com.android.qq.addfriend");
                        AutoMessageByid.mContext.sendBroadcast(mIntent) ;
                        Intent mIntent2 = new Intent("com.android.qq.msgoper");
                        AutoMessageByid.mContext.sendBroadcast(mIntent2) ;
                        owner.owner.playSound(1,0) ;
                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
