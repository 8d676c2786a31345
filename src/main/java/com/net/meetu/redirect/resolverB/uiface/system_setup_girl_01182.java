/*
 * Settings screen that loads the user's settings on a worker thread and lets the user toggle
 * contact visibility and vibration alerts. It also opens the binding, blacklist and about screens,
 * and confirms logout or cache clearing in dimmed popups. onCreate binds the views with the
 * activity as their click listener, calls requestSettings, whose ActionTask replies through
 * WxLoginHandler, and registers one receiver class under two actions to refresh the phone, WeChat
 * and QQ text; onDestroy unregisters both. The static helpers measure, format and delete the
 * internal cache directory, and the external one when storage is mounted.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.data.model.ProfileBean;
import app.recharge.bills.ActionTask;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.core.AnimDialog;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverC.uiface.about_us_01215;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 
 *描述类的作用：系统设置公主端
 */
public class system_setup_girl_01182 extends Activity implements View.OnClickListener{
	
	
	private LinearLayout returnLayout;
	private LinearLayout bindWeixinLayout;
	private LinearLayout publicLayout;
	private LinearLayout phoneLayout,wechatLayout,qqLayout;
	private LinearLayout messageRow,blackLayout;
	private LinearLayout clearLayout;
	private LinearLayout aboutMeLayout;
	private LinearLayout connectLayout;
	private LinearLayout messageToggle;
	private RelativeLayout aboutLayout;
	/**
	 * Holds whichever popup a show method created last, since each call replaces it.
	 */
	PopupWindow popupWindow;
	/**
	 * 公主端名字
	 */
	TextView weixinNameView;
	/**
	 * 公主端关联电话号码、微信号、QQ号
	 */
	TextView phoneView,wechatView,qqView;
	/**
	 * Two instances of the same receiver class, one for each action registered in onCreate, so
	 * that each can be unregistered on its own in onDestroy.
	 */
	private BroadcastReceiver setupInfoReceiver = new SetupInfoReceiver(), setupInfoTwoReceiver = new SetupInfoReceiver();
	/**
	 * 公主端缓存占用大小
	 */
	TextView clearView;
	/**
	 * 公开联系方式状态文字颜色--开
	 */
	TextView yellowOnText,whiteOnText;
	/**
	 * 公开联系方式状态文字颜色--关
	 */
	TextView yellowOffText,whiteOffText;
	/**
	 * 语音振动状态文字颜色--开
	 */
	TextView voiceYellowOnText,voiceWhiteOnText;
	/**
	 * 语音振动状态文字颜色--关
	 */
	TextView voiceYellowOffText,voiceWhiteOffText;
	private LinearLayout logoutLayout;/*退出登录*/
	private LinearLayout bindWxLayout;/*绑定微信*/
	SharedPreferences prefs;
	AnimDialog dataHelper;
	ArrayList<ProfileBean> msgList;
	//加载Loadingtask任务
	ActionTask loadTask;
	/**
	 * statusTask and statusThread are shared by both toggles, and each toggle click replaces them
	 * with a new task and thread.
	 */
	ActionTask statusTask;
	ActionTask task;
	Thread setupThread;
	Thread statusThread;
	Thread pollThread;
	/**
	 * 主线程和子线程进行消息传递的handler
	 */
	private Handler handler = new WxLoginHandler(this);
	/**
	 * Single-slot argument array that each requestSettings call reuses. Only the user id is
	 * written into it.
	 */
	private String[] params = new String[1];
	/**
	 * 公主是否公开联系方式标识
	 */
	String publicStatus="";
	/**
	 * 公主是否设置语音提醒标识
	 */
	String voiceStatus="";
	private DisplayImageOptions imageOptions;
	private ResultCallback<String> requestCallback;
	
	private Context context;
	private View contentView;
	
 /**
     * 计算目录所占缓存
     *
     * @param dir：目录路径
     * @return 目录所占大小，单位B
     */
	public static long directorySize(File dir) {
		// Sums file lengths recursively. listFiles returns null for a non-directory or an
		// unreadable one, which then adds 0. An exception ends that level, which returns only what
		// it had summed so far.
		long size = 0;
		try {
			File[] children = dir.listFiles();
			if (children != null) {
				for (File child : children) {
					if (child.isDirectory()) {
						size += directorySize(child);
					} else {
						size += child.length();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}
	    /**
	     * 单位换算
	     *
	     * @param size 单位为B
	     * @return 带单位(KB,MB,GB,TB)的大小
	     */
	public static String formatSize(double size) {
		// Each step divides by 1024 and returns in the first unit whose next unit would be below
		// 1. So 1536 B gives 1.5 KB, shown as "1.50KB", and anything under 1024 B gives "0K".
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Going through Double.toString gives the BigDecimal the short printed digits, so
			// HALF_UP rounds those digits: 1.005 becomes 1.01.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}  
	
    /**
     * 清除所有缓存信息
     *
     * @param context
     */
    public static void clearCache(Context context) {
            // The boolean from deleteDir is ignored. A failed deletion stops that walk and leaves
            // the remaining entries on disk.
            deleteDir(context.getCacheDir());

            // The external cache is used only when storage is mounted. deleteDir treats a null
            // directory as already deleted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            	deleteDir(context.getExternalCacheDir());
            }
    }
    /**
     * 获取缓存信息
     *
     * @param context
     * @return 返回转换好的缓存大小
     */
	public static String getCacheSize(Context context) {
		// Adds up the same directories, under the same mount check, that clearCache deletes, so
		// the shown size covers what clearing removes.
		long cacheSize = directorySize(context.getCacheDir());

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += directorySize(context.getExternalCacheDir());
		}

		return formatSize(cacheSize);
	}
    /**
     * 仅仅用于清除缓存路径的删除
     * @param dir
     * @return
     */
    private static boolean deleteDir(File dir) {
            // Children are deleted depth first so that each directory is empty by the time it is
            // deleted. The first child that fails ends the walk and returns false.
            if (dir != null && dir.isDirectory()) {
                    String[] children = dir.list();
                    if(children!=null){
                    	for (int i = 0; i< children.length; i++) {
    	                    boolean success = deleteDir(new File(dir, children[i]));
                            if (!success) {
                                    return false;
                            }
                        }
                    }
            }
            // A null dir counts as deleted. Otherwise the directory or file itself is removed as
            // well, including the cache root.
            return dir == null ? true : dir.delete();
    }
	/**
	 * Starts the se_systemset ActionTask with the user id on a new thread, with results posted to
	 * handler. The call returns before any settings arrive.
	 */
	public void requestSettings() {
		params[0]=Util.userid;
		LogDetect.log(LogDetect.DataType.specialType,"-- --params----",params[0]);
		loadTask=new ActionTask("se_systemset",params,handler);
		setupThread = new Thread(loadTask.actionRunnable.get());
		setupThread.start();
	}
	

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.return_linear:
			finish();
			break;
		case R.id.lin_black:
			Intent blackIntent = new Intent(this,blacklist_01182.class);
			LogDetect.log(LogDetect.DataType.specialType, "lin_black:",blackLayout);
			startActivity(blackIntent);
			LogDetect.log(LogDetect.DataType.specialType, "startActivity:",blackIntent);
			break;
		case R.id.connect:
			String openParamString = "";
			// Flips the contact-visibility state: "0" shows the on texts and becomes "1", and "1"
			// does the reverse. publicStatus starts as "", and in that case no view changes and
			// the request is still sent with an empty value.
			if ("0".equals(publicStatus)) {
				whiteOnText.setVisibility(View.VISIBLE);
				yellowOnText.setVisibility(View.VISIBLE);
				yellowOffText.setVisibility(View.GONE);
				whiteOffText.setVisibility(View.GONE);
				publicStatus = "1";
				
				openParamString = "1";
			} else if ("1".equals(publicStatus)) {
				yellowOffText.setVisibility(View.VISIBLE);
				whiteOffText.setVisibility(View.VISIBLE);
			    whiteOnText.setVisibility(View.GONE);
				yellowOnText.setVisibility(View.GONE);
				publicStatus = "0";
								
				openParamString = "0";
			}
			// The third element names the setting, so the same change_status action serves both
			// toggles.
			String[]  openParams={Util.userid,openParamString,"公开联系方式"};/*根据用户状态而选择不同的参数*/
			LogDetect.log(LogDetect.DataType.specialType,"-- --params----",openParams[0]);
		    statusTask = new ActionTask("change_status",openParams,handler);
		    statusThread =new Thread(statusTask.actionRunnable.get());
			statusThread.start();
			break;
		case R.id.lin_phone:
			Intent bangIntent = new Intent(this,bangding_phone_01182.class);
			// Passes the number currently shown to the binding screen under the phonenum key.
			final String phonenum = phoneView.getText().toString();
			LogDetect.log(LogDetect.DataType.basicType, "phonenum", phonenum);
			bangIntent.putExtra("phonenum", phonenum);
			startActivity(bangIntent);
			
			break;
		// The WeChat text and its row open the same binding screen, and the QQ pair below works
		// the same way.
		case R.id.wechat:
		case R.id.lin_wechat:
			Intent wechatIntent = new Intent(this,bangding_wechat_01182.class);
			final String wechat = wechatView.getText().toString();
			wechatIntent.putExtra("wechatnum", wechat);
			startActivity(wechatIntent);
			
			break;
		case R.id.qq:
		case R.id.lin_qq:
			Intent qqIntent = new Intent(this,bangding_qq_01182.class);
			final String qq = qqView.getText().toString();
			qqIntent.putExtra("qqnum", qq);
			startActivity(qqIntent);
			
			break;
		case R.id.lin_clear:
			showPopupspWindow_clear(clearLayout);

			break;
		 case R.id.message:
		 	String voiceParamString = "";
			// Here "0" hides the on texts, sets Util.isnovoice to true and saves it under
			// isnovoice, then the status becomes "1"; "1" reverses all of this. commit writes to
			// disk synchronously on the UI thread.
			if ("0".equals(voiceStatus)) {
				voiceWhiteOnText.setVisibility(View.GONE);
				voiceYellowOnText.setVisibility(View.GONE);
				voiceYellowOffText.setVisibility(View.VISIBLE);
				voiceWhiteOffText.setVisibility(View.VISIBLE);
				Util.isnovoice=true;
				prefs.edit().putBoolean("isnovoice", Util.isnovoice).commit();
				voiceStatus = "1";
				
				voiceParamString = "1";
			} else if ("1".equals(voiceStatus)) {
			    voiceWhiteOnText.setVisibility(View.VISIBLE);
				voiceYellowOnText.setVisibility(View.VISIBLE);
				Util.isnovoice=false;
				prefs.edit().putBoolean("isnovoice", Util.isnovoice).commit();
				voiceYellowOffText.setVisibility(View.GONE);
				voiceWhiteOffText.setVisibility(View.GONE);
				voiceStatus = "0";
				
				voiceParamString = "0";
			}
			// Sent even when voiceStatus was neither "0" nor "1", in which case the value is
			// empty.
			String[]  voiceParams={Util.userid,voiceParamString,"消息振动提醒"};/*根据用户状态而选择不同的参数*/
			LogDetect.log(LogDetect.DataType.specialType,"-- --params----",voiceParams[0]);
		    statusTask = new ActionTask("change_status",voiceParams,handler);
		    statusThread =new Thread(statusTask.actionRunnable.get());
			statusThread.start();
			
			break;
		case R.id.guanyuwomen:
			Intent aboutintent=new Intent(this, about_us_01215.class);
			LogDetect.log(LogDetect.DataType.specialType, "lin_black:",blackLayout);
			startActivity(aboutintent);
			break;
		case R.id.tuichu:
			showPopupspWindow_age(logoutLayout);
			break;
		default:
			break;
		}
	
	}

	@Override
	protected void onDestroy() {
		// Both receivers are registered in onCreate. Unregistering one that was never registered
		// throws IllegalArgumentException.
		unregisterReceiver(setupInfoReceiver);
		unregisterReceiver(setupInfoTwoReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById, which returns null otherwise.
		setContentView(R.layout.system_setup_girl_01182);
		/**
		 * 初始化UI
		 */
		returnLayout = (LinearLayout) findViewById(R.id.return_linear);
		returnLayout.setOnClickListener(this);
		bindWeixinLayout = (LinearLayout) findViewById(R.id.lin_bangdingweixin);
		bindWeixinLayout.setOnClickListener(this);
		blackLayout = (LinearLayout) findViewById(R.id.lin_black);
		blackLayout.setOnClickListener(this);
		publicLayout = (LinearLayout) findViewById(R.id.lin_ispublic);
		publicLayout.setOnClickListener(this);
		phoneLayout = (LinearLayout) findViewById(R.id.lin_phone);
		phoneLayout.setOnClickListener(this);
		wechatLayout = (LinearLayout) findViewById(R.id.lin_wechat);
		wechatLayout.setOnClickListener(this);
		qqLayout = (LinearLayout) findViewById(R.id.lin_qq);
		qqLayout.setOnClickListener(this);
		messageRow = (LinearLayout) findViewById(R.id.lin_message);
		messageRow.setOnClickListener(this);
		clearLayout = (LinearLayout) findViewById(R.id.lin_clear);
		clearLayout.setOnClickListener(this);
		aboutMeLayout = (LinearLayout) findViewById(R.id.lin_aboutme);
		aboutMeLayout.setOnClickListener(this);
		connectLayout = (LinearLayout) findViewById(R.id.connect);
		connectLayout.setOnClickListener(this);
		messageToggle = (LinearLayout) findViewById(R.id.message);
		messageToggle.setOnClickListener(this);
		aboutLayout = (RelativeLayout) findViewById(R.id.guanyuwomen);
		aboutLayout.setOnClickListener(this);
		logoutLayout = (LinearLayout) findViewById(R.id.tuichu);
		logoutLayout.setOnClickListener(this);
		bindWxLayout = (LinearLayout) findViewById(R.id.bindwx);
		bindWxLayout.setOnClickListener(this);
		// Mode 0 is MODE_PRIVATE. The vibration toggle writes isnovoice to this preferences file.
		prefs = getSharedPreferences("activity", 0);
		weixinNameView = (TextView) findViewById(R.id.weixinname);   /*公主的微信名*/
		phoneView = (TextView) findViewById(R.id.phone);   /*绑定的手机号码显示*/
		wechatView = (TextView) findViewById(R.id.wechat);   /*绑定的微信号*/
		wechatView.setOnClickListener(this);
		qqView = (TextView) findViewById(R.id.qq);   /*绑定的QQ号码*/
		qqView.setOnClickListener(this);
		clearView = (TextView) findViewById(R.id.clear); /*缓存大小*/
		/*文字状态颜色*/
		yellowOnText = (TextView) findViewById(R.id.color_yellowon);
		whiteOnText = (TextView) findViewById(R.id.color_whiteon);
		yellowOffText = (TextView) findViewById(R.id.color_yellowdown);
		whiteOffText = (TextView) findViewById(R.id.color_whitedown);
		/*语音振动是否提醒*/
		voiceYellowOnText = (TextView) findViewById(R.id.color_yellowoner);
		voiceWhiteOnText = (TextView) findViewById(R.id.color_whiteoner);
		voiceYellowOffText = (TextView) findViewById(R.id.color_yellowdowner);
		voiceWhiteOffText = (TextView) findViewById(R.id.color_whitedowner);
		// Called after every view lookup, so all view fields are set before the request's reply
		// can reach the handler.
		requestSettings();
		// Both actions are handled by the same receiver logic in separate instances.
		registerReceiver(setupInfoReceiver, new IntentFilter("payinfo"));
		registerReceiver(setupInfoTwoReceiver, new IntentFilter("payinfo_two"));
	}
	
	private class SetupInfoReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent arg1) {
			// The type extra chooses which text to update: "0" phone, "1" WeChat, "2" QQ. A
			// missing or other value changes nothing, and at most one branch can match.
			String flag = arg1.getStringExtra("type");
			if ("0".equals(flag)) {/*  绑定手机了  */
				String msgBody = arg1.getStringExtra("phonenum");
				LogDetect.log(LogDetect.DataType.specialType, "phonenum:",msgBody);
				phoneView.setText(msgBody);
				LogDetect.log(LogDetect.DataType.specialType, "phone.setText(msgBody);:",phoneView.getText().toString());
			}
			if ("1".equals(flag)) {/*  绑定微信了  */
				String msgBody = arg1.getStringExtra("wechatnum");
				LogDetect.log(LogDetect.DataType.specialType, "wechatnum:",msgBody);
				wechatView.setText(msgBody);
				LogDetect.log(LogDetect.DataType.specialType, "phone.setText(msgBody);:",wechatView.getText().toString());
			}
			if ("2".equals(flag)) {/*  绑定QQ了  */
				String msgBody = arg1.getStringExtra("qqnum");
				LogDetect.log(LogDetect.DataType.specialType, "qqnum:",msgBody);
				qqView.setText(msgBody);
				LogDetect.log(LogDetect.DataType.specialType, "phone.setText(msgBody);:",qqView.getText().toString());
			}
		}
		
	}
	/**
	 * 显示退出登录确认框
	 * 
	 * @param parent
	 */
	@SuppressWarnings("deprecation")
	public void showPopupspWindow_age(View parent) {

		// Builds the logout confirmation popup. Cancel goes to DismissSettingsClickListener2 and
		// confirm goes to LogoutClickListener2.
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.tuichu_denglu_01182, null);
		RelativeLayout quxiaoLayout = (RelativeLayout) view
				.findViewById(R.id.quxiao);
		quxiaoLayout.setOnClickListener(this);
		RelativeLayout quedingLayout = (RelativeLayout) view
				.findViewById(R.id.queding);
		quxiaoLayout.setOnClickListener(new DismissSettingsClickListener2(this));
		quedingLayout.setOnClickListener(new LogoutClickListener2(this));
		// 创建PopupWindow对象
		popupWindow = new PopupWindow(view,RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// Lowers the whole window's alpha to 0.4 while the popup is up. Nothing in this method
		// restores it, so that is left to the dismiss listener set at the end.
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		// 需要设置一下此参数，点击外边可消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// Shown centered over the parent's window, with a fixed x offset of 252 pixels.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
		// 设置popWindow的消失监听
		popupWindow.setOnDismissListener(new SetupPopupDismissListener2(this));
	}
	
	/**
	 * Same popup steps as the logout confirmation, but with the cache-clearing layout. Confirm
	 * goes to ClearCacheClickListener, and RestoreSettingsWindowListener handles dismissal.
	 */
	public void showPopupspWindow_clear(View parent) {

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.system_setup_qingchuhuancun_01215, null);
		RelativeLayout quxiaoLayout = (RelativeLayout) view.findViewById(R.id.quxiao);
		RelativeLayout quedingLayout = (RelativeLayout) view.findViewById(R.id.queding);
		quxiaoLayout.setOnClickListener(new DismissSettingsClickListener(this));
		quedingLayout.setOnClickListener(new ClearCacheClickListener(this));
		// 创建PopupWindow对象
		popupWindow = new PopupWindow(view,RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// Dims the window to 0.4 in the same way as the logout popup.
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		// 需要设置一下此参数，点击外边可消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
		// 设置popWindow的消失监听
		popupWindow.setOnDismissListener(new RestoreSettingsWindowListener(this));
	}
}
