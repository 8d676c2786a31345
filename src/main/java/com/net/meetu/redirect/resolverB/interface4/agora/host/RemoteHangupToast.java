package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.widget.Toast;

/**
 * Runnable that shows a short toast for a remote hangup, with the timer text and the owner's
 * callSeconds minute count. A duration of 0 is Toast.LENGTH_SHORT.
 */
class RemoteHangupToast implements Runnable 
{

final VoiceCallFragment owner;
RemoteHangupToast(VoiceCallFragment owner)
{
	this.owner=owner;
}

@Override
public void run() 
{
	Toast.makeText(owner.activity,"对方挂断："+owner.timerText.getText()+","+owner.callSeconds+"分钟",0).show();
}

}
