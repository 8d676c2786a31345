/*
 * Click handler for the voice call fragment's follow control: it calls addAttention when the
 * fragment's pushSource is 0 and cancelAttention for any other value.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class AttentionClickListener implements View.OnClickListener {

    final VoiceCallFragment fragment;

    AttentionClickListener(VoiceCallFragment voiceCallFragment) {
        fragment = voiceCallFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.pushSource == 0) {
            fragment.addAttention();
        } else {
            fragment.cancelAttention();

        }


    }

}
