/*
 * Runs the video-call screen. onCreateView puts the controller's preview surface into the remote
 * container, wires the buttons and overlays the local GL camera surface. It then sends a
 * removep2pvideo request that also starts the call clock, checks follow status and registers a
 * receiver for "qiushang" broadcasts. Helper listener and runnable classes in this package are
 * built with this fragment and call back into it, mostly posting UI work through
 * hostActivity.runOnUiThread. hostActivity, callInfoProvider, videoControl and rootView are set
 * only in onCreateView, so the other methods expect it to have run. A call ends through
 * onHangupClick or finishCall, which both release the controller and finish the activity;
 * onDestroy then stops pending timer starts, cancels the Timer, unregisters the receiver and
 * releases again.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import android.os.Build;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listener.ActivityListener;
import app.player.listener.VideoInfo;
import app.player.listener.ConfirmListener;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StatusReporter;
import app.player.listener.ViewAttacher;
import app.recharge.bills.RequestTask;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.net.meetu.redirect.resolverB.interface4.gl.CharmAdapter;
import com.net.meetu.redirect.resolverB.interface4.gl.CharmItem;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterAdapter;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterSelector;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;
import com.net.meetu.redirect.resolverB.interface4.gl.LuoGLCameraView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Fragment for an active video call. The host activity is cast to VideoInfo, PreviewController
 * and ViewAttacher in onCreateView, so any host must implement all three or creation throws
 * ClassCastException.
 */
public class VideoCallFragment extends Fragment implements View.OnTouchListener, ActivityListener, PlayerControls, ConfirmListener {
    private static boolean muteSoundFlag;
    private static boolean muteMicFlag;
    String remoteUserId;
    private String sessionTag;
    private CharmAdapter charmAdapter;
    private ArrayList<CharmItem> charmItems;
    private TextView nicknameView;
    private LinearLayout attentionLayout;
    /**
     * Remote video surface from videoControl.getPreview(), attached to remoteVideoContainer in
     * onCreateView and again in pause().
     */
    SurfaceView remoteSurface;
    private FilterAdapter effectAdapter;
    /**
     * Overlay surface from videoControl.getOverlay(); initLocalVideo casts it to LuoGLCameraView,
     * so the controller must return that type.
     */
    SurfaceView localSurface;
    FrameLayout remoteVideoContainer;
    FrameLayout localVideoContainer;
    private RecyclerView effectRecyclerView;
    private RecyclerView charmRecyclerView;
    private GPUCamImgOperator cameraOperator;

    private PreviewController videoControl;
    /**
     * One Timer for the whole fragment: startTimer adds tasks to it and onDestroy cancels it for
     * good.
     */
    private Timer timer = new Timer();
    /**
     * Created only for call code 1 in removeP2pVideo, so it stays null otherwise and onDestroy
     * checks for that.
     */
    private Handler timerStartHandler;
    /**
     * Comes from GukeActivity.getCallEventCallback() and may be null; each use in this class
     * checks it first.
     */
    private StatusReporter callEventListener;
    private int screenWidth, screenHeight;
    /**
     * Offsets saved on ACTION_DOWN between the touch point and the dragged view's right and top
     * margins.
     */
    private int dragDeltaX;
    private int dragDeltaY;


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Two back presses within 2000 ms hang up. Presses at 0 and 1500 ms end the call,
            // while presses at 0 and 2500 ms only show the toast twice, because the second press
            // resets lastBackPressTime.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(hostActivity,  "\u518d\u6b21\u70b9\u51fb\u6302\u65ad", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                onHangupClick(null);
            }
            // Every back key release is reported as handled, whether it showed the toast or hung
            // up; other keys return false.
            return true;
        }
        return false;
    }

    /**
     * 拖动本地预览窗口
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        Log.d("TT", "onTouch: x= " + x + "y=" + y);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The cast needs the dragged view to sit in a RelativeLayout, or it throws
                // ClassCastException.
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                // Position is kept as a right margin, so the delta is measured from the right
                // edge: screenWidth 1080, touch x 900 and rightMargin 40 give dragDeltaX 140.
                // dragDeltaY works the same way from the top margin.
                dragDeltaX = screenWidth - x - lParams.rightMargin;
                dragDeltaY = (y - lParams.topMargin);
                Log.d("TT", "ACTION_DOWN: xDelta= " + dragDeltaX + "yDelta=" + dragDeltaY);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                // Keeping the delta fixed makes the view follow the finger: with dragDeltaX 140,
                // moving to x 800 sets rightMargin to 1080 - 800 - 140 = 140, which is 100 px
                // further from the right edge. screenWidth comes from initViews.
                int xDis = screenWidth - x - dragDeltaX;
                int yDis = y - dragDeltaY;
                Log.d("TT", "ACTION_MOVE: xDistance= " + xDis + "yDistance=" + yDis);
                layoutParams.rightMargin = xDis;
                layoutParams.topMargin = yDis;
                v.setLayoutParams(layoutParams);
                break;
        }
        // Returning false leaves the events to the view's own handling, so a tap on the local
        // container still reaches its click listener.
        return false;
    }

    @Override
    public void resume() {
        hostActivity.runOnUiThread(new RemoteStateRunnable(this));
    }

    @Override
    public void pause() {
        // initRemoteView looks the container up again from rootView before the preview surface is
        // re-added; addView throws IllegalStateException if that surface still has a parent.
        initRemoteView();
        SurfaceView ret = videoControl.getPreview();
        remoteSurface = ret;

        if (remoteSurface != null) {
            // The remote surface stays out of the media-overlay layer, so the local surface, which
            // initLocalVideo sets as an overlay, draws above it.
            remoteSurface.setZOrderMediaOverlay(false);
            remoteVideoContainer.addView(remoteSurface);
        }

    }

    /**
     * 判断对方是否已经被关注
     */
    private void checkAttention() {
        // Parameters are the current user id and the peer id from getUrl(); addAttention and
        // cancelAttention send the same pair, and all three replies go to attentionHandler.
        String[] param = {Util.userid, callInfoProvider.getUrl()};
        AccountRequest request = new AccountRequest("search_is_attention", param,
                attentionHandler);
        // The request runs on a new thread each time, and its result comes back through the
        // handler rather than as a return value.
        new Thread(request.runnable).start();
    }

    private void initLocalVideo() {
        initLocalView();
        SurfaceView ret = videoControl.getOverlay();
        localSurface = ret;

        cameraOperator = new GPUCamImgOperator();
        // Its context and the view itself go into static GPUCamImgOperator fields that every
        // operator instance shares, and both reads need a non-null LuoGLCameraView from
        // getOverlay().
        GPUCamImgOperator.context = ((LuoGLCameraView) localSurface).getContext();
        GPUCamImgOperator.cameraView = (LuoGLCameraView) localSurface;

        if (localSurface != null) {
            //将本地预览视图覆盖在视频视图之上
            localSurface.setZOrderMediaOverlay(true);
            localVideoContainer.addView(localSurface);
        }


        videoControl.show2();


    }

    private void resetView() {

    }


    /**
     * Receiver that onCreateView registers for "qiushang" intents and clearState unregisters; it
     * passes the "content" and "msgid" extras to ForwardRunnable on the UI thread.
     */
    class CallMessageReceiver extends BroadcastReceiver {
        final VideoCallFragment owner = VideoCallFragment.this;

        private CallMessageReceiver() {
        }

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            final String message = arg1.getStringExtra("content");
            final String msgid = arg1.getStringExtra("msgid");


            hostActivity.runOnUiThread(new ForwardRunnable(this, message, msgid));

        }

    }


    private void initViews() {


        remoteMuteLayout = (RelativeLayout) rootView.findViewById(com.meyou.pro.R.id.lay_remote_mute);
        timerView = (TextView) rootView.findViewById(com.meyou.pro.R.id.timer);

        ImageView dashangImg = (ImageView) rootView.findViewById(com.meyou.pro.R.id.btn_dashang);
        // The same button gets PaymentDialogClickListener again further down, which replaces this listener.
        dashangImg.setOnClickListener(new PaymentDialogClickListener(this));

        // Only the width is kept; onTouch measures the local view's right margin against it.
        DisplayMetrics dm2 = new DisplayMetrics();
        hostActivity.getWindowManager()
                .getDefaultDisplay().getMetrics(dm2);
        screenWidth = dm2.widthPixels;

        oneMinuteLayout = (LinearLayout) rootView.findViewById(R.id.lay_onemcount);
        oneMinuteText = (TextView) rootView.findViewById(R.id.txt_onemcount);

        //结束通话按钮
        rootView.findViewById(com.meyou.pro.R.id.btn_endcall).setOnClickListener(new HangupClickListener(this));

        //关闭按钮
        rootView.findViewById(com.meyou.pro.R.id.guanbi).setOnClickListener(new HangupClickListener(this));
        //摄像头开关按钮
        rootView.findViewById(com.meyou.pro.R.id.btn_camera_switch)
                .setOnClickListener(new CameraSwitchClickListener(this));
        //声音开关按钮
        rootView.findViewById(com.meyou.pro.R.id.mute_sound)
                .setOnClickListener(new MuteSoundClickListener(this));

        //麦克风开关按钮
        rootView.findViewById(com.meyou.pro.R.id.mute_mic).setOnClickListener(new MuteMicClickListener(this));

        videoChatLayout = (RelativeLayout) rootView.findViewById(com.meyou.pro.R.id.activity_video_chat_view);

        //礼物
        rootView.findViewById(com.meyou.pro.R.id.btn_dashang).setOnClickListener(new PaymentDialogClickListener(this));
        LogDetect.send(LogDetect.DataType.basicType, "01198", "touxiang end");
        LogDetect.send(LogDetect.DataType.basicType, "01198", callInfoProvider.getDescription());
        // Shows the peer's getDescription(), the same value that both report methods send.
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        nicknameView.setText(callInfoProvider.getDescription());

        attentionIcon = (ImageView) rootView.findViewById(R.id.attention);

        attentionLayout = (LinearLayout) rootView.findViewById(R.id.is_attention);
        attentionLayout.setOnClickListener(new AttentionLayoutClickListener(this));
    }

    /**
     * Only calls videoControl.prepare(). finishCall, onHangupClick and onDestroy all reach it, so
     * it can run more than once per call.
     */
    private void releaseEngine() {
        videoControl.prepare();
    }

    private void removeP2pVideo() {
        String[] params = {"", callInfoProvider.getLabel()};
        // The Handler passed in is a bare Handler with no message handling of its own, and the
        // request runs on a new thread; the call code is reported before the clock is started.
        RequestTask requestTask = new RequestTask("removep2pvideo", params, new Handler());
        new Thread(requestTask.requestRunnable).start();
        if (callEventListener != null) {
            callEventListener.notifyStatus(callInfoProvider.getCode());
        }
        // Code 1 posts StartTimerRunnable after 500 ms, code 2 starts the timer at once, and any
        // other code does neither.
        if (callInfoProvider.getCode() == 1) {
            timerStartHandler = new Handler();
            timerStartHandler.postDelayed(new StartTimerRunnable(this), 500);
        } else if (callInfoProvider.getCode() == 2) {
            startTimer();
        }
    }

    /**
     * 挂断电话时发出的消息
     */
    private void reportCallFinished() {
        // Reads timerView, so initViews must have run first. Unlike reportCallStopped, this calls
        // notifyDetailed.
        hostActivity.runOnUiThread(new LocalHangupToast(this));
        if (callEventListener != null) {
            callEventListener.notifyDetailed(callInfoProvider.getCode(), callInfoProvider.getCount(), timerView.getText().toString(), callDuration, callInfoProvider.getUrl(), callInfoProvider.getDescription(), callInfoProvider.getName(), callInfoProvider.getTag());
        }
    }

    /**
     * Posts MinuteCallbackRunnable to the UI thread, then hands the reporter the call code, count,
     * peer id and tag, passing this fragment as the listener object.
     */
    final void startRemoteCall() {
        hostActivity.runOnUiThread(new MinuteCallbackRunnable(this));
        if (callEventListener != null) {
            callEventListener.notifyWithCallback(callInfoProvider.getCode(), callInfoProvider.getCount(), callInfoProvider.getUrl(), callInfoProvider.getTag(), this);
        }

    }

    /**
     * 关闭视频页面
     */
    final void finishCall() {
        // Unlike onHangupClick, which goes through reportCallFinished and notifyDetailed, this
        // shows RemoteHangupToast and uses reportDetailed. getActivity() returns null once the
        // fragment is detached, so this must run while it is attached.
        reportCallStopped();
        releaseEngine();
        getActivity().finish();
    }

    /**
     * 开始计时
     */
    final void startTimer() {
        // Ticks every 1000 ms starting immediately. Each call adds another task to the same Timer,
        // and scheduling after onDestroy() cancels the Timer throws IllegalStateException.
        timer.schedule(new CallTimerTask(this), 0, 1000);
        if (callEventListener != null) {
            callEventListener.notifyCount(callInfoProvider.getCode());
        }
    }

    /**
     * 取消关注人物
     */

    final void cancelAttention() {
        String[] params = {Util.userid, callInfoProvider.getUrl()};
        AccountRequest request = new AccountRequest("cancel_attention", params, attentionHandler);
        new Thread(request.runnable).start();

    }

    /**
     * 关注当前人物
     */
    final void addAttention() {
        String[] params = {Util.userid, callInfoProvider.getUrl()};
        AccountRequest request = new AccountRequest("add_attention", params, attentionHandler);
        new Thread(request.runnable).start();

    }

    private void reportCallStopped() {
        hostActivity.runOnUiThread(new RemoteHangupToast(this));
        if (callEventListener != null) {
            callEventListener.reportDetailed(callInfoProvider.getCode(), callInfoProvider.getCount(), timerView.getText().toString(), callDuration, callInfoProvider.getUrl(), callInfoProvider.getDescription(), callInfoProvider.getName(), callInfoProvider.getTag());
        }
    }

    /**
     * Appends twelve fixed entries, each with a display name and a resource name, to charmItems
     * and refreshes charmAdapter. Both must already exist, and a second call appends all twelve
     * again.
     */
    protected void addsticker() {
        CharmItem item1 = new CharmItem();
        item1.name = "\u65e0";
        item1.resName = "";
        charmItems.add(item1);
        CharmItem item2 = new CharmItem();
        item2.name = "\u5929\u4f7f";
        item2.resName = "angel";
        charmItems.add(item2);
        CharmItem item3 = new CharmItem();
        item3.name = "\u8d22\u795e\u7237";
        item3.resName = "caishen";
        charmItems.add(item3);
        CharmItem item4 = new CharmItem();
        item4.name = "\u7f50\u5934\u72d7";
        item4.resName = "cangou";
        charmItems.add(item4);
        CharmItem item5 = new CharmItem();
        item5.name = "\u6f5c\u6c34\u955c";
        item5.resName = "diving";
        charmItems.add(item5);
        CharmItem item6 = new CharmItem();
        item6.name = "\u82b1\u73af";
        item6.resName = "huahuan";
        charmItems.add(item6);
        CharmItem item7 = new CharmItem();
        item7.name = "\u857e\u4e1d";
        item7.resName = "leisi";
        charmItems.add(item7);
        CharmItem item8 = new CharmItem();
        item8.name = "\u8def\u98de";
        item8.resName = "lufei";
        charmItems.add(item8);
        CharmItem item9 = new CharmItem();
        item9.name = "\u9e7f\u82b1";
        item9.resName = "lvhua";
        charmItems.add(item9);
        CharmItem item10 = new CharmItem();
        item10.name = "\u68a6\u5154";
        item10.resName = "mengtu";
        charmItems.add(item10);
        CharmItem item11 = new CharmItem();
        item11.name = "\u8840\u65cf\u5973";
        item11.resName = "xuezunv";
        charmItems.add(item11);
        CharmItem item12 = new CharmItem();
        item12.name = " \u897f\u74dc\u732b";
        item12.resName = "stpaper900224";
        charmItems.add(item12);
        charmAdapter.refresh();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {

        // hostActivity, callInfoProvider, videoControl and switchListener are all the same
        // activity object, seen through different interfaces.
        hostActivity = getActivity();
        callInfoProvider = (VideoInfo) hostActivity;
        videoControl = (PreviewController) hostActivity;
        switchListener = (ViewAttacher) hostActivity;
        callEventListener = GukeActivity.getCallEventCallback();
        // Inflated with a null parent, so the layout root gets no parent layout params here; the
        // framework attaches the returned view later.
        rootView = inflater.inflate(com.meyou.pro.R.layout.activity_agora_rtc, null);
        SurfaceView ret = videoControl.getPreview();
        SurfaceView surface = ret;
        // The remote view is set up only if a preview surface already exists; otherwise
        // remoteVideoContainer stays unset until pause() calls initRemoteView.
        if (surface != null) {
            initRemoteView();
            remoteSurface = surface;

            if (remoteSurface != null) {
                remoteVideoContainer.addView(remoteSurface);
            }
        }
        // initViews runs before removeP2pVideo because it sets timerView and screenWidth, and call
        // code 2 starts the clock at once.
        initViews();
        initPowerManager();
        initLocalVideo();


        removeP2pVideo();
        checkAttention();
        resetView();
        br = new CallMessageReceiver();

        IntentFilter intentFilter = new IntentFilter(
                "qiushang");
        // On API 33 and above the receiver is registered as not exported, so broadcasts sent by
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            hostActivity.registerReceiver(br, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            hostActivity.registerReceiver(br, intentFilter);
        }

        new Handler().postDelayed(new DelayedStartRunnable(this), 300);

        return rootView;
    }

    private void initRemoteView() {
        remoteVideoContainer = (FrameLayout) rootView.findViewById(com.meyou.pro.R.id.remote_video_view_container);
        // Each call looks the container up from rootView and tags it "remote", so calling this
        // again only refreshes the reference.
        remoteVideoContainer.setTag("remote");
    }

    private void initLocalView() {
        localVideoContainer = (FrameLayout) rootView
                .findViewById(R.id.local_video_view_container);
        // The container gets onTouch for dragging and VideoSwapClickListener for clicks; onTouch
        // returns false so that both fire.
        localVideoContainer.setOnTouchListener(this);
        localVideoContainer.setOnClickListener(new VideoSwapClickListener(this));
    }

    private void initPowerManager() {
        PowerManager powerManager = (PowerManager) hostActivity.getSystemService(Context.POWER_SERVICE);
    }

    private BroadcastReceiver br;

    /** The gift requests stop with the call. */
    private void clearState() {
        // Pairs with the registration in onCreateView. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so this must not run
        // twice for one registration.
        hostActivity.unregisterReceiver(br);
    }


    private RelativeLayout remoteMuteLayout;
    private SharedPreferences preferences;
    private int screenHeight2;
    /**
     * Its current text is sent in both reports next to callDuration.
     */
    TextView timerView;

    final void setRemoteMuteVisible(boolean isVisible) {
        remoteMuteLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void animateBottomLayout(final boolean isVisible) {
        LinearLayout layout = bottomLayout;
        // Slides the panel by its own height over 200 ms: showing moves translationY from the
        // height to 0, hiding from 0 to the height, so a 300 px panel starts 300 px down when
        // shown. A panel that is not yet laid out has height 0 and does not move, and bottomLayout
        // must be set before this.
        float positions[] = {isVisible ? bottomLayout.getHeight() : 0, isVisible ? 0 : bottomLayout.getHeight()};
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "translationY", positions);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new PanelAnimListener(this, isVisible));
        objectAnimator.start();
    }

    private void animateGiftLayout(final boolean isVisible) {
        LinearLayout layout = giftLayout;
        // The same slide for giftLayout, with OverlayAnimListener instead of PanelAnimListener.
        float positions[] = {isVisible ? giftLayout.getHeight() : 0, isVisible ? 0 : giftLayout.getHeight()};
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "translationY", positions);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new OverlayAnimListener(this, isVisible));
        objectAnimator.start();
    }

    public void setRemoteSurface(final SurfaceView surface) {
        // Can be called from any thread, because VideoViewAttacher does the attaching on the UI
        // thread.
        hostActivity.runOnUiThread(new VideoViewAttacher(this, surface));
    }

    public void showGiftPopup(View v, String channel, final String receiverId) {
        // channel is a comma list read by index: 1 is the name, 2 the price, 3 the image URL and 4
        // the gift id. For "a,Rose,10,img,7", giftId is "7" and the price line shows 10. Fewer
        // than five fields throws ArrayIndexOutOfBoundsException here.
        giftId = channel.split(",")[4];
        giftInfo = channel;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(com.meyou.pro.R.layout.popup_want_gift, null);
        TextView txtname = (TextView) customView.findViewById(com.meyou.pro.R.id.gift_name);
        TextView txtprice = (TextView) customView.findViewById(com.meyou.pro.R.id.price);
        ImageView imggift = (ImageView) customView.findViewById(com.meyou.pro.R.id.giftImg);
        //送给他
        customView.findViewById(com.meyou.pro.R.id.ok).setOnClickListener(new GiftSendClickListener(this, channel));
        customView.findViewById(com.meyou.pro.R.id.cancle).setOnClickListener(new DismissClickListener(this));
        // Loads the image with memory and disk caching in RGB_565, which uses 2 bytes per pixel
        // instead of the 4 that ARGB_8888 uses.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(channel.split(",")[3], imggift, options);

        txtname.setText(channel.split(",")[1]);
        txtprice.setText("赠送该礼物需要" + channel.split(",")[2] + "金币");
        // Focusable popup as wide as its parent and as tall as its content; each call replaces
        // giftPopup with a new one.
        giftPopup = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
        );
        giftPopup.setFocusable(true);
        giftPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 设置点击窗口外边窗口消失
        giftPopup.setOutsideTouchable(true);

        giftPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() / 2;
        int popupHalfWidth = giftPopup.getWidth() / 2;
        // v is used only for its window token, and the popup is centred in that window with no
        // offset.
        giftPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        giftPopup.setOnDismissListener(new EmptyDismissListener(this));


    }

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new GiftResponseHandler(this);
    /**
     * giftId and giftInfo keep the gift from the latest showGiftPopup call.
     */
    String giftId = "";
    String giftInfo = "";
    PopupWindow giftPopup;
    View rootView;

    @Override
    public void setPaused(final boolean paused) {
        // Like resume() and setRemoteSurface, this only posts work to the UI thread, so it may be
        // called from other threads.
        hostActivity.runOnUiThread(new PausedStateRunnable(this, paused));
    }

    public void onMuteMicClick(View view) {
        ImageView muteImg = (ImageView) view;

        // Selecting tints the image with colorPrimary in MULTIPLY mode and deselecting clears the
        // tint; the new selected state goes to setLoop. onSpeakerClick does the same and passes
        // the state to setVisible.
        if (muteImg.isSelected()) {
            muteImg.setSelected(false);
            muteImg.clearColorFilter();
        } else {
            muteImg.setSelected(true);
            muteImg.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        videoControl.setLoop(muteImg.isSelected());
    }

    public void onHangupClick(View view) {
        // view is not read, which is why onKeyUp can pass null. Unlike finishCall, this uses
        // hostActivity rather than getActivity().
        reportCallFinished();
        releaseEngine();
        hostActivity.finish();
    }

    public void onSpeakerClick(View view) {
        ImageView muteImg = (ImageView) view;

        if (muteImg.isSelected()) {
            muteImg.setSelected(false);
            muteImg.clearColorFilter();
        } else {
            muteImg.setSelected(true);
            muteImg.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        }

        videoControl.setVisible(muteImg.isSelected());
    }

    public void onCameraSwitchClick(View view) {
        ImageView muteImg = (ImageView) view;
        // Unlike the two toggles above, selecting adds no tint. While selected, the local surface
        // is hidden and leaves the media-overlay layer; deselecting shows it on top again.
        if (muteImg.isSelected()) {
            muteImg.setSelected(false);
            muteImg.clearColorFilter();
        } else {
            muteImg.setSelected(true);
        }
        videoControl.setEnabled(muteImg.isSelected());
        // Reads the local container's first child, which is the surface that initLocalVideo added;
        // an empty container makes surfaceView null.
        FrameLayout localContainer = (FrameLayout) rootView.findViewById(R.id.local_video_view_container);
        SurfaceView surfaceView = (SurfaceView) localContainer.getChildAt(0);

        surfaceView.setZOrderMediaOverlay(!muteImg.isSelected());
        surfaceView.setVisibility(muteImg.isSelected() ? View.GONE : View.VISIBLE);
    }

    public void onBeautyClick(View view) {
        // cameraOperator is created in initLocalVideo, so this needs onCreateView to have run.
        cameraOperator.toggleBeauty();


    }

    @Override
    public void onCancel() {
        isVisible = true;

    }

    @Override
    public void onAccept() {
        isVisible = false;
    }

    /**
     * 记录上次点击返回键的时间
     */
    private long lastBackPressTime = 0;


    boolean isVisible = false;

    /** 关注图标 */
    ImageView attentionIcon;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerStartHandler != null) {
            // Removes every pending post on this handler, including a StartTimerRunnable still
            // waiting out its 500 ms.
            timerStartHandler.removeCallbacksAndMessages(null);
        }
        // After cancel the Timer runs no more ticks, and startTimer can no longer schedule tasks
        // on it.
        timer.cancel();
        clearState();
        // Releases the controller again even if a hang-up path already did.
        releaseEngine();
    }

    private int screenWidth2;
    TextView oneMinuteText;
    LinearLayout oneMinuteLayout;


    //滤镜选择处理器
    private final GPUCamImgOperator.GPUImgFilterType[] filterTypes = {
            GPUCamImgOperator.GPUImgFilterType.NONE,
            GPUCamImgOperator.GPUImgFilterType.HEALTHY,
            GPUCamImgOperator.GPUImgFilterType.NOSTALGIA,
            GPUCamImgOperator.GPUImgFilterType.COOL,
            GPUCamImgOperator.GPUImgFilterType.EMERALD,
            GPUCamImgOperator.GPUImgFilterType.EVERGREEN,
            GPUCamImgOperator.GPUImgFilterType.CRAYON,
    };

    private FilterSelector.FilterSelectListener filterCallback = new FilterChangeHandler(this);

    private Handler attentionHandler = new AttentionHandler(this);
    private DisplayImageOptions imageOptions;
    private SeekBar whitenSeekBar;
    private SeekBar smoothSeekBar;
    private SeekBar ruddySeekBar;
    private SeekBar sharpenSeekBar;
    private SeekBar filterSeekBar;
    private ImageView avatarView;

    private int screenWidthPixels, screenHeightPixels;


    LinearLayout giftLayout;
    /**onCreateView 中 获取 hostActivity */
    Activity hostActivity;
    int mediaState = 0;
    VideoInfo callInfoProvider;

    /**唤醒锁*/
    PowerManager.WakeLock wakeLock;

    /**通话时长*/
    int callDuration = 0;

    LinearLayout bottomLayout;
    ViewAttacher switchListener;
    RelativeLayout videoChatLayout;
}
