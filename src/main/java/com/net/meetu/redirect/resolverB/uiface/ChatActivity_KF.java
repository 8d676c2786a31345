/*
 * Runs the chat screen for one peer, whose id comes from the intent's "id" extra. onCreate
 * registers two broadcast receivers, marks the conversation read and loads stored messages through
 * MessageDao. It then starts background requests whose replies all arrive on one shared handler.
 * Text, voice, gallery photos and camera photos each set sendType and go through send(). Media and
 * invitation buttons first ask the server about the blacklist through per-button OkHttp callbacks.
 * Every popup goes through show(), which dims the window and leaves restoring the alpha to its
 * dismiss listener.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.chat.db.MessageDao;
import app.chat.send.XmppMessageSender;
import app.data.model.BalanceBean;
import app.recharge.bills.BlacklistRequest;
import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.SxUploadTask;
import com.net.meetu.redirect.resolverA.uiface.GiftPanelManager;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.view.DropdownListView;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatMessageAdapter;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatPagingUtil;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2;
import com.net.meetu.redirect.resolverB.openfire.interface4.FacePagerAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 和主播之间的聊天（单聊）：文字、表情、语音、私密照片/视频、礼物、音视频邀请，以及关注、黑名单、举报、清空记录菜单。
 * 发送前的关卡：女用户须是认证女神，男用户非会员时（对方不是客服号）先开通会员，余额不足时先充值。
 */
@SuppressLint("SimpleDateFormat")
public class ChatActivity_KF extends Activity implements View.OnClickListener,
        DropdownListView.OnRefreshListenerHead {

    // 自己
    String userId, myUserId, ownerId, payId;
    // 对方
    String otherId, targetId, targetUserId, peerId, chatTarget;
    /**
     * Each group of names declared together holds one value: onCreate assigns the same source to
     * every alias, so reassigning one alias later leaves the others unchanged.
     */
    String targetName, nickname, targetAvatar, headPic;
    String unreadCount = "0";
    String onlineState;
    // 主播资费：每条消息、视频、语音的价格
    String chargeType = "0", videoRate = "0", voiceRate = "0";
    String photoCharge = "免费";
    String giftId, giftName, giftValue;
    String inviteContent;
    int inviteType;
    /**
     * voicePath receives the picked gallery image's path and mediaPath the saved camera JPEG's
     * path; sendNow uploads voicePath for sendType 2 and mediaPath otherwise.
     */
    String voicePath, mediaPath, headImage;
    /**
     * These start as the resource labels, and showMenu copies them onto the menu items each time
     * it opens, so updating them changes the next menu shown.
     */
    String blacklistMenuText, attentionMenuText;

    // 发送类型 0:文字 1:语音 2:相册照片 3:拍照照片；弹窗提示类型见 showNotGoddessWindow / showPopupspWindow_vip
    int chatType, chatMode, callType, popupType, sendType, messageType;
    /**
     * selectedPosition indexes msgList for the gift-request popup and for confirmPopupAction, so
     * it must point at a message whose content splits into enough comma-separated parts.
     */
    int balance, selectedPosition, videoMsgPosition, voiceMsgPosition;
    int pickVideoRequestCode = 1005;
    int permissionRequestCode = 321;
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    int myVoiceSeconds, otherVoiceSeconds, myVoiceElapsed, otherVoiceElapsed;
    Drawable myVoiceFrame1, myVoiceFrame2, myVoiceFrame3, otherVoiceFrame1, otherVoiceFrame2, otherVoiceFrame3;
    StringBuffer myVoicePadding, otherVoicePadding;
    Timer myVoiceTimer = new Timer();
    Timer otherVoiceTimer = new Timer();
    TimerTask myVoiceTask, otherVoiceTask;
    /**
     * loadMessages' item-click listener stores the same clicked view in both fields.
     */
    TextView myVoiceView, otherVoiceView;

    /**
     * All of these names refer to the one chat_main view once initViews runs, and inputLayout and
     * emojiLayout both refer to the bottom bar.
     */
    View rootView, rootLayout, anchorView, parentView, parentLayout, popupLayout, inputLayout, emojiLayout;
    LinearLayout bottomLayout;
    EditText inputEdit;
    View clearButton;
    LinearLayout morePanel;
    View recordingPanel;
    TextView recordButton, recordHint;
    Chronometer recordChronometer;
    private TextView voiceButton, textButton;
    private ViewPager facePager;
    private LinearLayout faceDots;
    private DropdownListView listView;

    PopupWindow popupWindow, popup, menuPopup, blacklistPopup, statusPopup;

    /** 录音中（超过 20 秒由 recordTimeoutTask 结束） */
    boolean isRecording;
    float touchDownY, touchUpY;
    Runnable recordTimeoutTask = new RecordTooLongRunnable(this);

    Handler handler = new ChatActivityHandler(this);
    /**
     * requestHandler and payHandler are the same object as handler, so every server reply and
     * status report meets one message switch in ChatActivityHandler.
     */
    Handler requestHandler = handler;
    Handler payHandler = handler;
    /**
     * A separate handler receives SxUploadTask's result for gallery and camera sends.
     */
    Handler uploadCallback = new ChatKfAvatarHandler(this);

    XmppMessageSender messageSender;
    /**
     * One recorder per activity, so getHostPort in sendNow returns the clip from the latest
     * recording on this screen.
     */
    ChatSession2 chatSession = new ChatSession2();
    MessageDao messageDao, msgDao;
    List<Msg> msgList = new ArrayList<Msg>();
    /**
     * messageList is the same list object as msgList, and the adapter is built over it too, so
     * additions show after notifyDataSetChanged.
     */
    List<Msg> messageList = msgList;
    ChatMessageAdapter adapter, msgAdapter;
    Map<String, String> mediaCache = new HashMap<String, String>();
    List<Integer> paidStore = new ArrayList<Integer>();
    ArrayList<BalanceBean> resultList, callCheckList;

    /**
     * File names have one-second resolution, so two captures within the same second map to the
     * same path.
     */
    private SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private List<View> faceViews = new ArrayList<View>();
    private AddFriendReceiver sessionReceiver;
    private MessageReceiver msgReceiver;

    /**
     * 会话变化（清空记录、新会话）时从数据库重新读取消息
     */
    class AddFriendReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilding instead of appending drops any older pages that onRefresh loaded and
            // scrolls back to the bottom.
            loadMessages();
        }
    }

    /**
     * 新消息（收到的和自己发出的）追加到列表
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry a Msg under "MSG"; an intent with no extras would throw
            // here.
            Msg msg = (Msg) intent.getExtras().getSerializable("MSG");
            // Messages for other conversations are ignored, so only the open peer's messages are
            // appended.
            if (msg == null || !otherId.equals(msg.getFromUser())) {
                return;
            }
            msgList.add(msg);
            adapter.notifyDataSetChanged();
            // Selecting one past the last index scrolls the list to its end.
            listView.setSelection(msgList.size());
            // Only an own message (stored with isComing 1; received ones have 0) clears the draft.
            if (msg.getIsComing() == 1) {
                inputEdit.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_chat_01160_kf);

        // Every "self" alias takes the global Util.userid at creation time.
        userId = myUserId = ownerId = payId = Util.userid;
        // Every peer alias comes from the "id" extra, which the receivers, DAO queries and server
        // requests all use.
        otherId = targetId = targetUserId = peerId = chatTarget = getIntent().getStringExtra("id");
        targetName = nickname = getIntent().getStringExtra("nickname");
        targetAvatar = headPic = getIntent().getStringExtra("photo");
        blacklistMenuText = getString(R.string.addtoblacklist_menu);
        attentionMenuText = getString(R.string.atttention_menu);

        myVoiceFrame1 = frame(R.drawable.r_audio_1);
        myVoiceFrame2 = frame(R.drawable.r_audio_2);
        myVoiceFrame3 = frame(R.drawable.yuyin);
        otherVoiceFrame1 = frame(R.drawable.audio_1);
        otherVoiceFrame2 = frame(R.drawable.audio_2);
        otherVoiceFrame3 = frame(R.drawable.audio_3);

        // messageDao and msgDao are one instance.
        messageDao = msgDao = new MessageDao(this);
        // The sender is bound to this peer's id, avatar and name, so it cannot be reused for
        // another chat.
        messageSender = new XmppMessageSender(this, otherId, targetAvatar, targetName);

        // Views must exist before loadMessages and the receivers run, because both touch listView
        // and inputEdit.
        initViews();

        sessionReceiver = new AddFriendReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of both receivers.
        registerReceiver(sessionReceiver, new IntentFilter("com.android.qq.addfriend"), RECEIVER_NOT_EXPORTED);
        msgReceiver = new MessageReceiver();
        registerReceiver(msgReceiver, new IntentFilter("com.android.new_msg_notice"), RECEIVER_NOT_EXPORTED);

        // 打开会话即清除未读数
        messageDao.markRead(otherId, userId);
        // A "com.android.qq.msgoper" broadcast tells any listener for that action that read state
        // changed.
        sendBroadcast(new Intent("com.android.qq.msgoper"));
        // Both markers hold the peer id while this screen is open; the back button and the back
        // key clear them.
        ChatSession.currentChatId = otherId;
        ChatSession.currentChatUser = otherId;
        loadMessages();

        // 资费、关注、黑名单状态
        request("search_chat_price_details", new String[]{otherId});
        request("search_is_attention", new String[]{userId, otherId});
        // run() is called directly, so it executes on the main thread unless BlacklistSearchTask
        // hands the work off itself.
        new BlacklistSearchTask(this).run();
    }

    private Drawable frame(int id) {
        Drawable d = getResources().getDrawable(id);
        // Bounds of 50×50 px are set here because a drawable without bounds draws nothing when it
        // is attached to text.
        d.setBounds(0, 0, 50, 50);
        return d;
    }

    private void request(String action, String[] params) {
        // Each call starts a fresh thread, and BlacklistRequest is given the shared handler, where
        // results for every action meet.
        new Thread(new BlacklistRequest(action, params, handler).task).start();
    }

    private void initViews() {
        // All of these fields point at the same root view, which serves as the anchor for popups.
        rootView = rootLayout = anchorView = parentView = parentLayout = popupLayout = findViewById(R.id.chat_main);
        bottomLayout = findViewById(R.id.bottom);
        inputLayout = emojiLayout = bottomLayout;
        ((TextView) findViewById(R.id.tv_title)).setText(targetName);
        listView = findViewById(R.id.message_chat_listview);
        listView.setOnRefreshListenerHead(this);
        listView.setOnTouchListener(new TouchHidePopupListener(this));
        recordingPanel = findViewById(R.id.l1);
        recordChronometer = findViewById(R.id.yy_js);
        recordChronometer.setFormat("%s");
        recordHint = findViewById(R.id.yy_tips);
        morePanel = findViewById(R.id.chat_face_container);
        facePager = findViewById(R.id.face_viewpager);
        faceDots = findViewById(R.id.face_dots_container);
        inputEdit = findViewById(R.id.input_sms);
        clearButton = findViewById(R.id.send_sms);
        voiceButton = findViewById(R.id.tv_voc);
        textButton = findViewById(R.id.tv_voc1);
        recordButton = findViewById(R.id.shuohua);
        ((TextView) findViewById(R.id.gift_title)).setText("女".equals(Util.gender) ? "求赏" : "打赏");

        for (int id : new int[]{R.id.back, R.id.share, R.id.gift, R.id.image_face, R.id.input_sms, R.id.send_sms,
                R.id.tv_pic, R.id.tv_camera, R.id.tv_voc, R.id.tv_voc1, R.id.videoInvitation, R.id.voiceInvitation}) {
            findViewById(id).setOnClickListener(this);
        }
        inputEdit.addTextChangedListener(new ClearButtonTextWatcher(this));
        inputEdit.setOnFocusChangeListener(new VipFocusListener(this));
        recordButton.setOnTouchListener(new VoiceRecordTouchListener(this));

        // 表情：每页 6 行 4 列
        List<String> faces = ChatPagingUtil.getFaceList(this);
        // With 20 faces and 6 × 4 = 24 per page, pageCount returns 1, so one grid and one dot are
        // built.
        int pages = ChatPagingUtil.pageCount(faces.size(), 6, 4);
        for (int i = 0; i < pages; i++) {
            // The third argument goes to createFacePage as columns, so each grid has 6 columns.
            faceViews.add(ChatPagingUtil.createFacePage(this, i, faces, 6, 4, inputEdit));
            ImageView dot = (ImageView) LayoutInflater.from(this).inflate(R.layout.dot_image_01160, null)
                    .findViewById(R.id.face_dot);
            // Each dot is a 16×16 px child, and dot i tracks page i.
            faceDots.addView(dot, new ViewGroup.LayoutParams(16, 16));
        }
        facePager.setAdapter(new FacePagerAdapter(faceViews));
        facePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < faceDots.getChildCount(); i++) {
                    faceDots.getChildAt(i).setSelected(i == position);
                }
            }
        });
        // ViewPager does not call onPageSelected for its starting page, so the first dot is
        // selected by hand.
        if (faceDots.getChildCount() > 0) {
            faceDots.getChildAt(0).setSelected(true);
        }
    }

    /**
     * 从数据库读取最近的消息，重建列表
     */
    void loadMessages() {
        msgList.clear();
        // An offset of 0 fetches the newest batch, which replaces whatever was listed.
        msgList.addAll(messageDao.queryRecent(otherId, userId, 0));
        // A new adapter is built on every load with the current chargeType, which is why
        // onRatesLoaded reloads once the rates arrive.
        adapter = msgAdapter = new ChatMessageAdapter(this, msgList, targetAvatar, this, listView, handler, chargeType);
        adapter.setItemClickListener(new ChatMessageAdapter.ChatSession2() {
            @Override
            public void onItemClick(View v) {
                myVoiceView = otherVoiceView = (TextView) v;
            }
        });
        listView.setAdapter(adapter);
        // Jumps to the newest message after a rebuild.
        listView.setSelection(msgList.size());
    }

    @Override
    public void onRefresh() {
        // Passes the number of rows already listed, where loadMessages passes 0, and prepends
        // whatever comes back as older history.
        List<Msg> more = messageDao.queryRecent(otherId, userId, msgList.size());
        if (more.size() > 0) {
            msgList.addAll(0, more);
            adapter.notifyDataSetChanged();
        }
        // Completion is reported even when nothing came back, so the user can pull again.
        listView.onRefreshComplete();
        // After prepending, position more.size() is the row that was on top before: 15 older rows
        // put the former first row at 15. With none loaded, the list jumps to 0.
        listView.setSelection(more.size());
    }

    /**
     * 资费查到后，消息列表按每条消息的价格重建
     */
    void onRatesLoaded() {
        loadMessages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Clearing the markers before finishing keeps messages from being treated as read
                // after the screen closes.
                ChatSession.currentChatId = "";
                ChatSession.currentChatUser = "";
                finish();
                break;
            case R.id.share:
                showMenu(v);
                break;
            case R.id.gift:
                // The last argument is true unless Util.gender is "女".
                GiftPanelManager.getInstance().rewardRedPacket(this, v, userId, otherId, targetName, targetAvatar,
                        !"女".equals(Util.gender));
                break;
            case R.id.image_face:
                hideKeyboard();
                // Tapping the face button toggles the panel and hides the keyboard first, so the
                // two do not overlap.
                morePanel.setVisibility(morePanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.input_sms:
                morePanel.setVisibility(View.GONE);
                break;
            case R.id.send_sms:
                // Whitespace-only input is dropped; the draft is cleared later by MessageReceiver,
                // not here.
                if (inputEdit.getText().toString().trim().equals("")) {
                    return;
                }
                sendType = 0;
                send();
                break;
            case R.id.tv_pic:
                // Each media or invitation button runs the same blacklist query and differs only
                // in the callback that receives the answer.
                checkBlacklist(new ChatKfStatusCallback(this));
                break;
            case R.id.tv_camera:
                checkBlacklist(new ChatStatusShipinCallback(this));
                break;
            case R.id.videoInvitation:
                checkBlacklist(new ChatKfStatusCallback2(this));
                break;
            case R.id.voiceInvitation:
                checkBlacklist(new ChatKfBlacklistCallback(this));
                break;
            case R.id.tv_voc:
                hideKeyboard();
                voiceButton.setVisibility(View.GONE);
                inputEdit.setVisibility(View.GONE);
                morePanel.setVisibility(View.GONE);
                textButton.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_voc1:
                voiceButton.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                textButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.GONE);
                // Posting with no delay lets the current click finish and inputEdit become visible
                // again before the keyboard is requested.
                new Handler().postDelayed(new ShowSoftInputRunnable(this, inputEdit), 0);
                break;
        }
    }

    /**
     * 对方是否已把我拉入黑名单（payid=对方, targetid=自己），结果交给各按钮的回调
     */
    private void checkBlacklist(Callback callback) {
        // The parameters travel in the query string, and the POST body is an empty form.
        Request request = new Request.Builder()
                .url(Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid=" + otherId
                        + "&targetid=" + userId)
                .post(new FormBody.Builder().build()).build();
        // OkHttp runs the callback on a background thread, so any callback that touches views must
        // switch to the UI thread itself.
        new OkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * 按 sendType 发送：女用户须是认证女神，其他用户先查余额（search_balance_status → 2015）
     */
    void send() {
        if ("女".equals(Util.gender)) {
            if ("1".equals(Util.iszhubo)) {
                sendNow();
            } else {
                // Maps sendType to showNotGoddessWindow's index: 0 (text) gives 0, 1 (voice) gives
                // 4, and 2 or 3 (photos) give 5.
                showNotGoddessWindow(sendType == 0 ? 0 : sendType == 1 ? 4 : 5, emojiLayout);
            }
        } else {
            // Nothing is sent here; the balance reply comes back through the shared handler.
            request("search_balance_status", new String[]{userId, otherId});
        }
    }

    private void sendNow() {
        if (sendType == 0) {
            // The draft text is read here but not cleared, because clearing happens when the
            // own-message broadcast arrives.
            messageSender.sendPlainText(inputEdit.getText().toString());
        } else if (sendType == 1) {
            // getHostPort stops a recording that is still running, so the clip length includes
            // time up to this call.
            ChatSession2.HostPort hostPort = chatSession.getHostPort();
            // The voice payload is "path:duration", so a clip of 3500 ms is sent as the file path
            // followed by ":3500".
            messageSender.sendVoice(hostPort.host + ":" + hostPort.port);
        } else {
            // Uploads the image chosen by sendType, and the result goes to uploadCallback.
            new SxUploadTask(this, uploadCallback).execute(sendType == 2 ? voicePath : mediaPath, "");
        }
    }

    /**
     * 录音结束后发送语音
     */
    void sendVoice() {
        // Voice goes through the same gender and balance checks as text.
        sendType = 1;
        send();
    }

    // 选择相册图片
    void confirmSelection() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    // 拍照
    void openCameraIntent() {
        // Without EXTRA_OUTPUT, the camera app returns a small bitmap in the "data" extra, which
        // onActivityResult writes to disk itself.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    // 录制小视频
    void onPermissionsGranted() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Recording is capped at 20 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
        startActivityForResult(intent, pickVideoRequestCode);
    }

    // 求赏：送出对方求的礼物
    void confirmPopupAction() {
        // Gift-request content is split on commas, and fewer than three parts makes the later
        // indexing throw.
        String[] gift = msgList.get(selectedPosition).getContent().split(",");
        GiftPanelManager.getInstance().rewardRedPacket(this, anchorView, userId, otherId, targetName, targetAvatar, true);
        giftId = gift[0];
        giftName = gift[1];
        giftValue = gift[2];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or one that returned no intent, sends nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only request codes 0 (gallery) and 1 (camera) act here; any other code, such as the
        // video capture's 1005, falls through.
        if (requestCode == 0) {
            Uri uri = data.getData();
            // The MediaStore DATA column gives a file path when the provider exposes one, and
            // otherwise the URI's own path is used.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                voicePath = cursor.getString(0);
                cursor.close();
            } else {
                voicePath = uri.getPath();
            }
            sendType = 2;
            send();
        } else if (requestCode == 1) {
            // The returned bitmap is compressed at quality 100 into a JPEG named by the current
            // second.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            mediaPath = Environment.getExternalStorageDirectory() + "/" + fileDateFormat.format(new Date()) + ".jpg";
            // try-with-resources closes the stream; a write failure is only logged, and the send
            // still goes ahead.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(mediaPath)))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            sendType = 3;
            send();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 消息状态（bak6 消息号, bak3, 状态, 文字）告知对方
     */
    void reportMsgStatus(String msgId, String mood, String status, String text) {
        // Packs the report into one handler message: what 40, arg1 the parsed status and obj
        // "msgId:mood:text". For example, ("12", "a", "1", "hi") gives arg1 1 and obj "12:a:hi". A
        // non-numeric status throws NumberFormatException before anything is posted.
        handler.sendMessage(handler.obtainMessage(40, Integer.parseInt(status), 0, msgId + ":" + mood + ":" + text));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open face panel and consumes the key, so the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && morePanel.getVisibility() == View.VISIBLE) {
            morePanel.setVisibility(View.GONE);
            return true;
        }
        // Otherwise the markers are cleared and any voice playback is released before the default
        // back handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChatSession.currentChatId = "";
            ChatSession.currentChatUser = "";
            ChatSession2.reset();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate must be unregistered here.
        unregisterReceiver(sessionReceiver);
        unregisterReceiver(msgReceiver);
    }

    /**
     * 弹出窗口并把背景调暗，关闭时由 onDismiss 恢复
     */
    private PopupWindow show(View content, View anchor, float alpha, PopupWindow.OnDismissListener onDismiss) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // Dims the whole activity window, so 0.4 leaves it at 40% opacity; nothing here undoes it,
        // and the dismiss listener passed in must restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        // The popup is always centred; the anchor only provides the window to attach to.
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The dismiss listener is attached after showing, so it covers every later way the window
        // closes.
        window.setOnDismissListener(onDismiss);
        return window;
    }

    private View inflate(int layout) {
        return LayoutInflater.from(this).inflate(layout, null);
    }

    // 关注 / 举报 / 黑名单 / 清空聊天记录 / 个人主页
    private void showMenu(View anchor) {
        View view = inflate(R.layout.poupwindow_more_01201);
        TextView follow = view.findViewById(R.id.guanzhu);
        TextView blacklist = view.findViewById(R.id.heimingdan);
        follow.setText(attentionMenuText);
        blacklist.setText(blacklistMenuText);
        follow.setOnClickListener(new AttentionClickListener(this, follow));
        view.findViewById(R.id.jubao).setOnClickListener(new ReportClickListener(this));
        blacklist.setOnClickListener(new BlacklistToggleClickListener(this, blacklist));
        view.findViewById(R.id.clear).setOnClickListener(new AddFriendClickListener(this));
        view.findViewById(R.id.gerenzhuye).setOnClickListener(new OpenProfileClickListener(this));
        // An alpha of 1 leaves the background undimmed for the menu.
        menuPopup = show(view, anchor, 1f, new KfMenuDismissListener(this));
    }

    // 拉黑确认
    void addToBlacklist(View anchor) {
        View view = inflate(R.layout.showpopupspwindow_black2_01201);
        view.findViewById(R.id.cancel).setOnClickListener(new KfCancelClickListener(this));
        view.findViewById(R.id.look).setOnClickListener(new KfBlacklistAddClickListener(this));
        // The add and remove confirmations share blacklistPopup and differ in layout, confirm
        // action and dismiss listener.
        blacklistPopup = show(view, anchor, 0.4f, new KfPopupDismissListener(this));
    }

    // 移出黑名单确认
    void removeFromBlacklist(View anchor) {
        View view = inflate(R.layout.showpopupspwindow_black1_01201);
        view.findViewById(R.id.cancel).setOnClickListener(new KfCancelClickListener(this));
        view.findViewById(R.id.look).setOnClickListener(new BlacklistAddSecondClickListener(this));
        blacklistPopup = show(view, anchor, 0.4f, new KfDialogDismissListener(this));
    }

    // 余额不足
    public void showPopupspWindow_charge(View anchor) {
        View view = inflate(R.layout.no_balance_01198);
        view.findViewById(R.id.select_cancel).setOnClickListener(new ChatKfCloseClick(this));
        view.findViewById(R.id.select_charge).setOnClickListener(new ChatKfRechargeWalletClick(this));
        // showBalancePopup uses the same layout with different close, recharge and dismiss
        // handlers.
        popupWindow = show(view, anchor, 0.4f, new ChatKfPopupDismiss(this));
    }

    void showBalancePopup(View anchor, int type) {
        View view = inflate(R.layout.no_balance_01198);
        view.findViewById(R.id.select_cancel).setOnClickListener(new ChatKfPopupCloseClick(this));
        view.findViewById(R.id.select_charge).setOnClickListener(new RechargeClickListener2(this));
        popupWindow = show(view, anchor, 0.4f, new ChatKfPopupDismissRestore(this));
    }

    // 求赏：对方求的礼物
    public void showPopupspWindow_dashang(View anchor) {
        View view = inflate(R.layout.popup_want_gift);
        // Gift-request content must split into at least four comma parts, with the name at index
        // 1, the coin value at 2 and the image URL at 3.
        String[] gift = msgList.get(selectedPosition).getContent().split(",");
        ((TextView) view.findViewById(R.id.gift_name)).setText(gift[1]);
        ((TextView) view.findViewById(R.id.price)).setText("赠送该礼物需要" + gift[2] + "金币");
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(gift[3], (ImageView) view.findViewById(R.id.giftImg));
        view.findViewById(R.id.ok).setOnClickListener(new ChatKfHideAndDismissClick(this));
        view.findViewById(R.id.cancle).setOnClickListener(new KfPopupClickListener(this));
        popupWindow = show(view, anchor, 0.4f, new KfPopupRestoreListener(this));
    }

    // 私密视频：选择视频 / 录制
    public void showPopupspWindow_shipin(View anchor) {
        View view = inflate(R.layout.pop_shipin_01201);
        view.findViewById(R.id.xuanze).setOnClickListener(new PickVideoClickListener(this));
        view.findViewById(R.id.quxiao).setOnClickListener(new PermissionClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new PopupCancelClickListener(this));
        // This popup dims the window to 0.5 instead of 0.4.
        popupWindow = show(view, anchor, 0.5f, new PopupDismissListener(this));
    }

    // 开通会员
    public void showPopupspWindow_vip(View anchor) {
        View view = inflate(R.layout.not_vip_01198);
        String[] tips = {"发送文字信息(如对方收费,仍需消耗金币)", "发送语音信息(如对方收费,仍需消耗金币)",
                "发送付费私密照片(阅后即焚)", "发送付费私密照片(阅后即焚)", "发送付费私密小视频(阅后即焚)",
                "无限制视频通话喔(如对方收费,仍需消耗金币)", "无限制语音通话喔(如对方收费,仍需消耗金币)"};
        // tips is indexed by chatType, where indexes 2 and 3 share one text; a value outside 0 to
        // 6 leaves the layout's own text.
        if (chatType >= 0 && chatType < tips.length) {
            ((TextView) view.findViewById(R.id.tishi_text)).setText("亲,您还不是VIP,升级VIP后可以" + tips[chatType]);
        }
        view.findViewById(R.id.look).setOnClickListener(new KfDismissClickListener(this));
        view.findViewById(R.id.become_vip).setOnClickListener(new ChatKfVipWalletClick(this));
        popupWindow = show(view, anchor, 0.4f, new KfDismissRestoreListener(this));
    }

    // 相册 / 拍照
    public void showPopupspWindow_xiangce(View anchor) {
        View view = inflate(R.layout.pop_xiangce_01201);
        view.findViewById(R.id.xuanze).setOnClickListener(new KfSendClickListener(this));
        view.findViewById(R.id.quxiao).setOnClickListener(new KfDismissClickListener2(this));
        view.findViewById(R.id.cancel).setOnClickListener(new KfDismissClickListener3(this));
        view.setOnTouchListener(new TouchDismissListener(this));
        popupWindow = show(view, anchor, 0.5f, new KfDismissListener2(this));
    }

    // 非认证女神
    public void showNotGoddessWindow(int type, View anchor) {
        View view = inflate(R.layout.not_goddes_01198);
        String[] what = {"发消息", "发起视频邀请", "发起语音邀请", "求赏", "发送语音消息", "发送私密照片", "发送私密小视频"};
        // send() passes 0, 4 or 5 here; any index outside 0 to 6 keeps the layout's default text.
        if (type >= 0 && type < what.length) {
            ((TextView) view.findViewById(R.id.info)).setText("你还不是认证女神,仅认证女神能" + what[type] + "喔");
        }
        view.findViewById(R.id.see_see).setOnClickListener(new KfPopupCloseListener(this));
        view.findViewById(R.id.become_goddes).setOnClickListener(new KfIdentityClickListener(this));
        popupWindow = show(view, anchor, 0.4f, new KfCloseRestoreListener(this));
    }

    // 查看私密照片(0)或视频(1)：消息内容 url$$价格
    void showOperationPopup(View anchor, int level, int position) {
        View view = inflate(R.layout.showpopupspwindow_pay_01201);
        // "$$" is escaped because $ is a regex anchor. Content "u$$10$$30" gives a photo price of
        // 10 and a video price of 30, and a video message needs three parts.
        String price = msgList.get(position).getContent().split("\\$\\$")[level == 0 ? 1 : 2];
        ((TextView) view.findViewById(R.id.tt)).setText((level == 0 ? "查看私密图片消耗" : "查看私密视频消耗") + price + "金币");
        ((TextView) view.findViewById(R.id.ttt)).setText("（私密信息，阅后即焚）");
        view.findViewById(R.id.cancel).setOnClickListener(new DismissChatPopupClickListener(this));
        // The listener receives the price string as displayed, together with the level and the
        // list position.
        view.findViewById(R.id.look).setOnClickListener(new PayClickListener(this, price, level, position));
        view.setOnTouchListener(new DismissPopupOnTouchListener(this));
        popupWindow = show(view, anchor, 0.4f, new RestoreWindowAlphaOnDismiss(this));
    }

    // 标记消息状态
    void showPositionPopup(View anchor, int position) {
        // Reuses the remove-from-blacklist layout, and both buttons receive the same list
        // position.
        View view = inflate(R.layout.showpopupspwindow_black1_01201);
        view.findViewById(R.id.look).setOnClickListener(new KfMsgStatusClickListener(this, position));
        view.findViewById(R.id.cancel).setOnClickListener(new KfMsgStatusAltClickListener(this, position));
        statusPopup = show(view, anchor, 0.4f, new PopupDismissListener2(this));
    }
}
