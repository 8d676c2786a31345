/*
 * Runnable that calls the owner's endCallAndFinish when it runs.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

class DataRefreshRunnable implements Runnable 
{

final VoiceCallFragment owner;

DataRefreshRunnable(VoiceCallFragment owner)
{
	this.owner=owner;
}

@Override
public void run() 
{
	owner.endCallAndFinish();
}

}
