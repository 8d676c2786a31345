/*
 * Handles a click inside the fragment's notAuthPopup by closing that popup, then opening
 * renzheng_nvshen_01182 with a new Intent stored in the fragment's shared launchIntent field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;

class AipengRenzhengClickListener implements View.OnClickListener {final Aipeng_fragement_01198 fragment;AipengRenzhengClickListener(Aipeng_fragement_01198 paramaipeng_fragement_01198) {
this.fragment = paramaipeng_fragement_01198;
}




public void onClick(View paramView) {
//认证弹窗消失
this.fragment.notAuthPopup.dismiss();
//认证操作
this.fragment.launchIntent = new Intent();
// The fragment is passed as the Context for setClass and also starts the activity.
this.fragment.launchIntent.setClass(this.fragment, renzheng_nvshen_01182.class);
this.fragment.startActivity(this.fragment.launchIntent);
}
}
