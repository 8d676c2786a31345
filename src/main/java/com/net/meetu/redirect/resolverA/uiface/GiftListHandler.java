/*
 * Handles what == 10 messages carrying the gift list for Liwugui_01162. It writes the total taken
 * from the first item into giftNumText, drops gifts whose count is the string "0", and binds the
 * rest to giftGrid through a new ListGiftAdapter.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.GiftItem;

import java.util.ArrayList;

class GiftListHandler extends Handler {
final Liwugui_01162 liwugui;
GiftListHandler (Liwugui_01162 paramLiwugui_01162) {
super();
this.liwugui = paramLiwugui_01162;
}

public void handleMessage(Message paramMessage) {
super.handleMessage(paramMessage);
if (paramMessage.what == 10) {
//处理获取的礼物数据，显示礼物列表
ArrayList<GiftItem> list = (ArrayList<GiftItem>) paramMessage.obj;
LogDetect.logWithTag("01205", "礼物柜数据："+list);

// A null or empty list returns early, so the old total text and adapter stay as they were.
if(list == null){
return;
} else if(list.size() <= 0){
return;
}

//更新底部礼物总数信息
this.liwugui.giftNumText.setText(this.liwugui.getString(R.string.liwugui_totalnums) + ":" + list.get(0).getTotalNum());

//去除数量为零的礼物
ArrayList<GiftItem> g = new ArrayList<>();
for(int i = 0; i < list.size(); i++){
// The comparison is on the exact string, so a count like "00" is kept.
if(!list.get(i).getNum().equals("0")){
g.add(list.get(i));
}
}
//创建礼物列表适配器，显示礼物列表
this.liwugui.adapter = new ListGiftAdapter(g, this.liwugui);
this.liwugui.giftGrid.setAdapter(this.liwugui.adapter);
}
}
}
