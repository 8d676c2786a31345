package com.net.meetu.redirect.resolverB.interface4.agora.host;

/**
 * Runnable that starts the owner's call timer by calling startCallTimer.
 */
class StatusRefreshRunnable implements Runnable 
{
final VoiceCallFragment owner;
StatusRefreshRunnable(VoiceCallFragment owner) 
{
	this.owner=owner;
}

@Override
public void run() 
{
	owner.startCallTimer();
}

}
