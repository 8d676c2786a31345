/*
 * Runnable that shows a long toast with a fixed message, using the application context of the
 * MeiyanSet_guke it holds.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class ToastRunnable implements Runnable{
    final String message;
    final MeiyanSet_guke set;
    ToastRunnable(MeiyanSet_guke set, String message) {
        this.set=set;
        this.message=message;
    }

    @Override
    public void run() {
        // The toast is created and shown only when run, so the caller chooses the thread by where
        // it posts this.
        Toast.makeText(set.getApplicationContext(),this.message,Toast.LENGTH_LONG).show();
    }
}
