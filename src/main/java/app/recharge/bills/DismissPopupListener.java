/*
 * Closes the adapter's payment popup when the popup's pay button is clicked.
 */
package app.recharge.bills;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final RechargeAdapter adapter;

    DismissPopupListener(RechargeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // paymentPopup is set only by showPaymentPopup, so it exists before this listener can
        // fire; dismissing also runs PopupDismissListener.
        adapter.paymentPopup.dismiss();
    }
}
