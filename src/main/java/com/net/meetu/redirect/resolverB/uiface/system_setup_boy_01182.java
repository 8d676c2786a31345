/*
 * Renders a settings screen and routes taps on its rows to other screens, to two confirmation
 * popups, or to a notification toggle. onCreate binds the rows to onClick, fires a settings
 * request on a background thread and registers two broadcast receivers that update the phone and
 * WeChat labels. The message toggle flips voiceState, swaps which indicator views are visible,
 * saves the choice in SharedPreferences and Util.isnovoice, and sends a change_status request.
 * Static helpers measure, format and delete the internal and external cache directories. Both
 * popups dim the window and share one popupWindow field.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class system_setup_boy_01182 extends Activity implements OnClickListener{
	
	private RelativeLayout aboutUsLayout;//关于我们
	PopupWindow popupWindow;
	
	AnimDialog appCache;
	ArrayList<ProfileBean> items ;
	/**
	 * Rebuilt on each call to requestSettings; the request and its thread are kept in fields only
	 * as the latest instance.
	 */
	ActionTask systemSetRequest ;	//启动设置
	ActionTask changeStatusRequest;	//消息状态变更
	ActionTask unusedRequest;
	Thread loadThread;
	Thread statusThread;
	Thread saveThread;
									
	private ResultCallback<String> pendingValue;
	
	/**
	 * Passed to every ActionTask built here, so request results come back through this one
	 * SystemSetupHandler bound to the activity.
	 */
	private Handler handler = new SystemSetupHandler(this);
	
	private LinearLayout returnLayout;//返回线性布局
	private LinearLayout bindWeixinLayout;// 绑定微信线性布局
	private LinearLayout accountLayout;//账号线性布局
	private LinearLayout phoneLayout;//手机号线性布局
	private LinearLayout homeCityLayout;//主页城市线性布局
	private LinearLayout homeDisplayLayout;//主页展示线性布局
	private LinearLayout messageLayout;//消息提醒线性布局
	private LinearLayout blackLayout;//黑名单线性布局
	private LinearLayout clearLayout;//清除文件缓存线性布局
	private LinearLayout aboutMeLayout;//关于我们线性布局
	private LinearLayout logoutLayout;//退出登录线性布局
	private LinearLayout deleteAccountLayout;//删除账号线性布局
	private LinearLayout messageSwitchLayout;//消息提醒开关
	
	TextView wechatNameText;//微信昵称
	private TextView wechatText;//绑定微信textview
	/**
	 * Two instances of the same receiver class, one per broadcast action, so both actions are
	 * handled the same way; onDestroy must unregister each one.
	 */
	private BroadcastReceiver payInfoReceiver = new PayInfoReceiver(), payInfoTwoReceiver = new PayInfoReceiver();
	private TextView accountText;//账号textview
	TextView phoneText;//手机textview
	TextView clearCacheText;//清理缓存textview
	private TextView yellowOnText;//主页城市黄色
	private TextView whiteOnText;//主页城市白色
	private TextView yellowDownText;//主页展示黄色
	private TextView whiteDownText;//主页展示白色
	TextView yellowOnerText;
	TextView whiteOnerText;
	TextView yellowDownerText;
	TextView whiteDownerText;
	
	/**
	 * Single-slot array reused by requestSettings, overwritten with the current user id before
	 * each request.
	 */
	private String[] params = new String[1];
	private DisplayImageOptions displayOptions;
	private Context context;
	private View rootView;
	String blankValue = "";
	
	SharedPreferences preferences;

	
	/**
	 * Holds "0" or "1" for the vibration reminder; onClick flips it. Any other value, including
	 * this empty start value, matches neither branch there.
	 */
	String voiceState = "";
	
	//计算文件大小
	public static long directorySize(File directory) {
		// Sum is accumulated depth-first over files only, so folder entries add nothing
		// themselves.
		long length = 0;
		try {
			// listFiles gives null for a non-directory or a read error, which adds 0; a null
			// directory throws here and the catch returns the partial total, 0 in that case.
			File[] files = directory.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						length += directorySize(file);
					} else {
						length += file.length();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return length;
	}
	//数据大小显示格式化
	public static String formatSize(double d){
		// Divides by 1024 per unit and stops at the first unit whose value is at least 1, e.g.
		// 1536 bytes gives 1.5 KB, which stays below 1 MB and returns "1.50KB".
		double kiloByte = d/1024;
		if(kiloByte < 1){
			// Anything under 1024 bytes, including 0, is reported as "0K" rather than in bytes.
			return "0K";
		}
		double megaByte = kiloByte/1024;
		if(megaByte < 1){
			// Going through Double.toString makes BigDecimal round the printed decimal value, so
			// 2.675 rounds half-up to 2.68.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}
		double gigaByte = megaByte/1024;
		if(gigaByte < 1){
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}
		double teraByte = gigaByte/1024;
		if(teraByte < 1){
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		// The terabyte branch has no upper unit and builds its BigDecimal straight from the
		// double, so very large sizes still end in "TB".
		BigDecimal result4 = new BigDecimal(teraByte);
		return result4.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}
	public static void clearCache(Context context){
		// Removes the internal cache directory tree, then the external one only when external
		// storage is mounted, matching what getCacheSize counts.
		deleteDirectory(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			deleteDirectory(context.getExternalCacheDir());
		}
	}
	public static String getCacheSize(Context context){
		long fileSize = 0;
		// Adds up the same two directories clearCache deletes, so the label shows what a clear
		// would remove.
		fileSize += directorySize(context.getCacheDir());
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			fileSize += directorySize(context.getExternalCacheDir());
		}
		return formatSize(fileSize);
	
	}
    private static boolean deleteDirectory(File dir) {
        // Children are deleted before their parent because File.delete only removes an empty
        // directory.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDirectory(new File(dir, children[i]));
                    if (!success) {
                        // The first child that fails stops the walk and returns false, leaving
                        // later siblings and every ancestor in place.
                        return false;
                    }
                }
            }
        }
        if (dir == null) {
            return true;
        } else {
            // The directory passed in is deleted too, so clearCache also removes the cache folder
            // itself once it is empty.
            return dir.delete();
        }
    }
    //系统设置请求
    public void requestSettings(){			
    	// Util.userid is read at call time, so it must be set before onCreate runs this.
    	params[0] = Util.userid;
    	LogDetect.b(LogDetect.DataType.specialType, "-- --params----",params[0]);
    	 // The "se_systemset" action runs off the main thread; its result reaches the UI only
    	 // through handler.
    	 systemSetRequest = new ActionTask("se_systemset", params, handler);
    	 loadThread = new Thread(systemSetRequest.actionRunnable.get());
    	 loadThread.start();
    	
	}

	@Override
	public void onClick(View view) {
		Intent mIntent = null;
		// Each case matches a view registered with this listener in onCreate or in a popup; the
		// logout row is hidden in onCreate.
		switch (view.getId()) {
		case R.id.return_linear:
			//返回
			finish();
			break;
		case R.id.lin_black://黑名单
			mIntent = new Intent(system_setup_boy_01182.this, blacklist_01182.class);
			LogDetect.b(LogDetect.DataType.specialType, "lin_black:", blackLayout);
			startActivity(mIntent);
			LogDetect.b(LogDetect.DataType.specialType, "startActivity:", mIntent);
			break;
		case R.id.lin_phone://手机
			Intent secIntent = new Intent(system_setup_boy_01182.this, bangding_phone_01182.class);
			// The current label text is passed on to the phone-binding screen, which may be empty
			// before the settings response or a broadcast fills it in.
			String phonenum = phoneText.getText().toString();
			LogDetect.b(LogDetect.DataType.basicType, "phonenum", phonenum);
			secIntent.putExtra("phonenum", phonenum);
			startActivity(secIntent);
			
			break;
		case R.id.message://消息提醒
			String params_voice = "";
			// State "0" switches to "1": the "downer" pair is shown and the "oner" pair hidden,
			// and the flag is saved as true; state "1" does the reverse and saves false.
			if("0".equals(voiceState)){
				yellowDownerText.setVisibility(View.VISIBLE);
				whiteDownerText.setVisibility(View.VISIBLE);
				whiteOnerText.setVisibility(View.GONE);
				yellowOnerText.setVisibility(View.GONE);
				voiceState = "1";
				params_voice = "1";
				Util.isnovoice = true;
				// commit writes synchronously so the "isnovoice" value is on disk before the
				// request starts; preferences is assigned at the end of onCreate, before any click
				// can arrive.
				preferences.edit().putBoolean("isnovoice", true).commit();
			}else if("1".equals(voiceState)){
				whiteOnerText.setVisibility(View.VISIBLE);
				yellowOnerText.setVisibility(View.VISIBLE);
				yellowDownerText.setVisibility(View.GONE);
				whiteDownerText.setVisibility(View.GONE);
				params_voice = "0";
				Util.isnovoice = false;
				preferences.edit().putBoolean("isnovoice", false).commit();
				voiceState = "0";
			}
			// The same three-part payload goes out in both directions: user id, the new state and
			// a fixed label for the setting.
			String params_body = "消息振动提醒";
			String [] params_unuse = new String [3];
			params_unuse[0] = Util.userid;
			params_unuse[1] = params_voice;
			params_unuse[2] = params_body;
			LogDetect.b(LogDetect.DataType.specialType, "-- --params----",params_unuse[0]);
			// Sent even when voiceState matched neither branch, in which case params_voice is
			// still the empty string.
			changeStatusRequest = new ActionTask("change_status", params_unuse, handler);
			statusThread = new Thread(changeStatusRequest.actionRunnable.get());
			statusThread.start();
			
			break;
		case R.id.lin_clear://清除文件缓存
			showPopupspWindow_clear(clearLayout);
			break;
		case R.id.guanyuwomen://关于我们
			mIntent = new Intent(system_setup_boy_01182.this, about_us_01215.class);
			LogDetect.b(LogDetect.DataType.specialType, "lin_black:", blackLayout);
			startActivity(mIntent);
			LogDetect.b(LogDetect.DataType.specialType, "startActivity:", mIntent);
			break;
		case R.id.tuichu://退出登录
			showPopupspWindow_age(logoutLayout);
			break;
		default:
			break;
		}
	

	}

	@Override
	protected void onDestroy() {
		// Unregisters both receivers registered in onCreate; each unregisterReceiver call needs
		// one prior registerReceiver call with that same instance.
		unregisterReceiver(payInfoReceiver);
		unregisterReceiver(payInfoTwoReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_setup_boy_01182);
		//返回
		returnLayout = (LinearLayout) findViewById(R.id.return_linear);
		// Every row uses the activity as its listener, so onClick must hold a case for each id
		// that should act.
		returnLayout.setOnClickListener(this);
		//绑定微信
		bindWeixinLayout = (LinearLayout) findViewById(R.id.lin_bangdingweixin);
		bindWeixinLayout.setOnClickListener(this);
		//黑名单
		blackLayout = (LinearLayout) findViewById(R.id.lin_black);
		blackLayout.setOnClickListener(this);
		//手机
		phoneLayout = (LinearLayout) findViewById(R.id.lin_phone);
		phoneLayout.setOnClickListener(this);
		//消息提醒
		messageLayout = (LinearLayout) findViewById(R.id.lin_message);
		messageLayout.setOnClickListener(this);
		//清除文件缓存
		clearLayout = (LinearLayout) findViewById(R.id.lin_clear);
		clearLayout.setOnClickListener(this);
		//关于我们
		aboutMeLayout = (LinearLayout) findViewById(R.id.lin_aboutme);
		aboutMeLayout.setOnClickListener(this);
		//消息振动提醒
		messageSwitchLayout = (LinearLayout) findViewById(R.id.message);
		messageSwitchLayout.setOnClickListener(this);
		//退出登录
		logoutLayout = (LinearLayout) findViewById(R.id.tuichu);
		// The logout row is hidden and gets no click listener, so its onClick case runs only if
		// another view has that id.
		logoutLayout.setVisibility(View.GONE);
		//关于我们
		aboutUsLayout = (RelativeLayout) findViewById(R.id.guanyuwomen);
		aboutUsLayout.setOnClickListener(this);
		//微信昵称
		wechatNameText = (TextView) findViewById(R.id.weixinname);
		//手机号
		phoneText = (TextView) findViewById(R.id.phone);
		//缓存
		clearCacheText = (TextView) findViewById(R.id.clear);
		//颜色文本框===切换视图配置，消息振动
		yellowOnText = (TextView) findViewById(R.id.color_yellowon);
		whiteOnText = (TextView) findViewById(R.id.color_whiteon);
		yellowDownText = (TextView) findViewById(R.id.color_yellowdown);
		whiteDownText = (TextView) findViewById(R.id.color_whitedown);
		//颜色文本框===推送系统配置，消息振动
		yellowOnerText = (TextView) findViewById(R.id.color_yellowoner);
		whiteOnerText = (TextView) findViewById(R.id.color_whiteoner);
		yellowDownerText = (TextView) findViewById(R.id.color_yellowdowner);
		whiteDownerText = (TextView) findViewById(R.id.color_whitedowner);
		//启动设置接口请求
		requestSettings();
		//接受广播
		registerReceiver(payInfoReceiver, new IntentFilter("payinfo"));
		registerReceiver(payInfoTwoReceiver, new IntentFilter("payinfo_two"));

		
		// Private preferences file "activity" holds the "isnovoice" flag written by the message
		// toggle.
		preferences = getSharedPreferences("activity", MODE_PRIVATE);//用于保存到本地，确定消息提示是否开启
	}
	
	public void showPopupspWindow_age(View parent){
		LayoutInflater mLayoutInflater = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view_age =mLayoutInflater.inflate(R.layout.tuichu_denglu_01182, null);
		RelativeLayout cancel_layout = (RelativeLayout) view_age.findViewById(R.id.quxiao);
		cancel_layout.setOnClickListener(this);
		RelativeLayout comfirm_layout = (RelativeLayout) view_age.findViewById(R.id.queding);
		// Replaces the listener set three lines above, so cancel uses DismissDialogClickListener
		// and not onClick.
		cancel_layout.setOnClickListener(new DismissDialogClickListener(this));
		comfirm_layout.setOnClickListener(new LogoutClickListener(this));
		//创建PopupWindow对象指定宽度和高度
		popupWindow=new PopupWindow(view_age,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		 WindowManager.LayoutParams lp =this.getWindow().getAttributes();
	     //set background dark
	     lp.alpha = 0.4f;
	     this.getWindow().setAttributes(lp);
	     //设置相对于parent位置和控件（start,end,top,bottom）
	     popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
	     WindowManager windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
	     popupWindow.showAtLocation(parent, Gravity.CENTER,252,0);
	     //添加pop窗口关闭监听事件
	     popupWindow.setOnDismissListener(new SetupPopupDismissListener(this));
	}
	
	/**
	 * Same layout and dimming steps as the logout popup, but its cancel and confirm buttons use
	 * the cache-clearing listener classes.
	 */
	public void showPopupspWindow_clear(View parent){
		LayoutInflater mLayoutInflater = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view_clear =mLayoutInflater.inflate(R.layout.system_setup_qingchuhuancun_01215, null);
		RelativeLayout cancel_layout = (RelativeLayout) view_clear.findViewById(R.id.quxiao);
		RelativeLayout comfirm_layout = (RelativeLayout) view_clear.findViewById(R.id.queding);
		cancel_layout.setOnClickListener(new SystemSetupCancelClickListener(this));
		comfirm_layout.setOnClickListener(new SystemSetupClearClickListener(this));
		//创建PopupWindow对象指定宽度和高度
		popupWindow=new PopupWindow(view_clear,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		 WindowManager.LayoutParams lp =this.getWindow().getAttributes();
	     //set background dark
	     lp.alpha = 0.4f;
	     this.getWindow().setAttributes(lp);
	     //设置相对于parent位置和控件（start,end,top,bottom）
	     popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
	     WindowManager windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
	     popupWindow.showAtLocation(parent, Gravity.CENTER,252,0);
	     //添加pop窗口关闭监听事件
	     popupWindow.setOnDismissListener(new SystemSetupDismissListener(this));
	}
	
	private class PayInfoReceiver extends BroadcastReceiver{

		/**
		 * 接收手机号、微信号
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// The "type" extra selects the field to update; values other than "0" or "1", or a
			// missing extra, change nothing.
			String msgType = intent.getStringExtra("type");
			//接收手机号
			if("0".equals(msgType)){
				String phone = intent.getStringExtra("phonenum");
				LogDetect.b(LogDetect.DataType.specialType, "phonenum:", phone);
				// The extra is set as is, so a missing "phonenum" extra leaves the label empty.
				phoneText.setText(phone);
				LogDetect.b(LogDetect.DataType.specialType, "phone.setText(msgBody);:", phoneText.getText().toString());
			}
			if("1".equals(msgType)){
				String wechat = intent.getStringExtra("wechatnum");
				LogDetect.b(LogDetect.DataType.specialType, "wechatnum:", wechat);
				wechatText.setText(wechat);//wechat
				LogDetect.b(LogDetect.DataType.specialType, "phone.setText(msgBody);:", wechatText.getText().toString());
			}
			
		}
		
	}
	

}
