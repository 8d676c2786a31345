/*
 * Click handler in a PaySelectActivity popup that closes the popup and finishes the activity.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.net.push.fcm.PushNotifier;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

class PaySelectMyPageListener implements View.OnClickListener {
    final PaySelectActivity f;
    PaySelectMyPageListener(PaySelectActivity fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {

                f.popup.dismiss();
                // Only when PushNotifier reports exactly one unread item does it first open
                // Aipeng_fragement_01198 with the extra select set to 我的. The finish call runs
                // either way.
                if (PushNotifier.getUnreadCount() == 1) {

                    f.intent = new Intent();
                    f.intent.setClass(f, Aipeng_fragement_01198.class);
                    f.intent.putExtra("select", "我的");
                    f.startActivity(f.intent);
                }
                f.finish();


        }

}
