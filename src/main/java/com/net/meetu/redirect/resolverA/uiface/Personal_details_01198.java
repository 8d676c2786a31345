/*
 * Reads the target user id from the intent and the viewer's id, gender and host flag from Util,
 * then wires every button. It then shows a loading dialog and posts PersonalInitTask, so initial
 * loading starts only after onCreate returns. Every request runs on a new thread, and all replies
 * go to PersonalMessageHandler, which is given this activity. The spare fields carry prices, flags
 * and the call type from a click to its reply. The more menu is inflated once and reused. Every
 * popup goes through showPopup, which dims the window and keeps only the newest PopupWindow in
 * popupWindow.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.getset.saypicts;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import app.recharge.bills.BlacklistRequest;

/**
 * 他人资料页：轮播照片、基本资料、关注、打招呼、收到的礼物、查看联系方式、举报、拉黑、视频/语音通话。
 * Extra "user_id" names the user shown. Server replies come back through handler
 * (PersonalMessageHandler).
 */
public class Personal_details_01198 extends Activity implements View.OnClickListener, ResultCallback.CarouselListener {

    PopupWindow popupWindow;
    Intent intent;
    Handler handler = new PersonalMessageHandler(this);

    /**
     * Replaced in onCreate by the user_id extra, which is null if the extra is missing.
     */
    String userId = "";
    String myUserId;
    String myGender;
    String myIsHost;
    String othersGender = "";
    String othersName = "";
    // 对方头像地址（通话、聊天时作 "photo" 传出）
    String othersNickname = "";
    String imageUrl = "";
    String avatarUrl = "";
    String onlineStatus;
    // 视频、语音价格；是否公开联系方式
    String spareCode1 = "0", spareCode2 = "0", spareCode3;
    // 对方是否拉黑了我；我是否拉黑了对方
    String spareFlag1 = "0", blacklistFlag = "0";
    /**
     * A value of 1 means the viewer already follows this user, so the more menu offers cancel. Any
     * other value offers follow.
     */
    int attentionState;
    // 1 视频价 2 语音价 3 未设价弹框类型 4 余额 5 通话类型(0视频 1语音)
    int spareCount1, spareCount2, spareCount3, spareCount4, spareCount5;
    boolean sayHiAllowed = true;
    double ratio;

    ArrayList<UserInfo> showPhotos, feedPhotos, carouselPhotos;

    ViewPager carousel;
    PicassoImageAdapter carouselAdapter;
    View carouselLayout;
    MyGridview photoGrid;
    HeightLayout showLayout, feedLayout;
    ImageView showImage, feedVideoImage;
    /**
     * Both transforms are built once in onCreate and reused for every image.
     */
    BitmapTransformation glideHelper, roundTransform;
    DisplayImageOptions displayOptions;
    View returnLayout;

    ImageView attentionIcon, sayHiIcon;
    View sayHiLayout;
    private TextView attentionText, blacklistText;
    private View morePopupView;

    ImageView userPhoto, userPhoto2, userPhoto3;
    TextView nicknameText, nicknameText2, nicknameText3;
    TextView ageText, ageText2, ageText3;
    ImageView genderIcon, genderIcon2, genderIcon3;
    View genderAgeLayout;
    TextView getTipText, tipSumText, jobText, heightText, weightText, uidText, addressText, signatureText;
    TextView feedTipsText, showNumText, feedNumText, feedAgeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_details_01198);
        userId = getIntent().getStringExtra("user_id");
        myUserId = Util.userid;
        myGender = Util.gender;
        myIsHost = Util.iszhubo;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.moren)
                .showImageOnFail(R.drawable.moren).cacheInMemory(true).build();
        glideHelper = new CenterCrop(this);
        roundTransform = new RoundCornerTransform(this);

        returnLayout = findViewById(R.id.returnback);
        returnLayout.setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
        carouselLayout = findViewById(R.id.carousel_layout);
        carousel = (ViewPager) findViewById(R.id.carousel);
        userPhoto = (ImageView) findViewById(R.id.user_photo);
        userPhoto2 = (ImageView) findViewById(R.id.user_photo2);
        userPhoto3 = (ImageView) findViewById(R.id.user_photo3);
        nicknameText = (TextView) findViewById(R.id.nickname);
        nicknameText2 = (TextView) findViewById(R.id.nickname2);
        nicknameText3 = (TextView) findViewById(R.id.nickname3);
        ageText = (TextView) findViewById(R.id.age);
        ageText2 = (TextView) findViewById(R.id.age2);
        ageText3 = (TextView) findViewById(R.id.age3);
        genderIcon = (ImageView) findViewById(R.id.gender);
        genderIcon2 = (ImageView) findViewById(R.id.gender2);
        genderIcon3 = (ImageView) findViewById(R.id.gender3);
        genderAgeLayout = findViewById(R.id.gender_age);
        getTipText = (TextView) findViewById(R.id.get_tip);
        tipSumText = (TextView) findViewById(R.id.tip_sum);
        jobText = (TextView) findViewById(R.id.job);
        heightText = (TextView) findViewById(R.id.height);
        weightText = (TextView) findViewById(R.id.weight);
        uidText = (TextView) findViewById(R.id.uid);
        addressText = (TextView) findViewById(R.id.address);
        signatureText = (TextView) findViewById(R.id.signature);
        showLayout = (HeightLayout) findViewById(R.id.show_layout);
        showImage = (ImageView) findViewById(R.id.show_image);
        showNumText = (TextView) findViewById(R.id.show_num);
        feedLayout = (HeightLayout) findViewById(R.id.feed_layout);
        feedVideoImage = (ImageView) findViewById(R.id.feed_image);
        feedNumText = (TextView) findViewById(R.id.feed_num);
        feedAgeText = (TextView) findViewById(R.id.feed_age);
        feedTipsText = (TextView) findViewById(R.id.feed_tips);
        photoGrid = (MyGridview) findViewById(R.id.gift_grid);
        photoGrid.setOnItemClickListener(new GiftListItemClickListener(this));
        findViewById(R.id.video_call).setOnClickListener(this);
        findViewById(R.id.voice_call).setOnClickListener(this);

        // 打过招呼的用户（prefs "personal" 中 <id>_hello = 1）按钮置灰
        sayHiLayout = findViewById(R.id.sayhi);
        sayHiIcon = (ImageView) findViewById(R.id.sayhi_icon);
        HelloClickListener helloClickListener = new HelloClickListener(this);
        // Mode 0 is MODE_PRIVATE. The key includes the target id, so the greyed-out state is kept
        // per user.
        if (getSharedPreferences("personal", 0).getInt(userId + "_hello", 0) == 1) {
            sayHiAllowed = false;
            sayHiIcon.setBackgroundResource(R.mipmap.hi_gray);
            // When the user has already been greeted, the click goes to SendMessageClickListener2,
            // which is handed the normal hello listener rather than the hello listener being set
            // directly.
            sayHiLayout.setOnClickListener(new SendMessageClickListener2(helloClickListener));
        } else {
            sayHiLayout.setOnClickListener(helloClickListener);
        }

        // 更多菜单：关注、查看联系方式、举报、拉黑、推广
        morePopupView = LayoutInflater.from(this).inflate(R.layout.personal_more_pop_01198, null);
        attentionIcon = (ImageView) morePopupView.findViewById(R.id.attention_icon);
        attentionText = (TextView) morePopupView.findViewById(R.id.attention_text);
        blacklistText = (TextView) morePopupView.findViewById(R.id.blacklist);
        morePopupView.findViewById(R.id.attention).setOnClickListener(new AttentionClickListener(this));
        // LookCostClickListener is also given returnLayout as a view to work with.
        morePopupView.findViewById(R.id.look_contact).setOnClickListener(new LookCostClickListener(this, returnLayout));
        morePopupView.findViewById(R.id.report).setOnClickListener(new ReportClickListener(this));
        // The blacklist item uses this activity's onClick, where it is matched by R.id.blacklist.
        blacklistText.setOnClickListener(this);
        morePopupView.findViewById(R.id.promote).setOnClickListener(new PersonalPromoteClickListener(this));
        morePopupView.findViewById(R.id.cancel).setOnClickListener(new PersonalCloseClickListener(this));

        Util.getInstance().ShowLoadingDialog(this);
        // Posting instead of calling directly runs PersonalInitTask on a later main-loop turn,
        // after the layout is set and the loading dialog is showing.
        handler.post(new PersonalInitTask(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.returnback) {
            finish();
        } else if (id == R.id.more) {
            // Both labels are recomputed on every open, so they reflect the latest attention and
            // blacklist values.
            attentionText.setText(getString(attentionState == 1 ? R.string.person_attention_cancel : R.string.person_attention));
            blacklistText.setText(getString("1".equals(blacklistFlag) ? R.string.person_blacklist_remove : R.string.person_blacklist_add));
            showPopup(morePopupView, v, Gravity.BOTTOM);
        } else if (id == R.id.blacklist) {
            // popupWindow holds the more menu at this point, because this item lives inside it.
            // The request sends the viewer id first and the target id second.
            popupWindow.dismiss();
            BlacklistRequest blacklistRequest = new BlacklistRequest("blacklist_add", new String[]{myUserId, userId}, handler);
            new Thread(blacklistRequest.task).start();
        } else if (id == R.id.video_call || id == R.id.voice_call) {
            // 先查余额和对方在线状态，143 里按性别、价格分流
            spareCount5 = id == R.id.video_call ? 0 : 1;
            AccountRequest balanceRequest = new AccountRequest("search_balance_status", new String[]{myUserId, userId}, handler);
            new Thread(balanceRequest.runnable).start();
        }
    }

    /** 轮播图点击：从该张开始打开大图浏览 */
    @Override
    public void onItemClick(int position) {
        ArrayList<saypicts> pictures = new ArrayList<>();
        // The viewer list is rebuilt from avatarUrl, so position has to index the same split
        // addresses. Every entry gets url "0".
        for (String url : splitPhotoUrls(avatarUrl)) {
            saypicts item = new saypicts();
            item.setPict(url);
            item.setUrl("0");
            pictures.add(item);
        }
        openImagePager(position, pictures);
    }

    /** 基本资料 → 100；记一次访问 → 180；聊天价格 → 110；对方/我的拉黑状态 → 20100/20101 */
    void loadBasicDetails() {
        // The five requests run in parallel on separate threads, so their replies reach the
        // handler in no fixed order.
        new Thread(new AccountRequest("search_basic_personal_details", new String[]{userId, myUserId}, handler).runnable).start();
        new Thread(new AccountRequest("my_visitor", new String[]{myUserId, userId}, handler).runnable).start();
        new Thread(new AccountRequest("search_chat_price_details", new String[]{userId}, handler).runnable).start();
        new Thread(new BlacklistRequest("blacklist_search", new String[]{userId, myUserId}, handler).task).start();
        new Thread(new BlacklistRequest("blacklist_searchzi", new String[]{myUserId, userId}, handler).task).start();
    }

    void initCarousel() {
        carouselAdapter = new PicassoImageAdapter(this, this, this);
    }

    void loadAttentionStatus() {
        // Sends the viewer id first and the target id second; the result reaches handler.
        AccountRequest attentionRequest = new AccountRequest("search_is_attention", new String[]{myUserId, userId}, handler);
        new Thread(attentionRequest.runnable).start();
    }

    /** "a.jpg,http://h/b.jpg" → 完整地址列表；文件名补全为服务器头像目录 */
    List<String> splitPhotoUrls(String photos) {
        List<String> urls = new ArrayList<>();
        for (String photo : photos.split(",")) {
            if (photo.isEmpty()) {
                continue;
            }
            // Any entry that contains http anywhere is taken as a full address as it is.
            urls.add(photo.contains("http") ? photo : "http://" + Util.serverIP + ":8090/img/imgheadpic/" + photo);
        }
        return urls;
    }

    void setShowVisibility(boolean visible, String videoUrl, String coverUrl) {
        showLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The click listener is set even when the block is hidden, so it is already in place if a
        // later call shows the block.
        showImage.setOnClickListener(new PersonalVideoClickListener(this, coverUrl, videoUrl));
    }

    void setFeedVisibility(boolean visible, String coverUrl) {
        feedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // As with the show block, the listener is attached whatever the visibility.
        feedVideoImage.setOnClickListener(new ShowPictureClickListener(this, coverUrl));
    }

    void openImagePager(int index, ArrayList<saypicts> pictures) {
        // The intent is kept in the shared intent field and replaces any earlier one.
        intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra(ImagePagerActivity.IMAGE_URLS_KEY, pictures);
        // index selects the picture shown first and is passed on unchecked.
        intent.putExtra(ImagePagerActivity.IMAGE_INDEX_KEY, index);
        startActivity(intent);
    }

    /** 女用户未设置价格（非主播）：1 视频 2 语音，去认证女神 */
    void showNotSetPricePopup(int type, View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.not_set_price_01198, null);
        ((TextView) view.findViewById(R.id.tishi_context)).setText(getString(type == 1 ? R.string.person_not_set_video_price : R.string.person_not_set_voice_price));
        view.findViewById(R.id.look).setOnClickListener(new PersonalDetailsCloseClick(this));
        view.findViewById(R.id.become_goddess).setOnClickListener(new RenzhengNvshenClickListener(this));
        showPopup(view, parent, Gravity.CENTER);
    }

    /** 对方未公开联系方式 */
    void showPopupspWindow_no(View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.personal_no_contact_pop_01198, null);
        view.findViewById(R.id.sure).setOnClickListener(new PersonalDetailsOkClick(this));
        showPopup(view, parent, Gravity.CENTER);
    }

    /** 余额不足，去充值 */
    void showPopupspWindow_no_balance(View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.no_balance_01198, null);
        view.findViewById(R.id.select_cancel).setOnClickListener(new PersonalDetailsCancelClick(this));
        view.findViewById(R.id.select_charge).setOnClickListener(new PersonalWalletClickListener(this));
        showPopup(view, parent, Gravity.CENTER);
    }

    private void showPopup(View view, View parent, int gravity) {
        // The more menu view is reused across openings, and a view that already has a parent
        // cannot be attached again. So it is detached from its old parent first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Each call replaces popupWindow, so only the newest popup can be dismissed through this
        // field.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (android.graphics.Bitmap) null));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% alpha while the popup shows.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PersonalDismissListener(this));
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }
}
