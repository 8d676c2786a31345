package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * Click handler that passes the tapped view to the owner's onSwitchSpeakerphoneClicked2.
 */
class ViewClickListenerG implements View.OnClickListener 
{
final VoiceCallFragment owner;
ViewClickListenerG(VoiceCallFragment owner)
{
	this.owner=owner;
}
@Override
public void onClick(View arg0) 
{
	owner.onSwitchSpeakerphoneClicked2(arg0);
}

}
