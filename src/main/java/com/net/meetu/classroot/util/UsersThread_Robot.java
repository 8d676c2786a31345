/*
 * Bundles a context and RobotApi client, exposing a RobotUpdateTask built around this instance.
 */
package com.net.meetu.classroot.util;

import android.content.Context;

import app.network.RobotApi;

public class UsersThread_Robot {
	RobotApi okhttp=null;
	Context mCntx;
	public UsersThread_Robot(Context context){
		mCntx = context;
		okhttp = new RobotApi();
	}
	
	/**
	 * Field initializers run before the constructor body, so the task gets this while mCntx and
	 * okhttp are still null.
	 */
	public Runnable runnable = new RobotUpdateTask(this);

}
