package com.net.meetu.redirect.resolverA.uiface;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.net.push.fcm.PushNotifier;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.net.meetu.redirect.resolverA.interface3.ActionRequest;
import com.net.meetu.redirect.resolverA.interface4.PhotoGridAdapter;
import com.net.meetu.redirect.resolverC.uiface.ChatTabsFragment;
import com.net.meetu.redirect.resolverC.uiface.GoddessTabsFragment;
import com.net.meetu.redirect.resolverC.uiface.MyPageFragment;
import com.net.meetu.redirect.resolverC.uiface.ResumeListPage;
import com.net.meetu.redirect.resolverC.uiface.WalletPage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.adapter.TeamRequest;
import app.network.UiFaceApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主页：底部四个标签（求撩、聊场、消息、我的），extra "select" 选中其一，"isNew" 标记新注册用户。
 * 男：求撩 ChatSettingsFragment，聊场 ChatTabsFragment，我的 WalletPage；
 * 女：求撩的位置是抢聊 OnlineHostFragment（"去撩"在聊场里），聊场 GoddessTabsFragment，我的 MyPageFragment；消息都是 ResumeListPage。
 */
public class Aipeng_fragement_01198 extends FragmentActivity implements View.OnClickListener {

    String select = "求撩";
    boolean isNew;
    String userGender;
    //新版本：下载时的文件名前缀、地址、服务器给的版本
    String appName = "quyuan";
    String downloadUrl;
    String latestVersion;
    //弹窗的锚点：求撩、聊场两个标签
    View chatFreeText;
    View talkFreelyTab;
    //消息标签上的未读数，以及聊场上方的新消息提示条
    TextView unreadCountView;
    View messageInfoBar;
    TextView messageText;
    View messageCloseIcon;
    boolean isChatTabSelected;
    PopupWindow generalPopup;
    PopupWindow chargePopup;
    PopupWindow notAuthPopup;
    Intent launchIntent;
    List<GiftItem> recommendList = new ArrayList<GiftItem>();
    //未读数统计：-1 空闲，0 正在统计
    AtomicInteger requestCounter = new AtomicInteger(-1);
    String bidState;
    DisplayImageOptions imageOptions;
    Fragment maleChooseFragment;
    private final Map<String, Fragment> tabFragments = new HashMap<String, Fragment>();
    private Fragment shownFragment;
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Handler handler = new AipengMessageHandler(this);
    private SendGiftReceiver sendGiftReceiver = new SendGiftReceiver();
    private WantGiftReceiver wantGiftReceiver = new WantGiftReceiver();
    private ChatShowReceiver chatShowReceiver = new ChatShowReceiver();
    private NotifyReceiver notifyReceiver = new NotifyReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aipeng_fragement_01198);
        userGender = Util.gender;
        isNew = getIntent().getBooleanExtra("isNew", false);
        imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        chatFreeText = findViewById(R.id.tab_qiuliao);
        talkFreelyTab = findViewById(R.id.tab_liaochang);
        unreadCountView = (TextView) findViewById(R.id.unread_count);
        messageInfoBar = findViewById(R.id.message_bar);
        messageText = (TextView) findViewById(R.id.message_text);
        messageCloseIcon = findViewById(R.id.message_close);
        messageCloseIcon.setOnClickListener(this);
        for (int id : new int[]{R.id.tab_qiuliao, R.id.tab_liaochang, R.id.tab_message, R.id.tab_mine}) {
            findViewById(id).setOnClickListener(this);
        }
        if ("女".equals(userGender)) {
            //女用户的第一个标签是抢聊大厅
            ((TextView) chatFreeText).setText("抢聊");
            maleChooseFragment = new OnlineHostFragment();
        } else {
            maleChooseFragment = new ChatSettingsFragment();
        }
        register(sendGiftReceiver, "send_liwu");
        register(wantGiftReceiver, "want_gift");
        register(chatShowReceiver, "chatshow");
        register(notifyReceiver, "tongzhilan");
        if (getIntent().getStringExtra("select") != null) {
            select = getIntent().getStringExtra("select");
        }
        selectTab(select);
        //检查更新，结果在 AipengMessageHandler 的 52
        new Thread(new ActionRequest("check_update", new String[]{""}, handler).runnable).start();
        //窗口显示后才能弹窗
        talkFreelyTab.post(new GoddessPopupTask(this));
    }

    private void register(BroadcastReceiver receiver, String action) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新未读数并上传位置
        handler.post(new SearchMyInfoTask(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(sendGiftReceiver);
        unregisterReceiver(wantGiftReceiver);
        unregisterReceiver(chatShowReceiver);
        unregisterReceiver(notifyReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message_close) {
            hideMessageBar();
        } else if (id == R.id.tuijian_send) {
            //给勾选的人打招呼
            for (GiftItem item : recommendList) {
                if (item.isSelected()) {
                    TeamRequest teamRequest = new TeamRequest("sayhi", new String[]{Util.userid, item.getGiftId()}, handler);
                    new Thread(teamRequest.taskRunner.get()).start();
                }
            }
            generalPopup.dismiss();
        } else {
            selectTab(((TextView) v).getText().toString());
        }
    }

    void selectTab(String tab) {
        if ("求撩".equals(tab) && "女".equals(userGender)) {
            tab = "聊场";
        }
        select = tab;
        for (int id : new int[]{R.id.tab_qiuliao, R.id.tab_liaochang, R.id.tab_message, R.id.tab_mine}) {
            TextView view = (TextView) findViewById(id);
            view.setSelected(view.getText().toString().equals(tab));
        }
        Fragment fragment = tabFragments.get(tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownFragment != null) {
            transaction.hide(shownFragment);
        }
        if (fragment == null) {
            fragment = newTabFragment(tab);
            tabFragments.put(tab, fragment);
            transaction.add(R.id.tab_content, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        shownFragment = fragment;
        isChatTabSelected = "聊场".equals(tab);
        if (isChatTabSelected) {
            refreshUnreadCount();
        } else {
            hideMessageBar();
        }
    }

    private Fragment newTabFragment(String tab) {
        boolean woman = "女".equals(userGender);
        switch (tab) {
            case "聊场":
                return woman ? new GoddessTabsFragment() : new ChatTabsFragment();
            case "消息":
                return new ResumeListPage();
            case "我的":
                return woman ? new MyPageFragment() : new WalletPage();
            default:
                return maleChooseFragment;
        }
    }

    /** 重新统计未读消息（AipengMessageHandler 的 8 读 SessionDao） */
    void refreshUnreadCount() {
        handler.sendEmptyMessage(8);
    }

    /** 在其他线程里刷新未读数 */
    void refreshUnreadAsync() {
        runOnUiThread(new RefreshRunnable(this));
    }

    void hideMessageBar() {
        messageInfoBar.setVisibility(View.GONE);
        messageCloseIcon.setVisibility(View.GONE);
    }

    /** 男用户：取推荐的人，显示推荐弹窗 */
    void startLoadTask() {
        new Thread(new AipengLoadTask(this)).start();
    }

    /** 推荐的人：[{"user_photo","nickname","id"}] */
    String fetchRecommendList() throws IOException {
        return new UiFaceApi().postForm("member196?mode=A-user-search&model=seek_chat", new String[]{Util.userid, ""});
    }

    /** 推荐弹窗：九个人默认全选，点一下取消/勾选，"打招呼"给勾选的人打招呼 */
    void sendNotify(View parent) {
        //PhotoGridAdapter 固定显示 9 个
        if (recommendList.size() < 9) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.tuijian_01198, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.tuijian_grid);
        PhotoGridAdapter adapter = new PhotoGridAdapter(this, recommendList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AipengItemClickListener(this, adapter));
        contentView.findViewById(R.id.tuijian_close).setOnClickListener(new PopupDismissClickListener(this));
        contentView.findViewById(R.id.tuijian_send).setOnClickListener(this);
        generalPopup = showPopup(contentView, parent);
        generalPopup.setOnDismissListener(new PopupDismissHandler(this));
    }

    /** 新版本弹窗：text3 下载，text2 和关闭图标关掉弹窗 */
    void showAboutPopup(View parent, String name, String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.about_us_new_version_01215_xin, null);
        contentView.findViewById(R.id.text1).setOnClickListener(new AipengNoopClickListener(this));
        contentView.findViewById(R.id.text2).setOnClickListener(new AipengDismissClickListener(this));
        contentView.findViewById(R.id.text3).setOnClickListener(new AipengActionClickListener(this, name, url));
        contentView.findViewById(R.id.tuichu).setOnClickListener(new AipengCloseClickListener(this));
        generalPopup = showPopup(contentView, parent);
        generalPopup.setOnDismissListener(new AipengWindowDismissListener(this));
    }

    /** 女用户还不是女神：提示去认证 */
    void showPopupspWindow_not_goddes(View parent) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_not_nvhsne_pop_01196, null);
        contentView.findViewById(R.id.r_back).setOnClickListener(new AipengDismissClick(this));
        contentView.findViewById(R.id.select_vip).setOnClickListener(new AipengRenzhengClickListener(this));
        notAuthPopup = showPopup(contentView, parent);
        notAuthPopup.setOnDismissListener(new AipengPopupDismissListener(this));
    }

    /** 余额不足：提示去钱包充值 */
    void getBidState(String state) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.no_balance_01198, null);
        contentView.findViewById(R.id.select_cancel).setOnClickListener(new DismissClickListener(this));
        contentView.findViewById(R.id.select_charge).setOnClickListener(new AipengWalletClickListener(this));
        chargePopup = showPopup(contentView, chatFreeText);
        chargePopup.setOnDismissListener(new FragmentDismissListener(this));
    }

    /** 居中弹出，窗口变暗；关闭时由各自的 OnDismissListener 恢复 */
    private PopupWindow showPopup(View contentView, View parent) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /** 下载新版本：没有存储权限先申请 */
    public void downloadApk(String mfile_name, String mfile_path) {
        if (Build.VERSION.SDK_INT >= 23) {
            for (String str : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, storagePermissions, 321);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, DownloadActivityApk.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", mfile_path);
        bundle.putString("name", mfile_name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** 收到礼物：屏幕上方显示 3 秒 */
    class SendGiftReceiver extends BroadcastReceiver {
        final Aipeng_fragement_01198 fragment = Aipeng_fragement_01198.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.runOnUiThread(new GiftPopupRunnable(this, intent));
        }
    }

    /** 对方求礼物 */
    class WantGiftReceiver extends BroadcastReceiver {
        final Aipeng_fragement_01198 fragment = Aipeng_fragement_01198.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.runOnUiThread(new IdleRunnable(this));
        }
    }

    /** 来聊天/视频邀请：打开 chatshow */
    class ChatShowReceiver extends BroadcastReceiver {
        final Aipeng_fragement_01198 fragment = Aipeng_fragement_01198.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.runOnUiThread(new StartChatRunnable(this, intent.getStringExtra("name"), intent.getStringExtra("photo")));
        }
    }

    /** 新消息（通知栏）：刷新未读数，并发出聊天通知 */
    class NotifyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUnreadCount();
            PushNotifier.loadAvatarAndNotify(getApplicationContext(), intent.getStringExtra("content"),
                    intent.getStringExtra("name"), intent.getStringExtra("zhubophoto"), intent.getIntExtra("msgtype", 0));
        }
    }
}
