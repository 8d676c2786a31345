/*
 * Drives a voice call screen whose data, RTC control and overlay callback all come from the
 * hosting activity. onCreateView builds the views and holds a bright-screen wake lock. It then
 * reports the call as accepted, sends a search_is_attention request and registers a receiver for
 * "dashang" gift broadcasts. Server requests run on new threads; the follow requests reply through
 * a shared handler, and call-state changes go to the overlay callback with the call code. A
 * one-second Timer counts call length, and onDestroy cancels the timer, releases the lock, leaves
 * the channel and unregisters the receiver.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.player.listener.ActivityListener;
import app.player.listener.OverlayControls;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.VideoInfo;
import app.recharge.bills.RequestTask;

import java.util.Timer;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class VoiceCallFragment extends Fragment implements ActivityListener, PlayerControls {

    /**
     * activity, callInfo and rtcController hold the same hosting activity, cast in onCreateView to
     * the interfaces it must implement; a missing interface throws ClassCastException there.
     */
    Activity activity;
    VideoInfo callInfo;

    /**
     * May be null; every use below checks it first.
     */
    private OverlayControls callCallback;

    PreviewController rtcController;

    private View rootView;
    private TextView nicknameText;
    TextView timerText;
    TextView priceText;
    private ImageView headImage;
    LinearLayout giftLayout;
    ImageView giftImage;
    ImageView attentionImage;
    private LinearLayout attentionLayout;

    DisplayImageOptions imageOptions;

    /**
     * One Timer for the fragment's lifetime: startCallTimer schedules on it and onDestroy cancels
     * it.
     */
    private Timer timer = new Timer();
    /**
     * Elapsed call seconds, sent to the overlay together with the timer text when the call ends.
     */
    int callSeconds = 0;
    int counter = 0;
    PowerManager.WakeLock wakeLock;
    /**
     * Shared by the add, cancel and search follow requests to deliver their replies.
     */
    private Handler handler = new FollowResultHandler(this);

    /**
     * Sends the current user id and the call's url as an add_attention request on a new thread;
     * the reply comes back through handler.
     */
    final void addAttention() {
        String[] strings = {Util.userid, callInfo.getUrl()};
        AccountRequest followRequest = new AccountRequest("add_attention", strings, handler);
        new Thread(followRequest.runnable).start();
    }
    /**
     * Same as addAttention but with cancel_attention, so the two differ only in the request name.
     */
    final void cancelAttention() {
        String[] strings = {Util.userid, callInfo.getUrl()};
        AccountRequest followRequest = new AccountRequest("cancel_attention", strings, handler);
        new Thread(followRequest.runnable).start();
    }

    /**
     * Must run after rootView is inflated and callInfo is set, since every lookup and the head
     * picture load depend on them.
     */
    private void initViews() {
        timerText = (TextView) rootView.findViewById(R.id.timer);

        ((ImageView) rootView.findViewById(R.id.btn_dashang)).setOnClickListener(new ShareClickListener(this));
        rootView.findViewById(R.id.btn_endcall).setOnClickListener(new ShowRefuseTipsListener(this));

        rootView.findViewById(R.id.btn_mutevoice).setOnClickListener(new ViewClickListenerE(this));
        rootView.findViewById(R.id.btn_miaoti).setOnClickListener(new ViewClickListenerG(this));

        headImage = (ImageView) rootView.findViewById(R.id.img_headpic);

        // Full URLs are loaded as they are, file names from the server's head picture folder
        (callInfo.getName().contains("http://")
                ? Glide.with(getActivity()).load(callInfo.getName()).placeholder(R.drawable.moren)
                .error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                : Glide.with(getActivity()).load("http://" + Util.serverIP + ":8090/img/imgheadpic/" + callInfo.getName())
                .placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new CropCircleTransformation(getActivity()))).into(headImage);
        LogDetect.logData(LogDetect.DataType.basicType, "01198", callInfo.getDescription());
        nicknameText = (TextView) rootView.findViewById(R.id.nickname);
        nicknameText.setText(callInfo.getDescription());

        attentionImage = (ImageView) rootView.findViewById(R.id.attention);
        attentionLayout = (LinearLayout) rootView.findViewById(R.id.is_attention);
        attentionLayout.setOnClickListener(new FollowClickListener(this));
    }

    /**
     * Runs from both end-call paths and from onDestroy, so one close can call prepare() twice.
     */
    private void leaveChannel() {
        rtcController.prepare();
    }

    /**
     * Removes this call from the server queue with a removep2pvideo request keyed by the call
     * label, then reports the code to the overlay. Code 1 schedules a status refresh after 500 ms,
     * code 2 starts the call timer at once, and any other code does neither.
     */
    private void onCallAccepted() {

        String [] strings = {"", callInfo.getLabel()};
        // new Handler() ties replies to the UI thread, because this runs from onCreateView.
        RequestTask addQueueTask = new RequestTask("removep2pvideo", strings, new Handler());
        new Thread(addQueueTask.requestRunnable).start();

        if (callCallback != null) {
            callCallback.setLevel(callInfo.getCode());
        }

        if (callInfo.getCode() == 1) {
            new Handler().postDelayed(new StatusRefreshRunnable(this), 500);
        } else if (callInfo.getCode() == 2) {
            startCallTimer();
        }
    }

    /**
     * Shows a toast on the UI thread, then sends the code, the shown timer text and callSeconds to
     * the overlay through sendEmote.
     */
    private void onCallHangupLocal() {
        activity.runOnUiThread(new RemoteHangupToast(this));
        if (callCallback != null) {
            callCallback.sendEmote(callInfo.getCode(), timerText.getText().toString(), callSeconds);
        }
    }

    /**
     * Same shape as onCallHangupLocal, but it reports through sendChat; onEndCallClicked uses it.
     */
    private void notifyCallCancelled() {
        activity.runOnUiThread(new LocalHangupToast(this));

        if (callCallback != null) {
            callCallback.sendChat(callInfo.getCode(), timerText.getText().toString(), callSeconds);
        }
    }

    /**
     * Shows a toast on the UI thread and reports only the code to the overlay through setSize.
     */
    final void onCallRejected() {
        activity.runOnUiThread(new MinuteCallbackToast(this));

        if (callCallback != null) {
            callCallback.setSize(callInfo.getCode());
        }
    }

    /**
     * The report goes first, while timerText still shows the final time; finish() then leads to
     * onDestroy, which leaves the channel again.
     */
    final void endCallAndFinish() {
        onCallHangupLocal();
        leaveChannel();
        getActivity().finish();
    }

    // Ticks once a second, starting at once
    final void startCallTimer() {
        // Must not run after onDestroy(), because a cancelled java.util.Timer throws
        // IllegalStateException on schedule. The task runs on the Timer's own thread.
        timer.schedule(new ElapsedTimerTask(this), 0, 1000);

        // With code 2 this runs straight from onCallAccepted, so the overlay hears setMode just
        // after setLevel.
        if (callCallback != null) {
            callCallback.setMode(callInfo.getCode());
        }
    }

    /**
     * Sends the user id and the call's url as a search_is_attention request; the reply comes back
     * through handler like the follow requests.
     */
    private void searchAttention() {
        String[] strings = {Util.userid,callInfo.getUrl()};
        AccountRequest followRequest = new AccountRequest("search_is_attention",strings,handler);
        new Thread(followRequest.runnable).start();
    }

    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright for the whole call. It is released in onDestroy().
        this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        this.wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // The null check covers onDestroy() running before onCreateView acquired the lock.
        if (wakeLock != null) {
            wakeLock.release();
        }

    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        activity = getActivity();
        callInfo = (VideoInfo) activity;
        rtcController = (PreviewController) activity;
        // Static lookup on ZhuboActivity; the result may be null, which every callCallback use
        // tolerates.
        callCallback = ZhuboActivity.getOverlayControls();

        // Inflating with a null parent means the root's layout params from the XML are not applied
        // against container.
        this.rootView = inflater.inflate(R.layout.activity_agora_rtc_zhubo_voice, null);

        initViews();
        acquireWakeLock();

        onCallAccepted();
        searchAttention();
        dashangReceiver = new DashangReceiver();
        IntentFilter intentFilter = new IntentFilter("dashang");
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(dashangReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(dashangReceiver, intentFilter);
        }
        // Gift banner views, which ShowGiftRunnable and HideGiftRunnable reach through
        // DashangReceiver.owner.
        giftLayout = (LinearLayout) rootView.findViewById(R.id.lwl);
        giftImage = (ImageView) rootView.findViewById(R.id.imglw);
        priceText = (TextView) rootView.findViewById(R.id.pricelw);

        return rootView;
    }

    @Override
    public void setPaused(boolean paused) {

    }

    /**
     * onKeyUp also calls this with a null view; view is never read, so null is accepted.
     */
    public void onEndCallClicked(View view) {
        notifyCallCancelled();
        leaveChannel();
        getActivity().finish();
    }

    /**
     * Toggles the selected state and tint of the tapped view, which must be an ImageView or the
     * cast throws. The new selected state then goes to rtcController.setVisible.
     */
    public void onLocalAudioMuteClicked2(View view) {
        Log.v("TTT", "onLocalAudioMuteClicked()");
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();// RESET
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        Log.v("TTT", "muteLocalAudioStream(" + iv.isSelected() + ")");
        rtcController.setVisible(iv.isSelected());
    }

    public void onMiaotiClicked(View view) {
        // SwitchCameraRunnable runs on a new thread, off the UI thread.
        new Thread(new SwitchCameraRunnable(this)).start();
    }

    public void onSwitchSpeakerphoneClicked2(View view) {
        Log.v("TTT", "onSwitchSpeakerphoneClicked()");
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();// RESET
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        Log.v("TTT", "switchSpeakerphone(" + view.isSelected() + ")");
        // The inverse of the selected state is passed: selected gives setAutoPlay(false).
        rtcController.setAutoPlay(!view.isSelected());
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private long lastBackPressTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Two back presses less than 2000 ms apart end the call. A press at 10000 ms shows the
        // hint and is recorded; one at 11500 ms ends the call, while one at 12500 ms shows the
        // hint again. Back is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            if (time - lastBackPressTime > 2000) {
                Toast.makeText(activity, "再次点击挂断", Toast.LENGTH_SHORT).show();
                lastBackPressTime = time;
            } else {
                onEndCallClicked(null);
            }
            return true;
        }
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // The refresh runs through runOnUiThread, so it reaches views on the UI thread whatever
        // thread calls resume.
        activity.runOnUiThread(new DataRefreshRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the ticks, releases the wake lock, leaves the channel and stops the gift banners. The timer cannot be
        // scheduled again after this.
        timer.cancel();
        releaseWakeLock();
        leaveChannel();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so onCreateView must have run first.
        activity.unregisterReceiver(dashangReceiver);
    }

    private DashangReceiver dashangReceiver;

    /**
     * Passes the "content" extra of each "dashang" broadcast to ShowGiftRunnable; owner gives that
     * runnable the fragment's views.
     */
    class DashangReceiver extends BroadcastReceiver {
        final VoiceCallFragment owner = VoiceCallFragment.this;

        private DashangReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("content");
            String msgid = intent.getStringExtra("msgid");
            // A receiver registered without a handler already runs onReceive on the main thread,
            // so runOnUiThread runs the task immediately.
            activity.runOnUiThread(new ShowGiftRunnable(this,content));
        }
    }
}
