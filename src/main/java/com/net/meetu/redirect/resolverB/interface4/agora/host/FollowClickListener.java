package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * Handles a follow-button click. A counter of 0 means not followed, so the click follows; any
 * other value unfollows.
 */
class FollowClickListener implements View.OnClickListener 
{
final VoiceCallFragment owner;

FollowClickListener(VoiceCallFragment owner) 
{
	this.owner=owner;
}

@Override
public void onClick(View arg0) 
{
	if(owner.counter==0)
		owner.addAttention();
	else owner.cancelAttention();
}

}
