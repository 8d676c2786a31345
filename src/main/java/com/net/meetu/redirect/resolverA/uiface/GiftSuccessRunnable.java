/*
 * Runnable that shows a long gift_sucess toast, using the fragment field of its
 * AipengMessageHandler owner as the Context for Toast.makeText.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.Toast;

import com.meyou.pro.R;

class GiftSuccessRunnable implements Runnable {

        final AipengMessageHandler owner;

        GiftSuccessRunnable(AipengMessageHandler owner2) {
            this.owner = owner2;
        }

        @Override
        public void run() {
            Toast.makeText(owner.fragment, R.string.gift_sucess, Toast.LENGTH_LONG)
                    .show();
        }
    }
