package app.player.listener;

import android.view.View;

/**
 * 通话中的付费提示: attachView opens the VIP page, attachViewAt the recharge page.
 */
public interface ViewAttacher {
    void attachView(View view, int type);

    void attachViewAt(View view, int type, int value);
}
