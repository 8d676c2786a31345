package app.chat.notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import app.call.ui.CallRequestHandler;
import app.call.ui.RejectNoticeHandler;
import app.chat.db.MessageDao;
import app.chat.db.ServerConfig;
import app.chat.db.SessionDao;
import app.player.listener.MessageRouter;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.splashactivity;
import com.net.meetu.redirect.resolverA.uiface.tuichu;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.interface4.agora.host.GukeInfo;
import com.net.meetu.redirect.resolverB.interface4.agora.host.ZhuboActivity;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import org.jivesoftware.smack.util.stringencoder.Base64;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.chat.ChatMessageListener;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.util.FileUtil;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Registered as a Smack ChatMessageListener, so processMessage is its entry point; every other
 * method runs on the worker thread that processMessage creates, apart from IncomingCallRunnable,
 * which runs on the main looper.
 */
public class ChatNotifier implements ChatMessageListener
{
    /**
     * Used for broadcasts, system services and starting activities; every activity start here sets
     * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context is enough.
     */
    Context context;
    /**
     * Holds one row per from/to pair; handleMessage checks hasSession and then calls updateSession
     * or insertSession, so a pair never gets a second row through this class.
     */
    private SessionDao sessionStore;
    /**
     * Every stored chat type is inserted here first; for the gift types the returned row id is
     * also sent out in a broadcast.
     */
    private MessageDao messageStore;

    // 通知声音
    SoundPool soundPool;
    /**
     * Maps the app's own sound number to the id that SoundPool.load returned; key 1 is the only
     * entry, and every call in this class passes 1.
     */
    HashMap<Integer, Integer> soundIds;

    /**
     * Builds both stores and loads the sound, so playSound works from the first message on.
     */
    public ChatNotifier(Context context)
    {
        this.context = context;
        sessionStore = new SessionDao(context);
        messageStore = new MessageDao(context);
        initSounds();
    }

    // 广播新消息、刷新好友列表和通知栏
    private void broadcastNotice(Msg msg, Session c)
    {
        // Sends three broadcasts in a row: the serialized Msg, a bare friend-list refresh, then
        // the session's name and preview text for the notification bar; c must be non-null because
        // its getters are read directly.
        Intent intent = new Intent("com.android.new_msg_notice");
        Bundle bundle = new Bundle();
        bundle.putSerializable("MSG", msg);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
        Intent intent2 = new Intent("com.android.qq.addfriend");
        context.sendBroadcast(intent2);

        Intent intent3 = new Intent("tongzhilan");

        intent3.putExtra("name", c.getName());
        intent3.putExtra("content", c.getContent());
        context.sendBroadcast(intent3);
    }

    private void broadcastChat(String name, String photo, String type)
    {
        // The type extra carries the label chosen by the caller: 私信 for ordinary messages, or 视频
        // and 语音 for the reward_anchor invitations.
        Intent intent = new Intent("chatshow");
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }

    /** 初始化声音 */
    public void initSounds()
    {
        // At most five streams play at once. SoundPool.load runs asynchronously, so the id is
        // stored before the sample has finished loading.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<Integer, Integer>();
        // A priority of 1 is passed to load; the returned pool id becomes the value under key 1.
        soundIds.put(1, soundPool.load(context, R.raw.dingding, 1));
    }

    /**
     * 聊天时播放声音
     *
     * @param soundId 声音编号
     * @param number 循环次数
     */
    public void playSound(int soundId, int number)
    {
        // A single global flag mutes both the sound and the vibration below, not just the sound.
        if (Util.isnovoice)
        {
            return;
        }

        AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumnCurrent = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The sound follows the current music-stream volume as a ratio, for example 6 of a maximum
        // 15 gives 0.4 on both left and right channels.
        float volumnRatio = volumnCurrent / audioMaxVolumn;
        // The arguments are priority 1, loop count number and rate 1; every caller passes 0, which
        // plays the sample once.
        soundPool.play(soundIds.get(soundId), volumnRatio, volumnRatio, 1, number, 1);

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 500 ms each time a sound is played.
        vibrator.vibrate(500);
    }

    /**
     * Order decides the outcome. Substring markers come first and each returns early. Then comes
     * the exact kick-out body, then the split-and-type dispatch. Most typed branches do not
     * return, so later checks still run afterwards: the dvcertified substring check, and for
     * reward_anchor the final amount broadcast as well.
     */
    @SuppressLint("CommitPrefEdits")
    public void handleMessage(final Message message)
    {

        String contentString = message.getBody();
        // TextUtils.isEmpty is true for both null and "", so bodiless packets are dropped before
        // any parsing.
        if( TextUtils.isEmpty(contentString) ){
        	return;
        	
        }
        Log.v("TT", "playmessage-: "+contentString);
        LogDetect.send(LogDetect.DataType.specialType, "playmessage: ", contentString);
        // contains() matches the marker anywhere in the body, so a body holding several markers
        // goes to whichever check comes first.
        if(contentString.contains("give_gift,")) {
            Intent intent2 = new Intent("send_liwu");
            Bundle budbun = new Bundle();
            budbun.putString("sendliwu", contentString);
            intent2.putExtras(budbun);
            context.sendBroadcast(intent2);
            return;
        }
        if(contentString.contains("ask_gift,")) {
            Intent intent2 = new Intent("want_gift");
            Bundle budbun = new Bundle();
            budbun.putString("askgift", contentString);
            intent2.putExtras(budbun);
            context.sendBroadcast(intent2);
            return;
        }
        if(contentString.contains("com.android.one.chat\u534d")) {
            Intent intent2 = new Intent("com.android.one.chat");
            Bundle budbun = new Bundle();
            budbun.putString("oneuponechat", contentString);
            LogDetect.send(LogDetect.DataType.specialType, "01160", contentString);
            intent2.putExtras(budbun);
            context.sendBroadcast(intent2);
            return;
        }
        
        if(contentString.contains("com.android.gk.pay\u534d")) {
            Intent intent2 = new Intent("com.android.gk.pay");
            Bundle budbun = new Bundle();
            budbun.putString("chongzhitixing", contentString);
            intent2.putExtras(budbun);
            context.sendBroadcast(intent2);
            return;
        }
        if(contentString.contains("com.android.one.input")) {
            LogDetect.send(LogDetect.DataType.specialType, "01160 广播", contentString);
            Intent intent2;
            // With no separator present, split returns the whole body as element 0, which never
            // equals "1" or "0", so the method returns.
            String str = contentString.split("\u534d")[0];
            if(str.equals("1")){
                intent2 = new Intent("com.android.one.input");
                Bundle budbun = new Bundle();
                budbun.putString("shuru", "1");
                intent2.putExtras(budbun);
            }
            else if(str.equals("0")){
                intent2 = new Intent("com.android.one.input");
                Bundle budbun = new Bundle();
                budbun.putString("shuru", "0");
                intent2.putExtras(budbun);
            }else {
            	return;
            }
            LogDetect.send(LogDetect.DataType.specialType, "01160 正在输入", contentString);
            context.sendBroadcast(intent2);
            return;
        }


        // System notice layout: field 0 is the text and field 2 the time, so at least three fields
        // are required. The peer ids are the JID parts before '@'; for example "1001@host/res"
        // becomes "1001".
        if (contentString.contains("com.android.action.system.notice\u534d"))
        {
            String fromArr[] = message.getFrom().split("@");
            String toArr[] = message.getTo().split("@");

            String contentArr[] = contentString.split("\u534d");
            Session cs = new Session();
            cs.setFrom(fromArr[0]);
            cs.setTo(toArr[0]);
            cs.setNotReadCount("");
            // The session row gets a fixed name and the configured system head picture in place of
            // sender fields from the body.
            cs.setTime(contentArr[2]);
            cs.setName("系统通知");
            cs.setHeadpic(ServerConfig.SYSTEM_NOTICE_HEADPIC);
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType("chat_text");
            // The message row is written in both read states; only the read flag differs.
            messageStore.insert(msg);

            cs.setType("chat_text");
            cs.setContent(contentArr[0]);
            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            // This check followed by update or insert is not one atomic step; the class-wide lock
            // in MessageTask keeps two handler runs from interleaving here.
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(cs);
                Log.v("PAOPAO", "update " + cs.getFrom() + "," + cs.getTo());
            }
            else
            {
                sessionStore.insertSession(cs);
                Log.v("PAOPAO", "insert");
            }
            // The sound plays for every system notice, including the welcome and ban texts that
            // also open a screen below.
            playSound(1, 0);
            // The same Intent is broadcast first and only afterwards turned into an explicit
            // activity intent by setClass; doing it the other way round would give the broadcast a
            // component and keep it from reaching the receivers.
            Intent intent = new Intent("com.android.qq.addfriend");
            context.sendBroadcast(intent);

            // A text starting with the welcome prefix opens splashactivity with status "1"; only
            // the exact text 封禁 opens tuichu with status "0"; other notices start nothing.
            if (contentArr[0].startsWith("欢迎入平台"))
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent.setClass(context.getApplicationContext(), splashactivity.class).putExtra("status", "1"));
            }
            else if (contentArr[0].equals("封禁"))
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent.setClass(context.getApplicationContext(), tuichu.class).putExtra("status", "0"));
            }
            return;
        }
        // Must match the whole body exactly, so a kick-out body with any extra field falls through
        // to the typed dispatch.
        String mm = "AnotherLogin\u534dover_login";

        if (contentString.equals(mm))
        {
            new KickOutThread().start();
            return;
        }
        Log.e("jj", "收到" + contentString);
        String fromArr[] = message.getFrom().split("@");
        String toArr[] = message.getTo().split("@");
        String contentArr[] = contentString.split("\u534d");
        // Usual field layout: 0 content, 1 type, 2 time, 3 sender nickname, 4 sender head picture.
        // Image and voice messages shift nickname and picture to 4 and 5.
        String type = contentArr[1];
        // 服务器转发的呼叫 (pushp2pvideo / pushcmdmsg): 邀请打开来电页, 指令交给通话页
        if (type.equals("p2pvideo"))
        {
            // handleMessage runs on a worker thread, so the call screen is opened from a Runnable
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new IncomingCallRunnable(contentArr));
            return;
        }
        if (type.equals("cmdmsg"))
        {
            // Needs at least seven fields: field 5, the local user id, the whole body, field 0 and
            // field 6 are passed on, and nothing is stored or played here.
            MessageRouter.dispatch(contentArr[5], toArr[0], contentString, contentArr[0], contentArr[6]);
            return;
        }
        if (type.equals("chat_text"))
        {
            Session eas = new Session();
            eas.setFrom(fromArr[0]);
            eas.setTo(toArr[0]);
            eas.setNotReadCount("");
            eas.setTime(contentArr[2]);
            eas.setName(contentArr[3]);
            eas.setHeadpic(contentArr[4]);
            broadcastChat(contentArr[3], contentArr[4], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            // currentChatUser is compared with the bare sender id, so a message from the open
            // conversation is stored already read.
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType(type);
            messageStore.insert(msg);

            eas.setType(type);
            // Only the session preview loses everything from the first "@!@@" on, for example
            // "hi@!@@x" previews as "hi"; the Msg already holds the earlier string, so the stored
            // message keeps it whole.
            if (contentArr[0].contains("@!@@"))
            {
                contentArr[0] = contentArr[0].split("@!@@")[0];
            }
            eas.setContent(contentArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(eas);
                Log.v("PAOPAO", "update " + eas.getFrom() + "," + eas.getTo());
            }
            else
            {
                sessionStore.insertSession(eas);
                Log.v("PAOPAO", "insert");
            }

            // Runs after both table writes, so a receiver that reloads the tables sees the new
            // message and session.
            broadcastNotice(msg, eas);
            playSound(1, 0);
        }
        // Paid private text: the message keeps its own type, but the session row is typed
        // chat_text and shows a fixed preview in place of the content.
        if (type.equals("msg_sxpay_text"))
        {
            Session eas = new Session();
            eas.setFrom(fromArr[0]);
            eas.setTo(toArr[0]);
            eas.setNotReadCount("");
            eas.setTime(contentArr[2]);
            eas.setName(contentArr[3]);
            eas.setHeadpic(contentArr[4]);
            broadcastChat(contentArr[3], contentArr[4], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType(type);
            messageStore.insert(msg);

            eas.setType("chat_text");
            if (contentArr[0].contains("@!@@"))
            {
                contentArr[0] = contentArr[0].split("@!@@")[0];
            }
            eas.setContent("对方查看私密消息");
            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(eas);
                Log.v("PAOPAO", "update " + eas.getFrom() + "," + eas.getTo());
            }
            else
            {
                sessionStore.insertSession(eas);
                Log.v("PAOPAO", "insert");
            }

            broadcastNotice(msg, eas);
            playSound(1, 0);
        }
        // Gift request: bak1 starts as "0", and the row id from insert is attached to the qiushang
        // broadcast.
        if (type.equals("msg_apply_gift"))
        {

            Session eas = new Session();
            eas.setFrom(fromArr[0]);
            eas.setTo(toArr[0]);
            eas.setNotReadCount("");
            eas.setTime(contentArr[2]);
            eas.setName(contentArr[3]);
            eas.setHeadpic(contentArr[4]);
            broadcastChat(contentArr[3], contentArr[4], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            msg.setBak1("0");
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType(type);
            int id = messageStore.insert(msg);

            eas.setType(type);
            eas.setContent("[求赏礼物]");

            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(eas);
                Log.v("PAOPAO", "update " + eas.getFrom() + "," + eas.getTo());
            }
            else
            {
                sessionStore.insertSession(eas);
                Log.v("PAOPAO", "insert");
            }

            Intent intent = new Intent("qiushang");
            // Content and row id are joined with a comma, for example content "rose" and id 42
            // give "rose,42".
            intent.putExtra("content", contentArr[0] + "," + id);
            context.sendBroadcast(intent);

            broadcastNotice(msg, eas);
            playSound(1, 0);
        }
        // Gift sent: unlike the request branch, the row id travels as a separate int extra named
        // msgid.
        if (type.equals("msg_send_gift"))
        {

            Session eas = new Session();
            eas.setFrom(fromArr[0]);
            eas.setTo(toArr[0]);
            eas.setNotReadCount("");
            eas.setTime(contentArr[2]);
            eas.setName(contentArr[3]);
            eas.setHeadpic(contentArr[4]);
            broadcastChat(contentArr[3], contentArr[4], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType(type);
            int id = messageStore.insert(msg);

            eas.setType(type);
            eas.setContent("[打赏礼物]");

            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(eas);
                Log.v("PAOPAO", "update " + eas.getFrom() + "," + eas.getTo());
            }
            else
            {
                sessionStore.insertSession(eas);
                Log.v("PAOPAO", "insert");
            }

            Intent intent = new Intent("dashang");
            intent.putExtra("content", contentArr[0]);
            intent.putExtra("msgid", id);
            context.sendBroadcast(intent);

            broadcastNotice(msg, eas);
            playSound(1, 0);
        }

        // No chatshow broadcast is sent for this type, and the sound plays before broadcastNotice.
        if (type.equals("msg_type_gift"))
        {

            Session cs = new Session();
            cs.setFrom(fromArr[0]);
            cs.setTo(toArr[0]);
            cs.setNotReadCount("");
            cs.setTime(contentArr[2]);
            cs.setName(contentArr[3]);
            cs.setHeadpic(contentArr[4]);
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
            }
            msg.setType(type);
            messageStore.insert(msg);

            cs.setType(type);

            cs.setContent(contentArr[0]);

            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(cs);
            }
            else
            {
                sessionStore.insertSession(cs);
            }
            playSound(1, 0);
            broadcastNotice(msg, cs);
        }


        //通知中转
        if (contentString.contains("com.android.one.dvcertified\u534d"))
        {
            String fromArr1[] = message.getFrom().split("@"); //openfire用户
            LogDetect.send(LogDetect.DataType.specialType, "01160 认证通知:", fromArr1);
            String toArr1[] = message.getTo().split("@");
            String contentArr1[] = contentString.split("\u534d");
            Session cs = new Session();
            cs.setFrom(fromArr1[0]);
            cs.setTo(toArr1[0]);
            cs.setNotReadCount("");
            cs.setTime(contentArr1[2]);
            cs.setName("小客服");
            cs.setHeadpic(ServerConfig.SERVICE_HEADPIC);
            Msg msg = new Msg();
            msg.setToUser(toArr1[0]);
            msg.setFromUser(fromArr1[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr1[0]);
            msg.setDate(contentArr1[2]);
            // fromArr comes from the outer scope, but it splits the same getFrom() value as
            // fromArr1, so both give the same bare sender id.
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
            }
            LogDetect.send(LogDetect.DataType.specialType, "01160 认证通知 dv id:", toArr1[0]);
            msg.setType("chat_text");
            messageStore.insert(msg);

            cs.setType("chat_text");

            cs.setContent(contentArr1[0]);

            if (sessionStore.hasSession(fromArr1[0], toArr1[0]))
            {
                sessionStore.updateSession(cs);
            }
            else
            {
                sessionStore.insertSession(cs);
            }
            Intent intent = new Intent("com.android.qq.addfriend");
            context.sendBroadcast(intent);

            // Only when neither screen is opened does this branch play the sound.
            if (contentArr1[0].startsWith("恭喜您认证主播成功"))
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent.setClass(context.getApplicationContext(), splashactivity.class).putExtra("status", "1"));
            }
            else if (contentArr1[0].equals("封禁"))
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent.setClass(context.getApplicationContext(), tuichu.class).putExtra("status", "0"));
            }
            else
            {
                playSound(1, 0);
            }
            return;
        }
        // Rewarded invitation: the session preview is set only for the four exact invitation
        // texts, which also choose the chatshow label; for other text no preview content is set on
        // cs.
        if( "reward_anchor".equals(type) ) {

            Session cs = new Session();
            cs.setFrom(fromArr[0]);
            cs.setTo(toArr[0]);
            cs.setNotReadCount("");
            cs.setTime(contentArr[2]);
            cs.setName(contentArr[3]);
            cs.setHeadpic(contentArr[4]);
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            msg.setBak1("0");
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            } else {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType(type);
            messageStore.insert(msg);

            cs.setType(type);

            if( "发出一个视频邀请".equals(msg.getContent()) || "发来一个视频邀请".equals(msg.getContent()) ) {
                cs.setContent("[视频邀请]");
                broadcastChat(contentArr[3], contentArr[4], "视频");
            } else if( "发出一个语音邀请".equals(msg.getContent()) || "发来一个语音邀请".equals(msg.getContent()) ) {
                cs.setContent("[语音邀请]");
                broadcastChat(contentArr[3], contentArr[4], "语音");
            }

            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0])) {
                sessionStore.updateSession(cs);
                Log.v("PAOPAO", "update " + cs.getFrom() + "," + cs.getTo());
            } else {
                sessionStore.insertSession(cs);
                Log.v("PAOPAO", "insert");
            }

            broadcastNotice(msg, cs);
            playSound(1, 0);


        }

        // Field 3 is not read here; nickname and picture come from fields 4 and 5, and the session
        // preview is a fixed image label.
        if (type.equals("msg_type_imgUrl"))
        {
            Session cs = new Session();
            cs.setFrom(fromArr[0]);
            cs.setTo(toArr[0]);
            cs.setNotReadCount("");
            cs.setTime(contentArr[2]);
            cs.setName(contentArr[4]);
            cs.setHeadpic(contentArr[5]);

            broadcastChat(contentArr[4], contentArr[5], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
            }
            msg.setType(type);
            msg.setBak1("0");
            msg.setContent(contentArr[0]);
            messageStore.insert(msg);

            cs.setType("chat_text");

            cs.setContent("[图片]");

            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(cs);
            }
            else
            {
                sessionStore.insertSession(cs);
            }
            playSound(1, 0);
            broadcastNotice(msg, cs);
        }
        if (type.equals("msg_type_voice"))
        {
            // Field 0 is Base64 audio and field 3 the file name; anything after the first ':' is
            // dropped from the written name, for example "a.amr:3" writes "a.amr".
            File voiceBase = Environment.getExternalStorageDirectory();
            File voiceFile = new File(voiceBase + "/" + contentArr[3].split(":")[0]);
            // A name that resolves outside external storage, such as "../x", ends the call before
            // anything is written, stored or broadcast.
            if (!isInsideDirectory(voiceBase, voiceFile))
            {
                return;
            }
            try {
                FileUtil.writeBytes(Base64.decode(contentArr[0]), voiceFile);
            } catch (IOException e) {
                LogDetect.send(LogDetect.DataType.exceptionType, "msg_type_voice: ", e);
            }
            Log.v("TT", "msg_type_voice: " + (new File(Environment.getExternalStorageDirectory() + "/" + contentArr[3]).getAbsolutePath()));
            Session cs = new Session();
            cs.setFrom(fromArr[0]);
            cs.setTo(toArr[0]);
            cs.setNotReadCount("");
            cs.setTime(contentArr[2]);
            cs.setName(contentArr[4]);
            cs.setHeadpic(contentArr[5]);
            broadcastChat(contentArr[4], contentArr[5], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
            }
            msg.setType(type);
            // The stored path joins the base with the whole of field 3, including any ':' suffix.
            msg.setContent(Environment.getExternalStorageDirectory() + "/" + contentArr[3]);
            messageStore.insert(msg);

            cs.setType("msg_type_voice");

            cs.setContent("[语音]");

            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(cs);
            }
            else
            {
                sessionStore.insertSession(cs);
            }
            playSound(1, 0);
            broadcastNotice(msg, cs);
        }
        // Video message: bak1 starts as "0" and the session preview is a fixed video label.
        if (type.equals("msg_type_video"))
        {
            Session eas = new Session();
            eas.setFrom(fromArr[0]);
            eas.setTo(toArr[0]);
            eas.setNotReadCount("");
            eas.setTime(contentArr[2]);
            eas.setName(contentArr[3]);
            eas.setHeadpic(contentArr[4]);

            broadcastChat(contentArr[3], contentArr[4], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            msg.setBak1("0");
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");

                Log.v("PAOPAO", "已读");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
                Log.v("PAOPAO", "未读");
            }
            msg.setType(type);
            messageStore.insert(msg);

            eas.setType(type);

            eas.setContent("[视频]");

            Log.v("PAOPAO", "from:" + fromArr[0] + ",to:" + toArr[0]);
            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(eas);
                Log.v("PAOPAO", "update " + eas.getFrom() + "," + eas.getTo());
            }
            else
            {
                sessionStore.insertSession(eas);
                Log.v("PAOPAO", "insert");
            }

            broadcastNotice(msg, eas);
            playSound(1, 0);
        }
        // Location message: the raw field 0 is stored, and the session preview is a fixed location
        // label.
        if (type.equals("msg_type_location"))
        {
            Session cs = new Session();
            cs.setFrom(fromArr[0]);
            cs.setTo(toArr[0]);
            cs.setNotReadCount("");
            cs.setTime(contentArr[2]);
            cs.setName(contentArr[3]);
            cs.setHeadpic(contentArr[4]);
            broadcastChat(contentArr[3], contentArr[4], "私信");
            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);

            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
            }
            msg.setType(type);
            messageStore.insert(msg);

            cs.setType("msg_type_location");
            cs.setContent("[位置]");

            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(cs);
            }
            else
            {
                sessionStore.insertSession(cs);
            }
            playSound(1, 0);
            broadcastNotice(msg, cs);
        }
        // Greeting: the rows are stored and the sound plays, but neither chatshow nor
        // broadcastNotice is sent.
        if (type.equals("msg_type_dazhaohu"))
        {
            Session eas = new Session();
            eas.setFrom(fromArr[0]);
            eas.setTo(toArr[0]);
            eas.setNotReadCount("");
            eas.setTime(contentArr[2]);
            eas.setName(contentArr[3]);
            eas.setHeadpic(contentArr[4]);

            Msg msg = new Msg();
            msg.setToUser(toArr[0]);
            msg.setFromUser(fromArr[0]);
            msg.setIsComing(0);
            msg.setContent(contentArr[0]);
            msg.setDate(contentArr[2]);
            if (ChatSession.currentChatUser.equals(fromArr[0]))
            { // 如果正在和这个人聊天，直接给他播放成已读
                msg.setIsReaded("1");
            }
            else
            {// 否则再把消息插入消息表，并未读
                msg.setIsReaded("0");
            }
            msg.setType(type);
            messageStore.insert(msg);

            eas.setType("msg_type_dazhaohu");

            eas.setContent("[视频请求]");

            if (sessionStore.hasSession(fromArr[0], toArr[0]))
            {
                sessionStore.updateSession(eas);
            }
            else
            {
                sessionStore.insertSession(eas);
            }
            playSound(1, 0);
        }

        //求聊
        if("ask_for_chat".equals(type)){
			// The whole raw body is forwarded to the receiver; nothing is stored and no sound is
			// played.
			LogDetect.send(LogDetect.DataType.specialType, "求聊: ", type);
            Intent dc = new Intent("ask_for_chat");
            dc.putExtra("qiuliaoInfo", contentString);
            context.sendBroadcast(dc);
        }


        //抢聊
        if("grab_chat".equals(type)){
            // Same handling as the previous check: the full body is broadcast under its own action
            // with no storage.
            LogDetect.send(LogDetect.DataType.specialType, "抢聊 ", type);
            Intent dc = new Intent("grab_chat");
            dc.putExtra("qiangliaoInfo", contentString);
            context.sendBroadcast(dc);
        }

        // Runs after the reward_anchor session branch above, so one reward message produces both
        // the chat notice and this amount broadcast.
        if (type.equals("reward_anchor")) {
            //通知主播 金额
            String[] arr = contentString.split("\u534d");
            Intent dc = new Intent("reward_anchor");
            // arr[0] is the same first field the message row stored as content, here read as the
            // reward amount.
            dc.putExtra("reward_num", arr[0]);
            context.sendBroadcast(dc);

        }

    }

    /**
     * Resolves both paths canonically, which removes ".." segments and follows links, and then
     * compares string prefixes. A trailing separator is added to the base so that a sibling such
     * as "/sdcard2/a" does not pass for base "/sdcard". The base itself therefore also fails, and
     * any IOException yields false.
     */
    private static boolean isInsideDirectory(File base, File file)
    {
        try
        {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator))
            {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Smack callback: it only logs and hands the message to a new thread, so the listener returns
     * at once.
     */
    @Override
    public void processMessage(org.jivesoftware.smack.chat.Chat chat, Message msg)
    {
        Log.v("PAOPAO", "收到消息:" + msg.getBody());

        // Each message gets its own thread; the order in which threads take the class lock is not
        // guaranteed, so two messages arriving close together may be handled in either order.
        new Thread(new MessageTask(msg)).start();
    }

    /**
     * Carries one Smack Message to handleMessage on its own thread.
     */
    class MessageTask implements Runnable
    {
        Message message;

        public MessageTask(Message msg)
        {
            message = msg;
        }

        @Override
        public void run()
        {
            // The lock is the class object, so across every ChatNotifier instance only one
            // MessageTask can be inside handleMessage at a time.
            synchronized (MessageTask.class)
            {
            	Log.v("PAOPAO", "messagepj:" + message.getBody());
                handleMessage(message);

            }

        }
    }

    /**
     * 来电 (room卍p2pvideo卍time卍nickname卍headpic卍callerId卍code卍media卍price): a customer's call
     * (code 1) rings on the anchor's ZhuboActivity, an anchor's call (code 2) on the customer's
     * GukeActivity.
     */
    class IncomingCallRunnable implements Runnable
    {
        /**
         * The split body fields, in the layout given above; nine entries are required because
         * index 8 is read.
         */
        String[] fields;

        IncomingCallRunnable(String[] fields)
        {
            this.fields = fields;
        }

        @Override
        public void run()
        {
            // Field 7 holds the media mode as an integer; it is parsed here on the main thread.
            int media = Integer.parseInt(fields[7]);
            // Only code "1" opens ZhuboActivity with role 1; every other value, not only "2",
            // opens GukeActivity with role 2.
            if ("1".equals(fields[6]))
            {
                ZhuboActivity.start(context, new GukeInfo(fields[5], fields[3], fields[4], fields[0], 1, media, fields[8]),
                        new RejectNoticeHandler(context));
            }
            else
            {
                GukeActivity.startWithCallback(context, new ZhuboInfo(fields[5], fields[3], fields[4], fields[0], 2, media, fields[8]),
                        new CallRequestHandler(context));
            }
        }
    }

    /**
     * Opens tuichu with no extras, unlike the ban paths, which pass status "0".
     */
    public class KickOutThread extends Thread
    {
        @Override
        public void run()
        {
            Intent intent = new Intent();
            // Needed because context may not be an Activity and this runs on a background thread.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            intent.setClass(context.getApplicationContext(), tuichu.class);
            context.startActivity(intent);
        }
    }
}
