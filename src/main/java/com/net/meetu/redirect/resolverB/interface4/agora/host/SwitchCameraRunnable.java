package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.util.Log;

/**
 * Runnable that asks the owner's rtcController to switch cameras. It logs under tag TT just before
 * and just after the call.
 */
class SwitchCameraRunnable implements Runnable 
{
final VoiceCallFragment owner;

SwitchCameraRunnable(VoiceCallFragment owner) 
{
	this.owner=owner;
}

@Override
public void run()
{
	Log.v("TT", "before switchcamera");
	owner.rtcController.switchCamera();
	Log.v("TT", "after switchcamera");
}

}
