/*
 * Drives the call screen before the call is answered. onCreateView takes the hosting activity as
 * both the call's data source and its preview controller, binds the photo, nickname and exit
 * buttons, plays a ringing sound, starts a CountdownTimer built with 60, and reports the screen as
 * opened. Each report method sends the call code to a different OverlayControls method and does
 * nothing when no overlay controls are registered. The double back press, stop() and end() all go
 * through closeCalling3, which silences sounds, cancels the countdown and finishes the activity,
 * and then report their own outcome. callTimer is created only in onCreateView, so anything that
 * cancels it needs that to have run first.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.player.listener.ActivityListener;
import app.player.listener.OverlayControls;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StreamControls;
import app.player.listener.VideoInfo;
import app.player.listener.impl.CountdownTimer;
import app.player.listener.impl.SoundPlayer;
import app.recharge.bills.RequestTask;

public class CallingFragment2 extends Fragment implements StreamControls, ActivityListener, PlayerControls {
    Activity activity;
    VideoInfo dataSource;
    private Context context;
    private View rootView;

    PreviewController hostCallback;
    private DisplayImageOptions displayOptions = null;

    private ImageView photoView;
    private TextView nicknameView;
    RelativeLayout progressLayout;
    private LinearLayout exitLoginLayout, exitHangupLayout;
private CountdownTimer callTimer;
private OverlayControls zhuboCallback;

    /**
     * Time of the last back press that showed the hangup hint. It starts at 0, so the first press
     * is always far more than 2000 ms later and only shows the hint.
     */
    private long lastBackPressTime = 0;

    @SuppressLint("HandlerLeak")
    Handler handler = new PushCmdHandler(this);
    /**
     * Stops all sounds and cancels the countdown without finishing the activity. callTimer must
     * already exist, so this must run after onCreateView.
     */
    final void releaseCallResources() {
        SoundPlayer.stopAll();
        callTimer.cancel();
    }
    /**
     *
     * 查询房间信息
     */
    final void checkRoomInfo() {
        // A new client is built for each query. enqueue runs the request off the UI thread, and
        // CheckRoomInfoCallback gets the reply on an OkHttp thread, not the UI thread.
        OkHttpClient client = new OkHttpClient();
        // The query puts the current user id in p3 and dataSource's label in p4, and leaves p2
        // empty.
        Request request = new Request.Builder().url(Util.url + "/uiface/memberB01198?p0=A-user-search&p1=checkroominfo&p2=&p3=" + Util.userid + "&p4="+dataSource.getLabel()).build();
        //得到Call对象
        Call call = client.newCall(request);
        //执行异步方法
        call.enqueue(new CheckRoomInfoCallback(this));
    }
    private void bindViews() {


        photoView = (ImageView) rootView.findViewById(R.id.photo);
        // Cached in memory and on disk. RGB_565 stores two bytes per pixel and drops alpha, so the
        // photo uses half the memory of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // getName() serves as the image URI for the photo, and getDescription() as the nickname
        // text.
        ImageLoader.getInstance().displayImage(dataSource.getName(), photoView, displayOptions);
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        nicknameView.setText(dataSource.getDescription());

        progressLayout = (RelativeLayout) rootView.findViewById(R.id.lay_progress);


        exitLoginLayout = (LinearLayout) rootView.findViewById(R.id.exit_login);
        exitLoginLayout.setOnClickListener(new ExitLoginClickListener(this));

        exitHangupLayout = (LinearLayout) rootView.findViewById(R.id.exit_tuichu);
        exitHangupLayout.setOnClickListener(new ExitHangupClickListener(this));
    }
    /**
     * Each report method below passes dataSource.getCode() to its own OverlayControls method. A
     * null zhuboCallback turns every one of them into a no-op.
     */
    private void reportCallOpened() {
        if(zhuboCallback!=null)//open callback
            zhuboCallback.setGravity(dataSource.getCode());
    }
    private void reportCallClosed() {
        if(zhuboCallback!=null)   //close callback
            zhuboCallback.setColor(dataSource.getCode());
    }
    final void reportCallAnswered()
    {
        if(zhuboCallback!=null)//answer callback
            zhuboCallback.setStyle(dataSource.getCode());
    }
    private void reportCallRefused()
    {   if(zhuboCallback!=null) //refuse callback
        zhuboCallback.setTheme(dataSource.getCode());

    }
    final void reportCallRinging()
    {
        if(zhuboCallback!=null) //calling callback
            zhuboCallback.setSpeed(dataSource.getCode());
    }
    final void reportCallEnded()
    {
        // The only report that sends more than the code: it also passes count, url, description
        // and name.
        if(zhuboCallback!=null)//hangup-before answer
            zhuboCallback.reportEvent(dataSource.getCode(), dataSource.getCount(),
                    dataSource.getUrl(),dataSource.getDescription(),dataSource.getName());
    }
    final void reportCallCancelled()
    {
        if(zhuboCallback!=null) //hangup-before answer
            zhuboCallback.setAlpha(dataSource.getCode());
    }

    private void initCallTimer() {
    // Starts sound 1 before the countdown. releaseCallResources and closeCalling3 stop it through
    // SoundPlayer.stopAll.
    SoundPlayer.playSound(1, 100);

        callTimer = new CountdownTimer(60);
        callTimer.start( new CallTimerListener(this));
}
    //hangup close before answered
    final void closeCalling3(boolean isFinish) {
        Log.v("TTT", "++closeCalling()");

        SoundPlayer.stopAll();

        // The countdown is cancelled only when isFinish is false. Every call to this method in
        // this class passes false.
        if (!isFinish) {
            callTimer.cancel();

        }

        Log.v("TTT", "--closeCalling()");
        // The activity finishes after this method returns, so callers still read dataSource in
        // their report call afterwards.
        activity.finish();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = getActivity();

        // The hosting activity must implement both VideoInfo and PreviewController, or these casts
        // throw ClassCastException.
        dataSource = (VideoInfo) activity;
        hostCallback =  (PreviewController) activity;
        // May be null; the report methods allow for that.
        zhuboCallback = ZhuboActivity.getOverlayControls();
        rootView = inflater.inflate(R.layout.frag_callingfrom, null);
        // bindViews reads dataSource, so it must run after the casts above.
        bindViews();
        initCallTimer();
        reportCallOpened();

        return rootView;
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

    PopupWindow refuseTipsPopup;

    public void showRefuseTips(View view) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.refuse_tips_01198, null);




        RelativeLayout refuze = (RelativeLayout) v.findViewById(R.id.refuse);
        RelativeLayout answer = (RelativeLayout) v.findViewById(R.id.answer);






        refuze.setOnClickListener(new RefuseClickListener(this));
        answer.setOnClickListener(new AnswerClickListener(this));


        // A focusable popup holding the refuse and answer buttons, whose listeners both receive
        // this fragment.
        refuseTipsPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        refuseTipsPopup.setFocusable(true);
        WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup is shown. A dismiss
        // listener is attached below.
        lp.alpha=0.4f;
        getActivity().getWindow().setAttributes(lp);
        refuseTipsPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        refuseTipsPopup.showAtLocation(view, Gravity.CENTER, 252, 0);

        refuseTipsPopup.setOnDismissListener(new RefuseTipsDismissListener(this));



    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms hangs up. For example, presses at 10000 and 11500 ms
        // differ by 1500, so the second one hangs up. A press at 12500 after one at 10000 differs
        // by 2500, so it only shows the hint again and resets the time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(activity, "再按一次可以挂断", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                String timelong = "0";
                // The timelong value sent with the hangup: code 1 gives "5", code 2 gives "15",
                // and any other code gives "0".
                if (dataSource.getCode() == 1) {
                    timelong = "5";
                } else if (dataSource.getCode() == 2) {
                    timelong = "15";
                }
                // The params are an empty first slot, the user's id, nickname and head picture,
                // then dataSource's url, label, timelong and the count as text.
                String[] params = {"", Util.userid, Util.nickname, Util.headpic, dataSource.getUrl(), dataSource.getLabel(),
                       timelong, "" + dataSource.getCount()};
                RequestTask requestTask = new RequestTask("pushcmdmsg", params, handler);
                // The request runs on its own thread and its result goes to handler. The screen
                // closes at once, without waiting for the reply.
                new Thread(requestTask.requestRunnable).start();
                closeCalling3(false);
                reportCallEnded();
            }
            // The back key is consumed on both presses. Other keys return false so the caller
            // handles them.
            return true;
        }
        return false;
    }



    @Override
    public void pause() {

    }
    @Override
    public void stop() {
        // Closes the screen and then reports through setStyle, the answered callback.
        closeCalling3(false);
        reportCallAnswered();
    }
    @Override
    public void end() {
        // Closes the screen and then reports through setTheme, the refused callback.
        closeCalling3(false);
        reportCallRefused();
    }


    @Override
    public void resume() {

    }

    @Override
    public void mute() {

    }

}
