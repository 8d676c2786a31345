/*
 * Runs one call screen by reading the host's ZhuboInfo from the launch intent, creating the
 * RtcEngine, and adding a calling fragment chosen by the call type. Static launch helpers build
 * the intent. For pushed calls they first send a "pushp2pvideo" request and compute a per-user
 * clip counter stored in preferences. The fragment drives the call back through the ViewAttacher,
 * PreviewController and VideoInfo methods here, which map onto engine calls such as joining,
 * muting and switching the camera. When the intent carries a positive "vflag", a MediaPlayer tied
 * to the remote view is created, and joinChannel then binds playback listeners instead of joining.
 * onDestroy leaves the channel, releases the player and destroys the engine.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.gl.CamerasurfaceView;
import com.net.meetu.redirect.resolverB.uiface.Recharge_love_bean_01198;
import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

import app.recharge.bills.RequestTask;
import app.player.listener.ActivityListener;
import app.player.listener.MessageRouter;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StatusReporter;
import app.player.listener.StreamControls;
import app.player.listener.VideoInfo;
import app.player.listener.ViewAttacher;
import app.player.listener.impl.SoundPlayer;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashSet;
import java.util.Set;

public class GukeActivity extends FragmentActivity
            implements ViewAttacher, PreviewController, VideoInfo {
    int videoFlag=0;
    private static final int REQUEST_CAMERA_PERMISSION = 21;
    private static final int REQUEST_STORAGE_PERMISSION = 22;
    private static final int REQUEST_AUDIO_PERMISSION = 23;

    private static String pendingTag = "";
    private static int state;
    /**
     * Static, so it outlives any activity instance. The start...WithCallback helpers set it before
     * launching, and other code reads or clears it through the two accessors below.
     */
    private static StatusReporter callEventCallback;

    static final String ZHUBO_INFO_PARCEL = "zhubo";
    ZhuboInfo zhuboInfo;

    public static void clearCallEventCallback(){
        callEventCallback = null;
    }

    public static StatusReporter getCallEventCallback(){
        return callEventCallback;
    }

    /**
     * Returns the remote view detached from any parent, so the caller can add it to its own
     * layout; Android throws IllegalStateException when a view that still has a parent is added
     * again. It is null until ensureRemoteSurfaceView or setupRemoteVideo creates it.
     */
    private SurfaceView getRemoteSurfaceView(){
        if(remoteSurfaceView == null){
            return null;
        }
        ViewParent viewParent= remoteSurfaceView.getParent();
        if(viewParent != null){
            ((ViewGroup)viewParent).removeView(remoteSurfaceView);
        }
        return remoteSurfaceView;
    }
    /**
     * Applies the same detach-then-return rule to the local camera view, which exists once
     * ensureLocalCameraView has run.
     */
    private SurfaceView getLocalCameraView(){
        if(localCameraView == null){
            return null;
        }
        ViewParent viewParent= localCameraView.getParent();
        if(viewParent != null){
            ((ViewGroup)viewParent).removeView(localCameraView);
        }
        return localCameraView;
    }

    /**
     * Static reference to the CallingFragment2 shown for call type 1; it receives videoFlag
     * through onProgress right after it is created.
     */
    static PreviewController.PreviewListener activeAudioOption;

    // page fragment
    StreamControls pageFragment;
    ActivityListener keyHandler;
    PlayerControls timerController;

    /** The video-call engine; its events go to the fragment shown (RtcEventHandler). */
    RtcEngine rtcEngine;

    private void initDefaults() {
        // Must run before startCallFragment, because the solo and group modes call rtcEngine
        // immediately. The engine's callbacks go to an RtcEventHandler that holds this activity.
        rtcEngine = RtcEngine.create(getApplicationContext(), "", new RtcEventHandler(this));
    }

    private void onReservedStep() {

    }

    /**
     * Call type 1 starts media first, by user type: 1 opens the camera and joins with video, 2
     * joins audio-only, and any other type joins nothing. Then the page is chosen: type 1 gets
     * CallingFragment2, type 2 gets CallingFragment without touching the engine, and any other
     * type shows a toast and adds no fragment.
     */
    private void startCallFragment(){
        int action=zhuboInfo.getCallType();
        if(action==1){
            if(zhuboInfo.getUserType()==1){
                startSoloMode();
            }else if(zhuboInfo.getUserType()==2){
                startGroupMode();
            }
        }
        Fragment selectedFragment=null;
        if(action==1){
            CallingFragment2 fragment=new CallingFragment2();
            selectedFragment=fragment;
            activeAudioOption=fragment;
            activeAudioOption.onProgress(videoFlag);
        }else if(action==2){
            selectedFragment = new CallingFragment();
        }else{
            Toast.makeText(GukeActivity.this, R.string.noeableaccepttype, Toast.LENGTH_SHORT).show();
            return;
        }
        showFragment(selectedFragment);
    }

    // UI reference
    PopupWindow popup;
    private MessageRouter.MessageListener playerListener =
            new CmdMessageListener(GukeActivity.this);

    // surface view holder
    private SurfaceView remoteSurfaceView;
    private CamerasurfaceView localCameraView;
    private volatile boolean stopped = false;

    /** 视频: the local camera, then the room's channel. */
    void startSoloMode() {
        // The local view must exist before setupLocalVideo binds it; uid 0 in the canvas stands
        // for the local user.
        ensureLocalCameraView();
        rtcEngine.enableVideo();
        rtcEngine.setupLocalVideo(new VideoCanvas(localCameraView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        // joinChannel binds the clip player instead of joining when a player exists.
        joinChannel();
    }
    /** 语音: the room's channel without video. */
    void startGroupMode() {
        rtcEngine.disableVideo();
        joinChannel();
    }

    /** The peer's first video frame: its view, shown by the fragment through getPreview. */
    void setupRemoteVideo(int uid) {
        // Each call replaces remoteSurfaceView with a fresh renderer bound to the peer's uid. The
        // holder callbacks added by initPlayer stay on the earlier view.
        remoteSurfaceView = RtcEngine.CreateRendererView(getApplicationContext());
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    private void ensureLocalCameraView(){
        if(localCameraView == null){
            Resources resources= getResources();
            // The view's attributes come from the XML of a layout resource, read as an
            // AttributeSet rather than inflated.
            XmlPullParser parser = resources.getXml(R.layout.lay_luoglcameraview);
            AttributeSet set = Xml.asAttributeSet(parser);
            localCameraView = new CamerasurfaceView(this,set);
        }
    }
    private void ensureRemoteSurfaceView(){
        if(remoteSurfaceView == null){
            Resources resources= getResources();
            XmlPullParser parser = resources.getXml(R.layout.lay_luoglremoteview);
            AttributeSet set = Xml.asAttributeSet(parser);
            remoteSurfaceView = new SurfaceView(this,set);
            // initPlayer reads the view through getPreview, so remoteSurfaceView must be assigned
            // first. As this is the only call to initPlayer, a player exists only when this branch
            // ran.
            initPlayer();
        }
    }
    /**
     * Passes flag 2, which skips the preference counter, so the activity reads vflag as 0.
     */
    public static void start3(Context ctx, ZhuboInfo zhuboInfo) {
        launch(ctx,zhuboInfo,2);
    }

    private static void launch(Context ctx, ZhuboInfo zhuboInfo,int flag) {
        Intent intent = new Intent(ctx, GukeActivity.class);
        // NEW_TASK lets a non-activity context start the screen; SINGLE_TOP reuses an instance
        // already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ZHUBO_INFO_PARCEL, zhuboInfo);
        intent.putExtras(bundle);

        // Only startPushedCall passes 1. The counter admits up to four distinct host ids: with a
        // stored count of 2 and a new id, the count becomes 3, the id is saved and vflag is 3. A
        // repeated id, or a count already at 4, leaves vflag at 0.
        if(flag==1){
            int videoFlag=0;
            SharedPreferences sharedPreferences = ctx.getSharedPreferences("activity",MODE_PRIVATE);
            int vflag=sharedPreferences.getInt("videoflag",0);
            // copy: the set returned by getStringSet must not be modified
            Set<String> videocallSet = new HashSet<String>(sharedPreferences.getStringSet("videocallsets",new HashSet<String>()));
            Log.v("vflag_0",""+vflag);
            if(vflag<4&&!videocallSet.contains(zhuboInfo.getUserId())){
                vflag+=1;
                sharedPreferences.edit().putInt("videoflag",vflag).commit();
                videocallSet.add(zhuboInfo.getUserId());
                sharedPreferences.edit().putStringSet("videocallsets",videocallSet).commit();
                videoFlag=vflag;
            }
            // A VIP caller with a payable balance always gets vflag 0, whatever the counter
            // produced.
            if("1".equals(Util.vip)&&Util.isPayBalance){
                videoFlag=0;
            }
            intent.putExtra("vflag",videoFlag);
            Log.v("vflag",""+videoFlag);
        }
        ctx.startActivity(intent);
    }
    public static void startWithCallback(Context ctx, ZhuboInfo zhuboInfo, StatusReporter eventCb){
        callEventCallback = eventCb;
        launch(ctx,zhuboInfo, 2);
    }

    /**
     * 推送的普通视频通话
     */
    public static void startPushedCall(Context context, ZhuboInfo zhuboInfo){
        // Arguments in the order the request expects: an empty first entry, the caller's id,
        // nickname and avatar, the host's id and label, the literal "1", then the host's user type
        // as text.
        String[] sevArgs = new String[]{"",
                Util.userid,
                Util.nickname,
                Util.headpic,
                zhuboInfo.getUserId(),
                zhuboInfo.getLabel(),
                "1",
                zhuboInfo.getUserType() + ""
        };
        RequestTask requestTask = new RequestTask("pushp2pvideo", sevArgs, null);
        // The request runs on its own thread, and the screen launches right away without waiting
        // for its result.
        new Thread(requestTask.requestRunnable).start();
        launch(context, zhuboInfo,1);
    }
    /**
     * startPushedCall with the reporter of the call's events.
     */
    public static void startPushedCallWithCallback(Context context, ZhuboInfo stubInfo, StatusReporter eventCb){
        // Sets the reporter before launching, so it is in place when the new activity starts.
        callEventCallback = eventCb;
        startPushedCall(context, stubInfo);
    }

    private void showFragment(Fragment fragment) {
        // The fragment is added into lay_content rather than replacing what is there, then kept
        // under three interfaces. Each fragment passed must implement StreamControls,
        // ActivityListener and PlayerControls, or the casts throw ClassCastException.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.lay_content, fragment);
        transaction.commit();
        this.pageFragment = (StreamControls)fragment;
        this.keyHandler = (ActivityListener)fragment;
        this.timerController = (PlayerControls)fragment;
    }

    private void initPlayer() {
        player = new MediaPlayer();

        // getPreview returns the remote view just created; surface and video-size events go to the
        // two listener classes, which hold this activity.
        final SurfaceHolder holder = getPreview().getHolder();

        player.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        holder.addCallback(new VideoSurfaceCallback(this));
    }

    @Override
    public void attachView(View vrl, int k) {
        // Stops all sounds and closes the call before opening the wallet page with style "vip".
        SoundPlayer.stopAll();
        finish();
        Intent intent = new Intent();
        intent.putExtra("style", "vip");
        intent.setClass(GukeActivity.this, my_wallet_01182.class);
        startActivity(intent);
    }

    @Override
    public void attachViewAt(View view, int w, int h) {
        // Opens the recharge page with a fixed valinfo of 10 and the fromGuke marker, then stops
        // sounds and closes the call.
        Intent intent = new Intent();
        intent.putExtra("style", "钱包");
        intent.putExtra("fromGuke", true);
        intent.putExtra("valinfo", 10);
        intent.setClass(GukeActivity.this, Recharge_love_bean_01198.class);
        startActivity(intent);
        SoundPlayer.stopAll();
        finish();
    }

    @Override
    public void setAutoPlay(boolean enabled) {
        Log.v("TTT", "setEnableSpeakerphone("+enabled+")");
        rtcEngine.setEnableSpeakerphone(enabled);
    }

    @Override
    public void setLoop(boolean enabled) {
        // setLoop and setVisible both map to muting the local audio; true mutes.
        muteLocalAudioStream(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        muteLocalAudioStream(visible);
    }

    @Override
    public void muteLocalAudioStream(boolean visible) {
        Log.v("TTT", "muteLocalAudioStream("+visible+")");
        rtcEngine.muteLocalAudioStream(visible);
    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // true mutes the local video stream, and false sends it again.
        rtcEngine.muteLocalVideoStream(enabled);
    }

    @Override
    public void switchCamera() {
        rtcEngine.switchCamera();
    }

    /**
     * The canned clip (videoFlag>0) binds its player instead of joining.
     */
    @Override
    public void joinChannel() {
        // The player exists only on the clip path; in that case hide binds its completion and
        // prepared listeners, and no channel is joined.
        if (player != null) {
            hide();
            return;
        }
        // Joins with no token, the label as channel name, no extra info, and uid 0 so the engine
        // assigns one.
        rtcEngine.joinChannel(null, getLabel(), "", 0);
    }

    @Override
    public String getLabel() {
        return zhuboInfo==null?null:zhuboInfo.getLabel();
    }

    @Override
    public String getDescription() {
        return zhuboInfo==null?null:zhuboInfo.getDescription();
    }

    @Override
    public int getCode() {
        // These accessors return null or 0 when zhuboInfo is missing. getCode is the call type,
        // getCount the user type and getUrl the host's user id.
        return zhuboInfo==null?0:zhuboInfo.getCallType();
    }

    @Override
    public String getName() {
        return zhuboInfo==null?null:zhuboInfo.getName();
    }

    @Override
    public String getUrl() {
        return zhuboInfo==null?null:zhuboInfo.getUserId();
    }

    @Override
    public SurfaceView getPreview() {
        return getRemoteSurfaceView();
    }

    @Override
    public SurfaceView getOverlay() {
        return getLocalCameraView();
    }

    @Override
    public String getTag() {
        return zhuboInfo==null?null:zhuboInfo.getTag();
    }

    @Override
    public int getCount() {
        return zhuboInfo==null?0:zhuboInfo.getUserType();
    }

    @Override
    public void prepare() {
        // Leaves the channel; onDestroy also calls it before destroying the engine.
        rtcEngine.leaveChannel();
    }

    /**
     * The call is answered: the in-call page replaces the calling one. With the canned clip
     * (player exists only when videoFlag was positive at creation) it binds playback instead.
     */
    @Override
    public void hide() {
        if (player == null) {
            // Without a player, the in-call setup runs as an InCallInitTask on the UI thread, so
            // hide may be called from any thread.
            runOnUiThread(new InCallInitTask(this));
            return;
        }
        // bind playback events
        player.setOnCompletionListener(new VideoCompletionListener(this));
        player.setOnPreparedListener(new VideoPreparedListener(this));
    }

    /** The player. */
    MediaPlayer player;

    @Override
    public void show2() {
        rtcEngine.startPreview();
    }

    @Override
    public void release() {

    }
    public  boolean checkPermission(String permisson, int requestCode) {
        // Always reports the permission as held, so onCreate starts the call page at once and no
        // request is issued here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(keyHandler != null){
            // Results go on to the fragment, which is null until startCallFragment has shown one.
            keyHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guke);

        // Lets the call screen wake the device, show over the lock screen and keep the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        zhuboInfo= getIntent().getExtras().getParcelable(ZHUBO_INFO_PARCEL);
        // Positive only for pushed launches that got a counter value. It must be read before the
        // views are made and before the fragment receives it.
        videoFlag = getIntent().getIntExtra("vflag",0);
        Log.v("vflag",""+videoFlag);
        // Both views, and with them the clip player, are created before the engine.
        if(videoFlag>0){
            ensureLocalCameraView();
            ensureRemoteSurfaceView();
        }
        initDefaults();
        // The peer's call commands reach this screen while it is open.
        MessageRouter.register(playerListener);
        if(checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,REQUEST_STORAGE_PERMISSION)){
            startCallFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops message delivery first, then leaves the channel before RtcEngine.destroy frees the
        // engine; the views are dropped last.
        MessageRouter.unregister(playerListener);
        prepare();
        if(player != null){
            player.release();
            player = null;
        }
        RtcEngine.destroy();
        localCameraView=null;
        remoteSurfaceView=null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The fragment gets the key first; the default handling runs only when the fragment
        // returns false.
        if(keyHandler != null && keyHandler.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Builds the no-balance popup: cancel and charge go to the two listener classes, and the
     * window is dimmed to 40% alpha while the popup shows.
     */
    public void showNoBalancePopup(View view, int k) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pview = inflater.inflate(R.layout.no_balance_011982, null);
        final TextView cancel = (TextView) pview.findViewById(R.id.select_cancel);
        final TextView charge = (TextView) pview.findViewById(R.id.select_charge);
        TextView ttx = (TextView) pview.findViewById(R.id.ttx);
        ttx.setText(R.string.mail_tip10);
        cancel.setOnClickListener(new DismissClickListener2(GukeActivity.this));
        charge.setOnClickListener(new WalletRechargeListener(GukeActivity.this));
        popup = new PopupWindow(pview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is constructed focusable, then set not focusable, and outside touches do not
        // dismiss it.
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int scrWidth = wm.getDefaultDisplay().getWidth() / 2;
        int popWidth = popup.getWidth() / 2;
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupDismissListener3(this));
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For each of the three request codes, a denied first result finishes the screen, and the
        // camera code also shows a toast. A grant starts the call page, and any other code is
        // ignored.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                        this, R.string.onetooneright_write,
                        Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

        }else if(requestCode==REQUEST_STORAGE_PERMISSION){
            if(grantResults[0]== PackageManager.PERMISSION_DENIED){
                finish();
                return;
            }
        }else if(requestCode==REQUEST_AUDIO_PERMISSION){
            if(grantResults[0]== PackageManager.PERMISSION_DENIED){
                finish();
                return;
            }
        }else{
            return;
        }
        startCallFragment();
    }
}
