/*
 * Asks Firebase for the instance ID and hands the result to FcmTokenListener.
 */
package com.net.meetu.net.push.fcm;

import com.google.firebase.iid.FirebaseInstanceId;

final class FcmTokenRunnable implements Runnable {
    @Override
    public void run() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new FcmTokenListener(this));
    }
}
