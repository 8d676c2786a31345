/*
 * Incoming chat or video invitation screen. Each intent, whether the first or a later one through
 * onNewIntent, shows the name and photo, restarts the ring and starts the 60-second countdown with
 * HangupListener. Answering goes through VipOrChargeClickListener, which uses the VIP or coin
 * popups below. Both popups share one popupWindow field and dim the window while shown.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meyou.pro.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.player.listener.impl.CountdownTimer;
import app.player.listener.impl.SoundPlayer;

/**
 * 来聊天/视频邀请 (extras "name", "photo")：响铃 60 秒，对方不再等待时关闭；接听先过会员和金币关卡。
 */
public class chatshow extends Activity {
    PopupWindow popupWindow;
    /**
     * One countdown for the activity's whole life; onDestroy cancels it.
     */
    private CountdownTimer countdown = new CountdownTimer(60);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatshow);
        LinearLayout answer = findViewById(R.id.chatshow_answer);
        answer.setOnClickListener(new VipOrChargeClickListener(this, answer));
        findViewById(R.id.chatshow_close).setOnClickListener(new CloseChatClickListener(this));
        show(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        show(intent);
    }

    private void show(Intent intent) {
        ((TextView) findViewById(R.id.chatshow_name)).setText(intent.getStringExtra("name"));
        ImageLoader.getInstance().displayImage(intent.getStringExtra("photo"), (ImageView) findViewById(R.id.chatshow_photo));
        // Stopping all sounds first keeps a repeated invitation from starting a second ring on top
        // of the first.
        SoundPlayer.stopAll();
        SoundPlayer.playSound(1, -1);
        countdown.start(new HangupListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here and stopping sounds keeps the timer and ring from outliving the screen.
        countdown.cancel();
        SoundPlayer.stopAll();
    }

    private void showPopup(int layout, View anchor) {
        View view = LayoutInflater.from(this).inflate(layout, null);
        // The last argument makes the popup focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the popup a background lets it close on an outside touch.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.4 dims the activity while the popup shows, and nothing in showPopup resets it.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    // 开通会员
    public void showPopupspWindow_vip(View anchor) {
        // Each call replaces popupWindow, so the field only reaches the latest popup.
        showPopup(R.layout.not_vip_01198, anchor);
        popupWindow.getContentView().findViewById(R.id.look).setOnClickListener(new DismissChatPopupClickListener2(this));
        popupWindow.getContentView().findViewById(R.id.become_vip).setOnClickListener(new VipWalletChatClickListener(this));
        popupWindow.setOnDismissListener(new ChatshowPopupDismissListener(this));
    }

    // 金币不足
    public void showPopupspWindow_charge(View anchor) {
        // Same shared popupWindow as the VIP popup, with its own restore listener on dismiss.
        showPopup(R.layout.no_balance_01198, anchor);
        popupWindow.getContentView().findViewById(R.id.select_cancel).setOnClickListener(new DismissChatPopupClickListener2(this));
        popupWindow.getContentView().findViewById(R.id.select_charge).setOnClickListener(new ChatshowWalletClickListener(this));
        popupWindow.setOnDismissListener(new ChatshowPopupRestoreListener(this));
    }
}
