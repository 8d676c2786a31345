/*
 * Applies the follow-related server replies to VideoCallFragment. Message 130 is a follow, 140 an
 * unfollow and 120 a status query; each reads the String in msg.obj, then sets owner.mediaState
 * and the attentionIcon background. Only 130 and 140 show a centred toast.
 * AttentionLayoutClickListener picks follow or unfollow from mediaState, so this handler decides
 * what the next tap does. Codes other than these three pass through the switch untouched.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;

/**
 * The video page's twin of FollowHandler: the results of the follow, unfollow and follow-status requests. msg.obj must be a
 * String. Any response containing a "1" counts as success. mediaState is kept at 1 when followed
 * and 0 when not.
 */
class AttentionHandler extends Handler {
    final VideoCallFragment owner;
    AttentionHandler(VideoCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Unfollow result. Only on success are pushSource and the icon reset.
            case 140:
                String responseStrCancel = (String) msg.obj;
                LogDetect.logByType(LogDetect.DataType.specialType, "取消关注---Handler", responseStrCancel);
                if (responseStrCancel.contains("1")) {
                    // With 0 stored, the next tap on the follow layout calls addAttention.
                    owner.mediaState = 0;
                    Toast centerToast = Toast.makeText(owner.hostActivity, "取消关注成功!", Toast.LENGTH_SHORT);
                    centerToast.setGravity(Gravity.CENTER, 0, 0);
                    centerToast.show();
                    // follow_act is the not-followed icon, the same one case 120 sets for a
                    // not-followed reply. It is changed only on success, so a failed unfollow
                    // leaves the followed icon in place.
                    owner.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_act);
                } else {
                    Toast centerToast = Toast.makeText(owner.hostActivity, "取消关注失败!", Toast.LENGTH_SHORT);
                    centerToast.setGravity(Gravity.CENTER, 0, 0);
                    centerToast.show();
                }
                break;
            // Follow result. On failure the current state and icon stay unchanged.
            case 130:
                String responseStr = (String) msg.obj;
                LogDetect.logByType(LogDetect.DataType.specialType, "关注---Handler", responseStr);
                if (responseStr.contains("1")) {
                    // With 1 stored, the next tap calls cancelAttention. follow_nor marks the
                    // followed state, as case 120 does.
                    owner.mediaState = 1;
                    owner.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_nor);
                    Toast centerToast = Toast.makeText(owner.hostActivity, "关注成功!", Toast.LENGTH_SHORT);
                    centerToast.setGravity(Gravity.CENTER, 0, 0);
                    centerToast.show();
                } else {
                    Toast centerToast = Toast.makeText(owner.hostActivity, "关注失败!", Toast.LENGTH_SHORT);
                    centerToast.setGravity(Gravity.CENTER, 0, 0);
                    centerToast.show();
                }
                break;
            // Follow-status query. It sets the icon and pushSource silently, with no toast.
            case 120:
                String responseStr1 = (String) msg.obj;
                LogDetect.logByType(LogDetect.DataType.specialType, "是否已关注---Handler", responseStr1);
                // The same containment test as the other two cases decides between followed and
                // not followed.
                if (responseStr1.contains("1")) {
                    owner.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_nor);
                    owner.mediaState = 1;
                } else {
                    owner.attentionIcon.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_act);
                    owner.mediaState = 0;
                }
                break;
        }
    }
}
