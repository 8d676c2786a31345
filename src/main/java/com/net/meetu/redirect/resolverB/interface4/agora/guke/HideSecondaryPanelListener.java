/*
 * Animator listener that hides the secondary panel of a MeiyanSet_guke when its animation stops.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.animation.Animator;
import android.view.View;

class HideSecondaryPanelListener implements Animator.AnimatorListener{
    final MeiyanSet_guke set;
    HideSecondaryPanelListener(MeiyanSet_guke set) {
        this.set=set;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Both end and cancel hide the panel, so it ends up invisible however the animation stops.
        set.secondaryPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        set.secondaryPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
