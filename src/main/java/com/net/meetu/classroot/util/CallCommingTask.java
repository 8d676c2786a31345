package com.net.meetu.classroot.util;

class CallCommingTask implements Runnable{
        final AutoMessage autoMessage;
        final String zhuboId ;
        final String zhuboName;
        final String zhuboPhoto ;
        final String content ;
        final int msgType ;
        CallCommingTask(AutoMessage autoMessage_,String zhuboId_,String zhuboName_,String zhuboPhoto_,String content_,int msgType_)
        {
            autoMessage=autoMessage_ ;
            zhuboId=zhuboId_;
            zhuboName=zhuboName_;
            zhuboPhoto=zhuboPhoto_;
            content=content_;
            msgType=msgType_;
        }
        @Override
        public void run() {
            autoMessage.CallComming(zhuboId,zhuboName,zhuboPhoto,content,msgType) ;
        }
}
