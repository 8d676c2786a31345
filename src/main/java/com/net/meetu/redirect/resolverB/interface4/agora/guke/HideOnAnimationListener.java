/*
 * Animator listener that hides the primary panel of a MeiyanSet_guke when its animation stops.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationListener implements Animator.AnimatorListener{
    final MeiyanSet_guke set;
    HideOnAnimationListener(MeiyanSet_guke set) {
        this.set=set;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // INVISIBLE keeps the panel's layout space. Cancel does the same, so an interrupted
        // animation still leaves the panel hidden.
        set.primaryPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        set.primaryPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
