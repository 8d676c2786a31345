package app.player.listener;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * 通话页面的按键和页面结果: the call activities hand them on to the fragment shown.
 */
public interface ActivityListener {
    boolean onKeyUp(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
