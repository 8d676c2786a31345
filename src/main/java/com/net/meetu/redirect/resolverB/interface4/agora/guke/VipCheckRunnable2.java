/*
 * Runnable that, unless Util.vip equals "1", calls the fragment's callHost.attachView with its
 * rootView and the code 5.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import com.net.meetu.classroot.util.Util;

class VipCheckRunnable2 implements Runnable {

    final VoiceCallFragment owner;

    VipCheckRunnable2(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // Putting the literal first means a null Util.vip counts as non-VIP instead of throwing.
        if (!"1".equals(Util.vip)) {
            owner.callHost.attachView(owner.rootView, 5);
        }
    }
}
