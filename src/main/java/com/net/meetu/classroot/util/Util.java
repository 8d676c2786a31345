/*
 * Holds app-wide mutable state in static fields (channel, feature switches, server URLs, user
 * profile, prices) plus a lazily created singleton with helpers for a shared loading dialog,
 * storage paths and file names. robotswith gates the Robot chat replies, and the URLs are built
 * once from the server.host system property.
 */
package com.net.meetu.classroot.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import chat.login.ImManager;
import com.net.meetu.redirect.resolverA.core.LoadingDialog;

import java.io.File;

public class Util {
	public static String channelcode = "miyuan06";
	public static int payggswith=0;
	public static int paytmswith=0;
	/**
	 * Robot.OnRobotTick and Robot.ask_anser only produce output when this is 1.
	 */
	public static int robotswith = 0;
	public static int saleswith = 0;
	
	public static String serverIP = System.getProperty("server.host", "api.server.example");
	/**
	 * Built once at class load, so changing serverIP afterwards leaves url and LogUrl unchanged.
	 */
	public static String url = "http://"+serverIP+":8090";
	public static String LogUrl="http://"+serverIP+":9091";
	private static  Util util = null;  
	public static String city="";
	public static String district="";
	public static  ImManager imManager=null;
	public static boolean isnovoice=false;
	public static String vip = "0";
	public static int mintue_one=-1;
	public static int second_one=-1;
	public static String yqcode="";
	public static String updatetest="";
	
	public static String gender="";
	public static double lontitude;
	public static double latitude;
	public static long today_one;
	public static String userid = "0"; 
	public static String nickname="0";
	public static String headpic = "0";
	public static String iszhubo="0";
	public static String phone="";
	public static String huifu=",";
	public static String isrealname="0";
	public static int flag;
//支付
public static String gold99price = "99";//原价	
public static String gold199price = "199";//原价	
public static String gold299price = "299";//原价
	public static String vipmothprice="280";//金钱
	public static String viptreeprice="580";//金钱
	public static String vipyearprice="980";//金钱
	public static String invite_num="";//邀请码
	public static String ispaymember="0";//是否是会员0:非付费会员 1:付费会员
	public static boolean isPayBalance=false;
	private Util ()
	{
		
	}
	public static Util getInstance()  
	{  
		if( util == null )   
			util = new Util();  
		return util;
	}
	/**
	 * True only for numeric ids from 100 to 105 inclusive; null or non-numeric ids fail parsing
	 * and give false.
	 */
	public boolean IsKeFuUid(String id)
	{
		Log.v("PAOPAO", "IsKeFuUid: "+id);
		try {
			
		    int iid = Integer.parseInt(id);
			if(iid>=100 && iid<=105)
		    {
				Log.v("PAOPAO", "true IsKeFuUid: "+iid);
		    	return true;
		    }
		} catch (Exception e) {
		}
		
		return false;
	}
	/**
	 * Shared by all callers: ShowLoadingDialog does nothing while one is open, so a call with
	 * another context is ignored until CloseLoadingDialog clears it.
	 */
	public static LoadingDialog loadingDialog=null;
	public void ShowLoadingDialog(Context context){
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(context);
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		}
		
	}
    
    public void CloseLoadingDialog(){
    	if(loadingDialog!=null){
    		loadingDialog.dismiss();
    		loadingDialog = null;
    	}
	}
	
	/** 
     * 获得外部储存的绝对路径 
     * @return
     */  
    public String getExtPath()  
    {  
        // Returns an empty string, not null, when external storage is not mounted.
        return hasSDCard() ? Environment.getExternalStorageDirectory().getPath() : "";  
    }  
    
    /** 
     * 判断是否含有外部储存，此处主要指含有sdcard 
     * @return
     */  
    public boolean hasSDCard()  
    {  
        String state = Environment.getExternalStorageState();  
          
        if( Environment.MEDIA_MOUNTED.equals(state) )  
            return true;
          
        return false;  
    }  
      
    /** 
     * 获得应用程序内部储存的路径  
     * data/data/包名/.. 
     * @param aty
     * @return
     */  
    public String getPackagePath(Activity aty)  
    {  
        File file = aty.getFilesDir();  
          
        return file.toString();  
    }  
    
    public String getImageName(String path)
    {
    	if(path==null)
    		return "";
    	// Returns the part after the last slash, so "a/b/c.png" gives "c.png"; without a slash
    	// lastIndexOf is -1 and the whole path comes back.
    	return path.substring(path.lastIndexOf("/")+1);
    }
    
}
