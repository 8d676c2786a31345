/*
 * Hosts the anchor's side of a call from a GukeInfo extra. start stores the OverlayControls
 * statically, sends pushp2pvideo for an anchor-placed call and opens the activity. onCreate
 * creates the RtcEngine with RtcEventHandler, registers for call commands and adds the ringing
 * fragment, which also serves as the PlayerControls that engine events reach. The activity
 * implements VideoInfo to expose the GukeInfo fields and PreviewController to drive the engine,
 * and the fragments call these to join, leave and fetch the local and remote views.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.gl.CamerasurfaceView;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;

import app.player.listener.ActivityListener;
import app.recharge.bills.RequestTask;
import app.player.listener.MessageRouter;
import app.player.listener.OverlayControls;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StreamControls;
import app.player.listener.VideoInfo;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * 主播端通话页. Type 2 (the anchor dials, after grabbing a request) joins the room's channel at
 * once and rings with CallingFragment; type 1 (a customer dials) shows CallingFragment2, which
 * joins when answered. VideoInitTask puts the in-call page in place once the call is answered.
 */
public class ZhuboActivity extends FragmentActivity implements VideoInfo, PreviewController {
    /**
     * Intent extra key under which start stores the GukeInfo and onCreate reads it back.
     */
    static final String GUKE_INFO_PARCEL = "guke";

    /** The listener of the last started call's events; it stays set for the next screens. */
    private static OverlayControls overlayControls;

    GukeInfo roomConfig;
    StreamControls streamControls;
    PlayerControls playerControls;
    ActivityListener activityListener;
    private MessageRouter.MessageListener cmdListener = new CmdMessageListener(this);

    /** The video-call engine; its events go to the fragment shown (RtcEventHandler). */
    RtcEngine rtcEngine;
    private SurfaceView localView;
    private SurfaceView remoteView;

    public static OverlayControls getOverlayControls() {
        return overlayControls;
    }

    public static void start(Context context, GukeInfo gukeInfo, OverlayControls controls) {
        overlayControls = controls;
        if (gukeInfo.getType() == 2) {
            // 主播呼叫客户 (抢聊之后): the server rings the customer's device (pushp2pvideo, code 2) at the post's price
            String[] args = {"", Util.userid, Util.nickname, Util.headpic, gukeInfo.getUserId(), gukeInfo.getRoomId(), "2",
                    gukeInfo.getMode() + "", gukeInfo.getPrice()};
            // Sent on its own thread with no handler, so the activity opens without waiting for
            // the reply.
            new Thread(new RequestTask("pushp2pvideo", args, null).requestRunnable).start();
        }
        Intent intent = new Intent(context, ZhuboActivity.class);
        // NEW_TASK lets a non-activity context start it; SINGLE_TOP reuses an instance already on
        // top instead of opening a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(GUKE_INFO_PARCEL, gukeInfo);
        context.startActivity(intent);
    }

    public static void startChat(Context context, GukeInfo gukeInfo, OverlayControls controls) {
        start(context, gukeInfo, controls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guke);
        // Keeps the screen from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getParcelableExtra returns null when the extra is absent, and the type check below would
        // then throw; start always sets the extra.
        roomConfig = getIntent().getParcelableExtra(GUKE_INFO_PARCEL);
        rtcEngine = RtcEngine.create(getApplicationContext(), "", new RtcEventHandler(this));
        // The customer's call commands reach this screen while it is open.
        MessageRouter.register(cmdListener);

        Fragment fragment;
        // Type 2 joins the channel now, and any mode but 1 counts as voice. Any other type waits
        // for CallingFragment2 to answer.
        if (roomConfig.getType() == 2) {
            if (roomConfig.getMode() == 1) {
                startVideoCall();
            } else {
                startVoiceCall();
            }
            // One fragment object fills all three roles, so key events, engine events and stream
            // calls reach the same page.
            CallingFragment callingFragment = new CallingFragment();
            fragment = callingFragment;
            streamControls = callingFragment;
            playerControls = callingFragment;
            activityListener = callingFragment;
        } else {
            CallingFragment2 callingFragment2 = new CallingFragment2();
            fragment = callingFragment2;
            streamControls = callingFragment2;
            playerControls = callingFragment2;
            activityListener = callingFragment2;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.lay_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first so no command reaches a closing screen, then leaves the channel, then
        // destroys the engine last, since leaving needs it.
        MessageRouter.unregister(cmdListener);
        prepare();
        RtcEngine.destroy();
    }

    /** 视频: the local GL camera, then the room's channel. */
    void startVideoCall() {
        // The GL camera surface is created before the canvas binds it as the local view with uid
        // 0.
        localView = new CamerasurfaceView(this, null);
        // Video is enabled before the preview starts, and joinChannel runs last, so the local view
        // is set when the call connects.
        rtcEngine.enableVideo();
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        show2();
        joinChannel();
    }

    /** 语音: the room's channel without video. */
    void startVoiceCall() {
        rtcEngine.disableVideo();
        joinChannel();
    }

    /** The customer's first video frame: its view, shown by the fragment through getPreview. */
    void setupRemoteVideo(int uid) {
        // Called from RtcEventHandler on the customer's first decoded frame; the canvas binds this
        // new view to that uid.
        remoteView = RtcEngine.CreateRendererView(getApplicationContext());
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /** Detached from its parent, so the caller can add it to its own layout. */
    private static SurfaceView detached(SurfaceView view) {
        // A view may have only one parent, and addView otherwise throws IllegalStateException, so
        // both getters remove the parent before handing the view out; null passes through.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        return view;
    }

    @Override
    public SurfaceView getPreview() {
        return detached(remoteView);
    }

    @Override
    public SurfaceView getOverlay() {
        return detached(localView);
    }

    @Override
    public void hide() {
        // Posted to the UI thread, so callers on other threads can use it.
        runOnUiThread(new VideoInitTask(this));
    }

    @Override
    public void joinChannel() {
        // The channel name is the room id; uid 0 lets the engine assign one.
        rtcEngine.joinChannel(null, roomConfig.getRoomId(), "", 0);
    }

    @Override
    public void prepare() {
        // Called by the video page's finishCall and onDestroy and by this activity's onDestroy, so
        // it can run more than once per call.
        rtcEngine.leaveChannel();
    }

    @Override
    public void setVisible(boolean visible) {
        // setVisible and setLoop both pass their flag straight on as the mute state of local
        // audio.
        muteLocalAudioStream(visible);
    }

    @Override
    public void setLoop(boolean enabled) {
        muteLocalAudioStream(enabled);
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        rtcEngine.muteLocalAudioStream(muted);
    }

    /** The local GL camera's other lens. */
    @Override
    public void switchCamera() {
        new GPUCamImgOperator().switchCamera();
    }

    @Override
    public void setAutoPlay(boolean enabled) {
        // true plays through the speaker, false through the earpiece.
        rtcEngine.setEnableSpeakerphone(enabled);
    }

    @Override
    public void show2() {
        rtcEngine.startPreview();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // true stops sending local video.
        rtcEngine.muteLocalVideoStream(enabled);
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void release() {
    }

    /** The customer's id. */
    @Override
    public String getUrl() {
        return roomConfig.getUserId();
    }

    @Override
    public String getDescription() {
        return roomConfig.getNickname();
    }

    @Override
    public String getName() {
        return roomConfig.getPhoto();
    }

    @Override
    public String getLabel() {
        return roomConfig.getRoomId();
    }

    @Override
    public String getTag() {
        return roomConfig.getPrice();
    }

    /**
     * getCode returns the call type and getCount the mode; for example, a customer's video call
     * gives 1 and 1.
     */
    @Override
    public int getCode() {
        return roomConfig.getType();
    }

    @Override
    public int getCount() {
        return roomConfig.getMode();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The fragment sees the key first; the default handling runs only when the fragment
        // returns false.
        if (activityListener != null && activityListener.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null only before onCreate assigns a fragment.
        if (activityListener != null) {
            activityListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
