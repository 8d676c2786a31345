/*
 * Runnable that dismisses the AnimDialog it was built with; FriendClickListener posts it 800 ms
 * after showing that dialog.
 */
package app.call.ui;

import com.net.meetu.redirect.resolverA.core.AnimDialog;

class DialogDismissTask implements Runnable {
    final FriendClickListener clickListener;
    final AnimDialog dialog;

    DialogDismissTask(FriendClickListener paramBlacklistAdapter,
                      AnimDialog paramAnimDialog) {
        this.clickListener = paramBlacklistAdapter;
        this.dialog = paramAnimDialog;
    }

    public void run() {
        dialog.dismiss();
    }
}
