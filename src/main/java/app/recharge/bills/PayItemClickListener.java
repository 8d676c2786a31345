/*
 * Opens the pay screen for the list row at a fixed position, passing the row's attrW as the coin
 * count and attrY as the price.
 */
package app.recharge.bills;

import android.view.View;

class PayItemClickListener implements View.OnClickListener {
    final RechargeAdapter adapter;
    final int position;

    PayItemClickListener(RechargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is read at click time, so it reflects the list as it is then; Integer.parseInt
        // throws NumberFormatException if attrW is not a whole number.
        adapter.openPaySelect(Integer.parseInt(adapter.items.get(position).getAttrW()),
                adapter.items.get(position).getAttrY());
    }
}
