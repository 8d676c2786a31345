/*
 * Runnable that writes one preformatted mm:ss string into the fragment's timerText view. It runs
 * on the UI thread via runOnUiThread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

class ElapsedTextRunnable implements Runnable 
{

final ElapsedTimerTask owner;
final String text;

ElapsedTextRunnable(ElapsedTimerTask owner,String text) 
{
	this.owner=owner;
	this.text=text;
}

@Override
public void run() 
{
	owner.owner.timerText.setText(text);
}

}
