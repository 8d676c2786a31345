/*
 * Screen a male user waits on while his chat request is out. onCreate reads the intent extras with
 * defaults, listens for the app-internal grab_chat broadcast, and starts a background post of user
 * id, type and price. The back button and the timer's end both go through closeSeek, where the
 * shared finished flag lets the withdrawal task start at most once. GrabChatReceiver sets that
 * same flag, so a grabbed request is never withdrawn afterwards. onDestroy releases the timer and
 * the receiver.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

import app.network.UiFaceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 男用户的求撩：发出求聊（add_qiuliao，extras "type" 为 "0" 视频/"1" 语音、"price" 为每分钟价格，
 * "users" 为看到这条求聊的女用户），余额不足时弹出充值提示；否则倒计时并逐个通知（ask_for_chat）、数出已通知的人数，
 * 有人抢到（广播 grab_chat）或倒计时结束时撤回求聊（delete_qiuliao）并关闭。
 */
public class Seek_tease_01196A extends Activity implements View.OnClickListener {

    UiFaceApi chatClient = new UiFaceApi();
    Handler handler = new SeekTeaseHandler(this);
    /**
     * Stays an empty raw list when the intent has no "users" extra, so code that reads it never
     * sees null.
     */
    List users = new ArrayList();
    //求聊的类型（"0" 视频、"1" 语音）和每分钟价格，发给每位女用户
    String type;
    String price;
    int position;
    /**
     * Becomes true once the request is withdrawn or grabbed. It never goes back to false for this
     * screen.
     */
    boolean finished;
    TextView numberText;
    LinearLayout retbackLayout;
    PopupWindow chargePopup;
    Intent intent;
    private GrabChatReceiver grabChatReceiver;

    /**
     * Lasts 60000 ms with 1000 ms ticks. The ticks do nothing, and only the end matters, where it
     * closes the screen the same way the back button does.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            closeSeek();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_seek_tease_01196);
        retbackLayout = (LinearLayout) findViewById(R.id.retback);
        retbackLayout.setOnClickListener(this);
        numberText = (TextView) findViewById(R.id.number);
        // Only a non-null extra replaces the default list.
        if (getIntent().getSerializableExtra("users") != null) {
            users = (List) getIntent().getSerializableExtra("users");
        }
        grabChatReceiver = new GrabChatReceiver(this);
        // Registered as not exported, so only broadcasts sent from inside this app arrive. It has
        // to be unregistered in onDestroy, which pairs with this call.
        registerReceiver(grabChatReceiver, new IntentFilter("grab_chat"), Context.RECEIVER_NOT_EXPORTED);
        // When the extras are missing, the request falls back to type "0" at price "10".
        type = getIntent().getStringExtra("type") == null ? "0" : getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price") == null ? "10" : getIntent().getStringExtra("price");
        // The parameter order is user id, type, price. The request runs on a new thread so
        // onCreate does not wait for it.
        String[] params = {Util.userid, type, price};
        new Thread(new GreetingPostRunnable(this, params)).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retback) {
            closeSeek();
        }
    }

    /** 撤回求聊并关闭 */
    private void closeSeek() {
        // The flag stops a second delete task when back is pressed after the timer ended, or after
        // a grab.
        if (!finished) {
            finished = true;
            timer.cancel();
            new Thread(new DeleteQiuliaoTask(this)).start();
        }
        // finish runs on every call, even when nothing was left to withdraw.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here too because the screen can be destroyed without going
        // through closeSeek. A later onFinish would otherwise call closeSeek on a destroyed
        // activity.
        timer.cancel();
        unregisterReceiver(grabChatReceiver);
    }

    /**
     * 余额不足的提示：去充值或去推广赚钱，关闭时离开本页。
     */
    public void showPopupspWindow_charge(View parent) {
        // The view is inflated with no parent, so the popup's own MATCH_PARENT × WRAP_CONTENT
        // sizing decides its size.
        View view = LayoutInflater.from(this).inflate(R.layout.seek_charge_01196, null);
        view.findViewById(R.id.charge).setOnClickListener(new SeekWalletClickListener(this));
        view.findViewById(R.id.promote).setOnClickListener(new PromoteClickListener(this));
        chargePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        chargePopup.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window to 40 % opacity behind the popup.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        chargePopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        chargePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        chargePopup.setOnDismissListener(new SeekDismissListener(this));
    }

    /** 有女用户抢到了这条求聊 */
    public static class GrabChatReceiver extends BroadcastReceiver {
        final Seek_tease_01196A activity;

        GrabChatReceiver(Seek_tease_01196A activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Setting the flag first means any later closeSeek skips the delete task. Cancelling
            // the timer keeps onFinish from reaching closeSeek at all.
            activity.finished = true;
            activity.timer.cancel();
            activity.runOnUiThread(new FinishRunnable(this));
        }
    }
}
