/*
 * Timer task that adds one second to a call clock on each run and formats the clock as mm:ss
 * before adding. It hands the text to the UI thread and counts a minute whenever the clock is on a
 * whole minute.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimerTask;
import java.util.TimeZone;

class ElapsedTimerTask extends TimerTask
{
final VoiceCallFragment owner;
SimpleDateFormat timeFormat=new SimpleDateFormat("mm:ss");
long elapsedMillis=0;

ElapsedTimerTask(VoiceCallFragment owner) 
{
	this.owner=owner;
	// Formatting in UTC keeps the device's offset out of the result, so 65000 ms shows as 01:05.
	timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
}


@Override
public void run() 
{
	// This is true at 0, 60000, 120000 and so on, so the very first run already counts one minute
	// and calls onCallRejected.
	if( (elapsedMillis/1000)%60==0)//every 60 seconds
	{
		owner.callSeconds++;
		
		this.owner.onCallRejected();
	}
	Timestamp ts=new Timestamp(elapsedMillis);
	String text=timeFormat.format(ts);
	elapsedMillis+=1000;
	owner.getActivity().runOnUiThread(new ElapsedTextRunnable(this,text));
}

}
