/*
 * Customer-side incoming-call screen. onCreateView casts the host activity to three interfaces,
 * shows the caller, starts the ring, a 60-count CountdownTimer and a 3000 ms gate, and reports the
 * ring to the shared StatusReporter. Every exit goes through closeCalling2, which removes the
 * pending gate and stops the ring before finishing the host. Answering goes through
 * finishAfterDelay and an asynchronous room check. Each notify and report method forwards one
 * outcome to the StatusReporter only when one is registered. The player-control overrides other
 * than stop and end do nothing here.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.player.listener.ActivityListener;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StatusReporter;
import app.player.listener.StreamControls;
import app.player.listener.VideoInfo;
import app.player.listener.ViewAttacher;
import app.player.listener.impl.CountdownTimer;
import app.player.listener.impl.SoundPlayer;

/**
 * 来电页 (the anchor dials, code 2): rings for 60 s with the anchor's photo and name. Answering
 * asks the server whether the anchor still waits in the room (CallResultCallback: "yes" answers
 * with pushcmdmsg 14 and the in-call page takes over), refusing closes, the countdown's end sends
 * 16. Three seconds in, the VIP / balance gate (VipCheckRunnable) applies as on the dialling page.
 * The host activity must implement VideoInfo, PreviewController and ViewAttacher.
 */
public class CallingFragment extends Fragment implements StreamControls, ActivityListener, PlayerControls {
    Activity hostActivity;
    /**
     * These three fields and hostActivity are the same object seen through different interfaces. A
     * host missing any of them fails its cast in onCreateView.
     */
    VideoInfo infoProvider;
    PreviewController audioControl;
    ViewAttacher videoControl;
    /**
     * Comes from GukeActivity's static getter and may be null, so every use below checks it first.
     */
    private StatusReporter callListener;
    View rootView;
    View progressLayout;
    private CountdownTimer callTimer;
    /**
     * Set on the first finishAfterDelay, so the room query goes out once per screen.
     */
    private boolean answered;
    /**
     * Holds the time of the last back press that only showed the hint. Starting at 0 means the
     * first press always shows it.
     */
    private long lastBackPressTime = 0;
    /**
     * Runs VipCheckRunnable once, 3 s after creation. Every answer and close path removes it so it
     * cannot fire on a screen that has moved on.
     */
    private Handler gateHandler;
    private Runnable gateRunnable;

    @SuppressLint("HandlerLeak")
    Handler handler = new UiHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hostActivity = getActivity();
        infoProvider = (VideoInfo) hostActivity;
        audioControl = (PreviewController) hostActivity;
        videoControl = (ViewAttacher) hostActivity;
        callListener = GukeActivity.getCallEventCallback();
        rootView = inflater.inflate(R.layout.frag_callingfrom, null);

        ImageView photoView = (ImageView) rootView.findViewById(R.id.photo);
        // Cached in memory and on disk and decoded as RGB_565, which takes half the memory per
        // pixel of ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // getName is used as the image URI, and getDescription becomes the nickname text.
        ImageLoader.getInstance().displayImage(infoProvider.getName(), photoView, options);
        ((TextView) rootView.findViewById(R.id.nickname)).setText(infoProvider.getDescription());
        progressLayout = rootView.findViewById(R.id.lay_progress);
        rootView.findViewById(R.id.exit_login).setOnClickListener(new ShowPanelListener(this));
        rootView.findViewById(R.id.exit_tuichu).setOnClickListener(new DialClickListener(this));

        SoundPlayer.playSound(1, 100);
        callTimer = new CountdownTimer(60);
        callTimer.start(new CallAcceptListener(this));
        if (callListener != null) {
            // Reports the ring with the code and URL from the host. This is skipped when no
            // reporter is registered.
            callListener.notifyMessage(infoProvider.getCode(), infoProvider.getUrl());
        }
        gateHandler = new Handler();
        gateRunnable = new VipCheckRunnable(this);
        // The gate applies only if neither answer nor close has removed it within 3000 ms.
        gateHandler.postDelayed(gateRunnable, 3000L);
        return rootView;
    }

    /**
     * 查询房间信息
     */
    private void checkRoomInfo() {
        // The query carries the current user as p3 and the room label as p4. For example, user 42
        // in room 1700000000000 sends p3=42&p4=1700000000000.
        Request request = new Request.Builder().url(Util.url + "/uiface/memberB01198?p0=A-user-search&p1=checkroominfo&p2=&p3="
                + Util.userid + "&p4=" + infoProvider.getLabel()).build();
        // A fresh OkHttpClient is used for each check. enqueue delivers the reply on an OkHttp
        // background thread, so CallResultCallback cannot touch views directly.
        Call call = new OkHttpClient().newCall(request);
        call.enqueue(new CallResultCallback(this));
    }

    /**
     * 接听: stops the ring and the countdown; the first time (the answer button) it also asks
     * for the room, whose "yes" calls it again.
     */
    final void finishAfterDelay() {
        // Removing the gate first keeps VipCheckRunnable from running after an answer.
        gateHandler.removeCallbacks(gateRunnable);
        SoundPlayer.stopAll();
        callTimer.cancel();
        if (!answered) {
            answered = true;
            checkRoomInfo();
        }
    }

    /**
     * isTimeout true means the countdown already ran out.
     */
    final void closeCalling2(boolean isTimeout) {
        gateHandler.removeCallbacks(gateRunnable);
        SoundPlayer.stopAll();
        // On timeout the timer has already ended, so only an early close cancels it.
        if (!isTimeout) {
            callTimer.cancel();
        }
        // Finishing the host also removes this fragment. Reporting is left to the callers: stop
        // and end report before closing, and the back handler reports after.
        hostActivity.finish();
    }

    /** No answer within the countdown. */
    final void onCallStarted() {
        if (callListener != null) {
            callListener.notifyProgress(infoProvider.getCode(), infoProvider.getCount(), infoProvider.getUrl());
        }
    }

    /** Answered: the room was still open. */
    final void notifyDisconnected() {
        if (callListener != null) {
            callListener.notifyClose(infoProvider.getCode());
        }
    }

    /** The anchor had already left the room. */
    final void notifyBusyWithInfo() {
        if (callListener != null) {
            callListener.reportText(infoProvider.getCode(), infoProvider.getCount(), infoProvider.getUrl(),
                    infoProvider.getDescription(), infoProvider.getName());
        }
    }

    /** Refused by the customer. */
    final void notifyAnsweredWithInfo() {
        if (callListener != null) {
            callListener.notifyText(infoProvider.getCode(), infoProvider.getCount(), infoProvider.getUrl(),
                    infoProvider.getDescription(), infoProvider.getName());
        }
    }

    /** The anchor refused or the call failed (pushcmdmsg 5 / 11 / 12). */
    @Override
    public void stop() {
        // Reports first, then closes, in the same order end uses with reportProgress.
        notifyBusyWithInfo();
        closeCalling2(false);
    }

    @Override
    public void mute() {
    }

    /** The anchor hung up before an answer (pushcmdmsg 6 / 13). */
    @Override
    public void end() {
        if (callListener != null) {
            callListener.reportProgress(infoProvider.getCode(), infoProvider.getCount(), infoProvider.getUrl());
        }
        closeCalling2(false);
    }

    @Override
    public void resume() {
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    @Override
    public void pause() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内再次按返回键才挂断
            long currentTime = System.currentTimeMillis();
            // Presses more than 2000 ms apart only show the hint and restart the window. For
            // example, presses at 0 and 1500 ms hang up, while presses at 0 and 2500 ms show the
            // hint twice.
            if (currentTime - lastBackPressTime > 2000L) {
                Toast.makeText(hostActivity, R.string.represstohanup, Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                closeCalling2(false);
                // finish only schedules the close, so infoProvider can still be read for the
                // refusal report.
                notifyAnsweredWithInfo();
            }
            return true;
        }
        return false;
    }
}
