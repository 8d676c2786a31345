/*
 * Applies results delivered as Messages to a MyPageFragment, picking the work by msg.what and
 * writing straight into the fragment's views and fields and into static Util values. Codes 204 to
 * 211 show account data: today's income, balance, the full account record with prices, chat
 * switches and avatar, four ranking avatars, and a price refresh. Codes 212 to 214 and 220 ask the
 * fragment to reload user info and report the outcome of a settings change with a toast, and 110
 * drives the missed-call badge. Some cases rely on earlier ones: 211 keeps the labels that 206
 * marked closed, and 110 reads the Util.iszhubo flag that 206 sets.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.CircleCropTransformation;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built with Handler's no-argument constructor, so messages run on the looper of the thread that
 * created it; each case casts msg.obj to the payload type its code implies, so posting another
 * type under a code throws ClassCastException.
 */
class UiMessageHandler extends Handler {
    final  MyPageFragment host;

    UiMessageHandler(MyPageFragment host) {
        this.host = host;
    }

    /**
     * Every case returns after its UI update except the JSON parse failures in 212 to 214 and 110,
     * which store the exception and break to reach the single printStackTrace after the switch;
     * unknown codes do nothing.
     */
    @Override
    public void handleMessage(Message msg) {
        // Assigned only on the paths that break out of the switch; every other path returns, which
        // is what lets the printStackTrace call after the switch compile.
        JSONException e;
        switch (msg.what) {
            // obj is today's income as a String and must be non-null, since equals is called on
            // it; an empty string is shown as "0".
            case 204:
                host.textValue1 = (String) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "今日收入总额", "返回数据");
                if (host.textValue1.equals("")) {
                    host.incomeTodayText.setText("0");
                    return;
                } else {
                    host.incomeTodayText.setText(host.textValue1);
                    return;
                }
            // The constants sit on the left here, so an empty string and the literal text "null"
            // both show a balance of "0".
            case 205:
                host.textValue2 = (String) msg.obj;
                if (!"".equals(host.textValue2) && !"null".equals(host.textValue2)) {
                    host.balanceText.setText(host.textValue2);
                    return;
                } else {
                    host.balanceText.setText("0");
                    return;
                }
            // obj is a list whose first entry is the account record; an empty list leaves every
            // view and field as it was.
            case 206:
                host.accounts = (ArrayList) msg.obj;
                if (!host.accounts.isEmpty()) {
                    host.nicknameText.setText(host.accounts.get(0).getNickname());
                    host.idNumText.setText("ID:" + host.accounts.get(0).getUserId());
                    host.autoText.setText(host.accounts.get(0).getSignature());
                    // When is_goddess is "1", the Util flags isrealname and iszhubo are set to "1".
                    // Nothing here sets them back. Case 110 reads iszhubo to decide whether to
                    // show the missed-call badge.
                    if ("1".equals(host.accounts.get(0).getAuditState())) {
                        host.goddessImage.setBackgroundResource(R.mipmap.my_icon_godess_act);
                        host.becomeLayout.setVisibility(View.GONE);
                        host.missedCallIcon.setBackgroundResource(R.mipmap.my_icon_phone);
                        host.missedCallText.setText("未接来电");
                        Util.isrealname = "1";
                        Util.iszhubo = "1";
                    }
                    // results are unused; a non-numeric value throws here
                    Integer.parseInt(host.accounts.get(0).getTotalWithdrawals());
                    Integer.parseInt(host.accounts.get(0).getTotalRevenue());
                    Integer.parseInt(host.accounts.get(0).getBalance());
                    Integer.parseInt(host.accounts.get(0).getTotalRevenue());
                    Integer.parseInt(host.accounts.get(0).getTotalWithdrawals());
                    host.callMinutes = host.accounts.get(0).getTotalMin();
                    // The balance shown by case 205 is replaced here with the balance from the
                    // account record.
                    host.balanceText.setText("" + host.accounts.get(0).getBalance());
                    // is_goddess must be non-null here, or toString throws.
                    host.isNvshen = host.accounts.get(0).getAuditState().toString();
                    Util.invite_num = host.accounts.get(0).getInviteNum();
                    // A price of "0" shows as free; any other value shows as the price plus a
                    // per-minute or per-message coin unit. The closed branches below overwrite
                    // these labels when the matching channel is off.
                    if ("0".equals(host.accounts.get(0).getVoicechatPrice())) {
                        host.voiceText1.setText("免费");
                    } else {
                        host.voiceText1.setText(host.accounts.get(0).getVoicechatPrice() + "金币/分钟");
                    }
                    if ("0".equals(host.accounts.get(0).getVideochatPrice())) {
                        host.voiceText2.setText("免费");
                    } else {
                        host.voiceText2.setText(host.accounts.get(0).getVideochatPrice() + "金币/分钟");
                    }
                    if ("0".equals(host.accounts.get(0).getWordchatPrice())) {
                        host.voiceText3.setText("免费");
                    } else {
                        host.voiceText3.setText(host.accounts.get(0).getWordchatPrice() + "金币/条");
                    }
                    // The three prices are also kept as ints; a non-numeric price throws
                    // NumberFormatException, which nothing here catches, after the price labels
                    // have already been set.
                    host.missCallNum111 = Integer.parseInt(host.accounts.get(0).getVoicechatPrice());
                    host.missCallNum350 = Integer.parseInt(host.accounts.get(0).getVideochatPrice());
                    host.missCallNum = Integer.parseInt(host.accounts.get(0).getWordchatPrice());
                    // A flag of "0" means the channel is open: the on-switch is shown and the
                    // field is 0. Any other value shows the off-switch, sets the field to 1 and
                    // replaces the price label with the closed text, which case 211 later checks
                    // for.
                    if ("0".equals(host.accounts.get(0).getIsVoicechat())) {
                        host.voiceOnSwitch.setVisibility(View.VISIBLE);
                        host.voiceOffSwitch.setVisibility(View.GONE);
                        host.voiceChatOn = 0;
                    } else {
                        host.voiceOnSwitch.setVisibility(View.GONE);
                        host.voiceOffSwitch.setVisibility(View.VISIBLE);
                        host.voiceText1.setText("已关闭接听");
                        host.voiceChatOn = 1;
                    }
                    if ("0".equals(host.accounts.get(0).getIsVideochat())) {
                        host.videoOnSwitch.setVisibility(View.VISIBLE);
                        host.videoOffSwitch.setVisibility(View.GONE);
                        host.videoChatOn = 0;
                    } else {
                        host.videoOnSwitch.setVisibility(View.GONE);
                        host.videoOffSwitch.setVisibility(View.VISIBLE);
                        host.voiceText2.setText("已关闭接听");
                        host.videoChatOn = 1;
                    }
                    if ("0".equals(host.accounts.get(0).getIsWordchat())) {
                        host.wordOnSwitch.setVisibility(View.VISIBLE);
                        host.wordOffSwitch.setVisibility(View.GONE);
                        host.wordChatOn = 0;
                    } else {
                        host.wordOnSwitch.setVisibility(View.GONE);
                        host.wordOffSwitch.setVisibility(View.VISIBLE);
                        host.voiceText3.setText("已关闭通知");
                        host.wordChatOn = 1;
                    }
                    // The income from case 204 is overwritten with today_income from this list.
                    host.incomeTodayText.setText(host.accounts.get(0).getTodayIncome());
                    // The avatar and Util.headpic change only when the photo is non-empty. Otherwise the
                    // previous picture stays.
                    if (!"".equals(host.accounts.get(0).getHeadPic())) {
                        Util.headpic = host.accounts.get(0).getHeadPic();
                        // The new avatar is loaded circle-cropped with a border of width 2 in
                        // black, and the transformed result is what goes into the disk cache.
                        Glide.with(host.context).load(host.accounts.get(0).getHeadPic())
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .bitmapTransform(new CircleCropTransformation(host.context, 2, host.context.getResources().getColor(R.color.black)))
                                .into(host.headPhoto);
                        return;
                    }
                    return;
                }
                return;
            case 207:
                // Cases 207 to 210 each fill one ranking slot from the first entry of their list,
                // and all of them store into host.users, so the last list to arrive is the one
                // kept. Only 208 sets a placeholder when its list is empty. The others leave the
                // slot as it was.
                host.users = (ArrayList) msg.obj;
                if (!host.users.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.users.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .bitmapTransform(new CircleCropTransformation(host.context))
                            .into(host.iconImage1);
                    return;
                }
                return;
            case 208:
                host.users = (ArrayList) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "谁喜欢我list1", host.users);
                if (!host.users.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.users.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .bitmapTransform(new CircleCropTransformation(host.context))
                            .into(host.iconImage2);
                    return;
                } else {
                    host.iconImage2.setImageResource(R.drawable.my_image_unknown_head);
                    return;
                }
            case 209:
                host.users = (ArrayList) msg.obj;
                if (!host.users.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.users.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .bitmapTransform(new CircleCropTransformation(host.context))
                            .into(host.iconImage3);
                    return;
                }
                return;
            case 210:
                host.users = (ArrayList) msg.obj;
                if (!host.users.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.users.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .bitmapTransform(new CircleCropTransformation(host.context))
                            .into(host.iconImage4);
                    return;
                }
                return;
            // Refreshes only the price labels; each label is rewritten only when it does not show
            // the closed text, and the raw price strings go to textValue4 to textValue6. For
            // example, with voice closed and a video price of "5", voiceText1 keeps its closed
            // text and voiceText2 becomes 5 coins per minute.
            case 211:
                host.accounts = (ArrayList) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "价格list", host.accounts);
                if (!host.accounts.isEmpty()) {
                    if (!host.voiceText1.getText().toString().equals("已关闭接听")) {
                        host.textValue4 = host.accounts.get(0).getVoicechatPrice();
                        // The price is compared with equals on the value itself, so a null price
                        // from the list throws here.
                        if (host.accounts.get(0).getVoicechatPrice().equals("0")) {
                            host.voiceText1.setText("免费");
                        } else {
                            host.voiceText1.setText(host.accounts.get(0).getVoicechatPrice() + "金币/分钟");
                        }
                    }
                    if (!host.voiceText2.getText().toString().equals("已关闭接听")) {
                        host.textValue5 = host.accounts.get(0).getVideochatPrice();
                        if (host.accounts.get(0).getVideochatPrice().equals("0")) {
                            host.voiceText2.setText("免费");
                        } else {
                            host.voiceText2.setText(host.accounts.get(0).getVideochatPrice() + "金币/分钟");
                        }
                    }
                    if (!host.voiceText3.getText().toString().equals("已关闭通知")) {
                        host.textValue6 = host.accounts.get(0).getWordchatPrice();
                        if (host.accounts.get(0).getWordchatPrice().equals("0")) {
                            host.voiceText3.setText("免费");
                            return;
                        } else {
                            host.voiceText3.setText(host.accounts.get(0).getWordchatPrice() + "金币/条");
                            return;
                        }
                    }
                    return;
                }
                // An empty list counts as all prices being zero: every label not showing the
                // closed text is set to free.
                if (!host.voiceText1.getText().toString().equals("已关闭接听")) {
                    host.voiceText1.setText("免费");
                }
                if (!host.voiceText2.getText().toString().equals("已关闭接听")) {
                    host.voiceText2.setText("免费");
                }
                if (!host.voiceText3.getText().toString().equals("已关闭通知")) {
                    host.voiceText3.setText("免费");
                    return;
                }
                return;
            // Cases 212 to 214 behave the same way: loadUserInfo runs first, even if parsing then
            // fails, and then obj is parsed as JSON and a toast reports whether "success" is "1".
            case 212:
                host.loadUserInfo();
                host.textValue3 = (String) msg.obj;
                // Cleared before parsing, so after a JSONException host.resultJson is null rather
                // than the previous response.
                host.resultJson = null;
                try {
                    host.resultJson = new JSONObject(host.textValue3);
                    LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", host.resultJson.getString("success"));
                    // A missing "success" key makes getString throw JSONException, so that
                    // response shows no toast and falls through to printStackTrace.
                    if (host.resultJson.getString("success").equals("1")) {
                        Toast.makeText(host.context, "设置成功!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(host.context, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e1) {
                    e = e1;
                    break;
                }
            case 213:
                host.loadUserInfo();
                host.textValue3 = (String) msg.obj;
                host.resultJson = null;
                try {
                    host.resultJson = new JSONObject(host.textValue3);
                    LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", host.resultJson.getString("success"));
                    if (host.resultJson.getString("success").equals("1")) {
                        Toast.makeText(host.context, "设置成功!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(host.context, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e1) {
                    e = e1;
                    break;
                }
            case 214:
                host.loadUserInfo();
                host.textValue3 = (String) msg.obj;
                host.resultJson = null;
                try {
                    host.resultJson = new JSONObject(host.textValue3);
                    LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", host.resultJson.getString("success"));
                    if (host.resultJson.getString("success").equals("1")) {
                        Toast.makeText(host.context, "设置成功!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(host.context, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e1) {
                    e = e1;
                    break;
                }
            // obj is a status string where "0" means failure and any other value success; only the
            // success toast is centered. loadUserInfo and enableSwitches run first, and animDialog
            // is dismissed in both outcomes, so it must be non-null when 220 arrives.
            case 220:
                host.textValue1 = (String) msg.obj;
                host.loadUserInfo();
                host.enableSwitches();
                LogDetect.b(LogDetect.DataType.specialType, "状态修改提交结果", host.textValue1);
                Toast toast;
                if (host.textValue1.equals("0")) {
                    toast = Toast.makeText(host.context, "设置失败，请稍后重试", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(host.context, "设置成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
                host.animDialog.dismiss();
                return;
            // The "success" field of the JSON carries the missed-call count as text. The badge is
            // shown only when that count is above zero and Util.iszhubo is "1": "3" shows 3, and
            // "0" hides the badge.
            case 110:
                host.textValue3 = (String) msg.obj;
                host.resultJson = null;
                try {
                    host.resultJson = new JSONObject(host.textValue3);
                    LogDetect.b(LogDetect.DataType.specialType, "未接听数量_____： ", host.resultJson.getString("success"));
                    // A non-numeric count throws NumberFormatException, which the JSONException
                    // catch below does not handle.
                    int missedCount = Integer.parseInt(host.resultJson.getString("success"));
                    if (missedCount <= 0 || !"1".equals(Util.iszhubo)) {
                        host.missShowLayout.setVisibility(View.GONE);
                        return;
                    }
                    host.missShowLayout.setVisibility(View.VISIBLE);
                    host.missNumText.setText("" + missedCount);
                    return;
                } catch (JSONException e2) {
                    e = e2;
                    break;
                }
            default:
                return;
        }
        // Reached only through the break in a JSONException catch; all other paths return before
        // this point.
        e.printStackTrace();
    }
}
