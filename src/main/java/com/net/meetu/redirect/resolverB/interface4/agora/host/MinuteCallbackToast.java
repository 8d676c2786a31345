package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.widget.Toast;

/**
 * Runnable that shows a short fixed toast saying the per-minute callback has fired.
 */
class MinuteCallbackToast implements Runnable 
{

final VoiceCallFragment owner;
MinuteCallbackToast(VoiceCallFragment owner)
{
	this.owner=owner;
}

@Override
public void run() 
{
	Toast.makeText(owner.activity, "每分钟回调", Toast.LENGTH_SHORT).show();
}

}
