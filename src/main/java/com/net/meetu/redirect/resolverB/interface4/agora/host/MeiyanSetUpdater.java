package com.net.meetu.redirect.resolverB.interface4.agora.host;

/**
 * Runnable that calls the owner's update method when it runs.
 */
class MeiyanSetUpdater implements Runnable 
{

final MeiyanSet_zhubo owner;
MeiyanSetUpdater(MeiyanSet_zhubo owner)
{
	this.owner=owner;
}

@Override
public void run() 
{
	owner.update();
}

}
