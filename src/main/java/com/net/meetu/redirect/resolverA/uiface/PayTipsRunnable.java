/*
 * Shows a long pay_tips_0 toast, then calls getBidState on the owner's fragment, passing that
 * fragment's own current bidState field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.Toast;

import com.meyou.pro.R;

class PayTipsRunnable implements Runnable {

        final AipengMessageHandler owner;

        PayTipsRunnable(AipengMessageHandler owner2) {
            this.owner = owner2;
        }

        @Override
        public void run() {
            Toast.makeText(owner.fragment, R.string.pay_tips_0, Toast.LENGTH_LONG)
                    .show();
            owner.fragment.getBidState(owner.fragment.bidState);
        }
    }
