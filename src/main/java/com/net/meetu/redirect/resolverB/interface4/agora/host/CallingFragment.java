/*
 * Runs the call-waiting screen. onCreateView reads call details from the host activity, fills in
 * the photo, nickname and per-minute price, starts a 60-unit countdown with a sound, and reports
 * the call start to the OverlayControls from ZhuboActivity. The exit button or a second back press
 * within two seconds finishes the activity and reports a hang-up, while the countdown's end
 * finishes it and reports through onCallAnswered. The host's stop, end, pause and reset each map
 * to their own OverlayControls setter. timer, callInfo, videoHost and activity are set only in
 * onCreateView, so these callbacks assume the view has been created.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.player.listener.ActivityListener;
import app.player.listener.OverlayControls;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StreamControls;
import app.player.listener.VideoInfo;
import app.player.listener.impl.CountdownTimer;
import app.player.listener.impl.SoundPlayer;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Calling screen with a countdown. The host activity must implement VideoInfo and
 * PreviewController, or the casts in onCreateView throw ClassCastException.
 */
public class CallingFragment extends Fragment implements StreamControls, ActivityListener, PlayerControls {

    private View rootView;
    private ImageView localPhoto;
    private DisplayImageOptions photoOptions = null;
    private TextView nicknameView;
    private TextView priceView;
    private LinearLayout exitButton;

    /**
     * Created anew by each startCountdown; cancelCountdown and finishCall(false) both call cancel
     * on it.
     */
    private CountdownTimer timer;

    private FrameLayout remoteVideoContainer;

    /**
     * Taken from ZhuboActivity and possibly null; each notifier below checks it before use.
     */
    private OverlayControls listener;
    private PreviewController videoHost;

    /**
     * Package-private so ExitClickListener and HangupCallback can read getCode().
     */
    VideoInfo callInfo;
    private Activity activity;

    /**
     * Time of the last back press that showed the confirm toast; 0 means no press yet.
     */
    private long lastBackPressTime = 0;

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public void reset() {
        // Only a call whose getCount() is 2 is torn down here; any other count leaves the screen
        // as it is.
        if (this.callInfo.getCount() == 2) {
            onCallCancel();
            cancelCountdown();
            videoHost.hide();
        }
    }

    @Override
    public void release() {

    }

    @SuppressLint("HandlerLeak")

    private Handler handler = new PlaceholderHandler(this);

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内再次按返回键才挂断
            long currentTime = System.currentTimeMillis();
            // Presses at 1000 and 2500 ms differ by 1500, so the second one hangs up; at 1000 and
            // 3500 the gap is 2500, so the toast shows again and 3500 becomes the new reference.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(activity, "再按一次可以挂断", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                if (callInfo.getCode() == 1) {
                } else if (callInfo.getCode() == 2) {
                }
                // The activity is finished and the timer cancelled before the hang-up is reported
                // to the overlay.
                finishCall(false);
                hangUpCall();
            }
            // The back key is consumed on both the first and the second press.
            return true;
        }
        return false;
    }

    /**
     * Stops sound and the countdown without finishing the activity, unlike finishCall.
     */
    private void cancelCountdown() {
        SoundPlayer.stopAll();
        // timer is set only by startCountdown, so this relies on onCreateView having run first.
        timer.cancel();
    }

    private void initViews() {
        localPhoto = rootView.findViewById(R.id.photo);
        // Cached in memory and on disc, decoded as RGB_565 (two bytes per pixel).
        photoOptions = new DisplayImageOptions.Builder().
                cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // callInfo.getName() is passed as the image URI for the photo.
        ImageLoader.getInstance().displayImage(callInfo.getName(), localPhoto, photoOptions);
        priceView = rootView.findViewById(R.id.price);

        // Util.iszhubo "0" gives "消耗" (spend) and any other value gives "获得" (gain), so a tag of
        // 20 reads "消耗20金币/分钟"; Util.iszhubo must be non-null here.
        priceView.setText((Util.iszhubo.equals("0") ? "消耗" : "获得") + callInfo.getTag() + "金币/分钟");

        nicknameView = rootView.findViewById(R.id.nickname);
        nicknameView.setText(callInfo.getDescription());
        exitButton = rootView.findViewById(R.id.exit_tuichu);
        exitButton.setOnClickListener(new ExitClickListener(this));

        remoteVideoContainer = rootView.findViewById(R.id.remote_video);
        // The overlay view is added only when the host supplies one.
        if (videoHost.getOverlay() != null) {
            remoteVideoContainer.addView(videoHost.getOverlay());
        }
    }

    /**
     * Cancels the countdown, hides the preview and reports a cancel, but leaves the activity open.
     */
    @Override
    public void pause() {
        cancelCountdown();
        videoHost.hide();
        onCallCancel();
    }

    /**
     * Closes the activity with the timer cancelled, then reports a rejection; end below does the
     * same but reports the call as ended.
     */
    @Override
    public void stop() {
        finishCall(false);
        onCallRejected();
    }

    @Override
    public void end() {
        finishCall(false);
        onCallEnded();
    }

    /**
     * Each notifier passes callInfo.getCode() to a different OverlayControls setter and does
     * nothing when listener is null.
     */
    private void onCallStart() {
        if (listener != null) {
            listener.setGravity(callInfo.getCode());
        }
    }

    private void onCallCancel() {
        if (listener != null) {
            listener.setColor(callInfo.getCode());
        }
    }

    private void onCallRejected() {
        if (listener != null) {
            listener.setStyle(callInfo.getCode());
        }
    }

    private void onCallEnded() {
        if (listener != null) {
            listener.setTheme(callInfo.getCode());
        }
    }

    private void onCallTimeout() {
        if (listener != null) {
            listener.setSpeed(callInfo.getCode());
        }
    }

    /**
     * Reports the hang-up with the full call details: code, count, URL, description and name.
     */
    final void hangUpCall() {
        if (listener != null) {
            listener.reportEvent(callInfo.getCode(), callInfo.getCount(), callInfo.getUrl(), callInfo.getDescription(), callInfo.getName());
        }
    }

    final void onCallAnswered() {
        if (listener != null) {
            listener.setAlpha(callInfo.getCode());
        }
    }

    @Override
    public void mute() {
    }

    @Override
    public void resume() {
    }

    /**
     * Plays sound 1 with 100 as the second argument and starts a new CountdownTimer(60) whose
     * finish runs HangupCallback.
     */
    private void startCountdown() {
        SoundPlayer.playSound(1, 100);
        timer = new CountdownTimer(60);
        timer.start(new HangupCallback(this));
    }

    /**
     * HangupCallback passes true because its timer has already finished, so the cancel is skipped;
     * false cancels the timer first.
     */
    final void finishCall(boolean isTimeout) {
        SoundPlayer.stopAll();
        if (!isTimeout) {
            timer.cancel();
        }
        activity.finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        // The casts and the listener lookup must come before initViews and startCountdown, which
        // read callInfo, videoHost and listener.
        this.activity = getActivity();
        callInfo = (VideoInfo) this.activity;
        videoHost = (PreviewController) this.activity;
        listener = ZhuboActivity.getOverlayControls();
        // Inflated with a null parent, so no layout parameters from the container are applied.
        rootView = inflater.inflate(R.layout.frag_calling, null);
        initViews();

        startCountdown();
        // Reports the start only after the countdown and sound have begun.
        onCallStart();
        return rootView;
    }
}
