/*
 * Background task that posts params to the server with mode A-user-add and model add_qiuliao
 * through seekTease.chatClient, then hands the reply to a ChargeResultRunnable on the UI thread.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.classroot.interface4.LogDetect;

class GreetingPostRunnable implements Runnable {

final Seek_tease_01196A seekTease;
final String[] params;

GreetingPostRunnable (Seek_tease_01196A paramSeek_tease_01196A, String[] paramArrayOfString) {
this.seekTease = paramSeek_tease_01196A;
this.params = paramArrayOfString;
}




public void run() {
//向服务器提交求聊请求
String ret = this.seekTease.chatClient.postForm("member196?mode=A-user-add&model=add_qiuliao", this.params);

this.seekTease.runOnUiThread(new ChargeResultRunnable(this, ret));
LogDetect.log(LogDetect.DataType.specialType,  "插入求聊表: ", ret);
}
}
