package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * Click handler that passes the tapped view to the owner's onLocalAudioMuteClicked2.
 */
class ViewClickListenerE implements View.OnClickListener 
{
final VoiceCallFragment owner;
ViewClickListenerE(VoiceCallFragment owner)
{
	this.owner=owner;
}
@Override
public void onClick(View arg0) 
{
owner.onLocalAudioMuteClicked2(arg0);
}

}
