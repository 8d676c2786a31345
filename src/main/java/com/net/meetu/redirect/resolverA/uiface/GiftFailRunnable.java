/*
 * Runnable that shows a long gift_fail toast, using the fragment field of its AipengMessageHandler
 * owner as the Context for Toast.makeText.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.Toast;

import com.meyou.pro.R;

class GiftFailRunnable implements Runnable {

        final AipengMessageHandler owner;

        GiftFailRunnable(AipengMessageHandler owner2) {
            this.owner = owner2;
        }

        @Override
        public void run() {
            Toast.makeText(owner.fragment, R.string.gift_fail, Toast.LENGTH_LONG)
                    .show();
        }
    }
