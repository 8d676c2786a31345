/*
 * Seek-bar listener that stores each new progress value in its own progress field and copies it
 * into the owner's thinFaceLevel while the user drags. Starting and stopping a drag change
 * nothing.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.widget.SeekBar;

class BeautySeekListenerJ implements SeekBar.OnSeekBarChangeListener 
{
public int progress;
final MeiyanSet_zhubo owner;
BeautySeekListenerJ(MeiyanSet_zhubo owner)
{
	this.owner=owner;
}
@Override
public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) 
{
	progress=arg1;
	owner.thinFaceLevel=progress;
}

@Override
public void onStartTrackingTouch(SeekBar arg0)
{
	
}

@Override
public void onStopTrackingTouch(SeekBar arg0) 
{
	int stoppedProgress=progress;
}
}
