/*
 * Click handler on MyPageFragment's popup that opens renzheng_nvshen_01182. The Intent is stored
 * in host.intent and built from host.context, so that context must be set before the click.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;

class MdRenzhengClickListener implements View.OnClickListener {
    final MyPageFragment host;

    MdRenzhengClickListener(MyPageFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Closes the popup first, then starts the screen with a new Intent.
        host.popupWindow.dismiss();
        host.intent = new Intent();
        host.intent.setClass(host.context, renzheng_nvshen_01182.class);
        host.startActivity(host.intent);
    }
}
