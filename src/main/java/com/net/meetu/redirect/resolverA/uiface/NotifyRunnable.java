/*
 * Runnable that hides the message bar on the fragment held by its AipengMessageHandler owner.
 */
package com.net.meetu.redirect.resolverA.uiface;

class NotifyRunnable implements Runnable {

        final AipengMessageHandler owner;

        NotifyRunnable(AipengMessageHandler owner2) {
            this.owner = owner2;
        }

        @Override
        public void run() {
            owner.fragment.hideMessageBar();
            return;
        }
    }
