package com.net.meetu.classroot.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import app.chat.db.MessageDao;
import app.chat.db.SessionDao;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AutoMessageByid {
	private static AutoMessageByid instance;
	static Context mContext;
	static SoundPool soundPool;
	static HashMap<Integer, Integer> spMap;
	private AutoMessageByid(Context context, String zhuboid) {
		new Thread(new FetchMessagesTask(this, zhuboid)).start();
	}

	final void insertMessage(String from, String name, String headpic, String content) {
		MessageDao db= new MessageDao(mContext);
		SessionDao sdb= new SessionDao(mContext);
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime= sdf.format(new Date());
		Session session = new Session();
		session.setFrom(from);
		session.setTo(Util.userid);
		session.setNotReadCount("");
		session.setTime(nowTime);
		session.setName(name);
		session.setHeadpic(headpic);
		Msg msg = new Msg();
		msg.setToUser(Util.userid);
		msg.setFromUser(from);
		msg.setIsComing(0);
		msg.setContent(content);
		msg.setDate(nowTime);
		msg.setIsReaded("0");
		msg.setType("chat_text");
		db.insert(msg);
		session.setType("chat_text");
		session.setContent(content);	
		boolean hasSession= sdb.hasSession(from, Util.userid);	
		String str= "insert";
		if(hasSession){
			sdb.updateSession(session);
			str= "update "+session.getFrom()+","+session.getTo();
		}else{
			sdb.insertSession(session);
		}	
		Log.v("PAOPAO", str);
	}

	final String netRequest(String zhuboid) throws IOException {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(Util.url + "/uiface/memberB01198?p0=A-user-search&p1=getrandommsgbyid&p2=" + zhuboid)
                .build();
		Response response = mOkHttpClient.newCall(request).execute();

		String mData = null;
		if(response.code()==200){
			mData = response.body().string();
		}	
		return mData;
	}

	public static void startAutoMessage(Context context, String zhuboid) {
		if (instance == null) {
            mContext = context;
            InitSound();
		}
		instance = new AutoMessageByid(context, zhuboid);
	}

	private int getRandDelayTime() {
		Random rand = new Random();

		return 30+rand.nextInt(30);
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
