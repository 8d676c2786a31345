/*
 * Undoes the window dimming that showPaymentPopup applies, once the payment popup closes.
 */
package app.recharge.bills;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final RechargeAdapter adapter;

    PopupDismissListener(RechargeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = adapter.activity.getWindow().getAttributes();
        // Restores full opacity after showPaymentPopup lowered it to 0.4; the change takes effect
        // only when setAttributes runs below.
        lp.alpha = 1f;
        adapter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        adapter.activity.getWindow().setAttributes(lp);
    }
}
