package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PromoteDismissListener implements View.OnClickListener {
    final promote_page_01192 page;

    PromoteDismissListener(promote_page_01192 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses page.spWindow, which must exist before the click.
        page.spWindow.dismiss();
    }
}
