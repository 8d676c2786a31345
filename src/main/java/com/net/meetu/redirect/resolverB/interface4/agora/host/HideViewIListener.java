package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.animation.Animator;
import android.view.View;

/**
 * Animator listener that makes the owner's beautyPanel INVISIBLE when its animation ends or is
 * cancelled, so the panel is hidden either way. INVISIBLE keeps the panel's layout space. Start
 * and repeat events are ignored.
 */
class HideViewIListener implements Animator.AnimatorListener 
{
final MeiyanSet_zhubo owner;
HideViewIListener(MeiyanSet_zhubo owner)
{
	this.owner=owner;
}

@Override
public void onAnimationCancel(Animator paramAnimator) 
{
	owner.beautyPanel.setVisibility(View.INVISIBLE);
}

@Override
public void onAnimationEnd(Animator paramAnimator) 
{
	owner.beautyPanel.setVisibility(View.INVISIBLE);
}

@Override
public void onAnimationRepeat(Animator paramAnimator) 
{
	
}

@Override
public void onAnimationStart(Animator paramAnimator){}

}
