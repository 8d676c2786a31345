package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.widget.Toast;

/**
 * Runnable that shows the given message as a long toast using the owner's application context.
 * Toast.makeText needs a thread with a Looper, normally the UI thread.
 */
class ToastRunnable implements Runnable 
{

final MeiyanSet_zhubo owner;
final String message;

ToastRunnable(MeiyanSet_zhubo owner,String message) 
{
	this.owner=owner;
	this.message=message;
}

@Override
public void run() 
{
	Toast.makeText(owner.getApplicationContext(),message,Toast.LENGTH_LONG).show();
}

}
