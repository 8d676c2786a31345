/*
 * Same pattern for bottomLayout: a show animation makes the panel visible when it starts, while a
 * hide animation makes it invisible only after it ends or is cancelled, so the panel stays visible
 * during the motion.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.animation.Animator;
import android.view.View;

class PanelAnimListener implements Animator.AnimatorListener {
    final VideoCallFragment owner;
    final boolean visible;

    PanelAnimListener(VideoCallFragment owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (visible) {
            owner.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!visible) {
            owner.bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (!visible) {
            owner.bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Repeats need no handling, since visibility changes only at start, end or cancel.
     */
    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
