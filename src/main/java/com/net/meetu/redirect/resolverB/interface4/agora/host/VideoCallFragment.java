/*
 * In-call page for the anchor's video call. onCreateView casts the host to VideoInfo and
 * PreviewController, takes the local camera view and any remote view the host already has, sends
 * removep2pvideo and starts a once-per-second timer. The timer's VideoTimerTask counts minutes and
 * updates the time label. A hang-up, by button or by double back press, goes through finishCall,
 * which reports the duration to the static OverlayControls, leaves the channel and finishes the
 * activity. The engine's events reach this page through the PlayerControls methods.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterChooser;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterNameMapper;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;
import com.net.meetu.redirect.resolverB.interface4.gl.LuoGLCameraView;

import java.io.File;
import java.util.Timer;

import app.player.listener.ActivityListener;
import app.player.listener.OverlayControls;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.VideoInfo;
import app.recharge.bills.RequestTask;

/**
 * 视频通话 (主播): the customer's video with the own preview (tap to swap), the timer, hang-up and
 * the camera's controls (photo/video, switch, filter, beauty). The host activity must implement
 * VideoInfo and PreviewController.
 */
public class VideoCallFragment extends Fragment implements ActivityListener, PlayerControls {
    Activity activity;
    VideoInfo callInfo;
    PreviewController cameraHelper;
    private OverlayControls callCallback;
    private View rootView;
    TextView timerText;
    SurfaceView localView;
    SurfaceView remoteView;
    FrameLayout localContainer;
    FrameLayout remoteContainer;
    private Timer timer = new Timer();
    /**
     * Counted by VideoTimerTask on the timer thread: it becomes 1 at the first tick and 2 after 60
     * s.
     */
    int callMinutes = 0;
    private long lastBackPressTime = 0;
    /** 滤镜 / 美颜 on */
    static boolean filterEnabled;
    /**
     * Both flags are static, so the next call's onCreateView turns beauty on and shows the filters
     * again when they are set.
     */
    static boolean beautyEnabled;
    /** 1 录像, else 拍照 */
    int captureMode = 0;
    private boolean recording;
    final CameraSwitch cameraSwitch = new CameraSwitch(this);
    private final GPUCamImgOperator cameraOperator = new GPUCamImgOperator();
    private View filterPanel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Both casts throw ClassCastException when the host does not implement the interface.
        callInfo = (VideoInfo) activity;
        cameraHelper = (PreviewController) activity;
        // Null when start was given no controls; every use below checks for it.
        callCallback = ZhuboActivity.getOverlayControls();
        rootView = inflater.inflate(R.layout.activity_agora_rtc_zhubo, null);
        timerText = (TextView) rootView.findViewById(R.id.timer);
        ((TextView) rootView.findViewById(R.id.nickname)).setText(callInfo.getDescription());
        remoteContainer = (FrameLayout) rootView.findViewById(R.id.remote_video_view_container);
        localContainer = (FrameLayout) rootView.findViewById(R.id.local_video_view_container);
        localContainer.setTag("remote");
        localContainer.setOnClickListener(new LocalRemoteSwapListener(this));
        rootView.findViewById(R.id.btn_endcall).setOnClickListener(new HangupClickListener(this));
        CameraControlClickListener cameraControls = new CameraControlClickListener(this);
        for (int id : new int[] {R.id.btn_camera_mode, R.id.btn_camera_shutter, R.id.btn_camera_filter,
                R.id.btn_camera_switch, R.id.btn_camera_beauty, R.id.btn_camera_closefilter}) {
            rootView.findViewById(id).setOnClickListener(cameraControls);
        }
        filterPanel = rootView.findViewById(R.id.filter_panel);
        ((FilterChooser) rootView.findViewById(R.id.filter_chooser)).setFilterSelectListener(new FilterSelectListener(this));

        // getOverlay detaches the view from any earlier parent, because a view may have only one
        // parent. It is null for a voice call, and then the camera setup is skipped.
        localView = cameraHelper.getOverlay();
        if (localView != null) {
            GPUCamImgOperator.cameraView = (LuoGLCameraView) localView;
            GPUCamImgOperator.cameraView.setViewCallback(new EmptyRenderListener(this));
            if (beautyEnabled) applyBeauty();
            if (filterEnabled) applyFilter();
            // The local surface draws above the remote one, whose flag pause sets to false.
            localView.setZOrderMediaOverlay(true);
            localContainer.addView(localView);
        }
        // Picks up a remote view the activity may already have; otherwise the first decoded frame
        // calls pause again.
        pause();

        String[] strings = {"", callInfo.getLabel()};
        // A bare Handler, so the removep2pvideo reply is not handled.
        RequestTask removeTask = new RequestTask("removep2pvideo", strings, new Handler());
        new Thread(removeTask.requestRunnable).start();
        if (callCallback != null) {
            callCallback.setLevel(callInfo.getCode());
        }
        // The first tick runs at once, then one every 1000 ms on the timer's own thread.
        timer.schedule(new VideoTimerTask(this), 0, 1000);
        if (callCallback != null) {
            callCallback.setMode(callInfo.getCode());
        }
        return rootView;
    }

    /** 每分钟 */
    final void onMinute() {
        // Runs on the timer thread once per counted minute, including at 0 s.
        if (callCallback != null) {
            callCallback.setSize(callInfo.getCode());
        }
    }

    /**
     * Ends the call: remote true when the customer left, false when the anchor hung up.
     */
    final void finishCall(boolean remote) {
        // sendEmote reports a remote hang-up and sendChat the anchor's, both with the shown mm:ss
        // text and the minute count; for example, at 02:10 callMinutes is 3.
        if (callCallback != null) {
            if (remote) {
                callCallback.sendEmote(callInfo.getCode(), timerText.getText().toString(), callMinutes);
            } else {
                callCallback.sendChat(callInfo.getCode(), timerText.getText().toString(), callMinutes);
            }
        }
        Toast.makeText(activity, (remote ? "对方挂断：" : "本地挂断：") + timerText.getText(), Toast.LENGTH_SHORT).show();
        // Leaves the channel before the activity finishes; onDestroy, here and in the activity,
        // leaves again.
        cameraHelper.prepare();
        activity.finish();
    }

    /** 拍照 ↔ 录像, shown on the mode button. */
    void switchCameraMode() {
        // Only 0 and 1 occur: 1 becomes 0, and anything else becomes 1.
        captureMode = captureMode == 1 ? 0 : 1;
        ((TextView) rootView.findViewById(R.id.btn_camera_mode)).setText(captureMode == 1 ? "录像" : "拍照");
    }

    /** The camera's picture into the app's pictures folder. */
    void capturePhoto() {
        // The file is named by the current milliseconds and placed in the app's own external
        // pictures folder.
        cameraOperator.savePicture(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg"));
    }

    /** Starts recording; the next press stops it. */
    void captureVideo() {
        // The flag flips on each call and is passed on, so two presses start and then stop one
        // recording.
        recording = !recording;
        cameraOperator.changeRecordingState(recording);
    }

    /** The filters to pick from. */
    void applyFilter() {
        filterPanel.setVisibility(View.VISIBLE);
    }

    /** The filters hidden, the camera without one. */
    void removeFilter() {
        filterPanel.setVisibility(View.GONE);
        // Unlike applyFilter, which only shows the panel, this also sets the filter type to NONE.
        FilterNameMapper.apply(GPUCamImgOperator.GPUImgFilterType.NONE);
    }

    void applyBeauty() {
        cameraOperator.setBeauty(true);
    }

    void removeBeauty() {
        cameraOperator.setBeauty(false);
    }

    /** The customer's first video frame: its view behind the own preview. */
    @Override
    public void pause() {
        // Null until setupRemoteVideo has run for the customer's first frame; getPreview detaches
        // it from any parent.
        SurfaceView view = cameraHelper.getPreview();
        if (view != null) {
            remoteView = view;
            remoteView.setZOrderMediaOverlay(false);
            // Clears a view added by an earlier call, so the container holds one remote view.
            remoteContainer.removeAllViews();
            remoteContainer.addView(remoteView);
        }
    }

    /** The customer left the channel. */
    @Override
    public void resume() {
        // Posted with runOnUiThread, which queues it when the engine calls from another thread.
        activity.runOnUiThread(new SwitchCameraTaskNotice(this, true));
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms hang up. A press at 10,000 ms shows the toast and
            // stores the time; one at 11,500 ms, 1,500 ms later, calls finishCall. The first press
            // always shows the toast, because the stored time starts at 0.
            long time = System.currentTimeMillis();
            if (time - lastBackPressTime > 2000) {
                Toast.makeText(activity, "再次点击挂断", Toast.LENGTH_SHORT).show();
                lastBackPressTime = time;
            } else {
                finishCall(false);
            }
            // The back key is always consumed, so ZhuboActivity does not fall back to its default
            // handling.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels future ticks, so VideoTimerTask stops once the page closes.
        timer.cancel();
        cameraHelper.prepare();
    }
}
