/*
 * Exposes native switches and levels for video preprocessing; the static block loads the native
 * library when the class first initializes, before any native call.
 */
package com.net.meetu.classroot.preprocessing;

public class VideoPreProcessing
{
    public native void enablePreProcessing(boolean enabled);
    
    public native void enableSkinWhite(boolean enabled);
    
    public native void setSmoothLevel(int level);
    public native void setSkinWhiteLevel(int level);
    
    static
    {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }
}
