/*
 * Drives the ringing and connecting screen of a call inside a host activity that must implement
 * VideoInfo, PreviewController and ViewAttacher, because onCreateView casts it to each. Creating
 * the view binds the widgets, plays a sound, starts a CountdownTimer whose result goes to
 * ResultCallback, reports the prepare page and schedules CheckRetryRunnable three seconds later.
 * Host callbacks then move it on: acceptCall and onPreviewReady place the preview surfaces, and
 * reset and onRemoteVideoReady stop the sound and the countdown once the other side connects. end,
 * stop and a double back press each report an outcome to the StatusReporter and finish the
 * activity through finishCall.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.gl.StatusBarHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.player.listener.ActivityListener;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StatusReporter;
import app.player.listener.StreamControls;
import app.player.listener.VideoInfo;
import app.player.listener.ViewAttacher;
import app.player.listener.impl.CountdownTimer;
import app.player.listener.impl.SoundPlayer;

public class CallingFragment2 extends Fragment implements StreamControls, ActivityListener, PlayerControls, PreviewController.PreviewListener {
    Activity activity;
    private View rootView;
    private RelativeLayout userPhotoLayout;
    private AnimationDrawable userPhotoAnimation;
    private DisplayImageOptions displayOptions = null;
    LinearLayout text1Layout;
    private LinearLayout giveGiftsLayout;
    RelativeLayout rootLayout;
    private LinearLayout timeText;
    FrameLayout remoteVideo;
    FrameLayout localVideo;
    RelativeLayout overTimeLayout;
    private TextView nicknameText;
    TextView waitText;
    LinearLayout price1Layout;
    private LinearLayout startQiuliaoLayout;
    private TextView priceText;
    LinearLayout qiuliaoLayout;
    LinearLayout returnLayout;
    LinearLayout exitLayout;
    private ImageView rejectButton;
    private ImageView acceptButton;
    private ImageView avatarImage;
    private Handler uiHandler;
    private Runnable uiRunnable;
    int callFlag = 0;
    int callState = 0;
    int unusedCount = 0;
    VideoInfo callback;
    PreviewController agoraHelper;
    private ViewAttacher dialogHelper;
    private StatusReporter videoListener;
    /**
     * Time of the last back press that only showed the warning toast; 0 means none yet, so the
     * first press always warns.
     */
    private long lastBackPressTime = 0L;
    PopupWindow popupWindow;
    CountdownTimer countdownTimer;
    Intent intent;

    @SuppressLint("HandlerLeak")
    private Handler handler = new CallingHandler(this);

    /**
     * Silences every SoundPlayer sound and cancels the countdown; reset and onRemoteVideoReady
     * call it once the other side is connected.
     */
    private void stopTimers() {
        SoundPlayer.stopAll();
        countdownTimer.cancel();
    }

    final void onAcceptRequested() {
        acceptCall();
    }

    /**
     * Type 5 is chosen when getCount() is 1, otherwise 6. With Util.vip "1" the view goes through
     * attachViewAt with 10 only while Util.isPayBalance is false, and nothing happens when it is
     * true; any other vip value, null included, goes through attachView and shows a centred
     * become-VIP toast.
     */
    final void showVipDialog() {
        callback = (VideoInfo) activity;

        if ("1".equals(Util.vip)) {
            if (!Util.isPayBalance) {
                int callType;
                if (callback.getCount() != 1) {
                    callType = 6;
                } else {
                    callType = 5;
                }
                dialogHelper.attachViewAt(rootView, callType, 10);
            }
        } else {
            int callType;
            if (callback.getCount() != 1) {
                callType = 6;
            } else {
                callType = 5;
            }
            dialogHelper.attachView(rootView, callType);
            Toast centerToast = Toast.makeText(activity, R.string.becomeviptocallgirl, Toast.LENGTH_SHORT);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            centerToast.show();
        }
    }

    /**
     * Binds widgets, starts the avatar frame animation and loads the avatar; callback must already
     * be set, since the image URI, price, nickname and video branch all come from it.
     */
    private void initViews() {
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.ttt);
        avatarImage = (ImageView) rootView.findViewById(R.id.photo);
        userPhotoLayout = (RelativeLayout) rootView.findViewById(R.id.user_photo1);
        // The layout must give this frame an AnimationDrawable background, or the cast throws
        // ClassCastException.
        userPhotoAnimation = (AnimationDrawable) userPhotoLayout.getBackground();
        userPhotoAnimation.start();
        // Caches in memory and on disk and decodes as RGB_565, which takes two bytes per pixel
        // against four for ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(callback.getName(), avatarImage, displayOptions);
        qiuliaoLayout = (LinearLayout) rootView.findViewById(R.id.show_qiuliao);
        waitText = (TextView) rootView.findViewById(R.id.target_wait);
        overTimeLayout = (RelativeLayout) rootView.findViewById(R.id.over_time);
        price1Layout = (LinearLayout) rootView.findViewById(R.id.price1);
        price1Layout.setVisibility(View.GONE);
        text1Layout = (LinearLayout) rootView.findViewById(R.id.text1);
        exitLayout = (LinearLayout) rootView.findViewById(R.id.exit_tuichu);
        giveGiftsLayout = (LinearLayout) rootView.findViewById(R.id.give_gifts);
        giveGiftsLayout.setOnClickListener(new FinishClickListener(this));
        startQiuliaoLayout = (LinearLayout) rootView.findViewById(R.id.start_qiuliao);
        startQiuliaoLayout.setOnClickListener(new OpenFragmentClickListener(this));
        returnLayout = (LinearLayout) rootView.findViewById(R.id.return_linear);
        returnLayout.setOnClickListener(new CloseClickListener(this));
        priceText = (TextView) rootView.findViewById(R.id.price);
        // getTag() supplies the per-minute coin cost, so a tag of 30 shows 消耗30金币/分钟.
        priceText.setText("消耗" + callback.getTag() + "金币/分钟");
        nicknameText = (TextView) rootView.findViewById(R.id.nickname);
        nicknameText.setText(callback.getDescription());

        rejectButton = (ImageView) rootView.findViewById(R.id.jujue);
        rejectButton.setOnClickListener(new ExitClickListener(this));
        acceptButton = (ImageView) rootView.findViewById(R.id.qiuliao);
        acceptButton.setOnClickListener(new OpenFragmentAndHideClickListener(this));
        // The video frames are looked up only when getCount() is 1; for other counts they stay
        // null, and onPreviewReady and onRemoteVideoReady dereference them.
        if (callback.getCount() == 1) {
            remoteVideo = (FrameLayout) rootView.findViewById(R.id.remote_video);
            localVideo = (FrameLayout) rootView.findViewById(R.id.local_video);
        }
    }

    /**
     * Reports entering the prepare page with the code and URL; nothing is sent when no
     * StatusReporter is registered, as with every notify method below.
     */
    private void onEnterPreparePage2() {
        Log.v("TTT", "onEnterPreparePage() videoListener=" + videoListener);
        if (videoListener != null) {
            videoListener.notifyMessage(callback.getCode(), callback.getUrl());
        }
    }

    private void onLeavePreparePage() {
        if (videoListener != null) {
            videoListener.notifyError(callback.getCode());
        }
    }

    /**
     * Sends notifyText with the code, count, URL, description and name; the double back press in
     * onKeyUp calls it.
     */
    final void notifyCallStart() {
        if (videoListener != null) {
            videoListener.notifyText(callback.getCode(), callback.getCount(),
                    callback.getUrl(), callback.getDescription(), callback.getName());
        }
    }

    /**
     * Sends notifyProgress with the code, count and URL.
     */
    final void notifyCallCancel() {
        if (videoListener != null) {
            videoListener.notifyProgress(callback.getCode(), callback.getCount(), callback.getUrl());
        }
    }

    /**
     * Sends notifyClose with the code; reset and onRemoteVideoReady call it when the other side is
     * connected.
     */
    private void notifyCallConnected() {
        if (videoListener != null) {
            videoListener.notifyClose(callback.getCode());
        }
    }

    /**
     * Sends reportText with every callback field; stop calls it before finishing.
     */
    private void notifyCallRefused() {
        if (videoListener != null) {
            videoListener.reportText(callback.getCode(), callback.getCount(),
                    callback.getUrl(), callback.getDescription(), callback.getName());
        }
    }

    /**
     * Sends reportProgress with the code, count and URL; end calls it before finishing.
     */
    private void notifyCallHangup() {
        if (videoListener != null) {
            videoListener.reportProgress(callback.getCode(), callback.getCount(), callback.getUrl());
        }
    }

    /**
     * countdownTimer is created here, and stopTimers, stopCountdown and finishCall all use it
     * without a null check.
     */
    private void initCallManager() {
        SoundPlayer.playSound(1, 100);
        countdownTimer = new CountdownTimer(60);
        countdownTimer.start(new ResultCallback(this));
    }

    private void stopCountdown() {
        countdownTimer.cancel();
    }

    /**
     * Drops the pending retry check, stops all sounds and finishes the host activity. The
     * countdown is cancelled only when the argument is false, and every caller in this class
     * passes false.
     */
    final void finishCall(boolean cancelCountdown) {
        uiHandler.removeCallbacks(uiRunnable);
        SoundPlayer.stopAll();
        if (!cancelCountdown)
            countdownTimer.cancel();

        activity.finish();
    }

    /**
     * When getCount() is 1, the host's preview surface goes into remoteVideo. ShowTimerRunnable
     * runs 100 ms later on a Handler bound to the calling thread's Looper.
     */
    public void acceptCall() {
        stopCountdown();
        waitText.setText(R.string.acepttingcalling);
        if (callback.getCount() == 1) {
            remoteVideo = (FrameLayout) rootView.findViewById(R.id.remote_video);
            remoteVideo.addView(agoraHelper.getPreview());
            localVideo = (FrameLayout) rootView.findViewById(R.id.local_video);
        }

        new Handler().postDelayed(new ShowTimerRunnable(this), 100L);
    }

    public void onAcceptedCall() {
        showVipDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each of these casts throws ClassCastException if the host activity lacks that interface.
        activity = getActivity();
        callback = (VideoInfo) activity;
        agoraHelper = (PreviewController) activity;
        dialogHelper = (ViewAttacher) activity;
        videoListener = GukeActivity.getCallEventCallback();

        // The view is inflated with a null parent, so layout params on the layout's root element
        // are not applied.
        rootView = inflater.inflate(R.layout.frag_calling, null);

        StatusBarHelper.setup(activity);

        uiHandler = new Handler();
        uiRunnable = new CheckRetryRunnable(this);
        // The order matters: initViews needs callback, and initCallManager creates the countdown
        // that later teardown cancels. The retry check is posted only after both have run.
        initViews();
        initCallManager();
        onEnterPreparePage2();
        // CheckRetryRunnable runs 3000 ms after creation unless finishCall removes it first.
        uiHandler.postDelayed(uiRunnable, 3000L);
        text1Layout.setVisibility(View.INVISIBLE);

        return this.rootView;
    }

    @Override
    public void setPaused(boolean muted) {
    }

    @Override
    public void onProgress(int state) {
        // Stores the latest state from the host.
        callState = state;
    }

    public void showNotWaitPopup(View view) {
        LayoutInflater layoutInflater
                = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.not_wait_01198, null);
        popupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv = (TextView) popupView.findViewById(R.id.know);
        tv.setOnClickListener(new DialogConfirmClickListener(this));
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams layoutParams =
                getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup shows; the dismiss
        // listener set below is the only hook attached here to undo it.
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);
        // PopupWindow needs a background drawable to close on an outside touch or on back on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Activity.WINDOW_SERVICE);
        popupWindow.showAtLocation(view, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener2(this));
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
        Log.v("TTT", "CallingFragment.onUserJoined(): " + callback.getCount());

        // Only a count of 2 is handled: it reports the connection, stops the sound and the
        // countdown and hides the host preview; other counts only log.
        if (callback.getCount() == 2) {
            Log.v("TTT", "CallingFragment.onUserJoined()-2: " + callback.getCount());
            notifyCallConnected();
            stopTimers();
            agoraHelper.hide();
        }
    }

    @Override
    public void mute() {
    }

    @Override
    public void end() {
        // Reports the hang-up first, while callback is still in use, then tears down through
        // finishCall.
        notifyCallHangup();
        finishCall(false);
    }

    @Override
    public void stop() {
        notifyCallRefused();
        finishCall(false);
    }

    @Override
    public void onPreviewReady() {
        // -1 is MATCH_PARENT for width and height, aligned to the end edge with no end margin, so
        // the overlay fills localVideo.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1, Gravity.END);
        lp.setMarginEnd(0);
        SurfaceView view = agoraHelper.getOverlay();
        view.setLayoutParams(lp);
        // localVideo is set only when getCount() is 1, so this path relies on that case.
        localVideo.addView(view);

        new Handler().postDelayed(new ShowViewsRunnable(this), 500L);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void onPreviewFinished() {
        // When the preview finishes, the screen moves straight into the VIP or payment choice of
        // showVipDialog.
        onAcceptedCall();
    }

    @Override
    public void onRemoteVideoReady() {
        notifyCallConnected();
        SurfaceView view = agoraHelper.getPreview();
        // The preview surface may be null; then only the notification, the stop and the delayed
        // ShowRemoteViewsRunnable happen.
        if (view != null) {
            remoteVideo.addView(view);
        }
        stopTimers();
        new Handler().postDelayed(new ShowRemoteViewsRunnable(this), 500L);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back must be pressed twice within two seconds to hang up
            long currentTime = System.currentTimeMillis();
            // With a first press at 10000 ms and a second at 11500 ms, the gap of 1500 is not over
            // 2000, so the second press hangs up. A second press at 13000 only warns again.
            if(currentTime - lastBackPressTime > 2000L){
                Toast.makeText(activity, R.string.represstohanup, Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            }else{
                if(callback.getCode() != 1){
                    callback.getCode();
                }
                finishCall(false);
                // This is reported after finishCall because finish() only schedules the activity's
                // end, so callback can still be read here.
                notifyCallStart();
            }
            return true;
        }

        return false;
    }
}
