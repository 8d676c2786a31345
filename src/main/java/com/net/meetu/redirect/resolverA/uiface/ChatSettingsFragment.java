/*
 * Settings screen where the user picks video or voice chat, chooses an amount from a popup wheel,
 * toggles a check mark and submits. onCreateView inflates the layout, caches views and routes
 * their clicks to onClick, which switches on the view id. chatType, set by the two chat buttons,
 * decides which amount list showAidouPopup loads. Helper listeners reach back through
 * package-private fields to copy selectedAidou into aidouText and dismiss aidouPopup. Submitting
 * sends the user id and the shown amount through UsersRequest on a new thread. onCreateView must
 * run before showAidouPopup, which needs context.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.PickView;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingsFragment extends Fragment implements View.OnClickListener {

    private LinearLayout videoChatLayout;
    private LinearLayout voiceChatLayout;
    private ImageView subImage;
    private ImageView jingxuanImage;
    private TextView videoChatText;
    private TextView voiceChatText;

    private View rootView;


    private LinearLayout aidouLayout;
    /**
     * Package-private so AidouConfirmClick can write the confirmed amount here; its text is
     * exactly what the sub button sends.
     */
    TextView aidouText;
    Intent intent;
    /**
     * Set from getActivity() in onCreateView and used by showAidouPopup for system services, so it
     * is null until the view has been created.
     */
    Context context;

    // 默认为视频聊天
    String chatType = "视频聊天";

    // 默认为不精选
    private boolean jingxuanChecked = false;


    /**
     * Receives the outcome of the seek_chat request that the sub button starts; it is built with
     * this fragment as its owner.
     */
    private Handler handler = new ListResultHandler(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        rootView = inflater.inflate(R.layout.a_seek_chat_01196, null);
        // 视频聊天
        videoChatLayout = (LinearLayout) rootView.findViewById(R.id.video_chat);
        videoChatLayout.setOnClickListener(this);
        // 语音聊天
        voiceChatLayout = (LinearLayout) rootView.findViewById(R.id.voice_chat);
        voiceChatLayout.setOnClickListener(this);
        // 爱豆弹窗
        aidouLayout = (LinearLayout) rootView.findViewById(R.id.aidoupop);
        aidouLayout.setOnClickListener(this);
        aidouText = (TextView) rootView.findViewById(R.id.aidou);
        // 视频聊天的文字
        videoChatText = (TextView) rootView.findViewById(R.id.shipin);
        // 语音聊天文字
        voiceChatText = (TextView) rootView.findViewById(R.id.yuyin);
        subImage = (ImageView) rootView.findViewById(R.id.sub);
        subImage.setOnClickListener(this);
        LinearLayout jingxuan = (LinearLayout) rootView.findViewById(R.id.jingxuan);
        jingxuan.setOnClickListener(this);
        jingxuanImage = (ImageView) rootView.findViewById(R.id.checkjx);
        return rootView;
    }

    /**
     * Replaced by a new PopupWindow on every showAidouPopup call; the helper listeners read it
     * through the owner, so they act on the latest one.
     */
    PopupWindow aidouPopup;
    /**
     * Reset to the first list entry each time the popup opens, so unless the pick callback changes
     * it, confirming writes "10" for video or "5" for voice.
     */
    String selectedAidou;

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void showAidouPopup(View view) {
        LayoutInflater inflater1 = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.log(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：",
                "弹出框1布局开始");
        View layout1 = inflater1.inflate(R.layout.a_chat_aidou_01196, null);
        PickView pickView = (PickView) layout1.findViewById(R.id.pickview);
        // Filled by exactly one branch below; onClick only assigns the two chatType values tested,
        // and any other value would leave the wheel empty and selectedAidou unchanged.
        List<String> list = new ArrayList<>();
        // 视频聊天
        if (chatType.equals("视频聊天")) {
            // Video list: 11 values from 10 to 100; index 0 is selected, matching selectedAidou =
            // "10".
            list.add(0, "10");
            list.add(1, "15");
            list.add(2, "20");
            list.add(3, "30");
            list.add(4, "40");
            list.add(5, "50");
            list.add(6, "60");
            list.add(7, "70");
            list.add(8, "80");
            list.add(9, "90");
            list.add(10, "100");
            selectedAidou = "10";
            pickView.setData(list);
            pickView.setSelected(0);
            pickView.setOnSelectListener(new EcPickCallback(this));
            // 语音聊天
        } else if (chatType.equals("语音聊天")) {
            // Voice list: 10 values from 5 to 50 in steps of 5; selectedAidou is set to the index
            // 0 entry first.
            selectedAidou = "5";
            list.add(0, "5");
            list.add(1, "10");
            list.add(2, "15");
            list.add(3, "20");
            list.add(4, "25");
            list.add(5, "30");
            list.add(6, "35");
            list.add(7, "40");
            list.add(8, "45");
            list.add(9, "50");
            pickView.setData(list);
            pickView.setSelected(0);
            pickView.setOnSelectListener(new EcPickCallback(this));
        }
        // 确认按钮
        TextView confirm = (TextView) layout1.findViewById(R.id.queding);
        confirm.setOnClickListener(new AidouConfirmClick(this));
        // 取消按钮
        TextView cancel = (TextView) layout1.findViewById(R.id.cancel);
        cancel.setOnClickListener(new AidouCancelClick(this));

        // 实例化一个弹窗
        aidouPopup = new PopupWindow(layout1,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 获得单击事件可以失去焦点
        aidouPopup.setFocusable(true);

        // 设置灰色背景
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // Dims the whole activity window to 60% opacity; AidouPopupDismissListener, attached
        // below, puts alpha back to 1 on every dismissal path.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        // 设置弹窗的背景为透明
        aidouPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高

        int xPos = d.getWidth() / 2 - aidouPopup.getWidth() / 2;
        // Shown centred with zero offsets; the clicked view serves only as the anchor that
        // supplies the window token.
        aidouPopup.showAtLocation(view,
                Gravity.CENTER, 0, 0);
        aidouPopup.setOnDismissListener(new AidouPopupDismissListener(this));

        // 触摸弹窗布局时关闭popup窗口
        layout1.setOnTouchListener(new AidouTouchDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 视频聊天
            case R.id.video_chat:
                videoChatText.setTextColor(Color.parseColor("#000000"));
                videoChatLayout.setBackgroundResource(R.drawable.a_yuanjiao_huangse_01196);
                voiceChatText.setTextColor(Color.parseColor("#ffffff"));
                voiceChatLayout.setBackgroundResource(R.drawable.a_yuanjiao_bian_bai_01196);
                // Only affects the next popup; aidouText keeps any amount confirmed under the
                // other chat type.
                chatType = "视频聊天";
                break;
            // 语音聊天
            case R.id.voice_chat:
                voiceChatText.setTextColor(Color.parseColor("#000000"));
                voiceChatLayout.setBackgroundResource(R.drawable.a_yuanjiao_huangse_01196);
                videoChatText.setTextColor(Color.parseColor("#ffffff"));
                videoChatLayout.setBackgroundResource(R.drawable.a_yuanjiao_bian_bai_01196);
                chatType = "语音聊天";
                break;
            case R.id.sub:
                // Sends Util.userid and the amount text as currently shown; if nothing was
                // confirmed yet, this is whatever text the layout initially put in the view.
                String[] aidou = new String[]{Util.userid, aidouText.getText().toString()};
                UsersRequest runableSub = new UsersRequest("seek_chat",
                        aidou, handler);
                // The request runs off the UI thread, and its result comes back through handler.
                new Thread(runableSub.runnable).start();
                break;
            case R.id.aidoupop:
                showAidouPopup(view);
                break;
            case R.id.jingxuan:
                // Toggles the flag and its icon; the flag is not part of the array the sub button
                // sends.
                if (jingxuanChecked) {
                    jingxuanChecked = false;
                    jingxuanImage.setImageResource(R.mipmap.popup_choice_icon_selection_nor);
                } else {
                    jingxuanChecked = true;
                    jingxuanImage.setImageResource(R.mipmap.popup_choice_icon_selection_act);
                }
            default:
                break;
        }

    }
}
