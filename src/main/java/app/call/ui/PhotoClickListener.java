/*
 * Forwards a tap on a grid row's delete icon to the adapter's handler as a message with what 10
 * and the row position boxed as an Integer.
 */
package app.call.ui;

import android.os.Handler;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    PhotoClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int i = position;
        Handler handler = adapter.handler;
        handler.sendMessage(handler.obtainMessage(10, Integer.valueOf(i)));
    }
}
