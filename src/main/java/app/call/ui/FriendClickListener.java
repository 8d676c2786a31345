/*
 * Click handler for a row's remove area. It reads the user id from attrA at the stored position
 * and shows an AnimDialog that is dismissed 800 ms later. It then sends the adapter's handler a
 * message whose what is 2011 and whose obj is the id.
 */
package app.call.ui;

import android.os.Handler;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.core.AnimDialog;

class FriendClickListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    final int position;

    FriendClickListener(BlacklistAdapter paramBlacklistAdapter, int paramInt) {
        this.adapter = paramBlacklistAdapter;
        this.position = paramInt;
    }

    public void onClick(View paramView) {
        String str = this.adapter.items.get(this.position).getAttrA()
                .toString();
        LogDetect.b(LogDetect.DataType.specialType, "好友id:", str);
        AnimDialog localAnimDialog = new AnimDialog(adapter.context);
        localAnimDialog.show();
        // new Handler() binds to the calling thread's looper, which is the UI thread for a click.
        new Handler().postDelayed(new DialogDismissTask(this, localAnimDialog),
                800L);
        adapter.messageHandler.sendMessage(adapter.messageHandler.obtainMessage(2011, str));
    }
}
