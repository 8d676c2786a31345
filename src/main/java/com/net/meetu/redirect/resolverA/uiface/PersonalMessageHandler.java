/*
 * Applies the results of background requests to a Personal_details_01198 screen, choosing a branch
 * by msg.what. Results arrive either as lists (gift items or UserInfo records) or as raw server
 * strings. List branches fill views and cache values on the activity, while string branches parse
 * JSON or look for "1" in the text to decide success. The branches depend on one another: case 100
 * stores userId and othersGender, which cases 110, 130, 140 and 143 read, and case 110 stores the
 * call prices that case 143 compares against the balance. Case 100 and case 2001 start further
 * requests that use activity.handler as their reply target.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.Gravity;
import android.view.View;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.uiface.ChatActivity_KF;
import com.net.meetu.redirect.resolverC.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.adapter.TeamRequest;
import app.call.ui.CallRequestHandler;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the activity's fields directly. The activity reference is fixed at
 * construction, so every branch works on the same screen instance.
 */
class PersonalMessageHandler extends Handler {
    final Personal_details_01198 activity;

    PersonalMessageHandler(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result;
        super.handleMessage(msg);
        String str;
        UsersRequest usersRequest;
        ArrayList<GiftItem> tempPhotos;
        ArrayList<GiftItem> photos;
        GridGiftAdapter adapter;
        ZhuboInfo info;
        CallRequestHandler handler;
        Toast toast;
        switch (msg.what) {
            // Gift list: keeps only items whose count string is not "0". For example, counts
            // ["0","3","1"] produce a grid of two entries. The test is a string comparison, so a
            // count such as "00" would still be kept.
            case 10 /*10*/:
                str = "0";
                photos = (ArrayList) msg.obj;
                tempPhotos = new ArrayList();
                for (int i3 = 0; i3 < photos.size(); i3++) {
                    if (!((GiftItem) photos.get(i3)).getCount().equals(str)) {
                        tempPhotos.add(photos.get(i3));
                    }
                }
                // A new adapter is built from the filtered list on each message and replaces
                // whatever adapter photoGrid held before.
                adapter = new GridGiftAdapter(tempPhotos, this.activity);
                this.activity.photoGrid.setAdapter(adapter);
                break;
            case 11 /*11*/:
                try {
                    // Expects a JSON object with an integer "count", shown in brackets:
                    // {"count":5} becomes "(5)". If parsing fails or the key is missing, the text
                    // keeps its previous value and the raw string is logged.
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    LogDetect.send("01205", "gift_count反馈字符串：" + jsonObject);
                    int giftCount = jsonObject.getInt("count");
                    this.activity.tipSumText.setText("(" + giftCount + ")");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    LogDetect.send("01205", "EXCEPTION 解析json字符串出错！" + ((String) msg.obj));
                }
                break;
            case 100 /*100*/:
                Log.v("JUMP", "CloseLoadingDialog");
                // The loading dialog is closed before the list is checked, so it also closes when
                // the user lookup returns nothing.
                Util.getInstance().CloseLoadingDialog();
                this.activity.showPhotos = (ArrayList) msg.obj;
                LogDetect.send("用户信息---Handler", this.activity.showPhotos);
                // Only the first UserInfo record is used. A null or empty list leaves every view
                // and cached field unchanged, and no follow-up requests are started.
                if (this.activity.showPhotos != null && this.activity.showPhotos.size() != 0) {
                    boolean isOtherMale;
                    this.activity.avatarUrl = ((UserInfo) this.activity.showPhotos.get(0)).getPhotos();
                    // An empty photo string shows a placeholder background. Otherwise the carousel
                    // adapter is attached first and then fed the URLs produced by splitPhotoUrls.
                    if ("".equals(this.activity.avatarUrl)) {
                        this.activity.carouselLayout.setBackgroundResource(R.mipmap.nofound);
                    } else {
                        this.activity.carousel.setAdapter(this.activity.carouselAdapter);
                        this.activity.carouselAdapter.setData(this.activity.splitPhotoUrls(this.activity.avatarUrl));
                    }
                    if (((UserInfo) this.activity.showPhotos.get(0)).getHeadpic().contains("http")) {
                        ImageLoader.getInstance().displayImage(((UserInfo) this.activity.showPhotos.get(0)).getHeadpic(), this.activity.userPhoto, this.activity.displayOptions);
                        ImageLoader.getInstance().displayImage(((UserInfo) this.activity.showPhotos.get(0)).getHeadpic(), this.activity.userPhoto2, this.activity.displayOptions);
                        ImageLoader.getInstance().displayImage(((UserInfo) this.activity.showPhotos.get(0)).getHeadpic(), this.activity.userPhoto3, this.activity.displayOptions);
                        this.activity.othersNickname = ((UserInfo) this.activity.showPhotos.get(0)).getHeadpic();
                    } else {
                        ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + ((UserInfo) this.activity.showPhotos.get(0)).getHeadpic(), this.activity.userPhoto, this.activity.displayOptions);
                        this.activity.othersNickname = "http://" + Util.serverIP + ":8090/img/imgheadpic/" + ((UserInfo) this.activity.showPhotos.get(0)).getHeadpic();
                    }
                    // userId must be assigned here, before requestGiftCount and the gift_record
                    // request below, because both of them send it.
                    this.activity.userId = ((UserInfo) this.activity.showPhotos.get(0)).getId();
                    this.activity.nicknameText.setText(((UserInfo) this.activity.showPhotos.get(0)).getNickname());
                    this.activity.nicknameText2.setText(((UserInfo) this.activity.showPhotos.get(0)).getNickname());
                    this.activity.nicknameText3.setText(((UserInfo) this.activity.showPhotos.get(0)).getNickname());
                    this.activity.othersName = ((UserInfo) this.activity.showPhotos.get(0)).getNickname();
                    this.activity.othersGender = ((UserInfo) this.activity.showPhotos.get(0)).getGender();
                    // Only the exact value "女" (female) selects the female icons and the
                    // received-gift label. Any other gender value, including an empty one, takes
                    // the male branch. That branch also restyles genderAgeLayout and sets
                    // isOtherMale, which chooses which gift count is requested.
                    if ("女".equals(((UserInfo) this.activity.showPhotos.get(0)).getGender())) {
                        isOtherMale = false;
                        this.activity.genderIcon.setBackgroundResource(R.mipmap.icon_female);
                        this.activity.genderIcon2.setBackgroundResource(R.mipmap.icon_female);
                        this.activity.genderIcon3.setBackgroundResource(R.mipmap.icon_female);
                        this.activity.getTipText.setText(this.activity.getString(R.string.person_gift_recv));
                    } else {
                        isOtherMale = true;
                        this.activity.genderIcon.setBackgroundResource(R.mipmap.icon_male);
                        this.activity.genderIcon2.setBackgroundResource(R.mipmap.icon_male);
                        this.activity.genderIcon3.setBackgroundResource(R.mipmap.icon_male);
                        this.activity.getTipText.setText("送出礼物");
                        this.activity.genderAgeLayout.setBackgroundResource(R.drawable.boyfangjiao_01198);
                    }
                    LogDetect.send("01205", "what = 100  GiftPannelManager_01205.SearchUserGiftCount called");
                    // The gift count is requested for the profile's user, with activity.handler
                    // passed as the reply target.
                    GiftPanelManager.requestGiftCount(this.activity.userId, isOtherMale, this.activity.handler);
                    this.activity.ageText.setText(((UserInfo) this.activity.showPhotos.get(0)).getAge());
                    this.activity.ageText2.setText(((UserInfo) this.activity.showPhotos.get(0)).getAge());
                    this.activity.ageText3.setText(((UserInfo) this.activity.showPhotos.get(0)).getAge());
                    // The job text is set only when a profession is present, so an empty
                    // profession leaves the text as it was. The placeholder values "xxx" and "xx"
                    // are shown as "Undisclosed".
                    if (!((UserInfo) this.activity.showPhotos.get(0)).getProfession().isEmpty()) {
                        String occupation = ((UserInfo) this.activity.showPhotos.get(0)).getProfession();
                        if ("xxx".equals(occupation) || "xx".equals(occupation)) {
                            occupation = "Undisclosed";
                        }
                        this.activity.jobText.setText(occupation);
                    }
                    // Units are appended to the raw strings: height "170" is shown as "170cm", and
                    // distance "3" as "3 km".
                    this.activity.heightText.setText(((UserInfo) this.activity.showPhotos.get(0)).getHeight() + "cm");
                    this.activity.weightText.setText(((UserInfo) this.activity.showPhotos.get(0)).getWeight() + "kg");
                    this.activity.uidText.setText(((UserInfo) this.activity.showPhotos.get(0)).getUid());
                    this.activity.addressText.setText(((UserInfo) this.activity.showPhotos.get(0)).getDistance() + " km");
                    // feedTipsText is updated only when a signature exists. With an empty
                    // signature, only signatureText receives the default line.
                    if (((UserInfo) this.activity.showPhotos.get(0)).getSignature().isEmpty()) {
                        this.activity.signatureText.setText("本宝宝暂时没想到个性签名！~");
                    } else {
                        this.activity.signatureText.setText(((UserInfo) this.activity.showPhotos.get(0)).getSignature());
                        this.activity.feedTipsText.setText(((UserInfo) this.activity.showPhotos.get(0)).getSignature());
                    }
                    // A non-empty show cover reveals the show section with its video, crops the
                    // cover, fixes the section height at 180 and loads the cover through Glide
                    // with both transforms. Without a cover, only the scale type changes and the
                    // section keeps its current visibility.
                    if (!((UserInfo) this.activity.showPhotos.get(0)).getShowCover().isEmpty()) {
                        this.activity.setShowVisibility(true, ((UserInfo) this.activity.showPhotos.get(0)).getShowVideo(), ((UserInfo) this.activity.showPhotos.get(0)).getShowCover());
                        this.activity.showImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        this.activity.showLayout.setLayoutHight(180);
                        Glide.with(this.activity).load(((UserInfo) this.activity.showPhotos.get(0)).getShowCover()).transform(this.activity.glideHelper, this.activity.roundTransform).into(this.activity.showImage);
                        this.activity.showNumText.setText("" + ((UserInfo) this.activity.showPhotos.get(0)).getShowCount());
                    } else {
                        this.activity.showImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    if (!((UserInfo) this.activity.showPhotos.get(0)).getFeedCover().isEmpty()) {
                        // Mirrors the show section for the feed cover. feedAge is inserted as an
                        // integer into the age_feed_txt format string.
                        this.activity.setFeedVisibility(true, ((UserInfo) this.activity.showPhotos.get(0)).getFeedCover());
                        this.activity.feedVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        this.activity.feedLayout.setLayoutHight(180);
                        Glide.with(this.activity).load(((UserInfo) this.activity.showPhotos.get(0)).getFeedCover()).transform(this.activity.glideHelper, this.activity.roundTransform).into(this.activity.feedVideoImage);
                        this.activity.feedNumText.setText("" + ((UserInfo) this.activity.showPhotos.get(0)).getFeedCount());
                        this.activity.feedAgeText.setText(String.format(this.activity.getString(R.string.age_feed_txt), new Object[]{Integer.valueOf(((UserInfo) this.activity.showPhotos.get(0)).getFeedAge())}));
                    } else {
                        this.activity.feedVideoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    // spareCode3 caches the is_public_contact value, which the log describes as 1
                    // for public and 0 for not public.
                    this.activity.spareCode3 = ((UserInfo) this.activity.showPhotos.get(0)).getIsPublicContact();
                    LogDetect.send(LogDetect.DataType.specialType, "是否公开个人联系方式：1公开0不公开---is_public_contact", this.activity.spareCode3);
                    String[] strArray;
                    // the last argument is "0" for a male user, "1" otherwise
                    if (this.activity.othersGender.equals("男")) {
                        strArray = new String[]{"1", this.activity.userId, "0"};
                        // Each gift_record request runs on its own new thread. Its first argument
                        // is "1" in both gender branches.
                        usersRequest = new UsersRequest("gift_record", strArray, this.activity.handler);
                        new Thread(usersRequest.runnable).start();
                    } else {
                        strArray = new String[]{"1", this.activity.userId, "1"};
                        usersRequest = new UsersRequest("gift_record", strArray, this.activity.handler);
                        new Thread(usersRequest.runnable).start();
                    }
                }
                break;
            case 110 /*110*/:
                // Call prices from the second lookup. A price of "0" always resets the cached
                // string and number to 0. A non-zero price is stored and parsed only when the
                // other user is not "男" (male), so for a male profile the earlier values stay in
                // place. othersGender comes from case 100. spareCount1 holds the video price and
                // spareCount2 the voice price, and case 143 compares each of them against the
                // balance.
                this.activity.feedPhotos = (ArrayList) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "用户信息---Handler", this.activity.feedPhotos);
                if (this.activity.feedPhotos != null && this.activity.feedPhotos.size() != 0) {
                    if ("0".equals(((UserInfo) this.activity.feedPhotos.get(0)).getVideoPrice())) {
                        this.activity.spareCode1 = "0";
                        this.activity.spareCount1 = 0;
                    } else if (!"男".equals(this.activity.othersGender)) {
                        this.activity.spareCode1 = ((UserInfo) this.activity.feedPhotos.get(0)).getVideoPrice();
                        // Integer.parseInt requires a plain integer string. For example, "20"
                        // gives 20, while a value like "20.5" would throw.
                        this.activity.spareCount1 = Integer.parseInt(this.activity.spareCode1);
                    }
                    if ("0".equals(((UserInfo) this.activity.feedPhotos.get(0)).getVoicePrice())) {
                        this.activity.spareCode2 = "0";
                        this.activity.spareCount2 = 0;
                    } else if (!"男".equals(this.activity.othersGender)) {
                        this.activity.spareCode2 = ((UserInfo) this.activity.feedPhotos.get(0)).getVoicePrice();
                        this.activity.spareCount2 = Integer.parseInt(this.activity.spareCode2);
                    }
                }
                break;
            case 120 /*120*/:
                // Follow state: any "1" anywhere in the response counts as followed, so "10"
                // matches as well. The _nor icon with state 1 means followed, and the _act icon
                // with state 0 means not followed.
                result = (String) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "是否已关注---Handler", result);
                if (result.contains("1")) {
                    this.activity.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_nor);
                    this.activity.attentionState = 1;
                } else {
                    this.activity.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_act);
                    this.activity.attentionState = 0;
                }
                break;
            case 130 /*130*/:
                result = (String) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "关注---Handler", result);
                // On success, the follow is saved under the key userId + "_attention" = 1 in the
                // "personal" preferences. The value is written synchronously with commit before
                // the state and icon change. On failure, only a toast is shown and attentionState
                // stays as it was.
                if (result.contains("1")) {
                    SharedPreferences.Editor editor = this.activity.getSharedPreferences("personal", 0).edit();
                    editor.putInt(this.activity.userId + "_attention", 1);
                    editor.commit();
                    this.activity.attentionState = 1;
                    this.activity.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_nor);
                    toast = Toast.makeText(this.activity.getApplicationContext(), R.string.attention_sucess, Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(this.activity.getApplicationContext(), R.string.attention_fail, Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case 140 /*140*/:
                result = (String) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "取消关注---Handler", result);
                Toast toastCancelSuc;
                // Unfollow mirrors case 130: on success, state 0 is stored under the same
                // preference key and the follow-action icon is restored. On failure, nothing but
                // the toast changes.
                if (result.contains("1")) {
                    this.activity.attentionState = 0;
                    SharedPreferences.Editor editor2 = this.activity.getSharedPreferences("personal", 0).edit();
                    editor2.putInt(this.activity.userId + "_attention", 0);
                    editor2.commit();
                    toastCancelSuc = Toast.makeText(this.activity.getApplicationContext(), R.string.person_attention_cancel_suc, Toast.LENGTH_SHORT);
                    toastCancelSuc.setGravity(Gravity.CENTER, 0, 0);
                    toastCancelSuc.show();
                    this.activity.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_act);
                } else {
                    toastCancelSuc = Toast.makeText(this.activity.getApplicationContext(), R.string.person_attention_cancel_fail, Toast.LENGTH_SHORT);
                    toastCancelSuc.setGravity(Gravity.CENTER, 0, 0);
                    toastCancelSuc.show();
                }
                break;
            case 143 /*143*/:
                // Fresh balance, online status and blacklist flag, read just before a call
                // attempt. The balance is parsed as an integer into spareCount4 and then compared
                // against the cached price of the chosen call type.
                this.activity.carouselPhotos = (ArrayList) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "金币余额666---Handler", this.activity.showPhotos);
                if (this.activity.carouselPhotos != null && this.activity.carouselPhotos.size() != 0) {
                    Personal_details_01198 personal_details_01198 = this.activity;
                    personal_details_01198.spareCount4 = Integer.parseInt(((UserInfo) this.activity.carouselPhotos.get(0)).getBalance());
                    LogDetect.send(LogDetect.DataType.specialType, "金币余额666---balance", Double.valueOf(this.activity.ratio));
                    personal_details_01198 = this.activity;
                    personal_details_01198.onlineStatus = ((UserInfo) this.activity.carouselPhotos.get(0)).getOnlineStatus();
                    String isBlack = ((UserInfo) this.activity.carouselPhotos.get(0)).getIsBlack();
                    LogDetect.send(LogDetect.DataType.specialType, "is_online---状态", this.activity.onlineStatus);
                    // 0 starts a video call, anything else a voice call
                    if (this.activity.spareCount5 == 0) {
                        // Checks run in a fixed order. First, a pair of the same gender is
                        // refused. Next, a female user who is not a host gets the not-set-price
                        // popup with code 1 (video here, 2 for voice). A female host opens
                        // ChatActivity_KF instead of a call. Finally, a male caller needs a
                        // balance strictly greater than the price. If myGender is neither value,
                        // nothing happens.
                        if (this.activity.myGender.equals(this.activity.othersGender)) {
                            toast = Toast.makeText(this.activity.getApplicationContext(), "不能对同性发视频!", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if ("女".equals(this.activity.myGender) && !"1".equals(this.activity.myIsHost)) {
                            this.activity.spareCount3 = 1;
                            this.activity.showNotSetPricePopup(this.activity.spareCount3, this.activity.returnLayout);
                        } else if ("女".equals(this.activity.myGender) && "1".equals(this.activity.myIsHost)) {
                            this.activity.intent = new Intent();
                            this.activity.intent.setClass(this.activity, ChatActivity_KF.class);
                            this.activity.intent.putExtra("id", this.activity.userId);
                            this.activity.intent.putExtra("nickname", this.activity.othersName);
                            this.activity.intent.putExtra("photo", this.activity.othersNickname);
                            this.activity.startActivity(this.activity.intent);
                        } else if ("男".equals(this.activity.myGender)) {
                            // A balance of 50 against a price of 50 shows the no-balance popup; a
                            // balance of 51 continues. Online status "4" (the toast says the other
                            // party is in a call) and isBlack "1" each stop the call with a toast.
                            if (this.activity.spareCount4 > this.activity.spareCount1) {
                                if ("4".equals(this.activity.onlineStatus)) {
                                    toast = Toast.makeText(this.activity.getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else if ("1".equals(isBlack)) {
                                    toast = Toast.makeText(this.activity.getApplicationContext(), "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1视频-----------");
                                    // The channel name is the current time in milliseconds, as a
                                    // string. In ZhuboInfo, the trailing 1, 1 and the video price
                                    // mark this as a video call; the voice path below passes 1, 2
                                    // and the voice price.
                                    String channel = "" + new Date().getTime();
                                    ZhuboInfo videoChannelInfo = new ZhuboInfo(this.activity.userId, this.activity.othersName, this.activity.othersNickname, channel, 1, 1, this.activity.spareCode1);
                                    CallRequestHandler callRequestHandler = new CallRequestHandler(this.activity);
                                    GukeActivity.startPushedCallWithCallback(this.activity, videoChannelInfo, callRequestHandler);
                                }
                            } else {
                                this.activity.showPopupspWindow_no_balance(this.activity.returnLayout);
                            }
                        }
                    } else if (this.activity.myGender.equals(this.activity.othersGender)) {
                        toast = Toast.makeText(this.activity.getApplicationContext(), "不能对同性发视频!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if ("女".equals(this.activity.myGender) && !"1".equals(this.activity.myIsHost)) {
                        this.activity.spareCount3 = 2;
                        this.activity.showNotSetPricePopup(this.activity.spareCount3, this.activity.returnLayout);
                    } else if ("女".equals(this.activity.myGender) && "1".equals(this.activity.myIsHost)) {
                        this.activity.intent = new Intent(this.activity, ChatActivity_KF.class);
                        this.activity.intent.putExtra("id", this.activity.userId);
                        this.activity.intent.putExtra("nickname", this.activity.othersName);
                        this.activity.intent.putExtra("photo", this.activity.othersNickname);
                        this.activity.startActivity(this.activity.intent);
                    } else if ("男".equals(this.activity.myGender)) {
                        // The voice path compares the balance with spareCount2, the voice price.
                        // It then checks only the online status before starting the call.
                        if (this.activity.spareCount4 > this.activity.spareCount2) {
                            if ("4".equals(this.activity.onlineStatus)) {
                                toast = Toast.makeText(this.activity.getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                                String channel = "" + new Date().getTime();
                                info = new ZhuboInfo(this.activity.userId, this.activity.othersName, this.activity.othersNickname, channel, 1, 2, this.activity.spareCode2);
                                handler = new CallRequestHandler(this.activity);
                                GukeActivity.startPushedCallWithCallback(this.activity, info, handler);
                            }
                        } else {
                            this.activity.showPopupspWindow_no_balance(this.activity.returnLayout);
                        }
                    }
                }
                break;
            case 180 /*180*/:
                // The visitor-record result is only logged, as success when the response contains
                // "1" and as failure otherwise. No view or field changes.
                result = (String) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "添加访客记录---Handler", result);
                if (result.contains("1")) {
                    LogDetect.send(LogDetect.DataType.specialType, "添加访客记录---Handler", "成功");
                } else {
                    LogDetect.send(LogDetect.DataType.specialType, "添加访客记录---Handler", "失败");
                }
                break;
            case 2001 /*2001*/:
                // Say-hi: sayHiAllowed is cleared and the success toast appears before the "sayhi"
                // request is sent. The request carries the current user's id and the profile's
                // userId, and runs on a new thread with activity.handler as its reply target.
                this.activity.sayHiAllowed = false;
                toast = Toast.makeText(this.activity.getApplicationContext(), R.string.hello_sucess, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                TeamRequest teamRequest = new TeamRequest("sayhi", new String[]{Util.userid, this.activity.userId}, this.activity.handler);
                new Thread(teamRequest.taskRunner.get()).start();
                break;
            case 2011 /*2011*/:
                // 查看联系方式：扣费后返回对方的联系方式；没有结果表示余额不足
                ArrayList<UserInfo> costs = (ArrayList) msg.obj;
                // A null list, an empty list and a record with an empty phone are all handled the
                // same way. Otherwise, the phone is inserted into the person_contact string and
                // shown.
                if (costs == null || costs.isEmpty() || costs.get(0).getPhone().isEmpty()) {
                    this.activity.showPopupspWindow_no_balance(this.activity.returnLayout);
                } else {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.person_contact, costs.get(0).getPhone()));
                }
                break;
            case 2002 /*2002*/:
                // Reply for a greeting that was already sent: only a toast is shown, and
                // sayHiAllowed is not changed.
                toast = Toast.makeText(this.activity.getApplicationContext(), R.string.hello_already, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case 20100 /*20100*/:
                // Caches the "status" string in spareFlag1. Both the try and the catch end the
                // switch, so a parse failure only prints the stack trace and keeps the previous
                // value.
                result = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    this.activity.spareFlag1 = jsonObject.getString("status");
                    break;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    break;
                }
            case 20101 /*20101*/:
                // Caches the blacklist "status" string, which case 2013 later toggles after a
                // successful blacklist operation.
                result = (String) msg.obj;
                try {
                    JSONObject jsonObject3 = new JSONObject(result);
                    this.activity.blacklistFlag = jsonObject3.getString("status");
                    break;
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    break;
                }
            case 2013 /*2013*/:
                result = (String) msg.obj;
                try {
                    JSONObject jsonObject4 = new JSONObject(result);
                    LogDetect.send(LogDetect.DataType.specialType, "jsonObject：", jsonObject4);
                    // When "success" is "1", blacklistFlag flips: "1" becomes "0", and any other
                    // value becomes "1". A missing "success" key throws JSONException, which is
                    // caught below.
                    if ("1".equals(jsonObject4.getString("success"))) {
                        if (this.activity.blacklistFlag.equals("1")) {
                            this.activity.blacklistFlag = "0";
                        } else {
                            this.activity.blacklistFlag = "1";
                        }
                        ToastUtil.show(this.activity, this.activity.getString(R.string.operation_sucess));
                        break;
                    }
                    ToastUtil.show(this.activity, this.activity.getString(R.string.operation_sucess));
                    break;
                } catch (JSONException e52) {
                    e52.printStackTrace();
                    break;
                }
        }
    }
}
