package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * Click handler that passes the tapped view to the owner's onEndCallClicked.
 */
class ShowRefuseTipsListener implements View.OnClickListener 
{

final VoiceCallFragment owner;
ShowRefuseTipsListener(VoiceCallFragment owner) 
{
	this.owner=owner;
}

@Override
public void onClick(View arg0) 
{
owner.onEndCallClicked(arg0);
}

}
