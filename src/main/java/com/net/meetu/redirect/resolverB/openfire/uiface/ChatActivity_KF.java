/*
 * Chat screen for a one-to-one conversation, opened with the other party's id, nickname and photo
 * as intent extras. onCreate reads the current user from Util, starts a price lookup on a
 * background thread that reports back through handler, and registers three broadcast receivers. It
 * then builds either a read-only history list (photo extra "000000") or the full input bar, face
 * pager and media buttons. The shared messages list is replaced by refreshMessages, prepended to
 * by loadMoreMessages on pull-to-refresh, and appended to by MessageReceiver when a new-message
 * broadcast arrives. Outgoing text, images, gifts and videos go through XmppMessageSender, and
 * every popup reuses the single popupWindow field.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallRequestHandler;
import app.chat.db.MessageDao;
import app.chat.db.SessionDao;
import app.chat.invite.XmppInviteSender;
import app.chat.send.XmppMessageSender;
import app.data.model.BalanceBean;
import app.recharge.bills.BlacklistRequest;
import chat.send.ChatHelper;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.view.DropdownListView;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatMsgAdapter;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatPagingUtil;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2;
import com.net.meetu.redirect.resolverB.openfire.interface4.FacePagerAdapter;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 和主播之间的聊天
 */
@SuppressLint("SimpleDateFormat")
public class ChatActivity_KF extends Activity implements View.OnClickListener,
        DropdownListView.OnRefreshListenerHead {

    private TextView titleText;
    /**
     * Other party's nickname from the "nickname" extra; shown as the title and passed to the
     * sender, the invite sender and ZhuboInfo.
     */
    String nickname;
    private LinearLayout backLayout;
    private LinearLayout giftButton;
    private ImageView shareButton;
    private LinearLayout videoInviteButton, voiceInviteButton;
    private DropdownListView messageListView;
    /**
     * Rebuilt by every refreshMessages call, so any reference held elsewhere goes stale after a
     * refresh.
     */
    ChatMsgAdapter chatAdapter;
    /**
     * Message rows in display order, oldest first; MessageReceiver appends to the end and
     * loadMoreMessages inserts at index 0.
     */
    List<Msg> messages;

    /**
     * Kept equal to messages.size() after every change; refreshMessages queries with 0 and
     * loadMoreMessages queries with this count to fetch the rows before those already shown.
     */
    private int messageCount;

    private SimpleDateFormat dateFormat;
    /**
     * Pattern without spaces or colons, so its output can be used directly as a camera photo file
     * name.
     */
    private SimpleDateFormat fileDateFormat;
    private LinearLayout bottomLayout;
    private EditText inputEdit;
    TextView sendButton;
    /**
     * Message store used for the read marking in sendMessageOper and for every history query.
     */
    MessageDao messageManager;
    private SessionDao historyManager;

    private LayoutInflater inflater;
    private RefreshReceiver refreshReceiver;
    private MessageReceiver msgReceiver;

    private HomeKeyReceiver homeKeyReceiver;
    /**
     * Other party's id from the "id" extra; also published as ChatSession.currentChatId while the
     * screen is open and cleared when back is pressed.
     */
    String chatId;
    /**
     * Current user's id, copied from Util.userid in onCreate and passed with chatId to every
     * MessageDao call.
     */
    private String userId;
    private String userNickname;
    private String unusedString1;
    StringBuffer otherVoicePadding;
    private String headPic;
    String photoUrl;
    private ImageView faceButton;

    private TextView inputHintText;
    LinearLayout faceContainer;
    private ViewPager faceViewPager;
    private LinearLayout faceDotsContainer;
    LinearLayout contentLayout;
    RelativeLayout chatMainLayout;
    private LinearLayout picButton, cameraButton;
    TextView talkButton;
    private TextView voiceInputButton, voiceTipText;
    private TextView unusedTextView1;
    TextView myVoiceView, otherVoiceView;
    Chronometer callTimer;
    TextView callTipText;
    private AnimationDrawable unusedAnimation1, unusedAnimation2;
    TimerTask myVoiceTask, otherVoiceTask;
    PopupWindow popupWindow;
    /**
     * Each icon gets 50 by 50 pixel bounds in onCreate before any other code can draw it.
     */
    Drawable audioIconRed1, audioIconRed2, audioIcon1, audioIcon2, audioIcon3, voiceIcon;
    NumberPicker chargeWheel;
    /**
     * Price strings handed to ZhuboInfo when a male user starts a video or voice call from this
     * screen.
     */
    String videoPrice, voicePrice;
    float touchX = 0, touchY = 0;
    int myVoiceSeconds, otherVoiceSeconds;
    String unusedString2;
    StringBuffer myVoicePadding;
    Timer myVoiceTimer = new Timer();
    Timer otherVoiceTimer = new Timer();
    String unusedString3 = "0";
    List<BalanceBean> emojiList = new ArrayList<>();
    int myVoiceElapsed = 0;
    int otherVoiceElapsed = 0;
    // 表情图标的名称列表
    private List<String> faceList;
    /**
     * Rows and columns per face page, passed to ChatPagingUtil both to count pages and to build
     * each page view.
     */
    private int facePageRows = 6;
    private int facePageColumns = 4;
    /**
     * One view per face page, filled by initFaceViewPager and handed to FacePagerAdapter.
     */
    private List<View> faceViews = new ArrayList<View>();
    boolean unusedFlag = false;
    XmppMessageSender messageSender;
    String sessionKey;
    /**
     * Checked one by one in onCreate; the first missing entry triggers a request for all four with
     * code 321.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * 消息处理类
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ChatMessageHandler(this);

    ChatSession2 chatSession = new ChatSession2();
    /**
     * Attached to chargeWheel each time showChargePopup builds the picker.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener = new NumberPickerChangeListener(this);

    /**
     * Hides the face panel when the system-dialog close broadcast carries reason "homekey"; any
     * other reason is ignored and a missing reason returns early.
     */
    private class HomeKeyReceiver extends BroadcastReceiver {
        private final String reasonKey = "reason";

        private final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Registered only for ACTION_CLOSE_SYSTEM_DIALOGS, so the check matches every
            // broadcast this receiver gets.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason == null)
                    return;
                // faceContainer stays null in the read-only layout, hence the null check.
                if (reason.equals(homeKeyValue) && faceContainer != null) {
                    faceContainer.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Appends the Msg carried in the "MSG" extra of a new-message broadcast to the visible list.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            saveReceivedMsg(intent);
        }

        private void saveReceivedMsg(Intent intent) {
            Bundle bundle = intent.getExtras();
            Msg msg = (Msg) bundle.getSerializable("MSG");
            LogDetect.log(LogDetect.DataType.basicType, "msg", msg);
            // Appended at the end, so the newest message sits at the bottom; the count is
            // refreshed so the next loadMoreMessages query starts after it.
            messages.add(msg);
            messageCount = messages.size();
            chatAdapter.notifyDataSetChanged();
            if (inputEdit != null) {
                // The input box is cleared on every incoming message broadcast, not only after
                // this user sends.
                inputEdit.setText("");
            }
        }

    }

    private TextWatcher textWatcher = new InputTextWatcher(this);

    Runnable chatRunnable = new ChatRunnable(this);

    /**
     * 刷新消息
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshMessages();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_chat_01160_kf);

        //录音显示的两个画面（红色的）
        audioIconRed1 = getResources().getDrawable(R.drawable.r_audio_1);
        audioIconRed1.setBounds(0, 0, 50, 50);
        audioIconRed2 = getResources().getDrawable(R.drawable.r_audio_2);
        audioIconRed2.setBounds(0, 0, 50, 50);
        //语音录制显示的画面
        voiceIcon = getResources().getDrawable(R.drawable.yuyin);
        voiceIcon.setBounds(0, 0, 50, 50);
        audioIcon1 = getResources().getDrawable(R.drawable.audio_1);
        audioIcon1.setBounds(0, 0, 50, 50);
        audioIcon2 = getResources().getDrawable(R.drawable.audio_2);
        audioIcon2.setBounds(0, 0, 50, 50);
        audioIcon3 = getResources().getDrawable(R.drawable.audio_3);
        audioIcon3.setBounds(0, 0, 50, 50);

        // The current user's identity comes from static Util fields, which must be filled before
        // this screen opens.
        userId = Util.userid;
        userNickname = Util.nickname;
        headPic = Util.headpic;

        LogDetect.log(LogDetect.DataType.basicType, "userid:", userId);
        LogDetect.log(LogDetect.DataType.basicType, "username:", userNickname);
        LogDetect.log(LogDetect.DataType.basicType, "headpicture:", headPic);

        // The three extras describe the other party; photoUrl is read later without a null check,
        // so callers must always pass "photo".
        chatId = getIntent().getStringExtra("id");
        nickname = getIntent().getStringExtra("nickname");
        photoUrl = getIntent().getStringExtra("photo");

        LogDetect.log(LogDetect.DataType.basicType, "OpenInstall:", chatId);
        LogDetect.log(LogDetect.DataType.basicType, "OpenInstall:", nickname);
        LogDetect.log(LogDetect.DataType.basicType, "OpenInstall:", photoUrl);

        //请求聊天的价格
        String threadId = "search_chat_price_details";
        String[] params = new String[]{chatId};
        BlacklistRequest priceRequest = new BlacklistRequest(threadId, params, handler);
        new Thread(priceRequest.runnable).start();

        videoInviteButton = this.findViewById(R.id.videoInvitation);
        voiceInviteButton = this.findViewById(R.id.voiceInvitation);

        // Created before any click listener is attached, so every send path finds it ready.
        messageSender = new XmppMessageSender(this, chatId, photoUrl, nickname);

        backLayout = this.findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        shareButton = this.findViewById(R.id.share);
        shareButton.setOnClickListener(this);

        giftButton = this.findViewById(R.id.gift);
        giftButton.setOnClickListener(this);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        titleText = this.findViewById(R.id.tv_title);
        titleText.setText(nickname);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fileDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        messageManager = new MessageDao(this);
        historyManager = new SessionDao(this);

        refreshReceiver = new RefreshReceiver();
        // Not exported, so only broadcasts sent by this app reach the refresh and new-message
        // receivers; the home-key receiver uses plain registration because its broadcast comes
        // from the system.
        IntentFilter messageOperationFilter = new IntentFilter("com.android.qq.msgoper");
        ContextCompat.registerReceiver(this, refreshReceiver, messageOperationFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        msgReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter(
                "com.android.new_msg_notice");
        ContextCompat.registerReceiver(this, msgReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter homekeyFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.registerReceiver(homeKeyReceiver, homekeyFilter);

        // Photo value "000000" selects a read-only view: only the list and pull-to-refresh are
        // wired, the bottom bar is hidden and inputEdit, faceContainer and the media buttons stay
        // null.
        if (photoUrl.equals("000000")) {
            messageListView = this.findViewById(R.id.message_chat_listview);
            messageListView.setOnRefreshListenerHead(this);
            bottomLayout = this.findViewById(R.id.bottom);
            bottomLayout.setVisibility(View.GONE);
        } else {
            // faceList must be loaded before initFaceViewPager, and initViews must run first
            // because the pager setup uses inputEdit, faceViewPager and faceDotsContainer.
            faceList = ChatPagingUtil.getFaceList(this);
            initViews();
            initFaceViewPager();
            initMediaButtons();
        }
        // onCreate never calls refreshMessages itself; the list is first loaded when
        // RefreshReceiver, registered above, handles the broadcast sent here, so registration has
        // to come first.
        sendMessageOper(chatId, userId);
        ChatSession.currentChatId = chatId;

        // Stops at the first permission not granted and requests the whole set at once with code
        // 321; the result arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断权限
            for (String permission : this.requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 进入到这里代表没有权限.
                    ActivityCompat.requestPermissions(this, requiredPermissions, 321);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three receivers are registered unconditionally in onCreate, so each is unregistered
        // exactly once here.
        this.unregisterReceiver(refreshReceiver);
        this.unregisterReceiver(msgReceiver);
        this.unregisterReceiver(homeKeyReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In the read-only layout back always closes the screen; in the input layout a visible
        // face panel is closed first and the screen stays open until the next back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.v("PAOPAO", "back key pressed");
            if(photoUrl.equals("000000")){
                ChatSession.currentChatId="";
                ChatSession2.reset();
            }else {
                hideKeyboard();
                if (faceContainer.getVisibility() == View.VISIBLE) {
                    faceContainer.setVisibility(View.GONE);
                    return true;
                }
                // The shared session state is reset before finish so other screens no longer see
                // this chat as the open one.
                ChatSession2.reset();
                ChatSession.currentChatId = "";
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 名称：sendMessageOper
     * 功能描述：消息会话，消息会话中选择主播时，清除与该主播在父类中的未读数
     */
    private void sendMessageOper(String unread, String userid) {
        messageManager.markRead(unread, userid);
        Intent msgIntent = new Intent("com.android.qq.msgoper");
        ChatActivity_KF.this.sendBroadcast(msgIntent);
    }

    //页面重新显示到最前端
    @Override
    protected void onResume() {
        super.onResume();
        // Turning focusability off clears focus from the input so the keyboard does not reopen on
        // return, and focusable-in-touch-mode lets a tap focus it again; skipped in the read-only
        // layout where inputEdit is null.
        if (inputEdit != null) {
            inputEdit.setFocusable(false);
            inputEdit.setFocusableInTouchMode(true);
            faceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request code 1 checks only the first result and shows a microphone toast when it is
        // denied; code 321 also checks only the first entry, which is CAMERA in both permission
        // arrays.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogDetect.log(LogDetect.DataType.noType, "01160","再次权限");
                } else {
                    Toast.makeText(this, "您已关闭麦克风访问权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 321:   //判断请求权限的requestCode
                if (Build.VERSION.SDK_INT >= 23) {
                    if (grantResults.length == 0
                            || grantResults[0] != PackageManager.PERMISSION_GRANTED) {   //grantResults表示授权结果，
                        LogDetect.log(LogDetect.DataType.noType, "01160","再次权限");
                    } else {
                        Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Requests the camera and storage permissions with code 321 and returns as soon as one is
     * missing; the storage path work below runs only when all are already granted.
     */
    final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : this.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 进入到这里代表没有权限.
                    ActivityCompat.requestPermissions(this, cameraPermissions, 321);
                    return;
                }
            }
        }
        //初始化一些配置
        String parent = StorageUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + "AliyunEditorDemo" + File.separator;
        Log.e("TT", "path: " + parent);

        String[] filterParamArray = new String[]{null, parent + "filter/chihuang", parent + "filter/fentao",
                parent + "filter/hailan", parent + "filter/hongrun", parent + "filter/huibai", parent + "filter/jingdian",
                parent + "filter/maicha", parent + "filter/nonglie", parent + "filter/rourou", parent + "filter/shanyao",
                parent + "filter/xianguo", parent + "filter/xueli", parent + "filter/yangguang", parent + "filter/youya",
                parent + "filter/zhaoyang"};
    }

    /**
     * Three entries, without RECORD_AUDIO, used only by requestCameraPermission.
     */
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};



    private String selectedPath;

    private Uri imageUri;

    @SuppressLint("NewApi")
    protected String getPathFromIntent(Intent data) {
        //如果没有选择照片,直接返回空
        if (data == null) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_LONG).show();
            return "";
        }
        // 得到图像的原始路径
        imageUri = data.getData();
        if (imageUri != null) {
            String file_path = "";
            String[] proj = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(this, imageUri, proj,
                    null, null, null);
            // loadInBackground runs the query synchronously on the calling thread, here the main
            // thread.
            Cursor cursor = loader.loadInBackground();
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            file_path = cursor.getString(column_index);
            return file_path;
        }
        Toast.makeText(this, "选择图片文件时出错", Toast.LENGTH_LONG).show();
        return "";
    }

    // 隐藏键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadMoreMessages() {

        List<Msg> moreMessages = messageManager.queryRecent(chatId, userId,
                messageCount);

        // Nothing older left: scroll to the top and end the refresh animation without touching the
        // adapter.
        if (moreMessages.size() <= 0) {
            messageListView.setSelection(0);
            messageListView.onRefreshComplete();
            return;
        }

        messages.addAll(0, moreMessages);
        messageCount = messages.size();
        // The refresh state is ended before notifying the adapter, and the selection is set last
        // so it applies to the enlarged list.
        messageListView.onRefreshComplete();
        chatAdapter.notifyDataSetChanged();
        messageListView.setSelection(moreMessages.size());
    }

    /**
     * 初始化图片、拍摄和语音按钮
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initMediaButtons() {
        picButton = this.findViewById(R.id.tv_pic);
        cameraButton = this.findViewById(R.id.tv_camera);
        voiceInputButton = this.findViewById(R.id.tv_voc);
        voiceTipText = this.findViewById(R.id.tv_voc1);
        talkButton = this.findViewById(R.id.shuohua);

        picButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        voiceInputButton.setOnClickListener(this);
        voiceTipText.setOnClickListener(this);
        talkButton.setOnTouchListener(new RecordTouchListener(this));
    }

    /**
     * 加上表情
     */
    private void initFaceViewPager() {

        int pageSize = ChatPagingUtil.getPageCount(faceList.size(),
                facePageRows, facePageColumns);
        // gridview数量
        Log.v("PAOPAO", "pagesize=" + pageSize);
        for (int i = 0; i < pageSize; i++) {
            // Each page is given inputEdit, so a face tapped on any page is written into the input
            // box.
            faceViews.add(ChatPagingUtil.getFacePageView(ChatActivity_KF.this, i,
                    faceList, facePageRows, facePageColumns, inputEdit));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(16,
                    16);
            faceDotsContainer.addView(createFaceDot(i), params);
        }

        FacePagerAdapter adapter = new FacePagerAdapter(faceViews);
        faceViewPager.setAdapter(adapter);

        Log.v("PAOPAO", "before setSelected-" + faceDotsContainer.getChildCount());
        faceDotsContainer.getChildAt(0).setSelected(true);
        Log.v("PAOPAO", "after setSelected");
    }

    /**
     * 创建表情的显示点dot
     */
    private ImageView createFaceDot(int index) {
        View dotView = inflater.inflate(R.layout.dot_image_01160, null);
        ImageView iv = dotView.findViewById(R.id.face_dot);
        iv.setId(index);
        return iv;
    }

    /**
     * Replaces the list and adapter entirely with the most recent rows (query offset 0) and
     * scrolls to the last row, so any older pages loaded before are dropped.
     */
    public void refreshMessages() {
        messageCount = 0;
        messages = messageManager.queryRecent(chatId, userId,
                messageCount);

        messageCount = messages.size();

        chatAdapter = new ChatMsgAdapter(this, messages, photoUrl, this,
                messageListView, handler, sessionKey);

        messageListView.setAdapter(chatAdapter);
        messageListView.setSelection(messages.size());

        chatAdapter
                .setCallback(new ChatViewBinder(this));
    }

    // 打开相册浏览
    protected void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ChatActivity_KF.this.startActivityForResult(intent, 0);
    }

    // 打开相机
    protected void openCamera() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ChatActivity_KF.this.startActivityForResult(cameraIntent, 1);
    }

    private String photoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // 判断，如果成功发出请求
        if (resultCode == -1) {
            // Request code 0 comes from openGallery(). Every other code except 1006 with an OK
            // result takes the camera path below.
            if (requestCode == 0) {
                selectedPath = getPathFromIntent(data);
                messageSender.sendImage(selectedPath, "");
            } else if (requestCode != 1006) {
                // 从返回的值取图片
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // The photo is written as a quality-100 JPEG in the external storage root, named
                // by fileDateFormat so each capture gets its own name to the second.
                photoPath = Environment.getExternalStorageDirectory() + "/"
                        + fileDateFormat.format(new Date()) + ".jpg";
                File phmFile = new File(photoPath);
                BufferedOutputStream bos;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(phmFile));
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                messageSender.sendImage(photoPath, "");
                LogDetect.log(LogDetect.DataType.noType, ChatHelper.teamId + "=phone="
                        + ChatHelper.roomId, "sendCamer: " + photoPath);
            }
        }
        //视频短信返回消息
        if (requestCode == 1006 && data != null) {
            Bundle bundleExtra = data.getExtras();
            if (bundleExtra != null) {
                String mMediaId = bundleExtra.getString("video_id");
                LogDetect.log(LogDetect.DataType.specialType, "01160 video_id", mMediaId);
                messageSender.sendVideo(mMediaId, "", "");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                showUserMenuPopup(shareButton);
                break;
            case R.id.gift:
                String message = "礼物";
                messageSender.sendGift(message);
                break;
            case R.id.videoInvitation:
                // For a gender value of "男" a direct call is started with ZhuboInfo; otherwise an
                // invite message is sent over XMPP. The stream id is the current time in
                // milliseconds as text.
                if ("男".equals(Util.gender)) {
                    String liuId = new Date().getTime() + "";
                    ZhuboInfo info = new ZhuboInfo(chatId, nickname,
                            photoUrl, liuId, 1, 1,
                            videoPrice);
                    CallRequestHandler callback = new CallRequestHandler(this);
                    GukeActivity.startPushedCallWithCallback(
                            this, info, callback);
                } else {
                    XmppInviteSender sender = new XmppInviteSender(this,
                            chatId, photoUrl,
                            nickname);
                    sender.sendInvite("发出一个视频邀请", "视频");
                }

                break;
            case R.id.voiceInvitation:
                if ("男".equals(Util.gender)) {
                    String liuId = new Date().getTime() + "";
                    // Differs from the video branch only in the sixth constructor argument, 2
                    // instead of 1, and in passing voicePrice.
                    ZhuboInfo info = new ZhuboInfo(chatId, nickname,
                            photoUrl, liuId, 1, 2,
                            voicePrice);
                    CallRequestHandler callback = new CallRequestHandler(this);
                    GukeActivity.startPushedCallWithCallback(
                            this, info, callback);
                } else {
                    XmppInviteSender sender = new XmppInviteSender(this,
                            chatId, photoUrl,
                            nickname);
                    sender.sendInvite("发出一个语音邀请", "语音");
                }

                break;
            case R.id.image_face:
                // Switches back to text mode, then toggles the face panel between shown and gone.
                hideKeyboard();
                voiceInputButton.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                voiceTipText.setVisibility(View.GONE);
                talkButton.setVisibility(View.GONE);
                if (faceContainer.getVisibility() == View.GONE) {
                    faceContainer.setVisibility(View.VISIBLE);
                } else {
                    faceContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.input_sms:
                if (faceContainer.getVisibility() == View.VISIBLE) {
                    faceContainer.setVisibility(View.GONE);
                }
                break;

            case R.id.send_sms:
                // Sends the text exactly as typed, with no empty check here; the box is cleared
                // later by MessageReceiver when the message broadcast arrives.
                String message1 = inputEdit.getText().toString();
                messageSender.sendText(message1);
                break;
            case R.id.tv_pic:
                // The picture button opens the price picker, not the gallery directly.
                showChargePopup(picButton);
                break;
            case R.id.tv_camera:
                showPopupspWindow_shipin(chatMainLayout);
                break;
            case R.id.tv_voc:
                hideKeyboard();
                // Voice mode: the text input, its mode button and the face panel are hidden and
                // the talk button is shown; tv_voc1 reverses this.
                voiceInputButton.setVisibility(View.GONE);
                inputEdit.setVisibility(View.GONE);
                faceContainer.setVisibility(View.GONE);
                voiceTipText.setVisibility(View.VISIBLE);
                talkButton.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_voc1:
                hideKeyboard();
                showViewDelayed(voiceTipText);
                voiceInputButton.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                voiceTipText.setVisibility(View.GONE);
                talkButton.setVisibility(View.GONE);
                break;
        }
    }

    //当touch后显示View
    private void showViewDelayed(final View viewShow) {
        // A delay of 0 still defers ToggleInputRunnable until after the current click has been
        // handled; the new Handler is bound to the main thread's looper because onClick runs
        // there.
        new Handler().postDelayed(new ToggleInputRunnable(this, viewShow), 0);
    }

    /**
     * 表情页切换时，底部小圆点
     */
    class FacePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // 先把所有的dot设为未选中状态，再对位置等于arg0的设为已选中状态
            for (int i = 0; i < faceDotsContainer.getChildCount(); i++) {
                faceDotsContainer.getChildAt(i).setSelected(false);
            }
            faceDotsContainer.getChildAt(arg0).setSelected(true);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    /**
     * Looks up the input-mode views and wires their listeners; must run before initFaceViewPager,
     * which uses several of these views.
     */
    private void initViews() {
        messageListView = this.findViewById(R.id.message_chat_listview);
        contentLayout = this.findViewById(R.id.l1);
        callTimer = this.findViewById(R.id.yy_js);
        callTimer.setFormat("%s");
        callTipText = this.findViewById(R.id.yy_tips);
        chatMainLayout = this.findViewById(R.id.chat_main);
        inputHintText = this.findViewById(R.id.shuru);
        faceButton = this.findViewById(R.id.image_face);
        faceContainer = this.findViewById(R.id.chat_face_container);
        faceViewPager = this.findViewById(R.id.face_viewpager);
        faceViewPager.setOnPageChangeListener(new FacePageChangeListener());
        faceDotsContainer = this.findViewById(R.id.face_dots_container);
        inputEdit = this.findViewById(R.id.input_sms);
        sendButton = this.findViewById(R.id.send_sms);
        inputEdit.setOnClickListener(this);
        // 设置光标始终在最后
        inputEdit.setSelection(inputEdit.getText().length());
        //视频通话和语音通话按钮
        LinearLayout videoInviteButton = ChatActivity_KF.this
                .findViewById(R.id.videoInvitation);
        LinearLayout voiceInviteButton = ChatActivity_KF.this
                .findViewById(R.id.voiceInvitation);
        videoInviteButton.setOnClickListener(this);
        voiceInviteButton.setOnClickListener(this);

        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setOnFocusChangeListener(new FocusHideListener(this));
        faceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messageListView.setOnRefreshListenerHead(this);
        // Touches on the message list go to TouchHideListener, and pull-to-refresh on the list
        // calls loadMoreMessages.
        messageListView.setOnTouchListener(new TouchHideListener(this));
    }

    /**
     * 相册选择弹框
     */
    public void showPopupspWindow_xiangce(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_xiangce_01201, null);
        // 设置按钮的点击事件
        TextView xuanZe = contentView.findViewById(R.id.xuanze);
        xuanZe.setOnClickListener(new CallActionClickListener(this));
        TextView qxButton = contentView.findViewById(R.id.quxiao);
        qxButton.setOnClickListener(new SecondActionClickListener(this));

        LinearLayout cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new ConfirmPopupClickListener(this));
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mystyle);
        // 设置背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // A non-null background lets the popup close on outside touches and the back key on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // 设置加载窗口为可触
        popupWindow.setOnDismissListener(new PopupAlphaSetListener(this));
        // Touches on the popup content go to TouchDismissListener.
        contentView.setOnTouchListener(new TouchDismissListener(this));

    }

    /**
     * 功能描述：拍摄、视频点击功能
     */
    public void showPopupspWindow_shipin(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_video_01160, null);
        // 设置按钮的点击事件
        TextView look = contentView.findViewById(R.id.xuanze);
        look.setOnClickListener(new CloseClickListener(this));
        TextView vip = contentView.findViewById(R.id.quxiao);
        vip.setOnClickListener(new DismissClickListener(this));

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    //设置价格选择器
    private void showChargePopup(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.photo_charge_01201, null);
        TextView cancelButton = contentView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new DismissPopupClickListener(this));
        LogDetect.log(LogDetect.DataType.specialType, "Create_running_group_activity_01201——（）：", "时间--------");
        TextView sureButton = contentView.findViewById(R.id.tv_sure);
        chargeWheel = contentView.findViewById(R.id.charge_wheel);
        String[] payArray = new String[]{"免费", "5", "10", "15", "20", "25", "30"};
        chargeWheel.setDisplayedValues(payArray);
        chargeWheel.setMinValue(1);
        chargeWheel.setMaxValue(payArray.length);
        chargeWheel.setValue(1);
        chargeWheel.setFocusable(true);
        chargeWheel.setFocusableInTouchMode(true);
        chargeWheel.setOnValueChangedListener(valueChangeListener);
        // Wrapping is off, so scrolling stops at the first and last prices.
        chargeWheel.setWrapSelectorWheel(false);
        //此字段用在NumberPicker的内容编辑期间屏蔽其内容编辑的属性
        chargeWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //设置分割线颜色
        setDividerColor(chargeWheel, Color.parseColor("#FFD101"));
        // The picker must sit in a LinearLayout in this layout, because setPickerMargins casts its
        // layout params to that type.
        setPickerMargins(chargeWheel);
        setDividerHeightZero(chargeWheel);
        sureButton.setOnClickListener(new PhotoChargeClickListener(this, payArray));
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dimmed slightly more than the other popups, alpha 0.4 instead of 0.5.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        // Shown centered with a fixed 252 pixel x offset.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
        popupWindow.setAnimationStyle(R.style.style);// 设置显示隐藏动画
        popupWindow.setOnDismissListener(new PopupAlphaRestoreListener(this));//侦听器
    }

    // 带取消和查看按钮的弹框
    private void showMorePopup(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.poupwindow_more_01201, null);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView look = contentView.findViewById(R.id.look);
        cancel.setOnClickListener(new MoreCancelClickListener(this));
        look.setOnClickListener(new MoreLookClickListener(this));
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
        popupWindow.setAnimationStyle(R.style.style);// 设置显示隐藏动画
        popupWindow.setOnDismissListener(new MoreDismissListener(this));
    }

    /**
     * Same shape as showMorePopup but with a different layout, its own cancel and look handlers
     * and PopupDismissFlagListener on dismiss.
     */
    private void showReportPopup(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.showpopupspwindow_black2_01201, null);
        TextView cencel = contentView.findViewById(R.id.cancel);
        TextView look = contentView.findViewById(R.id.look);
        cencel.setOnClickListener(new ClosePopupClickListener(this));
        look.setOnClickListener(new CloseAndNotifyClickListener(this));
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
        popupWindow.setAnimationStyle(R.style.style);// 设置显示隐藏动画
        popupWindow.setOnDismissListener(new PopupDismissFlagListener(this));
    }

    //设置开始视频充值popopwindow
    public void showPopupspWindow_vip(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.vip_recharge_01201, null);
        // 设置按钮的点击事件
        TextView look = contentView.findViewById(R.id.look);
        look.setOnClickListener(new HidePopupClickListener(this));
        TextView vip = contentView.findViewById(R.id.vip);
        vip.setOnClickListener(new ExitPopupClickListener(this));
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupAlphaResetListener(this));

    }


    /**
     * 设置分割线颜色
     */
    public static void setDividerColor(NumberPicker picker, int color) {

        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 设置红色分割线
     */
    private void setRedDivider(NumberPicker picker) {
        Field pickerFiled = null;
        try {
            pickerFiled = NumberPicker.class.getDeclaredField("mSelectionDivider");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (pickerFiled != null) {
            pickerFiled.setAccessible(true);
            try {
                pickerFiled.set(picker, new ColorDrawable(Color.RED));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置分割线的高度
     */
    private void setDividerHeightZero(NumberPicker picker) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, 1);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 名称：setPickerMargins
     * 功能描述：设置外边界
     */
    private void setPickerMargins(NumberPicker picker) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picker
                .getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT > 17) {
            params.setMarginStart(0);
            params.setMarginEnd(0);
        }
    }

    /**
     * 功能描述：头像弹框设置
     */
    private void showUserMenuPopup(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.poupwindow_more_01201, null);
        // 定义按钮

        TextView guanzhu = contentView.findViewById(R.id.guanzhu);
        TextView jubao = contentView.findViewById(R.id.jubao);
        TextView heimingdan = contentView.findViewById(R.id.heimingdan);
        TextView qingkong = contentView.findViewById(R.id.clear);
        TextView gerenzhuye = contentView.findViewById(R.id.gerenzhuye);
        // 设置按钮的点击事件
        guanzhu.setOnClickListener(new FollowToggleClickListener(this, guanzhu));
        jubao.setOnClickListener(new ReportClickListener(this));
        heimingdan.setOnClickListener(new BlacklistToggleListener(this, heimingdan));
        qingkong.setOnClickListener(new CancelPopupClickListener(this));
        gerenzhuye.setOnClickListener(new ClosePopupClickListener2(this));
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        // Same fixed 252 pixel offset from center as the other menu popups.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
        popupWindow.setAnimationStyle(R.style.style);// 设置显示隐藏动画

        // Runs PopupAlphaRestoreFlagListener when the menu is dismissed.
        popupWindow.setOnDismissListener(new PopupAlphaRestoreFlagListener(this));

    }

}
