/*
 * Confirms the input popup of RecommendFragment3. With selectedIndex 0 it stores the typed text as
 * keyword and sends it through letterRequest, and with 1 it sends a video invite through
 * videoRequest. In every case it dismisses the popup.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.EditText;

class InputConfirmClickListener implements View.OnClickListener {
    final RecommendFragment3 owner;
    final EditText inputText;

    InputConfirmClickListener(RecommendFragment3 owner, EditText inputText) {
        this.owner = owner;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectedIndex == 0) {
            owner.keyword = inputText.getText().toString();
            owner.letterRequest.sendPlainText(owner.keyword);
        }
        if ((1 == owner.selectedIndex) ) {
            owner.videoRequest.sendInvite("","视频");
        }
        owner.popupWindow.dismiss();
    }
}
