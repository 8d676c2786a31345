/*
 * Keeps process-wide settings and counters as public static fields, next to a lazily created
 * singleton that offers storage and file-name helpers. The instance methods keep no state of their
 * own, so getInstance() only gives access to them.
 */
package com.net.meetu.redirect.resolverC.util;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;

import com.net.meetu.classroot.util.Util;

public class AppConfig {
	private AppConfig() {

	}

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public String getSdCardPath() {
		return isSdCardMounted() ? Environment.getExternalStorageDirectory()
				.getPath() : "";
	}
	


	public String getFilesDirPath(Activity activity) {
		return activity.getFilesDir().toString();
	}
	
	/**
	 * Returns the text after the last slash, so "a/b/c.jpg" gives "c.jpg". A path with no slash
	 * comes back whole because lastIndexOf yields -1, and null gives an empty string.
	 */
	public String getFileName(String path) {
		if(path != null){
			return	path.substring(path.lastIndexOf("/")+1);
		}else{
			return "";
		}
	}
	
	private static AppConfig instance;
	public static int counter = 0;
	public static String status = "1";
	public static String flagValue = "0";
	public static String levelValue = "0";
	public static double totalIncome = 0;
	public static double todayIncome = 0;
	public static String inviteCount ="0";
	public static String rewardCount ="0";
	public static String lastPath = null;
	/**
	 * Built once when the class initializes, so a later change to Util.serverIP does not alter
	 * this string.
	 */
	public static String serverUrl = "http://" + Util.serverIP + ":8090";
	public static Handler handler = null;
}
