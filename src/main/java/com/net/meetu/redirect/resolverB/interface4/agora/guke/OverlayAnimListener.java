/*
 * Ties giftLayout's visibility to an animation's lifecycle. For a show animation the layout
 * becomes visible at the start so the motion can be seen; for a hide animation it turns invisible
 * only once the animation ends or is cancelled.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.animation.Animator;
import android.view.View;

class OverlayAnimListener implements Animator.AnimatorListener {
    final VideoCallFragment owner;
    final boolean visible;

    OverlayAnimListener(VideoCallFragment owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (visible) {
            owner.giftLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!visible) {
            owner.giftLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel hides too, so an interrupted hide still leaves the layout invisible; INVISIBLE
        // keeps its space in the layout.
        if (!visible) {
            owner.giftLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
