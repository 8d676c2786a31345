/*
 * Renders a chat conversation in a ListView, turning each Msg into one row whose bubble sits on
 * the left for incoming messages (isComing 0) and on the right otherwise. getView inflates a
 * single row layout that holds every bubble kind and caches its views in a MessageItemHolder. It
 * then hides all kinds and shows and fills only the one that matches the message type string,
 * parsing fields out of the delimited content. Taps on images and videos either open a viewer
 * directly or post a numbered Message to the Handler passed in, so the host screen decides what
 * happens. Timestamps come from formatRelativeTime, and editMode, switched by
 * enterEditMode/exitEditMode, decides row enabling and voice-view enabling on each redraw.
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

import com.bumptech.glide.Glide;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import jp.wasabeef.glide.transformations.BlurTransformation;

@SuppressLint("NewApi")
public class ChatMessageAdapter extends BaseAdapter {

	/**
	 * Read by formatRelativeTime for the hour of day; it is created once for all instances, and
	 * nothing in this class updates it afterwards.
	 */
	private static Calendar calendar = Calendar.getInstance();

	/**
	 * Process-wide bitmap cache keyed by file path; soft references let the VM reclaim bitmaps
	 * under memory pressure, so a lookup can find a cleared reference.
	 */
	private static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Backing list for getCount, getItem and getView; the adapter keeps the caller's list object,
	 * so changes to it appear after notifyDataSetChanged.
	 */
	private List<Msg> msgs;
	Context context;

	private String userId;
	private String headPic;
	private String nickname;
	private Activity activity;
	private DisplayImageOptions displayOptions;

	private String targetUserId;
	/**
	 * Whole seconds of the most recently bound voice row on that side; every getView that binds
	 * such a row overwrites it, so it reflects only the last row drawn.
	 */
	private int leftVoiceSeconds = 0;
	private int rightVoiceSeconds = 0;
	boolean leftFlag = false;
	boolean rightFlag = false;
	private ListView listView;
	Handler handler;
	AnimationDrawable animationDrawable;
	/**
	 * Parses each message's date string inside getView; dates must match this pattern or parse
	 * throws ParseException.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String coinPerMsg = "0";
	int unreadCount = 0;
	int retryCount = 3;

	boolean editMode = false;
	// 语音播放中；播放动画的帧（本方 0-2，对方 3-5）
	boolean playing;
	int cycleFrame;
	int voiceFrame = 3;

	int pageIndex = 1;

	ChatSession2 itemClickListener;

	String groupId;
	String groupName;

	private FinalBitmap finalBitmap;
	private FinalHttp finalHttp;

	/**
	 * The Handler receives the view requests that MsgClickListener posts for incoming media. The
	 * sender's nickname and avatar URL are read from Util's static fields here once, so later
	 * changes there do not reach this adapter.
	 */
	public ChatMessageAdapter(Context context, List<Msg> msgs, String userId,
							  Activity activity, ListView listView, Handler handler,
							  String coinPerMsg) {
		this.coinPerMsg = coinPerMsg;
		this.context = context;
		this.msgs = msgs;
		this.handler = handler;
		this.userId = userId;
		this.activity = activity;
		this.listView = listView;
		nickname = Util.nickname;
		// Shared by the avatar and gift image loads: memory and disk caching, exact scaling,
		// RGB_565 to halve per-pixel memory against ARGB_8888, and the default avatar while
		// loading.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnLoading(R.drawable.nim_avatar_default).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// headPic stays null unless Util.headpic contains "http"; getView checks for null before
		// trimming it.
		if (Util.headpic.contains("http")) {
			headPic = Util.headpic;
		}

		if (userId.contains("http")) {
			this.userId = userId;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatDate(Date date, String format){
		String datestr;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		datestr = simpleDateFormat.format(date);
		return datestr;
	}

	/*
	 * format为时间格式，strDate为消息时间
	 */
	public static String formatRelativeTime(Date strDate, String format){
		String datestr = formatDate(strDate, format);
		// The day comes from characters 8–9 of the formatted text, which holds only when format
		// puts a two-digit day there, as "yyyy-MM-dd HH:mm:ss" does; a shorter format makes
		// substring throw.
		Long year = Long.parseLong(datestr.substring(0, 4));
		Integer month = Integer.parseInt(datestr.substring(5, 7));
		int day = Integer.parseInt(datestr.substring(8, 10));    //收到消息时的具体某一天
		// Taken from the shared static calendar, not from strDate or from
		// System.currentTimeMillis.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		long startTime = strDate.getTime();   //收到消息时时间戳
		long reviseMinute = System.currentTimeMillis();  //现在
		datestr = formatDate(new Date(reviseMinute),format);
		int newDay = Integer.parseInt(datestr.substring(8, 10));
		long diff = reviseMinute - startTime;

		// 将时间差拆分为天、小时、分、秒
		long days = diff / (1000 * 60 * 60 * 24);
		long hours = diff / (1000 * 60 * 60) - days * 24;
		long minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60;
		long second = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
		String school_day_time_range = "";
		// A gap of one full day (24 to 47 hours) gives the day-before-yesterday label; two or more
		// days leave the label empty.
		if (days > 0) {
			if (days > 0 && days < 2) {
				school_day_time_range = "前天";
			}
		} else if (hours > 0) {
			if (day != newDay) {
				school_day_time_range = "昨天";
			}
		} else if( hour >= 6 && hour < 11 ){
			school_day_time_range = "上午";
		}else if(hour >= 11 && hour < 13){
			school_day_time_range = "中午";
		}else if(hour >= 13 && hour < 18){
			school_day_time_range = "下午";
		}
		else if (hour >= 18 && hour > 6) {
			school_day_time_range = "夜晚";
		}
		else{
			// Worked values: a 10-minute gap returns the just-now label at once, 20 minutes gives
			// "20分 前", and 40 seconds (minutes 0) gives "40秒 前".
			if (minutes > 0){
				if (minutes > 0 && minutes < 15){
					return "刚刚";
				}
				school_day_time_range = minutes+"分 前";
			}else {
				school_day_time_range = second+"秒 前";
			}
		}
		return school_day_time_range;
	}


	/**
	 * Returns "" instead of throwing ArrayIndexOutOfBoundsException when a split produced fewer
	 * fields, so content with missing delimited fields renders blanks.
	 */
	private static String part(String[] parts, int index) {
		return index < parts.length ? parts[index] : "";
	}

	/**
	 * Any non-numeric text, including the "" that part returns for a missing field, becomes 0.
	 */
	private static int parseMillis(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Both mode switches redraw the list, because getView reads editMode for isEnabled and for the
	 * voice views' enabled state.
	 */
	public void exitEditMode() {
		this.editMode = false;
		this.notifyDataSetChanged();
	}

	public void enterEditMode() {
		this.editMode = true;
		this.notifyDataSetChanged();
	}

	void loadImage(ImageView imageView, String url) {
		// Null or empty URLs show the launcher icon instead of starting a load.
		if (!TextUtils.isEmpty(url)) {
			finalBitmap.display(imageView, url);
		} else {
			imageView.setImageResource(R.drawable.ic_launcher);
		}
	}

	public void setItemClickListener(ChatSession2 itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Returning false makes ListView ask isEnabled for each row instead of treating all rows as
	 * clickable.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Both branches return editMode, so every row is enabled exactly while edit mode is on.
		if(editMode){
			return editMode;
		}else{
			return editMode;
		}
	}

	public String getTargetUserId() {
		return targetUserId;
	}

	public void setTargetUserId(String targetUserId) {
		this.targetUserId = targetUserId;
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return msgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id changes when messages are inserted before it.
		return position;
	}

	/**
	 * Replaces the list without redrawing; callers need notifyDataSetChanged afterwards.
	 */
	public void setMsgs(List<Msg> msgs) {
		this.msgs = msgs;
	}

	/**
	 * Holds a row's child views so that recycled rows skip findViewById; fields come in left
	 * (incoming) and right (outgoing) variants of each bubble kind.
	 */
	class MessageItemHolder {
		TextView chatFromContent;
		TextView costText;
		TextView videoLeftText;
		TextView voiceLeftText;

		TextView leftVoiceText;

		TextView rightVoiceText;
		TextView chatTime;
		TextView chatToContent;
		ImageView leftVideoImg;
		ImageView rightVideoImg;
		TextView videoTime;
		TextView imgPrice;
		TextView videoPrice;

		TextView sxpayText;


		//视频、语音邀请
		LinearLayout videoLeftLayout;
		LinearLayout voiceLeftLayout;

		LinearLayout videoRightLayout;
		LinearLayout voiceRightLayout;

		//求礼物
		LinearLayout qiulwLeftLayout;
		ImageView qiulwImg;
		TextView qiulwName;
		TextView qiulwPrice;

		LinearLayout qiulwRightLayout;
		ImageView rightQiulwImg;

		//送出礼物
		LinearLayout sendlwLeftLayout;
		ImageView sendlwImg;
		TextView sendlwName;
		TextView sendlwPrice;

		LinearLayout sendlwRightLayout;
		ImageView rightSendlwImg;
		TextView rightSendlwName;
		TextView rightSendlwPrice;

		RelativeLayout chatLayout;

		CircleImageView chatFromIcon;
		ImageView chatFromImg;
		CircleImageView chatToIcon;
		RelativeLayout rightVideoRoot;
		ImageView extraImage1;
		ImageView extraImage2;

		//进度条
		ProgressBar progressLoad;

		RelativeLayout chatFromContainer;
		RelativeLayout leftVideoRoot;
		RelativeLayout rightImgRoot;

		RelativeLayout leftImgRoot;
		RelativeLayout chatToContainer;

		ImageView chatToImg;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		final MessageItemHolder holder;
		// Inflates only when ListView offers no recycled row; every row uses the same layout
		// containing all bubble kinds, so the holder is filled once and reused through the view
		// tag.
		if (convertView == null) {
			holder = new MessageItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chat_lv_item_kf_01160, null);
			view = convertView;

			//左边  左语音红点
			view.findViewById(R.id.left_yuyinred).setVisibility(View.GONE);
			holder.sxpayText =  (TextView) convertView.findViewById(R.id.sxpay);
			holder.chatLayout = (RelativeLayout) convertView.findViewById(R.id.rl_chat);
			holder.chatFromIcon = (CircleImageView) convertView.findViewById(R.id.chatfrom_icon);
			holder.chatToIcon = (CircleImageView) convertView.findViewById(R.id.chatto_icon);
			holder.costText = (TextView) convertView.findViewById(R.id.cost);

			holder.videoLeftText = (TextView) view.findViewById(R.id.text_1);
			holder.voiceLeftText = (TextView) view.findViewById(R.id.text_2);
			holder.videoLeftLayout = (LinearLayout) convertView .findViewById(R.id.video_left_01201);
			holder.voiceLeftLayout = (LinearLayout) convertView .findViewById(R.id.voice_left_01201);
			holder.videoRightLayout = (LinearLayout) convertView .findViewById(R.id.video_right_01201);
			holder.voiceRightLayout = (LinearLayout) convertView .findViewById(R.id.voice_right_01201);

			holder.qiulwLeftLayout = (LinearLayout) convertView.findViewById(R.id.qiulw_left_01201);
			holder.qiulwImg = (ImageView) convertView.findViewById(R.id.qiulw_img);
			holder.qiulwName = (TextView) convertView.findViewById(R.id.qiulw_name);
			holder.qiulwPrice = (TextView) convertView.findViewById(R.id.qiulw_price);
			holder.qiulwRightLayout = (LinearLayout) convertView.findViewById(R.id.qiulw_right_01201);
			holder.rightQiulwImg = (ImageView) convertView.findViewById(R.id.rqiulw_img);

			holder.sendlwLeftLayout = (LinearLayout) convertView.findViewById(R.id.sendlw_left_01201);
			holder.sendlwImg = (ImageView) convertView.findViewById(R.id.sendlw_img);
			holder.sendlwName = (TextView) convertView.findViewById(R.id.sendlw_name);
			holder.sendlwPrice = (TextView) convertView.findViewById(R.id.sendlw_price);
			holder.sendlwRightLayout = (LinearLayout) convertView.findViewById(R.id.sendlw_right_01201);
			holder.rightSendlwImg = (ImageView) convertView.findViewById(R.id.rsendlw_img);
			holder.rightSendlwName = (TextView) convertView.findViewById(R.id.rsendlw_name);
			holder.rightSendlwPrice = (TextView) convertView.findViewById(R.id.rsendlw_price);



			holder.chatFromImg = (ImageView) convertView.findViewById(R.id.chatfrom_img);
			holder.progressLoad = (ProgressBar) convertView.findViewById(R.id.progress_load);

			//语音
			holder.leftVoiceText = (TextView) convertView.findViewById(R.id.yuyin1);
			holder.chatToContainer = (RelativeLayout) convertView.findViewById(R.id.chart_to_container);
			holder.chatFromContainer = (RelativeLayout) convertView.findViewById(R.id.chart_from_container);
			holder.chatFromContent = (TextView) convertView.findViewById(R.id.chatfrom_content);
			holder.chatToContent = (TextView) convertView.findViewById(R.id.chatto_content);

			holder.rightImgRoot = (RelativeLayout) view.findViewById(R.id.right_img_r);
			holder.chatToImg = (ImageView) convertView.findViewById(R.id.chatto_img);

			holder.leftImgRoot = (RelativeLayout) view.findViewById(R.id.left_img_r);
			holder.chatFromImg = (ImageView) convertView.findViewById(R.id.chatfrom_img);
			holder.imgPrice = (TextView) convertView.findViewById(R.id.img_price);

			holder.chatTime = (TextView) convertView.findViewById(R.id.chat_time);
			holder.rightVoiceText = (TextView) convertView.findViewById(R.id.yuyin);
			holder.rightVideoRoot = (RelativeLayout) convertView.findViewById(R.id.right_video_r);
			holder.rightVideoImg = (ImageView) convertView.findViewById(R.id.right_video_img);

			holder.leftVideoRoot = (RelativeLayout) convertView.findViewById(R.id.left_video_r);
			holder.leftVideoImg = (ImageView) view.findViewById(R.id.left_video_img);
			holder.videoPrice = (TextView) convertView.findViewById(R.id.video_price);
			holder.videoTime = (TextView) convertView.findViewById(R.id.video_time);


			convertView.setTag(holder);
		} else {
			holder = (MessageItemHolder) convertView.getTag();
			view = convertView;
		}

		// Recycled rows keep the visibility of their previous message, so each optional bubble is
		// hidden here before a type branch turns one back on; the text, voice and container views
		// are reset inside the branches instead.
		holder.costText.setVisibility(View.GONE);
		holder.videoLeftLayout.setVisibility(View.GONE);
		holder.voiceLeftLayout.setVisibility(View.GONE);
		holder.videoRightLayout.setVisibility(View.GONE);
		holder.voiceRightLayout.setVisibility(View.GONE);
		holder.qiulwLeftLayout.setVisibility(View.GONE);
		holder.qiulwRightLayout.setVisibility(View.GONE);
		holder.sendlwLeftLayout.setVisibility(View.GONE);
		holder.sendlwRightLayout.setVisibility(View.GONE);

		holder.rightVideoRoot.setVisibility(View.GONE);
		holder.rightImgRoot.setVisibility(View.GONE);

		holder.leftVideoRoot.setVisibility(View.GONE);
		holder.leftImgRoot.setVisibility(View.GONE);

		final Msg msg = msgs.get(position);


		//聊天金币消息
		if (msg.getType().equals("msg_sxpay_text")) {
			holder.chatLayout.setVisibility(View.GONE);
			holder.sxpayText.setVisibility(View.VISIBLE);

			if(msg.getIsComing()==0){
				holder.sxpayText.setText("对方查看私密内容， + " + msg.getContent() + "金币");
			}else{
				holder.sxpayText.setText("查看对方私密内容， - " + msg.getContent() + "金币");
			}

			// 时间显示逻辑
			String strDate = null;
			try {
				strDate  = formatRelativeTime(dateFormat.parse(msg.getDate()), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// An empty label shows only the date field; otherwise the label is followed by HH:mm
			// cut from the time field, e.g. a stored time of 14:05:33 shows as label plus "
			// 14:05".
			if(strDate.isEmpty())
			{
				holder.chatTime.setText(msg.getDate().split("\\s+")[0]);
			}else{
				holder.chatTime.setText(strDate + "  " + msg.getDate().split("\\s+")[1].substring(0, 5));
			}

			return convertView;
		} else
			holder.chatLayout.setVisibility(View.VISIBLE);
		holder.sxpayText.setVisibility(View.GONE);

		//消息来自
		if (msg.getIsComing() == 0) {
			holder.chatToContainer.setVisibility(View.GONE);
			holder.chatFromContainer.setVisibility(View.VISIBLE);

			// 时间显示逻辑
			String strDate = null;
			try {
				 strDate  = formatRelativeTime(dateFormat.parse(msg.getDate()), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(strDate.isEmpty())
			{
				holder.chatTime.setText(msg.getDate().split("\\s+")[0]);
			}else{
				holder.chatTime.setText(strDate + "  " + msg.getDate().split("\\s+")[1].substring(0, 5));
			}

			// Incoming rows compute the time text but hide the view; the outgoing branch sets the
			// text without changing visibility.
			holder.chatTime.setVisibility(View.GONE);

			Log.v("TT", "msg_type: " + msg.getType());

			if (msg.getType().equals("chat_text")) {
				holder.leftVoiceText.setVisibility(View.GONE);
				holder.leftVideoRoot.setVisibility(View.GONE);
				holder.chatFromContent.setVisibility(View.VISIBLE);
				holder.leftImgRoot.setVisibility(View.GONE);
				holder.progressLoad.setVisibility(View.GONE);
				holder.videoLeftLayout.setVisibility(View.GONE);
				holder.voiceLeftLayout.setVisibility(View.GONE);

				// Call-record text has the form "text@!@@kind": a kind equal to "视频" picks the
				// video icon, anything else the phone icon. The span covers the four "icon"
				// placeholder characters at the start, so the icon precedes the text; the outgoing
				// branch puts it after.
				if (msg.getContent().contains("@!@@")) {
					String[] ss = msg.getContent().split("@!@@");

					Bitmap bitmap = null;
					if ("视频".equals(part(ss, 1))) {
						bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_video_line);
					} else {
						bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_call_line);
					}
					ImageSpan span = new ImageSpan(context, bitmap);
					SpannableString ss2 = new SpannableString("icon " + part(ss, 0));
					ss2.setSpan(span, 0, "icon".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.chatFromContent.setText(ss2);

				} else {
					CharSequence buildFaceText = ChatPagingUtil.buildFaceText(context, holder.chatFromContent, msg.getContent());
					holder.chatFromContent.setText(buildFaceText);
				}


			} else if (msg.getType().equals("msg_type_goodsInformation")) {

				holder.leftVoiceText.setVisibility(View.GONE);
				holder.leftVideoRoot.setVisibility(View.GONE);
				holder.chatFromContent.setVisibility(View.VISIBLE);
				holder.leftImgRoot.setVisibility(View.GONE);
				holder.videoLeftLayout.setVisibility(View.GONE);
				holder.voiceLeftLayout.setVisibility(View.GONE);

				// Goods content is "$"-separated and only the third field is shown.
				String[] ss = msg.getContent().split("\\$");
				holder.chatFromContent.setText(part(ss, 2));

			} else if (msg.getType().equals("msg_type_imgUrl")) {

				holder.leftVoiceText.setVisibility(View.GONE);
				holder.leftVideoRoot.setVisibility(View.GONE);
				holder.chatFromContent.setVisibility(View.GONE);
				holder.leftImgRoot.setVisibility(View.VISIBLE);
				holder.progressLoad.setVisibility(View.GONE);
				holder.videoLeftLayout.setVisibility(View.GONE);
				holder.voiceLeftLayout.setVisibility(View.GONE);

				// Image content is "url$$price": the URL is loaded with Glide's blur (radius 25,
				// downsampled by 4) and the second field fills the charge label.
				String url = part(msg.getContent().split("\\$\\$"), 0);

					Glide.with(context)
							.load(url)
							.placeholder(R.drawable.holder)
							.error(R.drawable.holder)
							.diskCacheStrategy(DiskCacheStrategy.RESULT)
							.bitmapTransform(new BlurTransformation(context, 25, 4))
							.into(holder.chatFromImg);

				holder.imgPrice.setText("收费"+part(msg.getContent().split("\\$\\$"), 1)+"金币");


			}else if(msg.getType().equals("msg_type_voice")) {
				holder.chatFromContent.setVisibility(View.GONE);
				holder.leftVideoRoot.setVisibility(View.GONE);
				holder.leftVoiceText.setVisibility(View.VISIBLE);
				holder.videoLeftLayout.setVisibility(View.GONE);
				holder.voiceLeftLayout.setVisibility(View.GONE);

				Drawable drawableLeft = null;
				drawableLeft = context.getResources().getDrawable(R.drawable.audio_3);

				drawableLeft.setBounds(0, 0, 50, 50);
				holder.leftVoiceText.setCompoundDrawables(drawableLeft, null, null, null);

				holder.leftImgRoot.setVisibility(View.GONE);
				holder.progressLoad.setVisibility(View.GONE);

				//解析语音时长（毫秒）
				SpannableStringBuilder buildFaceText = ChatPagingUtil.buildFaceText(context, holder.leftVoiceText, msg.getContent());
				String leftVoiceMillis = part(buildFaceText.toString().split(":"), 1);
				// Integer division drops the remainder: 3500 ms gives 3 seconds. The loop adds
				// seconds+1 spaces (4 here) before the number, so longer clips give wider bubbles.
				// A missing or non-numeric duration yields 0 and a single space.
				leftVoiceSeconds = parseMillis(leftVoiceMillis)/1000;
				LogDetect.b(LogDetect.DataType.specialType,"01160 Timing 接收:",leftVoiceMillis);
				StringBuffer voice = new StringBuffer();
				for (int i = 0; i <= leftVoiceSeconds ; i++) {
					voice.append(" ");
				}
				holder.leftVoiceText.setText( voice  + String.valueOf(leftVoiceSeconds)  +"'' ");
				// The listener receives the holder and the parsed text rather than
				// leftVoiceSeconds, whose field value later rows overwrite.
				holder.leftVoiceText.setOnClickListener(new StartTimingClickListener(this,holder,buildFaceText));

			}else if(msg.getType().equals("msg_type_video")) {
				holder.chatFromContent.setVisibility(View.GONE);
				holder.leftVideoRoot.setVisibility(View.VISIBLE);
				holder.leftVoiceText.setVisibility(View.GONE);
				holder.leftImgRoot.setVisibility(View.GONE);
				holder.progressLoad.setVisibility(View.GONE);
				holder.videoLeftLayout.setVisibility(View.GONE);
				holder.voiceLeftLayout.setVisibility(View.GONE);

				// Video content is "$$"-separated: field 0 is the playback address, field 1 the
				// cover loaded blurred here, field 2 the price and field 3 the duration text.
				String url = part(msg.getContent().split("\\$\\$"), 1);
				Glide.with(context)
							.load(url)
							.placeholder(R.drawable.holder)
							.error(R.drawable.holder)
							.diskCacheStrategy(DiskCacheStrategy.RESULT)
							.bitmapTransform(new BlurTransformation(context, 25, 4))
							.into(holder.leftVideoImg);

				holder.videoPrice.setText("收费"+part(msg.getContent().split("\\$\\$"), 2)+"金币");
				holder.videoTime.setText(part(msg.getContent().split("\\$\\$"), 3));
			}else if("reward_anchor".equals(msg.getType())){
				// These two exact content strings choose the video-call card; any other content
				// gets the voice-call card. bak1 "0" shows a blue call action with a click
				// listener. Any other bak1 shows gray with the listener set to null, which a
				// recycled row needs so it does not keep a previous row's listener.
				if ("发出一个视频邀请".equals(msg.getContent()) ||  "发来一个视频邀请".equals(msg.getContent())){
					holder.chatFromContent.setVisibility(View.GONE);
					holder.leftVoiceText.setVisibility(View.GONE);
					holder.leftImgRoot.setVisibility(View.GONE);
					holder.progressLoad.setVisibility(View.GONE);
					holder.videoLeftLayout.setVisibility(View.VISIBLE);
					if (msg.getBak1().equals("0")){
						holder.videoLeftText.setText("立即通话");
						holder.videoLeftText.setTextColor(context.getResources().getColor(R.color.colorblue));
						holder.videoLeftLayout.setOnClickListener(new Code2000ClickListener( this,position));
					}else {
						holder.videoLeftText.setText("已通话");
						holder.videoLeftText.setTextColor(context.getResources().getColor(R.color.colorGray));
						holder.videoLeftLayout.setOnClickListener(null);
					}
					holder.voiceLeftLayout.setVisibility(View.GONE);

				}
				else {
					holder.chatFromContent.setVisibility(View.GONE);
					holder.leftVoiceText.setVisibility(View.GONE);
					holder.leftImgRoot.setVisibility(View.GONE);
					holder.progressLoad.setVisibility(View.GONE);
					holder.videoLeftLayout.setVisibility(View.GONE);
					holder.voiceLeftLayout.setVisibility(View.VISIBLE);
					if (msg.getBak1().equals("0")){
						holder.voiceLeftText.setText("立即通话");
						holder.voiceLeftText.setTextColor(context.getResources().getColor(R.color.colorblue));
						holder.voiceLeftLayout.setOnClickListener(new Code2001ClickListener( this,position));
					}else {
						holder.voiceLeftText.setText("已通话");
						holder.voiceLeftText.setTextColor(context.getResources().getColor(R.color.colorGray));
						holder.voiceLeftLayout.setOnClickListener(null);
					}

				}
			}else if("msg_apply_gift".equals(msg.getType())){
				// Gift content is comma-separated: field 1 name, field 2 price, field 3 image URL.
				// Gift requests show only the image, and bak1 "0" keeps the reward action
				// clickable, as for invitations.
				holder.chatFromContent.setVisibility(View.GONE);
				holder.leftVoiceText.setVisibility(View.GONE);
				holder.progressLoad.setVisibility(View.GONE);
				holder.qiulwLeftLayout.setVisibility(View.VISIBLE);

				String url = part(msg.getContent().split(","), 3);
				ImageLoader.getInstance().displayImage(url, holder.qiulwImg, displayOptions);

				if (msg.getBak1().equals("0")){
					holder.qiulwPrice.setText("立即打赏，满足我的小心脏");
					holder.qiulwPrice.setTextColor(context.getResources().getColor(R.color.colorblue));
					holder.qiulwLeftLayout.setOnClickListener(new Code3001ClickListener( this,position));
				}else {
					holder.qiulwPrice.setText("已打赏");
					holder.qiulwPrice.setTextColor(context.getResources().getColor(R.color.colorGray));
					holder.qiulwLeftLayout.setOnClickListener(null);
				}


			}else if("msg_send_gift".equals(msg.getType())){
				holder.chatFromContent.setVisibility(View.GONE);
				holder.leftVoiceText.setVisibility(View.GONE);
				holder.progressLoad.setVisibility(View.GONE);
				holder.sendlwLeftLayout.setVisibility(View.VISIBLE);


				String url = part(msg.getContent().split(","), 3);
				ImageLoader.getInstance().displayImage(url, holder.sendlwImg, displayOptions);
				holder.sendlwName.setText("收到:"+part(msg.getContent().split(","), 1));
				holder.sendlwPrice.setText("价值"+part(msg.getContent().split(","), 2)+"金币");

			}

			// When userId equals "000000" the incoming avatar's image and listener are left
			// untouched, so a recycled row keeps whatever it showed before.
			if (!userId.equals("000000")) {
				holder.chatFromIcon.setImageResource(R.mipmap.news_icon_news);
				Log.v("TT", "headpic: " +userId );
				holder.chatFromIcon.setOnClickListener(new FromUserClickListener(this, msg));
			}

		} else { // 消息发出
			// Outgoing rows are every isComing value other than 0.
			holder.chatToContainer.setVisibility(View.VISIBLE);
			holder.chatFromContainer.setVisibility(View.GONE);
			// 时间显示逻辑
			String strDate = null;
			try {
				strDate = formatRelativeTime(dateFormat.parse(msg.getDate()), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(strDate.isEmpty())
			{
				holder.chatTime.setText(msg.getDate().split("\\s+")[0]);
			}else{
				holder.chatTime.setText(strDate + "  " + msg.getDate().split("\\s+")[1].substring(0, 5));
			}

			if (msg.getType().equals("chat_text")) {
				holder.rightVideoRoot.setVisibility(View.GONE);
				holder.rightVoiceText.setVisibility(View.GONE);
				holder.chatToContent.setVisibility(View.VISIBLE);
				holder.rightImgRoot.setVisibility(View.GONE);
				holder.videoRightLayout.setVisibility(View.GONE);
				holder.voiceRightLayout.setVisibility(View.GONE);

				//视频、语音通话记录图标
				if (msg.getContent().contains("@!@@")) {
					String[] ss = msg.getContent().split("@!@@");

					Bitmap bitmap = null;
					if ("视频".equals(part(ss, 1))) {
						bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_video_line_left_cancel);
					} else {
						bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.message_icon_call_line_left_cancel);
					}
					ImageSpan span = new ImageSpan(context, bitmap);
					SpannableString ss2 = new SpannableString(part(ss, 0) + " icon");
					// The span covers the last four characters, the "icon" placeholder appended
					// after the text.
					ss2.setSpan(span,ss2.length()-"icon".length(),ss2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.chatToContent.setText(ss2);

				} else {
					CharSequence buildFaceText = ChatPagingUtil.buildFaceText(context, holder.chatToContent, msg.getContent());
					holder.chatToContent.setText(buildFaceText);
				}



			} else if (msg.getType().equals("msg_type_goodsInformation")) {
				holder.chatToContent.setVisibility(View.VISIBLE);
				holder.rightVideoRoot.setVisibility(View.GONE);
				holder.rightImgRoot.setVisibility(View.GONE);
				holder.videoRightLayout.setVisibility(View.GONE);
				holder.voiceRightLayout.setVisibility(View.GONE);
				holder.rightVoiceText.setVisibility(View.GONE);

				String[] ss = msg.getContent().split("\\$");
				holder.chatToContent.setText(part(ss, 2));

			}else if (msg.getType().equals("msg_type_imgUrl")) {
				holder.chatToContent.setVisibility(View.GONE);
				holder.rightVideoRoot.setVisibility(View.GONE);
				holder.rightImgRoot.setVisibility(View.VISIBLE);
				holder.rightVoiceText.setVisibility(View.GONE);
				holder.videoRightLayout.setVisibility(View.GONE);
				holder.voiceRightLayout.setVisibility(View.GONE);

					// The outgoing image bubble has no price label; imgPrice is part of the
					// incoming bubble only.
					Glide.with(context)
							.load(part(msg.getContent().split("\\$\\$"), 0))
							.placeholder(R.drawable.holder)
							.error(R.drawable.holder)
							.diskCacheStrategy(DiskCacheStrategy.RESULT)
							.bitmapTransform(new BlurTransformation(context, 25, 4))
							.into(holder.chatToImg);

			} else if (msg.getType().equals("msg_type_voice")) {

				holder.chatToContent.setVisibility(View.GONE);
				holder.rightImgRoot.setVisibility(View.GONE);
				holder.rightVideoRoot.setVisibility(View.GONE);
				holder.rightVoiceText.setVisibility(View.VISIBLE);
				holder.videoRightLayout.setVisibility(View.GONE);
				holder.voiceRightLayout.setVisibility(View.GONE);
				Drawable drawableLeft = null;
				drawableLeft = context.getResources().getDrawable(R.drawable.yuyin);
				drawableLeft.setBounds(0, 0, 50, 50);
				holder.rightVoiceText.setCompoundDrawables(null, null, drawableLeft, null);

				//解析语音时长（毫秒）
				SpannableStringBuilder buildFaceText = ChatPagingUtil.buildFaceText(context, holder.rightVoiceText, msg.getContent());
				// Same parsing as the incoming branch, but the spaces are inserted at the front
				// and the text puts the seconds first with the padding after it.
				String rightVoiceMillis = part(buildFaceText.toString().split(":"), 1);
				rightVoiceSeconds = parseMillis(rightVoiceMillis)/1000;
				LogDetect.b(LogDetect.DataType.specialType,"01160 Timing 发送:",rightVoiceMillis);
				StringBuffer voice = new StringBuffer();
				for (int i = 0; i <= rightVoiceSeconds ; i++) {
					voice.insert(0," ");
				}
				holder.rightVoiceText.setText(String.valueOf(rightVoiceSeconds) + "'' " + voice);
				holder.rightVoiceText.setOnClickListener(new TimingClickListener(this,holder,buildFaceText));

			}
			else if(msg.getType().equals("msg_type_video")) {

				holder.rightVideoRoot.setVisibility(View.VISIBLE);
				holder.rightVoiceText.setVisibility(View.GONE);
				holder.chatToContent.setVisibility(View.GONE);
				holder.rightImgRoot.setVisibility(View.GONE);
				holder.videoRightLayout.setVisibility(View.GONE);
				holder.voiceRightLayout.setVisibility(View.GONE);

				String url = part(msg.getContent().split("\\$\\$"), 1);
				Glide.with(context)
							.load(url)
							.placeholder(R.drawable.holder)
							.error(R.drawable.holder)
							.diskCacheStrategy(DiskCacheStrategy.RESULT)
							.bitmapTransform(new BlurTransformation(context, 25, 4))
							.into(holder.rightVideoImg);

			}else if("reward_anchor".equals(msg.getType())){
				// Outgoing invitation cards carry no action or answered state; only the card
				// matching the content is shown.
				if ("发出一个视频邀请".equals(msg.getContent())  ||  "发来一个视频邀请".equals(msg.getContent()) ){
					holder.rightVideoRoot.setVisibility(View.GONE);
					holder.rightVoiceText.setVisibility(View.GONE);
					holder.chatToContent.setVisibility(View.GONE);
					holder.rightImgRoot.setVisibility(View.GONE);
					holder.videoRightLayout.setVisibility(View.VISIBLE);
					holder.voiceRightLayout.setVisibility(View.GONE);

				}else {
					holder.rightVideoRoot.setVisibility(View.GONE);
					holder.rightVoiceText.setVisibility(View.GONE);
					holder.chatToContent.setVisibility(View.GONE);
					holder.rightImgRoot.setVisibility(View.GONE);
					holder.videoRightLayout.setVisibility(View.GONE);
					holder.voiceRightLayout.setVisibility(View.VISIBLE);

				}
			}else if("msg_apply_gift".equals(msg.getType())){
				holder.rightVoiceText.setVisibility(View.GONE);
				holder.chatToContent.setVisibility(View.GONE);
				holder.qiulwRightLayout.setVisibility(View.VISIBLE);

				String url = part(msg.getContent().split(","), 3);
				ImageLoader.getInstance().displayImage(url, holder.rightQiulwImg, displayOptions);
			}else if("msg_send_gift".equals(msg.getType())){
				holder.rightVoiceText.setVisibility(View.GONE);
				holder.chatToContent.setVisibility(View.GONE);
				holder.sendlwRightLayout.setVisibility(View.VISIBLE);

				String url = part(msg.getContent().split(","), 3);
				ImageLoader.getInstance().displayImage(url, holder.rightSendlwImg, displayOptions);
				holder.rightSendlwName.setText("送出:"+part(msg.getContent().split(","), 1));
				holder.rightSendlwPrice.setText("价值"+part(msg.getContent().split(","), 2)+"金币");
			}

			// 显示头像
			ImageLoader.getInstance().displayImage(this.headPic == null ? null : this.headPic.trim(), holder.chatToIcon, this.displayOptions);
			holder.chatToIcon.setOnClickListener(new ToUserDetailClickListener(this, msg));

		}

		//是否编辑模式
		if(editMode){
			holder.leftVoiceText.setEnabled(false);
			holder.rightVoiceText.setEnabled(false);
		}else{
			holder.leftVoiceText.setEnabled(true);
			holder.rightVoiceText.setEnabled(true);
		}

		//查看图片或视频
		holder.rightVideoRoot.setOnClickListener(new MsgClickListener(position,msg,0));
		holder.leftVideoRoot.setOnClickListener(new MsgClickListener(position,msg,1));
		holder.rightImgRoot.setOnClickListener(new MsgClickListener(position,msg,0));
		holder.leftImgRoot.setOnClickListener(new MsgClickListener(position,msg,1));
		return convertView;
	}

	class ItemLongClickListener implements View.OnLongClickListener{

		int position;

		public ItemLongClickListener( int position ) {
			this.position = position;
		}

		@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press, so no further long-click handling runs.
			return true;
		}
	}

	/**
	 * Opens media for a tapped bubble. A bak1 of "1" on an image or video shows the
	 * viewed-and-destroyed toast instead. Outgoing media (side 0) opens here directly; incoming
	 * media posts what 4000 (image) or 4001 (video) with the row position to the adapter's
	 * Handler.
	 */
	class MsgClickListener implements View.OnClickListener{
		Msg msg;
		int position;
		int side;
		public MsgClickListener( int position,Msg msg ,int side) {
			this.position = position;
			this.msg = msg;
			this.side = side;
		}

		@Override
		public void onClick(View view) {
			String content = msg.getContent();
			Message message;
			if (msg.getType().equals("msg_type_imgUrl") ) {
				// 查看图片
				if ( side == 0 ){
					if (!msg.getBak1().equals("1")){
						Intent intent = new Intent(context, ImgPageActivity.class);
						// Only the URL field of "url$$price" is passed to ImgPageActivity, under
						// the "url" extra.
						String url = part(content.split("\\$\\$"), 0);
						intent.putExtra("url",url);
						context. startActivity(intent);
					}else {
						Toast.makeText(context, "查阅后已销毁", Toast.LENGTH_SHORT).show();
					}

				}
				else {
					if (!msg.getBak1().equals("1")){
						message = new Message();
						message.what = 4000;
						message.obj = position;
						handler.sendMessage(message);

					}else {
						Toast.makeText(context, "查阅后已销毁", Toast.LENGTH_SHORT).show();
					}

				}

			} else if (msg.getType().equals("msg_type_video")) { // 查看视频
				if (side == 0 ){
					if (!msg.getBak1().equals("1")){
						String []  ss = content.split("\\$\\$");
						// Playback uses field 0, the video address, not the cover image in field 1
						// shown in the bubble.
						VideoPlayActivity.playWithCallback( context,part(ss, 0),new VideoPlayCallback(ChatMessageAdapter.this));
					}else {
						Toast.makeText(context, "查阅后已销毁", Toast.LENGTH_SHORT).show();
					}

				}else{
					if (!msg.getBak1().equals("1")){
						message = new Message();
						message.what = 4001;
						message.obj = position;
						handler.sendMessage(message);
					}else {
						Toast.makeText(context, "查阅后已销毁", Toast.LENGTH_SHORT).show();
					}

				}
			} else if (msg.getType().equals("reward_anchor")) {
				// 视频邀请消息点击不做处理
			}
		}
	}

	/**
	 * Decodes an image file on a worker thread and hands it to the callback on the UI thread,
	 * following AsyncTask's split between doInBackground and onPostExecute. The file path comes
	 * from the constructor, and arguments passed to execute are ignored.
	 */
	class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
		private String path;
		private ImageView imageView;
		private BitmapLoadCallback callback;
		private Map<String, SoftReference<Bitmap>> cache;

		public BitmapLoadTask(String path, ImageView imageView, Map<String, SoftReference<Bitmap>> cache,
							  BitmapLoadCallback callback) {
			this.path = path;
			this.imageView = imageView;
			this.cache = cache;
			this.callback = callback;
		}

		@Override
		protected Bitmap doInBackground(String... arg0) {
			try {
				FileInputStream fis;
				fis = new FileInputStream(path);
				Bitmap bitmap = BitmapFactory.decodeStream(fis);
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Scaling to the bitmap's own width and height yields a same-size copy; the cache
				// then stores yet another same-size copy under the path, wrapped in a
				// SoftReference.
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				Bitmap result = Bitmap.createScaledBitmap(bitmap, width,
						height, true);
				if (result != null) {
					cache.put(path, new SoftReference<Bitmap>(
							Bitmap.createScaledBitmap(result, width, height,
									true)));
				}

				return result;
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		// 加载完成后交给回调处理
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (callback != null) {
				callback.onBitmapLoaded(imageView, bitmap);
			}
			super.onPostExecute(bitmap);
		}

	}

	/**
	 * Receives the target view with the decoded bitmap, which is null when the file was not found.
	 */
	interface BitmapLoadCallback {
		void onBitmapLoaded(ImageView imageView, Bitmap bitmap);
	}

	/**
	 * Host callback that setItemClickListener stores in itemClickListener.
	 */
	public interface ChatSession2 {
		public void onItemClick(View v);
	}

}
