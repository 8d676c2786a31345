package com.net.meetu.classroot.util;

import android.content.Intent;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchMessagesTask implements Runnable
{
    final AutoMessageByid owner;
    private final String requestParam;
    FetchMessagesTask(AutoMessageByid autoMessageById,String requestParam_){owner=autoMessageById;requestParam=requestParam_;};
    @Override
    public void run() {
        JSONArray word = null;
        String result;
        JSONArray mArray = null;
        try {
            result = owner.netRequest(requestParam);
            mArray = new JSONArray(result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int MnumCount = 0;

        try {
            MnumCount = mArray.length();
        } catch (Exception e) {
            MnumCount = 0;
        }
        for (int i = 0; i < MnumCount; i++) {
            try {
                JSONObject json = mArray.getJSONObject(i);
                String content = json.getString("word");
                String	zhuboId	=	json.getString("zhuboid");
                String	zhuboName=	json.getString("zhuboname");
                String	zhuboPhoto=	json.getString("zhubophoto");
                word = new JSONArray(content);
                JSONObject json1 = word.getJSONObject(0);
                String content1 = json1.getString("content");
                int second1 = json1.getInt("seconds")*1000;
                try {
                    Thread.sleep(second1);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
                if(Util.iszhubo.equals("0")&&!Util.userid.equals("40")&& Util.gender.equals("男"))
                {
                    owner.insertMessage(zhuboId,zhuboName,zhuboPhoto,content1);
                    Intent mIntent = new Intent("com.android.qq.addfriend");
                    AutoMessageByid.mContext.sendBroadcast(mIntent) ;
                    Intent mIntent2 = new Intent("com.android.qq.msgoper");
                    AutoMessageByid.mContext.sendBroadcast(mIntent2) ;
                    owner.playSound(1,0) ;
                }
                else
                {
                    i = 100 ;
                }
                // 将后面的消息发送出去
                if (word.length() > 1) {
                    new Thread(new DelayedMessageTask(this, word, zhuboId,zhuboName,zhuboPhoto)).start();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
