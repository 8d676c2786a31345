package com.net.meetu.classroot.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import com.meyou.pro.R;
import com.net.meetu.classroot.core.YhApplication;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.net.push.fcm.PushNotifier;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.RobotGirl;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.RobotMsg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.util.FileUtil;
import app.call.ui.CallRequestHandler;
import app.chat.db.MessageDao;
import app.chat.db.RobotGirlDao;
import app.chat.db.RobotMsgDao;
import app.chat.db.SessionDao;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoMessage {
    private static AutoMessage instance;
    private static String[] m_reqArgs = { "", "", "" };
    Thread bkThread;
    static Context mContext;
    static SoundPool soundPool;
    static HashMap<Integer, Integer> spMap;

    private AutoMessage(Context context) {
        this.mContext = context;

        bkThread = new Thread(new AutoRobotLoop(this));

        Log.v("FCMPUSH", "AutoMessage");

        if (PushNotifier.getUnreadCount() == 1) {
            bkThread.start();
        } else {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new BkThreadStarter(this), 15000);
        }
    }

    final void ReqAutoMessage() {
        JSONArray jsonArr = null;
        JSONArray respArr = null;
        try {
            Log.v("FCMPUSH", "ReqAutoMessage");

            String resp = netRequest();
            Log.v("FCMPUSH", "AutoMessage netRequest end");

            if (resp != null) {
                Log.v("FCMPUSH", resp);
                respArr = new JSONArray(resp);
            } else {
                if (Robot.HasDealUpdate && !Robot.InitFinish) {
                    Robot.Init(mContext);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long nowtime = 0L;
        int advindex = 0;
        int arrLen;
        try {
            JSONObject obj1 = respArr.getJSONObject(0);
            int retcode = obj1.getInt("retcode");
            nowtime = obj1.getLong("nowtime");
            advindex = obj1.getInt("advindex");

            if (retcode == 200) {
                String jsonWord = obj1.getString("word");
                jsonArr = new JSONArray(jsonWord);
                arrLen = jsonArr.length();
            } else {
                arrLen = 0;
            }
        } catch (Exception e) {
            arrLen = 0;
        }

        for (int i = 0; i < arrLen; i++) {
            try {
                JSONObject jobj = jsonArr.getJSONObject(i);
                String zhuboid = jobj.getString("zhuboid");
                String zhuboname = jobj.getString("zhuboname");
                String zhubophoto = jobj.getString("zhubophoto");
                String content1 = jobj.getString("content");
                int seconds = jobj.getInt("seconds");
                int msgindex = jobj.getInt("msgindex");
                int msgtype = jobj.getInt("msgtype");
                int ntype = jobj.getInt("ntype");
                String askstr = "";
                if (!jobj.isNull("askstr"))
                     askstr = jobj.getString("askstr");
                int titleid = jobj.getInt("titleid");
                int expire = jobj.getInt("expire");
                long rtime = jobj.getLong("time");

                int chatindex = jobj.getInt("chatindex");
                if (chatindex > 0)
                    advindex = chatindex;

                Log.v("FCMPUSH", zhuboname);

                if (Util.iszhubo.equals("0") && !Util.userid.equals("40") && Util.gender.equals("男")) {
                    String tongzhiName = zhuboname;
                    Log.v("FCMPUSH", "tongzhilan:" + tongzhiName);

                    insertMessage(zhuboid, zhuboname, zhubophoto, content1, msgindex, msgtype, ntype, seconds, askstr, advindex, titleid, nowtime, true, expire, rtime);

                    if (PushNotifier.getUnreadCount() == 2) {
                        Intent intent = new Intent("com.android.qq.addfriend");
                        mContext.sendBroadcast(intent);

                        Intent intent2 = new Intent("com.android.qq.msgoper");
                        mContext.sendBroadcast(intent2);

                        Intent intent1 = new Intent("tongzhilan");
                        intent1.putExtra("name", tongzhiName);
                        intent1.putExtra("content", content1);
                        intent1.putExtra("zhubophoto", zhubophoto);
                        intent1.putExtra("msgtype", msgtype);

                        mContext.sendBroadcast(intent1);

                    } else if (PushNotifier.getUnreadCount() == 1) {
                        PushNotifier.loadAvatarAndNotify(mContext, content1, tongzhiName, zhubophoto, msgtype);
                    }
                    playSound(1, 0);
                } else {
                    i = 100;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private int getRandDelayTime() {
        Random rand = new Random();
        return 30 + rand.nextInt(30);
    }

    final void insertMessage(String from, String name, String headpic, String content, int msgindex, int msgtype, int ntype, int duriation, String askstr, int advindex, int titleid, long sertime, boolean isreaded, int expire, long rtime){
        MessageDao db= new MessageDao(mContext);
        SessionDao sdb= new SessionDao(mContext);
        RobotMsgDao rmdb= new RobotMsgDao(mContext);
        Log.v("PAOPAO", "insertMessage:" + name + "," + titleid + "," + msgindex + "," + ntype + "," + expire);
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime= sdf.format(new Date(sertime));
        String timeStr= sdf.format(new Date(rtime));
        Session session = new Session();
        session.setFrom(from);
        session.setTo(Util.userid);
        session.setNotReadCount("");
        session.setTime(timeStr);
        session.setName(name);
        session.setHeadpic(headpic);

        Msg msg = new Msg();
        msg.setToUser(Util.userid);
        msg.setFromUser(from);
        msg.setIsComing(0);
        msg.setContent(content);
        msg.setDate(timeStr);
        msg.setBak2(String.valueOf(ntype));
        msg.setBak3(String.valueOf(msgindex));
        msg.setBak4("0");
        msg.setBak5(askstr);

        RobotMsg rm = new RobotMsg();
        rm.setMsgVid(String.valueOf(titleid));
        rm.setUpdateTime(String.valueOf(rtime));
        rm.setMsgIndex(msgindex);
        rm.setChatIndex(advindex);
        rm.setMsgUid(from);

        if (msgindex == 1) {
            msg.setBak6(String.valueOf(advindex));
            if (advindex > 0) {
                RobotGirl rg = new RobotGirl();
                rg.setGirlIndex(advindex);
                rg.setUpdateTime(String.valueOf(rtime));
                RobotGirlDao rgdb= new RobotGirlDao(mContext);
                int id = rgdb.lastInsertId();
                if (id >= 0) {
                    rg.setGirlId(id);
                    RobotGirl rg1 = rgdb.queryLatest();
                    int oldchatindex = rg1.getGirlIndex();

                    if (oldchatindex < advindex) {
                        Log.v("FCMPUSH", "chatindex=" + advindex + ";girlid=" + id);
                        rgdb.updateAll(rg);
                    }
                } else {
                    Log.v("FCMPUSH", "chatindex=" + advindex + ";" + "1girlid=" + id);
                    rgdb.insert(rg);
                }

                rmdb.insertMessage(rm);
            }

        } else {
            ArrayList<RobotMsg> arm = rmdb.queryMessages(rm.getMsgUid(), rm.getMsgVid());
            if (arm.size() > 0) {
                msg.setBak6(String.valueOf(arm.get(0).getChatIndex()));
                rm.setMsgId(arm.get(0).getMsgId());
                if (advindex <= 0) {
                    rm.setChatIndex(arm.get(0).getChatIndex());
                }
                rmdb.updateMessage(rm);
            } else {
                if (advindex > 0) {
                    rmdb.insertMessage(rm);
                }
            }
        }

        // messages with ntype 11 or 12 are not stored
        if (ntype != 11 && ntype != 12) {
            if (isreaded) {
                msg.setIsReaded("0");
            } else {
                msg.setIsReaded("1");
            }

            session.setContent(content);

            // 1 = incoming video call, 2 = incoming voice call
            int callType = 0;
            if(msgtype==1){
                msg.setContent(content+"$$0");
                msg.setType("msg_type_imgUrl");
                session.setType("chat_text");
                String contentvo= "["+mContext.getResources().getString(R.string.image_txt)+"]";
                session.setContent(contentvo);
            }else if (msgtype==2){
                msg.setType("msg_type_voice");
                String[] ss = content.split("#");

                try {
                    byte[] vo = netDownload(ss[0]);
                    if(vo != null) {
                        File saveFile = resolveInside(Environment.getExternalStorageDirectory(), ss[1].split(":")[0]);

                        FileUtil.writeBytes(vo, saveFile);
                        String localaudiopath = ss[1];
                        msg.setContent(localaudiopath);
                        msg.setIsReaded("0");//未读
                    } else {
                        msg.setType("chat_text");
                        msg.setContent("O");
                    }
                }
                catch(IOException ioe)
                {
                    msg.setType("chat_text");
                    msg.setContent("O");
                }

                session.setType("msg_type_voice");
                String contentvo= "["+mContext.getResources().getString(R.string.voice_txt)+"]";
                session.setContent(contentvo);
                Log.v("PAOPAO", "setIsReaded---" + msg.getIsReaded());
            }else if(msgtype==4){
                msg.setType("reward_anchor");
                msg.setBak1("0");
                msg.setContent(mContext.getResources().getString(R.string.video_txt));
                session.setType("reward_anchor");
                String contentvo= "["+mContext.getResources().getString(R.string.video_aviter_v0)+"]";
                session.setContent(contentvo);
                callType = 1;
            } else if(msgtype == 0){
                msg.setType("chat_text");
                session.setType("chat_text");
            } else if(msgtype == 3){
                msg.setType("reward_anchor");
                msg.setBak1("0");
                msg.setContent(mContext.getResources().getString(R.string.voice_txt));
                session.setType("reward_anchor");
                String contentvo= "["+mContext.getResources().getString(R.string.voice_aviter_v0)+"]";
                session.setContent(contentvo);
                callType = 2;
            }

            db.insert(msg);
            boolean hasSession= sdb.hasSession(from, Util.userid);
            String str= "insert";
            if(hasSession){
                sdb.updateSession(session);
                str= "update "+session.getFrom()+","+session.getTo();
            }else{
                sdb.insertSession(session);
            }
            Log.v("PAOPAO", str);

            if ((callType == 1 || callType == 2) && expire != 1) {
                String mString = String.valueOf(sertime);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new CallCommingTask(this, from, name, headpic, mString, callType));
            }
		}	
	}

    public static boolean isAutoRobot() {
        if (!Util.vip.equals("1") || !Util.isPayBalance) {
            return true;
        }
        return false;
    }

    private static File resolveInside(File base, String name) throws IOException {
        File target = new File(base, name);
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid path: " + name);
        }
        return target;
    }

    private byte[] netDownload(String urlStr) throws IOException {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(urlStr)
                .build();
        Response response = mOkHttpClient.newCall(request).execute();

        byte[] vo = null;
        if(response.code()==200){
            vo = response.body().bytes();
            return vo;
        }
        return vo;
    }

    private String netRequest() {
        Log.v("FCMPUSH", "netRequest start");
        RobotMsgDao rmdb= new RobotMsgDao(mContext);
        RobotGirlDao rgdb= new RobotGirlDao(mContext);
        ArrayList<RobotMsg> arm = rmdb.queryAllMessages();
        RobotGirl rg = rgdb.queryLatest();

        String rmString = "";
        String chatString = "";
        String lastTimeString = "";

        if (rg == null) {
            chatString = "0";
            lastTimeString = "1572537600000";
        } else {
            chatString = String.valueOf(rg.getGirlIndex());
            lastTimeString = rg.getUpdateTime();
            if (arm.size() > 0) {

                for (RobotMsg rmsg : arm) {
                    String forMsg = rmsg.getMsgUid() + "#" + rmsg.getMsgVid() + "#" + rmsg.getMsgIndex() + "#" + rmsg.getUpdateTime();

                    if (rmString.isEmpty()) {
                        rmString = forMsg;
                    } else {
                        rmString += "卍" + forMsg;
                    }

                }
            }
        }

        m_reqArgs[0] = chatString;
        m_reqArgs[1] = lastTimeString;
        m_reqArgs[2] = rmString;
        Log.v("FCMPUSH", m_reqArgs[0]);
        Log.v("FCMPUSH", m_reqArgs[1]);
        Log.v("FCMPUSH", m_reqArgs[2]);
        String resp = Robot.OnRobotTick(m_reqArgs);
        return resp;
    }

    private String netRequest2() throws IOException {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RobotMsgDao rmdb= new RobotMsgDao(mContext);
        RobotGirlDao rgdb= new RobotGirlDao(mContext);
        ArrayList<RobotMsg> arm = rmdb.queryAllMessages();
        RobotGirl rg = rgdb.queryLatest();

        String rmString = "";
        String chatString = "";
        String lastTimeString = "";

        if (rg == null) {
            chatString = "0";
            lastTimeString = "1572537600000";
        } else {
            chatString = String.valueOf(rg.getGirlIndex());
            lastTimeString = rg.getUpdateTime();
            if (arm.size() > 0) {

                for (RobotMsg rmsg : arm) {
                    String forMsg = rmsg.getMsgUid() + "%23" + rmsg.getMsgVid() + "%23" + rmsg.getMsgIndex() + "%23" +
                            rmsg.getUpdateTime();

                    if (rmString.isEmpty()) {
                        rmString = forMsg;
                    } else {
                        rmString += "卍" + forMsg;
                    }

                }
            }
        }
        Request request = new Request.Builder()
                .get()
                .url(Util.url + "/uiface/memberB01198?p0=A-user-search&p1=getrobotmsg&p2=" + Util.userid + "&p3=" + chatString + "&p4=" + lastTimeString + "&p5=" + rmString + "&p6=" + Util.channelcode)
                .build();
        Response response = mOkHttpClient.newCall(request).execute();

        String vo = null;
        if(response.code()==200){
            vo = response.body().string();
            return vo;
        }
        return vo;
    }

    public static void startAutoMessage(Context context) {
        if (instance == null) {
            if (isAutoRobot()) {
                instance = new AutoMessage(context);
                InitSound();
            }
        }
    }

    public static long OnAskRsp(String jsonStr) {
        if (instance != null) {
            return instance.OnRespAnser(jsonStr);
        }
        return new Date().getTime();
    }

    private long OnRespAnser(String resp) {
        JSONArray jsonArr = null;
        long nowtime = new Date().getTime();
        try {
            jsonArr = new JSONArray(resp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject obj1 = jsonArr.getJSONObject(0);
            int retcode = obj1.getInt("retcode");
            nowtime = obj1.getLong("nowtime");
            int nextmsgindex = obj1.getInt("nextmsgindex");

            if (retcode == 200) {
                String jsonWord = obj1.getString("word");
                JSONArray wordArr = new JSONArray(jsonWord);
                if (wordArr.length() > 0) {
                    String zhuboid = obj1.getString("zhuboid");
                    String zhuboname = obj1.getString("zhuboname");
                    String zhubophoto = obj1.getString("zhubophoto");

                    JSONObject jobj = wordArr.getJSONObject(0);
                    if (Util.iszhubo.equals("0") && !Util.userid.equals("40") && Util.gender.equals("男")) {
                        Thread insertTask = new Thread(new InsertMessageTask(this, jobj, nextmsgindex, zhuboid, zhuboname, zhubophoto, nowtime));
                        insertTask.start();
                    }
                }
            }
        } catch (Exception e) {
        }
        return nowtime;
    }

    final void CallComming(String zhuboid, String zhuboname, String zhubophoto, String content1, int mstype) {

        PowerManager mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = mPowerManager.isScreenOn();
        if (!isScreenOn) {
            PowerManager.WakeLock mWakeLock = mPowerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            mWakeLock.acquire();
            mWakeLock.release();
        }

        {
            Activity curActivity = ((YhApplication)mContext.getApplicationContext()).getTopActivity();
            if(curActivity == null) {
                LogDetect.log("01107", "App已死，重新打开app");
            } else {

                LogDetect.log("01107", "呼到前台，curActivity: " + curActivity.getClass().getName());

                ActivityManager mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                mAm.moveTaskToFront(curActivity.getTaskId(), 1);
            }
        }

        ZhuboInfo zhuboinfo = new ZhuboInfo(zhuboid,
                zhuboname,
                zhubophoto,
                content1,
                2,
                mstype,
                "0");

        GukeActivity.startWithCallback(mContext, zhuboinfo, new CallRequestHandler(mContext));

    }



    public static void InitSound() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        spMap = new HashMap<Integer, Integer>();

        spMap.put(1, soundPool.load(mContext, R.raw.dingding, 1));
    }

    public void playSound(int sound, int loop){
        if (Util.isnovoice) {
            return;
        }
        AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volume = streamVolumeCurrent / streamVolumeMax;
        soundPool.play(spMap.get(sound), volume, volume, 1, loop, 1f);

        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);

    }

}
