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

import jp.wasabeef.glide.transformations.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies results posted by background requests to the views of MyPageFragment. msg.what selects
 * the kind of result, and msg.obj must be the type cast for that case.
 */
class UiMessageHandler extends Handler {
    final  MyPageFragment host;

    UiMessageHandler(MyPageFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the JSON catch blocks in cases 212 to 214 and 110 leave the switch by break. Every
        // other path returns, so e is always assigned when the stack trace is printed.
        JSONException e;
        switch (msg.what) {
            case 204:
                // msg.obj must be a non-null String here, because equals is called on it. An empty
                // result is shown as "0".
                host.responseText = (String) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "今日收入总额", "返回数据");
                if (host.responseText.equals("")) {
                    host.incomeView.setText("0");
                    return;
                } else {
                    host.incomeView.setText(host.responseText);
                    return;
                }
            case 205:
                host.balanceText = (String) msg.obj;
                // The comparison starts from the literal, so a null obj, an empty string or the
                // text "null" all show "0".
                if (!"".equals(host.balanceText) && !"null".equals(host.balanceText)) {
                    host.coinView.setText(host.balanceText);
                    return;
                } else {
                    host.coinView.setText("0");
                    return;
                }
            case 206:
                // Only the first entry is used. An empty list returns without touching any view.
                host.infoList = (ArrayList) msg.obj;
                if (!host.infoList.isEmpty()) {
                    host.nameView.setText(host.infoList.get(0).r());
                    host.idView.setText("ID:" + host.infoList.get(0).z());
                    host.signView.setText(host.infoList.get(0).b());
                    // When j() is "1", the Util flags isrealname and iszhubo are set to "1".
                    // Nothing here sets them back. Case 110 reads iszhubo to decide whether to
                    // show the missed-call badge.
                    if ("1".equals(host.infoList.get(0).j())) {
                        host.genderView.setBackgroundResource(R.mipmap.my_icon_godess_act);
                        host.vipView.setVisibility(View.GONE);
                        host.callIcon.setBackgroundResource(R.mipmap.my_icon_phone);
                        host.callStatusView.setText("未接来电");
                        Util.isrealname = "1";
                        Util.iszhubo = "1";
                    }
                    // results are unused; a non-numeric value throws here
                    Integer.parseInt(host.infoList.get(0).w());
                    Integer.parseInt(host.infoList.get(0).v());
                    Integer.parseInt(host.infoList.get(0).c());
                    Integer.parseInt(host.infoList.get(0).v());
                    Integer.parseInt(host.infoList.get(0).w());
                    host.sessionKey = host.infoList.get(0).x();
                    host.coinView.setText("" + host.infoList.get(0).c());
                    // j() must be non-null here, or toString throws.
                    host.levelText = host.infoList.get(0).j().toString();
                    Util.invite_num = host.infoList.get(0).h();
                    // A price of "0" is shown as free. Any other value is shown with its unit, per
                    // minute or per message.
                    if ("0".equals(host.infoList.get(0).B())) {
                        host.videoPriceView.setText("免费");
                    } else {
                        host.videoPriceView.setText(host.infoList.get(0).B() + "金币/分钟");
                    }
                    if ("0".equals(host.infoList.get(0).A())) {
                        host.audioPriceView.setText("免费");
                    } else {
                        host.audioPriceView.setText(host.infoList.get(0).A() + "金币/分钟");
                    }
                    if ("0".equals(host.infoList.get(0).d())) {
                        host.msgPriceView.setText("免费");
                    } else {
                        host.msgPriceView.setText(host.infoList.get(0).d() + "金币/条");
                    }
                    // These fields must be integer strings. A NumberFormatException is not caught
                    // by this method and ends the handling before the switch states below are set.
                    host.videoPrice = Integer.parseInt(host.infoList.get(0).B());
                    host.audioPrice = Integer.parseInt(host.infoList.get(0).A());
                    host.msgPrice = Integer.parseInt(host.infoList.get(0).d());
                    // A value of "0" means open: the on view is visible and the state is 0.
                    // Anything else shows the off view, sets the state to 1 and replaces the price
                    // text with the closed label. Case 211 checks for that label.
                    if ("0".equals(host.infoList.get(0).m())) {
                        host.videoSwitchOn.setVisibility(View.VISIBLE);
                        host.videoSwitchOff.setVisibility(View.GONE);
                        host.videoState = 0;
                    } else {
                        host.videoSwitchOn.setVisibility(View.GONE);
                        host.videoSwitchOff.setVisibility(View.VISIBLE);
                        host.videoPriceView.setText("已关闭接听");
                        host.videoState = 1;
                    }
                    if ("0".equals(host.infoList.get(0).l())) {
                        host.audioSwitchOn.setVisibility(View.VISIBLE);
                        host.audioSwitchOff.setVisibility(View.GONE);
                        host.audioState = 0;
                    } else {
                        host.audioSwitchOn.setVisibility(View.GONE);
                        host.audioSwitchOff.setVisibility(View.VISIBLE);
                        host.audioPriceView.setText("已关闭接听");
                        host.audioState = 1;
                    }
                    if ("0".equals(host.infoList.get(0).n())) {
                        host.msgSwitchOn.setVisibility(View.VISIBLE);
                        host.msgSwitchOff.setVisibility(View.GONE);
                        host.msgState = 0;
                    } else {
                        host.msgSwitchOn.setVisibility(View.GONE);
                        host.msgSwitchOff.setVisibility(View.VISIBLE);
                        host.msgPriceView.setText("已关闭通知");
                        host.msgState = 1;
                    }
                    // The income from case 204 is overwritten with u() from this list.
                    host.incomeView.setText(host.infoList.get(0).u());
                    // The avatar and Util.headpic change only when f() is non-empty. Otherwise the
                    // previous picture stays.
                    if (!"".equals(host.infoList.get(0).f())) {
                        Util.headpic = host.infoList.get(0).f();
                        Glide.with(host.context).load(host.infoList.get(0).f())
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .b(new CircleCropTransformation(host.context, 2, host.context.getResources().getColor(R.color.black)))
                                .into(host.avatarView);
                        return;
                    }
                    return;
                }
                return;
            case 207:
                // Cases 207 to 210 each fill one ranking slot from the first entry of their list,
                // and all of them store into host.userList, so the last list to arrive is the one
                // kept. Only 208 sets a placeholder when its list is empty. The others leave the
                // slot as it was.
                host.userList = (ArrayList) msg.obj;
                if (!host.userList.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.userList.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .b(new d_2(host.context))
                            .into(host.rankAvatar1);
                    return;
                }
                return;
            case 208:
                host.userList = (ArrayList) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "谁喜欢我list1", host.userList);
                if (!host.userList.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.userList.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .b(new d_2(host.context))
                            .into(host.rankAvatar2);
                    return;
                } else {
                    host.rankAvatar2.setImageResource(R.drawable.my_image_unknown_head);
                    return;
                }
            case 209:
                host.userList = (ArrayList) msg.obj;
                if (!host.userList.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.userList.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .b(new d_2(host.context))
                            .into(host.rankAvatar3);
                    return;
                }
                return;
            case 210:
                host.userList = (ArrayList) msg.obj;
                if (!host.userList.isEmpty()) {
                    Glide.with(host.context)
                            .load(host.userList.get(0).getUser_photo())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .b(new d_2(host.context))
                            .into(host.rankAvatar4);
                    return;
                }
                return;
            case 211:
                // A price view that already shows the closed label is never changed, so refreshing
                // prices keeps a switched-off channel shown as closed.
                host.infoList = (ArrayList) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "价格list", host.infoList);
                if (!host.infoList.isEmpty()) {
                    if (!host.videoPriceView.getText().toString().equals("已关闭接听")) {
                        host.videoPriceText = host.infoList.get(0).A();
                        if (host.infoList.get(0).A().equals("0")) {
                            host.videoPriceView.setText("免费");
                        } else {
                            host.videoPriceView.setText(host.infoList.get(0).A() + "金币/分钟");
                        }
                    }
                    if (!host.audioPriceView.getText().toString().equals("已关闭接听")) {
                        host.audioPriceText = host.infoList.get(0).B();
                        if (host.infoList.get(0).B().equals("0")) {
                            host.audioPriceView.setText("免费");
                        } else {
                            host.audioPriceView.setText(host.infoList.get(0).B() + "金币/分钟");
                        }
                    }
                    if (!host.msgPriceView.getText().toString().equals("已关闭通知")) {
                        host.msgPriceText = host.infoList.get(0).d();
                        if (host.infoList.get(0).d().equals("0")) {
                            host.msgPriceView.setText("免费");
                            // The return ends the case once the message price is handled. The
                            // video and audio prices have already been applied by then.
                            return;
                        } else {
                            host.msgPriceView.setText(host.infoList.get(0).d() + "金币/条");
                            return;
                        }
                    }
                    return;
                }
                // When the list is empty, every channel not shown as closed falls back to free.
                if (!host.videoPriceView.getText().toString().equals("已关闭接听")) {
                    host.videoPriceView.setText("免费");
                }
                if (!host.audioPriceView.getText().toString().equals("已关闭接听")) {
                    host.audioPriceView.setText("免费");
                }
                if (!host.msgPriceView.getText().toString().equals("已关闭通知")) {
                    host.msgPriceView.setText("免费");
                    return;
                }
                return;
            case 212:
                // Cases 212 to 214 share one reply format. A "success" of "1" shows the success
                // toast, and any other value shows the busy toast. A missing key or bad JSON goes
                // to the catch block instead.
                host.hideLoading();
                host.responseJson = (String) msg.obj;
                host.responseObj = null;
                try {
                    host.responseObj = new JSONObject(host.responseJson);
                    LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", host.responseObj.getString("success"));
                    if (host.responseObj.getString("success").equals("1")) {
                        Toast.makeText(host.context, "设置成功!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(host.context, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e1) {
                    // The break goes to the shared printStackTrace after the switch. No toast is
                    // shown in that case.
                    e = e1;
                    break;
                }
            case 213:
                host.hideLoading();
                host.responseJson = (String) msg.obj;
                host.responseObj = null;
                try {
                    host.responseObj = new JSONObject(host.responseJson);
                    LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", host.responseObj.getString("success"));
                    if (host.responseObj.getString("success").equals("1")) {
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
                host.hideLoading();
                host.responseJson = (String) msg.obj;
                host.responseObj = null;
                try {
                    host.responseObj = new JSONObject(host.responseJson);
                    LogDetect.b(LogDetect.DataType.specialType, "删除成功_____： ", host.responseObj.getString("success"));
                    if (host.responseObj.getString("success").equals("1")) {
                        Toast.makeText(host.context, "设置成功!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(host.context, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e1) {
                    e = e1;
                    break;
                }
            case 220:
                host.responseText = (String) msg.obj;
                host.hideLoading();
                // A reply of "0" means failure. Only the success toast is centered.
                host.refreshUi();
                LogDetect.b(LogDetect.DataType.specialType, "状态修改提交结果", host.responseText);
                Toast toast;
                if (host.responseText.equals("0")) {
                    toast = Toast.makeText(host.context, "设置失败，请稍后重试", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(host.context, "设置成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
                host.loadingDialog.dismiss();
                return;
            case 110:
                host.responseJson = (String) msg.obj;
                host.responseObj = null;
                try {
                    host.responseObj = new JSONObject(host.responseJson);
                    LogDetect.b(LogDetect.DataType.specialType, "未接听数量_____： ", host.responseObj.getString("success"));
                    // Here the "success" field carries a count. A value that is not a number
                    // throws NumberFormatException, which is not caught.
                    int missedCount = Integer.parseInt(host.responseObj.getString("success"));
                    // The badge shows only when the count is positive and iszhubo is "1". If this
                    // message arrives before case 206 has set the flag, the badge stays hidden.
                    if (missedCount <= 0 || !"1".equals(Util.iszhubo)) {
                        host.missedCallLayout.setVisibility(View.GONE);
                        return;
                    }
                    host.missedCallLayout.setVisibility(View.VISIBLE);
                    host.missedCallCount.setText("" + missedCount);
                    return;
                } catch (JSONException e2) {
                    e = e2;
                    break;
                }
            default:
                return;
        }
        e.printStackTrace();
    }
}
