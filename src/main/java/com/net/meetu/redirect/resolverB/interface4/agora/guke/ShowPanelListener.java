/*
 * On click, makes the fragment's progressLayout visible and then calls its finishAfterDelay.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class ShowPanelListener implements View.OnClickListener {

    final CallingFragment fragment;

    ShowPanelListener(CallingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressLayout.setVisibility(View.VISIBLE);
        // The progress view is shown first, before finishAfterDelay runs.
        fragment.finishAfterDelay();
    }
}
