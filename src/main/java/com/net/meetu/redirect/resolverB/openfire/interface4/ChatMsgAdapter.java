/*
 * Turns a list of chat messages into rows for a one-to-one chat screen. getView inflates or reuses
 * a row through ViewHolder, hides every optional section, then shows a payment notice or a left
 * (incoming) or right (outgoing) bubble chosen by the message type string. Delimited content is
 * split into URLs, prices, names and durations. refreshTimeFlags precomputes, per message, whether
 * its time label is shown, and runs only in the constructor or when called, so it must be called
 * again after msgs change for positions to line up. editMode, toggled by enterEditMode and
 * exitEditMode, makes rows selectable and disables voice bubbles, while the Handler passed in
 * receives numbered messages carrying a row position.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.view.CircleImageView;
import com.net.meetu.redirect.resolverB.openfire.uiface.ImgPageActivity;
import com.net.meetu.redirect.resolverB.uiface.VideoPlayActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

@SuppressLint("NewApi")
public class ChatMsgAdapter extends BaseAdapter {
	String nickname;
	String avatarLabel;
	String nameLabel;
	ItemClickListener itemClickListener;
	AnimationDrawable animationDrawable;
	
	/**
	 * Static Calendar shared by every adapter instance; formatRelativeTime reads its hour of day
	 * for the time-of-day bands.
	 */
	private static Calendar calendar=Calendar.getInstance();
	// 这行代码无用
	private static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Backing list, held by reference; getView indexes it by position, so a caller's edits to it
	 * appear on the next notifyDataSetChanged.
	 */
	private List<Msg> msgs;
	/**
	 * Whole seconds of the voice message most recently bound on the left; each bind overwrites it,
	 * so it carries no per-row state between calls.
	 */
	private int leftVoiceSeconds=0;
	private int rightVoiceSeconds=0;
	boolean leftFlag=false;
	boolean rightFlag=false;
	/**
	 * Pattern every stored message date must match; refreshTimeFlags and getView parse with it,
	 * and any other shape raises ParseException there.
	 */
	SimpleDateFormat dateFormat =new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Peer avatar URL; the literal "000000" makes getView skip loading the left avatar and its
	 * click listener.
	 */
	private String avatarUrl;
	Context context;
	Handler handler;
	private ListView listView;
	/**
	 * Shared image options built once in the constructor and reused for every avatar and gift
	 * image request.
	 */
	private DisplayImageOptions displayOptions;

	private FinalBitmap finalBitmap;
	
	private FinalHttp finalHttp;
	private MediaLoader mediaLoader;
	private String targetUserId;
	
	private Activity activity;
	/**
	 * Own avatar URL; it stays null unless the global picture string contains "http", and null is
	 * then passed straight to the image loader.
	 */
	private String headPic;
	/**
	 * Per-message coin cost, kept as text and inserted unchanged into the first row's fee
	 * sentence.
	 */
	private String coinPerMsg="0";	
	int unreadCount=0;
	int retryCount=3;
	/**
	 * True while rows are selectable; read by isEnabled and by getView to disable the voice
	 * bubbles.
	 */
	boolean editMode=false;
	/**
	 * One entry per message whose date parsed, in list order; true means that row shows its time
	 * label.
	 */
	ArrayList<Boolean> showTimeFlags=new ArrayList<Boolean>();
	int displayMode=1;

	/**
	 * Requires non-null avatarUrl and a non-null global picture string, since contains is called
	 * on both. The options cache images in memory and on disk, scale them exactly to the view, and
	 * decode as RGB_565, which takes two bytes per pixel instead of four for ARGB_8888.
	 */
	public ChatMsgAdapter(	Context context,List<Msg> msgs, final String avatarUrl, final Activity activity,ListView listView, final Handler handler,final String coinPerMsg) {
		this.coinPerMsg=coinPerMsg;
		this.context = context;
		this.msgs = msgs;
		this.handler = handler;
		this.avatarUrl = avatarUrl;
		this.activity = activity;
		this.listView=listView;
		nickname=Util.nickname;
		
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnLoading(R.drawable.nim_avatar_default).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// A value without "http", such as a bare file name, is ignored and headPic stays null.
		if(Util.headpic.contains("http")){
			headPic=Util.headpic;
		}

		if(avatarUrl.contains("http")){
			this.avatarUrl=avatarUrl;
		}
		// Fills showTimeFlags for the initial list so the first getView calls find a flag for each
		// parsed message.
		refreshTimeFlags();
	}
	
	
	 /**
	  * A new SimpleDateFormat is built on every call, so callers share no formatter state; for
	  * example, the pattern "HH:mm" formats nine past five in the morning as "09:05".
	  */
	 @SuppressLint("SimpleDateFormat")
	 public static String formatDate(Date date,String pattern) {    
	     SimpleDateFormat dateFormat = new SimpleDateFormat (pattern);    
		 return  dateFormat.format(date);
	  
	 }
	 /**
	  * Splits the elapsed milliseconds into days, then remaining hours, minutes and seconds. For
	  * example, a diff of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second and takes the
	  * day branch. The substring calls need a pattern with the year at 0–4, the month at 5–7 and
	  * the day at 8–10, such as "yyyy-MM-dd HH:mm:ss".
	  */
	 public static String formatRelativeTime(Date date ,String pattern) {    
	    String dateStr= formatDate(date,pattern);
	     Long year = Long.parseLong(dateStr.substring(0, 4));
	     Integer month = Integer.parseInt(dateStr.substring(5, 7));
	     int day = Integer.parseInt(dateStr.substring(8, 10));
	     int currentHour =calendar.get(Calendar.HOUR_OF_DAY);
	     long time=date.getTime();
	     String result = "";
	     long currentTime=System.currentTimeMillis();
	     int currentDay=Integer.parseInt(formatDate(new Date(currentTime),pattern).substring(8, 10));
	     Long diff = currentTime - time;
	     Long days=diff/(1000*60*60*24);
	     Long hours=(diff/(60*60*1000)-days*24);
	     Long minutes=((diff/(60*1000))-days*24*60-hours*60);
	     Long seconds=(diff/1000-days*24*60*60-hours*60*60-minutes*60);
	     // Branches are tried in order: whole days, then whole hours, then time-of-day bands on
	     // the current hour. The minute and second text is reached only when the hour is 0 through
	     // 5, and a day count of 2 or more returns the empty string.
	     if (days>0){
	    	 if (days>0 && days<2) {
	    		 result = "前天";
			}
	     }else if(hours>0){
	    	// Under a day but at least an hour old, a label is set only when the day-of-month
	    	// differs. For example, a message at 23:30 read at 01:10 the next day gets it, while
	    	// an earlier hour on the same day returns the empty string.
	    	if (day!=currentDay) {
	    		result = "昨天";
			}
	     }else if(currentHour>=6&&currentHour<11){
	    	 result = "上午";
	    	 }else if (currentHour>=11&&currentHour<13) {
	    		result = "中午";	
			}else if(currentHour>=13&&currentHour<18){
				result = "下午";
				}
			else if(currentHour>=18&&currentHour>6){
				result = "夜晚";
			}else{
				// Between 1 and 14 minutes reads as the just-now text; 20 minutes gives "20分 前";
				// zero whole minutes falls back to the seconds text.
				if(minutes>0){
					if (minutes>0 && minutes<15) {
						result = "刚刚";
					}else {
						result = minutes+"分 前";
					}
	     	    }else {
	     	    	result = seconds+"秒 前";
	     	    }	    
	         } 
	     return result;  
	    }
	 
	 /**
	  * Keeps the time of the last message that got a label in before, starting at 0, so the first
	  * parsed message with any real date gets true. A later message gets true only if it is more
	  * than 300000 ms (5 minutes) past that anchor, which then moves to it.
	  */
	 public void refreshTimeFlags(){
		showTimeFlags.clear();
		long before=0L;
		for(Msg msg:msgs){
		    Long time;
			try {
				// The comparison is against the last labelled message, not the previous one. With
				// messages at 10:00, 10:04 and 10:08, the flags are true, false and true, because
				// 10:08 is 8 minutes after the 10:00 anchor.
				time = dateFormat.parse(msg.getDate()).getTime();
				if (time-before>300000) {
					//相隔5分钟之内有消息，不显示时间
					before=time;showTimeFlags.add(true);
				}else{
					showTimeFlags.add(false);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * TextUtils.isEmpty treats null and "" alike, and both show the launcher icon instead of
	 * starting a request through finalBitmap.
	 */
	void loadImage(ImageView imageView,String url){
		if(!TextUtils.isEmpty(url)){
			finalBitmap.display(imageView, url);
		}else{
			imageView.setImageResource(R.drawable.ic_launcher);
		}

		
	}
	
	
	/**
	 * Callback for a row click; one instance is held at a time, and each setItemClickListener call
	 * replaces it.
	 */
	public interface ItemClickListener {
		public void onItemClick(View v);
	}
	
	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener=itemClickListener;
	}
	public void setTargetUserId(String targetUserId) {
		this.targetUserId=targetUserId;
	}
	/**
	 * Swaps only the list reference; showTimeFlags is left as it was, so call refreshTimeFlags and
	 * then notifyDataSetChanged to redraw with matching flags.
	 */
	public void setMsgs(List<Msg> msgs){
		this.msgs=msgs;
	}
	
	
	/**
	 * Returning false makes ListView ask isEnabled for each row, which follows editMode.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	/**
	 * Redraws every visible row so the voice bubbles are re-enabled and isEnabled answers false
	 * again.
	 */
	public void exitEditMode(){
		editMode=false;
		notifyDataSetChanged();
	}
	/**
	 * Redraws every visible row with the voice bubbles disabled and every row selectable.
	 */
	public void enterEditMode(){
		editMode=true;
		notifyDataSetChanged();
	}
	public String getTargetUserId() {
		return targetUserId;
	}
	
	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return msgs.get(position);
	}

	/**
	 * The position doubles as the id, so an id moves to another message when rows are inserted or
	 * removed above it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one row in four stages: obtain the holder, hide every optional section, fill the
	 * payment notice or one side's bubble by type, then apply edit state, click handlers, tips and
	 * the time-label flag. Hiding first matters because a recycled row keeps whatever visibility
	 * its previous message left.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		// Inflates only when no recycled view is offered; with a null parent, the list does not
		// supply the root's layout params at inflate time.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.chat_lv_item_kf_01160, null);
			
			viewHolder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_chat);
			//加密支付通知
			viewHolder.secretPayText= (TextView)convertView.findViewById(R.id.sxpay);
			// 本地读--未读提示
			viewHolder.unreadDot= (ImageView)convertView.findViewById(R.id.left_yuyinred);
			viewHolder.unreadDot.setVisibility(View.GONE);
			
			viewHolder.fromAvatar = (CircleImageView) convertView.findViewById(R.id.chatfrom_icon);
			viewHolder.toAvatar = (CircleImageView)  convertView.findViewById(R.id.chatto_icon);
			viewHolder.fromContainer = (RelativeLayout) convertView.findViewById(R.id.chart_from_container);
			viewHolder.fromContent = (TextView) convertView.findViewById(R.id.chatfrom_content);
			viewHolder.costText = (TextView)  convertView.findViewById(R.id.cost);
			viewHolder.leftActionText= (TextView)convertView.findViewById(R.id.text_1);
			viewHolder.rightActionText= (TextView)convertView.findViewById(R.id.text_2);
			viewHolder.videoLeftLayout = (LinearLayout) convertView.findViewById(R.id.video_left_01201);
			viewHolder.voiceLeftLayout = (LinearLayout) convertView.findViewById(R.id.voice_left_01201);
			viewHolder.videoRightLayout = (LinearLayout) convertView.findViewById(R.id.video_right_01201);
			viewHolder.voiceRightLayout = (LinearLayout) convertView.findViewById(R.id.voice_right_01201);
			viewHolder.goodsLeftLayout = (LinearLayout) convertView.findViewById(R.id.qiulw_left_01201);
			viewHolder.goodsLeftImage = (ImageView) convertView.findViewById(R.id.qiulw_img);
			viewHolder.goodsLeftName= (TextView)convertView.findViewById(R.id.qiulw_name);
			viewHolder.goodsLeftPrice= (TextView)convertView.findViewById(R.id.qiulw_price);
			
			viewHolder.goodsRightLayout = (LinearLayout) convertView.findViewById(R.id.qiulw_right_01201);
			viewHolder.goodsRightImage = (ImageView) convertView.findViewById(R.id.rqiulw_img);

			viewHolder.giftLeftLayout = (LinearLayout) convertView.findViewById(R.id.sendlw_left_01201);
			viewHolder.giftLeftImage = (ImageView) convertView.findViewById(R.id.sendlw_img);
			viewHolder.giftLeftName= (TextView)convertView.findViewById(R.id.sendlw_name);
			viewHolder.giftLeftPrice= (TextView)convertView.findViewById(R.id.sendlw_price);
			
			viewHolder.giftRightLayout = (LinearLayout) convertView.findViewById(R.id.sendlw_right_01201);
			viewHolder.giftRightImage = (ImageView) convertView.findViewById(R.id.rsendlw_img);
			viewHolder.giftRightName= (TextView)convertView.findViewById(R.id.rsendlw_name);
			viewHolder.giftRightPrice= (TextView)convertView.findViewById(R.id.rsendlw_price);
			viewHolder.fromImage = (ImageView) convertView.findViewById(R.id.chatfrom_img);
			viewHolder.loadProgress = (ProgressBar) convertView.findViewById(R.id.progress_load);
			viewHolder.leftVoiceText = (TextView) convertView.findViewById(R.id.yuyin1);
			viewHolder.toContainer = (RelativeLayout) convertView.findViewById(R.id.chart_to_container);
			viewHolder.toContent = (TextView) convertView.findViewById(R.id.chatto_content);
			viewHolder.rightImageContainer = (RelativeLayout)  convertView.findViewById(R.id.right_img_r);
			
			viewHolder.toImage = (ImageView) convertView.findViewById(R.id.chatto_img);
			viewHolder.toProgress = (ProgressBar)  convertView.findViewById(R.id.toprogress);
			viewHolder.toVideoProgress = (ProgressBar)  convertView.findViewById(R.id.toprogress2);
			
			
			viewHolder.leftImageContainer = (RelativeLayout) convertView.findViewById(R.id.left_img_r);
			viewHolder.fromImage = (ImageView) convertView.findViewById(R.id.chatfrom_img);
			viewHolder.imgPriceText = (TextView)  convertView.findViewById(R.id.img_price);
			viewHolder.tipsText = (TextView) convertView.findViewById(R.id.tips);
			
			viewHolder.chatTime = (TextView) convertView.findViewById(R.id.chat_time);
			viewHolder.rightVoiceText = (TextView) convertView.findViewById(R.id.yuyin);
			viewHolder.rightVideoContainer = (RelativeLayout) convertView.findViewById(R.id.right_video_r);
			viewHolder.rightVideoImage = (ImageView) convertView.findViewById(R.id.right_video_img);
			viewHolder.leftVideoContainer = (RelativeLayout) convertView.findViewById(R.id.left_video_r);
			viewHolder.leftVideoImage = (ImageView) convertView.findViewById(R.id.left_video_img);
			viewHolder.videoPriceText = (TextView) convertView.findViewById(R.id.video_price);
			viewHolder.videoTimeText = (TextView) convertView.findViewById(R.id.video_time);
				
			// Storing the holder on the row view lets later recycles skip every findViewById
			// lookup.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The fee sentence is composed only for the first row and when the user's gender string
		// equals "男", with coinPerMsg inserted as given, for example "10".
		if (position==0&&"男".equals(Util.gender)) {
			viewHolder.costText.setVisibility(View.GONE);
			viewHolder.costText.setText("对方设置私聊收费，您将消耗"+coinPerMsg+ "金币/条");
		}else {
			viewHolder.costText.setVisibility(View.GONE);
		}
		// Reset block: each section a later branch may reveal is hidden here, so a reused row
		// cannot show a bubble left over from another message.
		viewHolder.unreadDot.setVisibility(View.GONE);
		viewHolder.tipsText.setVisibility(View.GONE);
		viewHolder.videoLeftLayout.setVisibility(View.GONE);
		viewHolder.voiceLeftLayout.setVisibility(View.GONE);
		viewHolder.videoRightLayout.setVisibility(View.GONE);
		viewHolder.voiceRightLayout.setVisibility(View.GONE);
		//qiudan&sendgift
		viewHolder.goodsLeftLayout.setVisibility(View.GONE);
		viewHolder.goodsRightLayout.setVisibility(View.GONE);
		viewHolder.giftLeftLayout.setVisibility(View.GONE);
		viewHolder.giftRightLayout.setVisibility(View.GONE);
		viewHolder.rightVideoContainer.setVisibility(View.GONE);
		viewHolder.rightImageContainer.setVisibility(View.GONE);
		viewHolder.leftVideoContainer.setVisibility(View.GONE);
		viewHolder.leftImageContainer.setVisibility(View.GONE);
		// Declared final so the listener objects created below can keep this exact message.
		final Msg msg = msgs.get(position);
		
		// A payment notice row hides the whole bubble layout and shows one text line. When
		// isComing is 0, the content is shown as coins gained with a plus sign; otherwise it is
		// shown as coins spent with a minus sign.
		if(msg.getType().equals("msg_sxpay_text")){
			viewHolder.rowLayout.setVisibility(View.GONE);
			viewHolder.secretPayText.setVisibility(View.VISIBLE);
			
			if (msg.getIsComing()==0) {
				viewHolder.secretPayText.setText("对方查看私密内容， + "+msg.getContent()+"金币");
			}else {
				viewHolder.secretPayText.setText("查看对方私密内容， - "+msg.getContent()+"金币");
			}
			String timeStr="";
			String fullTimeStr="";
			String shortTimeStr="";
			Date temp;
			String currentDay="";
			String msgDay="";
			// Shows only HH:mm when the message falls on today's date and yyyy-MM-dd HH:mm
			// otherwise. A message sent today at 09:05 shows "09:05". On a parse failure both
			// strings stay empty and the label is blank.
			try {    
		    	temp=dateFormat.parse(msg.getDate());
		    	currentDay=formatDate(new Date(),"yyyy-MM-dd");
		    	msgDay=formatDate(temp,"yyyy-MM-dd");
		    	fullTimeStr = formatDate(temp,"yyyy-MM-dd HH:mm");   //绝对时间
		    	shortTimeStr=formatDate(temp,"HH:mm"); //显示时间
		    	if (currentDay.equals(msgDay)) {
					timeStr=shortTimeStr;
				}
		    	
			} catch (ParseException e) {
		    	e.printStackTrace();
			}
			
			if(timeStr.isEmpty()){
				viewHolder.chatTime.setText(fullTimeStr);   //显示时间
			}else{
				viewHolder.chatTime.setText(shortTimeStr);   //显示时间
			}
		}else{
			viewHolder.rowLayout.setVisibility(View.VISIBLE);
			viewHolder.secretPayText.setVisibility(View.GONE);
			
			// An isComing value of 0 draws the row on the left with the peer avatar; any other
			// value draws it on the right as the user's own message.
			if (msg.getIsComing()==0) { // 对方发来的消息(左侧)
				// 显示left,隐藏 chat_to
				viewHolder.toContainer.setVisibility(View.GONE);
				viewHolder.fromContainer.setVisibility(View.VISIBLE);
				
				//显示时间
				String timeStr="";
				String fullTimeStr="";
				String shortTimeStr="";
				Date temp;
				String currentDay="";
				String msgDay="";
				try {		
			    	 temp=dateFormat.parse(msg.getDate());
			    	 currentDay=formatDate(new Date(),"yyyy-MM-dd");
			    	 msgDay=formatDate(temp,"yyyy-MM-dd");
			    	 fullTimeStr = formatDate(temp,"yyyy-MM-dd HH:mm");   //绝对时间
			    	 shortTimeStr=formatDate(temp,"HH:mm"); //显示时间
			    	 if (currentDay.equals(msgDay)) {
						timeStr=shortTimeStr;
					}
				} catch (ParseException e) {
			    	e.printStackTrace();
				}
						
				if(timeStr.isEmpty()){
					viewHolder.chatTime.setText(fullTimeStr);   //显示时间
				}else{
					viewHolder.chatTime.setText(shortTimeStr);
				}
				
				Log.v("TT", "msg_type: "+msg.getType());
				if (msg.getType().equals("chat_text")) {
					// 显示文本消息
					viewHolder.leftVoiceText.setVisibility(View.GONE);
					viewHolder.leftVideoContainer.setVisibility(View.GONE);
					viewHolder.fromContent.setVisibility(View.VISIBLE);
					viewHolder.leftImageContainer.setVisibility(View.GONE);
					viewHolder.loadProgress.setVisibility(View.GONE);
					viewHolder.videoLeftLayout.setVisibility(View.GONE);
					viewHolder.voiceLeftLayout.setVisibility(View.GONE);	
					
					// Content with the marker string is split into a summary (index 0) and a kind
					// (index 1). A kind equal to "视频" picks the video-call icon, and any other
					// kind picks the voice-call icon.
					if (msg.getContent().contains("@!@@")) {
						String strs[]=msg.getContent().split("@!@@");
						Bitmap bitmap;
						
						if (strs[1].equals("视频")) {
							bitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_video_line);	
						}else{
							bitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_call_line);	
						}
						
						ImageSpan span = new ImageSpan(context, bitmap);
						SpannableString spannableString = new SpannableString("icon "+strs[0]);
						// The span covers indices 0 to 4, exactly the placeholder word "icon", so
						// the bitmap replaces that word and the following space keeps a gap before
						// the summary.
						spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewHolder.fromContent.setText(spannableString);	
					}else {
						// Content without the marker goes through ChatPagingUtil.toSpannable,
						// which receives the target TextView together with the raw content.
						viewHolder.fromContent.setText(ChatPagingUtil.toSpannable(context,viewHolder.fromContent, msg.getContent()));
					}
				}else if(msg.getType().equals("msg_type_goodsInformation")){
					viewHolder.leftVoiceText.setVisibility(View.GONE);
					viewHolder.leftVideoContainer.setVisibility(View.GONE);
					viewHolder.fromContent.setVisibility(View.VISIBLE);
					viewHolder.leftImageContainer.setVisibility(View.GONE);
					viewHolder.videoLeftLayout.setVisibility(View.GONE);
					viewHolder.voiceLeftLayout.setVisibility(View.GONE);

					// Split takes a regex, so the dollar sign is escaped to be matched literally.
					// The third field is shown, so "a$b$c" shows "c", and at least three fields
					// are required.
					String[] c= msg.getContent().split("\\$");
					viewHolder.fromContent.setText(c[2]);
					
				} else if (msg.getType().equals("msg_type_imgUrl")) {
					viewHolder.leftVoiceText.setVisibility(View.GONE);
					viewHolder.leftVideoContainer.setVisibility(View.GONE);
					viewHolder.fromContent.setVisibility(View.GONE);
					viewHolder.leftImageContainer.setVisibility(View.VISIBLE);
					viewHolder.loadProgress.setVisibility(View.GONE);
					viewHolder.videoLeftLayout.setVisibility(View.GONE);
					viewHolder.voiceLeftLayout.setVisibility(View.GONE);
					// The content is a URL and a price joined by a double-dollar separator: index
					// 0 is loaded into the image, and index 1 is put into the price text.
					com.bumptech.glide.n.c(context).a(msg.getContent().split("\\$\\$")[0]).e(R.drawable.holder).c(R.drawable.holder).a(DiskCacheStrategy.RESULT).a(viewHolder.fromImage);
					viewHolder.imgPriceText.setText("收费" + msg.getContent().split("\\$\\$")[1] + "金币");
					viewHolder.imgPriceText.setVisibility(View.GONE);
				} else if (msg.getType().equals("msg_type_voice")) {
					// 显示语音消息--左侧
					viewHolder.fromContent.setVisibility(View.GONE);
					viewHolder.leftVideoContainer.setVisibility(View.GONE);
					viewHolder.leftVoiceText.setVisibility(View.VISIBLE);
					viewHolder.videoLeftLayout.setVisibility(View.GONE);
					viewHolder.voiceLeftLayout.setVisibility(View.GONE);
					Log.v("PAOPAO", "adapter getIsReaded---"+ msg.getIsReaded());
					// The unread dot shows only while the read flag is exactly the string "0"; the
					// reset block hid it, so read messages on recycled rows stay without it.
					if (msg.getIsReaded().equals("0")) {
						viewHolder.unreadDot.setVisibility(View.VISIBLE);
					}
					
					// setCompoundDrawables draws with the drawable's own bounds, so the bounds are
					// set to 50×50 px first or the icon would have no size.
					Drawable drawable =context.getResources().getDrawable(R.drawable.audio_3);
			  		drawable.setBounds(0, 0, 50, 50);
			  		viewHolder.leftVoiceText.setCompoundDrawables(drawable, null, null, null);	
			  		
					viewHolder.leftImageContainer.setVisibility(View.GONE);
					viewHolder.loadProgress.setVisibility(View.GONE);
					
					SpannableStringBuilder sb=ChatPagingUtil.toSpannable(context,viewHolder.leftVoiceText, msg.getContent());
					// The part after the first colon of the converted text is divided by 1000 with
					// integer division, so "x:4500" gives 4; a missing colon or a non-numeric part
					// throws.
					leftVoiceSeconds = Integer.parseInt(sb.toString().split(":")[1])/1000;
					LogDetect.log(LogDetect.DataType.specialType, "01160 Timing 接收:", sb.toString().split(":")[1]);
					StringBuffer sbf = new StringBuffer();
					// Pads with seconds + 1 spaces so the bubble widens with the duration; 4
					// seconds gives five spaces before "4''".
					for (int i = 0; i <= leftVoiceSeconds; i++) {
						sbf.append(" ");
					}
					viewHolder.leftVoiceText.setText(sbf + String.valueOf(leftVoiceSeconds)+"'' ");
					// A fresh listener per bind carries this row's holder, message, position and
					// converted text, so a recycled row never keeps an old message.
					viewHolder.leftVoiceText.setOnClickListener(new LeftVoiceClickListener(this, viewHolder, msg, position, sb));

				} else if (msg.getType().equals("msg_type_video")) {
					// 显示视频消息
					viewHolder.fromContent.setVisibility(View.GONE);
					viewHolder.leftVideoContainer.setVisibility(View.VISIBLE);
					viewHolder.leftVoiceText.setVisibility(View.GONE);
					viewHolder.leftImageContainer.setVisibility(View.GONE);
					viewHolder.loadProgress.setVisibility(View.GONE);
					viewHolder.videoLeftLayout.setVisibility(View.GONE);
					viewHolder.voiceLeftLayout.setVisibility(View.GONE);
					// Video content fields are split on the double dollar: index 1 is the
					// thumbnail URL, index 2 the price, and index 3 the duration text, so four
					// fields are required.
					com.bumptech.glide.n.c(context).a(msg.getContent().split("\\$\\$")[1]).e(R.drawable.holder).c(R.drawable.holder).a(DiskCacheStrategy.RESULT).b(new jp.wasabeef.glide.transformations.a_2(context, 25, 4)).a(viewHolder.leftVideoImage);
					viewHolder.videoPriceText.setText("收费"+ msg.getContent().split("\\$\\$")[2]+ "金币");
					viewHolder.videoTimeText.setText(msg.getContent().split("\\$\\$")[3]);
				} else if (msg.getType().equals("reward_anchor")) {
					// 显示语音音频--视频来电等 关于---主播收益消息
					if (context.getResources().getString(R.string.video_txt).equals(msg.getContent())||"发来一个视频邀请".equals(msg.getContent())) {
						viewHolder.fromContent.setVisibility(View.GONE);
						viewHolder.leftVoiceText.setVisibility(View.GONE);
						viewHolder.leftImageContainer.setVisibility(View.GONE);
						viewHolder.loadProgress.setVisibility(View.GONE);
						viewHolder.videoLeftLayout.setVisibility(View.VISIBLE);
						if (msg.getBak1().equals("0")) {
							viewHolder.leftActionText.setText(R.string.callintime);
							viewHolder.leftActionText.setTextColor(context.getResources().getColor(R.color.colorblue));
							viewHolder.videoLeftLayout.setOnClickListener(new VideoInviteClickListener(this, position));
						}else {
							viewHolder.leftActionText.setText(R.string.calledintime);
							viewHolder.leftActionText.setTextColor(context.getResources().getColor(R.color.colorGray));
							viewHolder.videoLeftLayout.setOnClickListener(null);
						}
						viewHolder.voiceLeftLayout.setVisibility(View.GONE);
					}else{
						viewHolder.fromContent.setVisibility(View.GONE);
						viewHolder.leftVoiceText.setVisibility(View.GONE);
						viewHolder.leftImageContainer.setVisibility(View.GONE);
						viewHolder.loadProgress.setVisibility(View.GONE);
						viewHolder.videoLeftLayout.setVisibility(View.GONE);
						viewHolder.voiceLeftLayout.setVisibility(View.VISIBLE);
						if (msg.getBak1().equals("0")) {
							viewHolder.rightActionText.setText(R.string.callintime);
							viewHolder.rightActionText.setTextColor(context.getResources().getColor(R.color.colorblue));
							viewHolder.voiceLeftLayout.setOnClickListener(new VoiceInviteClickListener(this, position));
						}else {
							viewHolder.rightActionText.setText(R.string.calledintime);
							viewHolder.rightActionText.setTextColor(context.getResources().getColor(R.color.colorGray));
							viewHolder.voiceLeftLayout.setOnClickListener(null);
						}
					}
				} else if(msg.getType().equals("msg_apply_gift")){
					viewHolder.fromContent.setVisibility(View.GONE);
					viewHolder.leftVoiceText.setVisibility(View.GONE);
					viewHolder.loadProgress.setVisibility(View.GONE);
					viewHolder.goodsLeftLayout.setVisibility(View.VISIBLE);
					// Gift content is comma-separated, with index 1 as the name, index 2 as the
					// price and index 3 as the image URL, so at least four fields are required.
					ImageLoader.getInstance().displayImage(msg.getContent().split(",")[3], viewHolder.goodsLeftImage, displayOptions);	
					
					if (msg.getBak1().equals("0")) {
						viewHolder.goodsLeftPrice.setText(R.string.gifttomeimtime);
						viewHolder.goodsLeftPrice.setTextColor(context.getResources().getColor(R.color.colorblue));
						viewHolder.goodsLeftLayout.setOnClickListener(new GiftApplyClickListener(this, position));
					}else {
						viewHolder.goodsLeftPrice.setText(R.string.giftedtoinedd);
						viewHolder.goodsLeftPrice.setTextColor(context.getResources().getColor(R.color.colorGray));
						viewHolder.goodsLeftLayout.setOnClickListener(null);
					}
	
				} else if(msg.getType().equals("msg_send_gift")){
					viewHolder.fromContent.setVisibility(View.GONE);
					viewHolder.leftVoiceText.setVisibility(View.GONE);
					viewHolder.loadProgress.setVisibility(View.GONE);
					viewHolder.giftLeftLayout.setVisibility(View.VISIBLE);
					
					ImageLoader.getInstance().displayImage(msg.getContent().split(",")[3], viewHolder.giftLeftImage, displayOptions);
					viewHolder.giftLeftName.setText(context.getString(R.string.recved_gift)+msg.getContent().split(",")[1]);
					String priceTemp=context.getResources().getString(R.string.price_values_gold);
					// The price string resource is a format pattern, and the price field is
					// substituted into it with String.format.
					viewHolder.giftLeftPrice.setText(String.format(priceTemp, msg.getContent().split(",")[2]));	
				}
				    
				//显示左侧头像
				if (!avatarUrl.equals("000000")) {
					ImageLoader.getInstance().displayImage(avatarUrl.trim(),viewHolder.fromAvatar, displayOptions);
					Log.v("TT", "headpic: "+avatarUrl);
					viewHolder.fromAvatar.setOnClickListener(new FromAvatarClickListener(this, msg));
				}
			}else {
				viewHolder.toContainer.setVisibility(View.VISIBLE);
				viewHolder.fromContainer.setVisibility(View.GONE);
				
				//显示时间 右侧
				String timeStr="";
				String fullTimeStr="";
				String shortTimeStr="";
				Date temp;
				String currentDay="";
				String msgDay="";
				try {		
			    	 temp=dateFormat.parse(msg.getDate());
			    	 currentDay=formatDate(new Date(),"yyyy-MM-dd");
			    	 msgDay=formatDate(temp,"yyyy-MM-dd");
			    	 fullTimeStr = formatDate(temp,"yyyy-MM-dd HH:mm");   //绝对时间
			    	 shortTimeStr=formatDate(temp,"HH:mm"); //显示时间
			    	 if (currentDay.equals(msgDay)) {
						timeStr=shortTimeStr;
					}
				} catch (ParseException e) {
			    	e.printStackTrace();
				}
				
				if(timeStr.isEmpty()){
					viewHolder.chatTime.setText(fullTimeStr);   //显示时间
				}else{
					viewHolder.chatTime.setText(shortTimeStr);   //显示时间
				}
				
	
				if (msg.getType().equals("chat_text")) {
						// 显示文本消息
						viewHolder.rightVideoContainer.setVisibility(View.GONE);
						viewHolder.rightVoiceText.setVisibility(View.GONE);
						viewHolder.toContent.setVisibility(View.VISIBLE);
						viewHolder.rightImageContainer.setVisibility(View.GONE);
						viewHolder.videoRightLayout.setVisibility(View.GONE);
						viewHolder.voiceRightLayout.setVisibility(View.GONE);
						if (msg.getContent().contains("@!@@")) {
							String strs[]=msg.getContent().split("@!@@");
							Bitmap bitmap;
							if (strs[1].equals("视频")) {
								bitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_video_line_left_cancel);	
							}else {
								bitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_call_line_left_cancel);
							}
							ImageSpan span = new ImageSpan(context, bitmap);
							// On the right side the icon comes after the text, so the span covers
							// the last four characters; "abc icon" has length 8, giving a span
							// from 4 to 8.
							SpannableString spannableString = new SpannableString(strs[0]+" icon");
							spannableString.setSpan(span,spannableString.length()-4,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							viewHolder.toContent.setText(spannableString);	
						}else{
							viewHolder.toContent.setText(ChatPagingUtil.toSpannable(context, viewHolder.toContent,msg.getContent()));
						}
				} else if (msg.getType().equals("msg_type_goodsInformation")) {
					viewHolder.toContent.setVisibility(View.VISIBLE);
					viewHolder.rightVideoContainer.setVisibility(View.GONE);
					viewHolder.rightImageContainer.setVisibility(View.GONE);
					viewHolder.videoRightLayout.setVisibility(View.GONE);
					viewHolder.voiceRightLayout.setVisibility(View.GONE);
					viewHolder.rightVoiceText.setVisibility(View.GONE);
					String[] c= msg.getContent().split("\\$");
					viewHolder.toContent.setText(c[2]);
				} else if (msg.getType().equals("msg_type_imgUrl")) {
						// 显示图片消息
						viewHolder.toContent.setVisibility(View.GONE);
						viewHolder.rightVideoContainer.setVisibility(View.GONE);
					
						viewHolder.rightImageContainer.setVisibility(View.VISIBLE);
						viewHolder.rightVoiceText.setVisibility(View.GONE);
						viewHolder.videoRightLayout.setVisibility(View.GONE);
						viewHolder.voiceRightLayout.setVisibility(View.GONE);
						// When bak6 is "1", the send spinner shows and a check is posted to the
						// handler to run after 2000 ms; every rebind while bak6 is still "1" posts
						// another check.
						if (msg.getBak6()!=null && msg.getBak6().equals("1")) {
							viewHolder.toProgress.setVisibility(View.VISIBLE);
							handler.postDelayed(new ImageSendCheckRunnable(this, position), 2000);
						}else{
							viewHolder.toProgress.setVisibility(View.GONE);
						}
						// Outgoing image content is used whole as the URL, with no price field
						// split off.
						com.bumptech.glide.n.c(context).a(msg.getContent()).e(R.drawable.holder).c(R.drawable.holder).a(DiskCacheStrategy.RESULT).a(viewHolder.toImage);
						
				} else if (msg.getType().equals("msg_type_voice")) {
					// 显示语音消息--右侧
					viewHolder.toContent.setVisibility(View.GONE);
					viewHolder.rightImageContainer.setVisibility(View.GONE);
					viewHolder.rightVideoContainer.setVisibility(View.GONE);
					viewHolder.rightVoiceText.setVisibility(View.VISIBLE);
					viewHolder.videoRightLayout.setVisibility(View.GONE);
					viewHolder.voiceRightLayout.setVisibility(View.GONE);
					Drawable drawable =context.getResources().getDrawable(R.drawable.yuyin);
			  		drawable.setBounds(0, 0, 50, 50);
			  		viewHolder.rightVoiceText.setCompoundDrawables(null, null,drawable, null);
					SpannableStringBuilder sb=ChatPagingUtil.toSpannable(context,viewHolder.rightVoiceText, msg.getContent());
					// Same duration rule as the left bubble: the text after the first colon is
					// divided by 1000, so "x:12000" gives 12 seconds.
					rightVoiceSeconds = Integer.parseInt(sb.toString().split(":")[1])/1000;
					LogDetect.log(LogDetect.DataType.specialType, "01160 Timing 发送:", sb.toString().split(":")[1]);
					StringBuffer sbf = new StringBuffer();
					// Builds seconds + 1 spaces to follow the duration text, widening the bubble
					// the same way as on the left side.
					for (int i = 0; i <= rightVoiceSeconds; i++) {
						sbf.insert(0, " ");
					}
					viewHolder.rightVoiceText.setText(rightVoiceSeconds+"''"+" "+sbf);
					viewHolder.rightVoiceText.setOnClickListener(new RightVoiceClickListener(this, viewHolder, sb));

				} else if (msg.getType().equals("msg_type_video")) {
					// 显示视频消息
					viewHolder.rightVideoContainer.setVisibility(View.VISIBLE);
					viewHolder.rightVoiceText.setVisibility(View.GONE);
					viewHolder.toContent.setVisibility(View.GONE);
					viewHolder.rightImageContainer.setVisibility(View.GONE);
					viewHolder.videoRightLayout.setVisibility(View.GONE);
					viewHolder.voiceRightLayout.setVisibility(View.GONE);
					if (msg.getBak6()!=null && msg.getBak6().equals("1")) {
						viewHolder.toVideoProgress.setVisibility(View.VISIBLE);
						handler.postDelayed(new VideoSendCheckRunnable(this, position), 2000);
					}else{
						viewHolder.toVideoProgress.setVisibility(View.GONE);
					}
				
					com.bumptech.glide.n.c(context).a(msg.getContent().split("\\$\\$")[1]).e(R.drawable.holder).c(R.drawable.holder).a(DiskCacheStrategy.RESULT).a(viewHolder.rightVideoImage);
				} else if ("reward_anchor".equals(msg.getType())) {
					viewHolder.rightVideoContainer.setVisibility(View.GONE);
					viewHolder.rightVoiceText.setVisibility(View.GONE);
					viewHolder.toContent.setVisibility(View.GONE);
					viewHolder.rightImageContainer.setVisibility(View.GONE);
					// Outgoing invites only choose between the video and voice layouts by content;
					// no click listener is set on either here.
					if ("发出一个视频邀请".equals(msg.getContent())||"发来一个视频邀请".equals(msg.getContent())) {
						viewHolder.videoRightLayout.setVisibility(View.VISIBLE);
						viewHolder.voiceRightLayout.setVisibility(View.GONE);
					}else {
						viewHolder.videoRightLayout.setVisibility(View.GONE);
						viewHolder.voiceRightLayout.setVisibility(View.VISIBLE);
					}
				}else if(msg.getType().equals("msg_apply_gift")){
					viewHolder.rightVoiceText.setVisibility(View.GONE);
					viewHolder.toContent.setVisibility(View.GONE);
					viewHolder.goodsRightLayout.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(msg.getContent().split(",")[3], viewHolder.goodsRightImage, displayOptions);
				}else if(msg.getType().equals("msg_send_gift")){
					viewHolder.rightVoiceText.setVisibility(View.GONE);
					viewHolder.toContent.setVisibility(View.GONE);
					viewHolder.giftRightLayout.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(msg.getContent().split(",")[3], viewHolder.giftRightImage, displayOptions);
					viewHolder.giftRightName.setText(context.getString(R.string.sendtogift)+msg.getContent().split(",")[1]);
					String priceTemp=context.getResources().getString(R.string.price_values_gold);
					viewHolder.giftRightPrice.setText(String.format(priceTemp, msg.getContent().split(",")[2]));
				}
				// headPic is null when the global picture lacked "http", and that null is passed
				// to the loader as the URI.
				ImageLoader.getInstance().displayImage(headPic == null ? null : headPic.trim(),viewHolder.toAvatar, displayOptions);
				viewHolder.toAvatar.setOnClickListener(new ToUserClickListener(this,msg));
			}
			// A disabled TextView does not deliver clicks, so in edit mode taps on voice bubbles
			// do not reach their listeners.
			if (editMode) {
				viewHolder.leftVoiceText.setEnabled(false);
				viewHolder.rightVoiceText.setEnabled(false);
			}else {
				viewHolder.leftVoiceText.setEnabled(true);
				viewHolder.rightVoiceText.setEnabled(true);
			}
			
			// clickType 0 marks the right-side containers and 1 the left; MsgClickListener uses it
			// to choose its video action.
			viewHolder.rightVideoContainer.setOnClickListener(new MsgClickListener(position, msg,0));
			viewHolder.leftVideoContainer.setOnClickListener(new MsgClickListener(position, msg,1));
			viewHolder.rightImageContainer.setOnClickListener(new MsgClickListener(position, msg,0));
			viewHolder.leftImageContainer.setOnClickListener(new MsgClickListener(position, msg,1));
			
			// When bak2 is 1, the first tip shows, and if bak4 is below 3, message 5000 with this
			// position is sent to the handler on every bind. When bak2 is 2 and bak4 is above 2,
			// the second tip shows. Both fields must parse as integers whenever bak2 is non-null.
			if (msg.getBak2() != null) {
				if (Integer.parseInt(msg.getBak2()) == 1) {
					viewHolder.tipsText.setVisibility(View.VISIBLE);
					viewHolder.tipsText.setText(R.string.yousetaskstr);
					if (Integer.parseInt(msg.getBak4()) < 3) {
						Message message=new Message();
						message.what=5000;
						message.obj=position;
						handler.sendMessage(message);
					}
				}else if (Integer.parseInt(msg.getBak2()) == 2 && Integer.parseInt(msg.getBak4()) >2) {
					viewHolder.tipsText.setVisibility(View.VISIBLE);
					viewHolder.tipsText.setText(R.string.youmsgsended);
				}
			}
			// Only positions that have a flag are touched. INVISIBLE keeps the label's space in
			// the layout, unlike GONE.
			if (position<showTimeFlags.size()) {
				 if(showTimeFlags.get(position)){
					 viewHolder.chatTime.setVisibility(View.VISIBLE);
				 }else{
					 viewHolder.chatTime.setVisibility(View.INVISIBLE);
				 }
			}
		}
		return convertView;
	}

	/**
	 * Rows are selectable only in edit mode, because areAllItemsEnabled returns false.
	 */
	@Override
	public boolean isEnabled(int position) {
		return editMode;
	}

	
	/**
	 * Decodes a local image file off the UI thread, stores a soft-referenced copy in the supplied
	 * cache keyed by file path, and hands the result to the callback on the UI thread. Soft
	 * references let the garbage collector reclaim cached bitmaps when memory runs short.
	 */
	class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
		private Map<String, SoftReference<Bitmap>> cache;
		private BitmapLoadCallback callback;
		private String filePath;
		private ImageView imageView;

		public BitmapLoadTask(final String filePath, final ImageView imageView,
				final Map<String, SoftReference<Bitmap>> cache,
				final BitmapLoadCallback callback) {
			this.filePath = filePath;
			this.imageView = imageView;
			this.cache = cache;
			this.callback = callback;
		}

		@Override
		protected Bitmap doInBackground(final String... myParam) {
			Bitmap bitmap = null;
			try {
				final FileInputStream fileInputStream = new FileInputStream(
						this.filePath);
				bitmap = BitmapFactory.decodeStream(fileInputStream);
				try {
					// The stream is closed once decoding finishes; a failure to close is only
					// logged and the decoded bitmap is still used.
					fileInputStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}

				final int w = bitmap.getWidth();
				final int h = bitmap.getHeight();
				final Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
				if (newBitmap != null) {
					this.cache.put(
							this.filePath,
							new SoftReference<Bitmap>(Bitmap.createScaledBitmap(
									newBitmap, w, h, true)));
				}
				return newBitmap;
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// The callback is optional, so without one the loaded bitmap is simply dropped after
			// onPostExecute.
			if(null!=callback){
				callback.onBitmapLoaded(imageView, bitmap);
			}
			super.onPostExecute(bitmap);
		}

		@Override
		protected void onProgressUpdate(final Void... values) {
			super.onProgressUpdate(values);
		}
	}


	/**
	 * Sets the bitmap and then resizes the view's height to keep the image's aspect ratio at the
	 * view's current width; the two 0.1 factors cancel out. For example, a 300 px wide view with a
	 * 600×400 bitmap gives sy = 0.5 and a height of 200. It relies on the view having been laid
	 * out, because it reads getWidth.
	 */
	public class ImageSizeTarget extends com.bumptech.glide.request.b.f_2<Bitmap> {
		private ImageView imageView;
		public ImageSizeTarget(ImageView imageView) {
			super(imageView);
			this.imageView=imageView;
		}

		@Override
		protected void a(Bitmap resource) {
			((ImageView) this.e).setImageBitmap(resource);
			int imageWidth = resource.getWidth();
			int imageHeight = resource.getHeight();
			// 计算缩放比例
			double imageViewWidth=imageView.getWidth();
			float sy = (float) (imageViewWidth*0.1) / (float)(imageWidth*0.1);
			// 计算图片等比例放大后的高
			int imageHeightAfterZoom = (int) (imageHeight * sy);
			// 设置显示图片的参数
			ViewGroup.LayoutParams para=imageView.getLayoutParams();
			para.height=imageHeightAfterZoom;
			imageView.setLayoutParams(para);
		}
	}

	/**
	 * Called from onPostExecute on the UI thread, with a bitmap that may be null.
	 */
	interface BitmapLoadCallback{
		public void onBitmapLoaded(ImageView imageView, Bitmap bitmap);
	}
	
	/**
	 * Holds one row's child views so findViewById runs once per inflated row. Names follow the
	 * side: from and left mean incoming, to and right mean outgoing.
	 */
	class ViewHolder {
		CircleImageView fromAvatar;
		CircleImageView toAvatar;
		TextView fromContent;
		TextView toContent;
		TextView chatTime;
		LinearLayout videoLeftLayout;
		LinearLayout voiceLeftLayout;
		LinearLayout videoRightLayout;
		LinearLayout voiceRightLayout;
		TextView leftActionText;
		TextView rightActionText;
		TextView costText;
		ImageView unreadDot;
		//qiudan&sendgift
		LinearLayout goodsLeftLayout;
		LinearLayout goodsRightLayout;
		LinearLayout giftLeftLayout;
		LinearLayout giftRightLayout;
		ImageView goodsLeftImage;
		ImageView goodsRightImage;
		ImageView giftLeftImage;
		ImageView giftRightImage;
		TextView goodsLeftName;
		TextView goodsLeftPrice;
		TextView giftLeftName;
		TextView giftLeftPrice;
		TextView giftRightName;
		TextView giftRightPrice;
		//qiudan&sendgift
		
		RelativeLayout fromContainer;
		RelativeLayout toContainer;
		RelativeLayout rowLayout;
		TextView secretPayText;// 加密支付通知栏
		
		ImageView fromImage;
		ProgressBar loadProgress;
		TextView leftVoiceText;
		
		RelativeLayout rightVideoContainer;
		
		RelativeLayout leftVideoContainer;
	
		RelativeLayout rightImageContainer;
		RelativeLayout leftImageContainer;
		ImageView leftVideoImage;// 左边视频的缩略图
		ImageView rightVideoImage;// 右边侧视频的缩略图

		ProgressBar toVideoProgress;// sending图标

		TextView videoPriceText;
		TextView videoTimeText;
		
		ImageView toImage;
		ProgressBar toProgress;// sending图标
	
		
		ImageView spareImage;
		ImageView spareImage2;
		TextView imgPriceText;
		TextView tipsText;
		TextView rightVoiceText;
	}

	/**
	 * Returning true consumes the long press, so no further long-click handling, such as a context
	 * menu, runs for that view.
	 */
	class ItemLongClickListener implements View.OnLongClickListener{
		int position;
		public ItemLongClickListener(int position) {
			this.position=position;
		}
		@Override
		public boolean onLongClick(View v) {
			return true;
		}
		
	}
	
	/**
	 * Click handler for the image and video containers, keeping the row position, the message and
	 * the side flag given at bind time.
	 */
	class MsgClickListener implements View.OnClickListener{
		int position;
		Msg msg;
		int clickType=0;
		
		public MsgClickListener(int position, Msg msg,int clickType) {
			this.position=position;
			this.msg=msg;
			this.clickType=clickType;
		}

		@Override
		public void onClick(View v) {
			String url=msg.getContent();
			// An image message opens ImgPageActivity with the URL before the double-dollar
			// separator, whichever side was tapped.
			if (msg.getType().equals("msg_type_imgUrl")) {
				Intent intent=new Intent(context,ImgPageActivity.class);
				intent.putExtra("url", url.split("\\$\\$")[0]);
				context.startActivity(intent);
			}else if (msg.getType().equals("msg_type_video")) {
				// 进入播放页面
				if (clickType==0) {
					if (!msg.getBak1().equals("1")) {
						String s[]=msg.getContent().split("\\$\\$");
						VideoPlayActivity.launch(context, s[1], s[0]);
					}else {
						Toast.makeText(context, "查阅后已销毁", Toast.LENGTH_SHORT).show();
					}
				}else {
					if (!msg.getBak1().equals("1")) {
						Message me=new Message();
						me.what=4001;
						me.obj=position;
						handler.sendMessage(me);
					}else {
						Toast.makeText(context, "查阅后已销毁", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

}
