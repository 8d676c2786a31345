package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.GiftPanelManager;

/**
 * Click handler that opens GiftPanelManager's red-packet reward for the current user. It passes
 * the activity, the timerText view, and owner.callInfo's url, description and name, with the final
 * flag set to false.
 */
class ShareClickListener implements View.OnClickListener 
{
final VoiceCallFragment owner;

ShareClickListener(VoiceCallFragment owner) 
{
	this.owner=owner;
}

@Override
public void onClick(View arg0) 
{
	GiftPanelManager.getInstance().rewardRedPacket(owner.getActivity(), owner.timerText, Util.userid,owner.callInfo.getUrl(),owner.callInfo.getDescription(),owner.callInfo.getName(),false);
}

}
