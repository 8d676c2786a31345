/*
 * Runs the voice-call screen as a Fragment whose host activity also serves as its VideoInfo,
 * PreviewController and ViewAttacher. onCreateView wires the buttons, holds a screen wake lock,
 * sends removep2pvideo and follow-status requests on background threads, and registers a receiver
 * whose qiushang broadcasts open a gift popup. A call ends through onHangUpClicked or exitCall;
 * each reports details to the optional StatusReporter, stops the service and finishes the
 * activity. onDestroy then cancels the timer, releases the lock, stops the service again and
 * unregisters the receiver.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;

import app.player.listener.ActivityListener;
import app.player.listener.ConfirmListener;
import app.player.listener.PlayerControls;
import app.player.listener.PreviewController;
import app.player.listener.StatusReporter;
import app.player.listener.VideoInfo;
import app.player.listener.ViewAttacher;
import app.recharge.bills.RequestTask;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Of the listener callbacks, setPaused, reset, release and pause do nothing here. onAccept and
 * onCancel only set inForeground, and resume posts a CallbackRunnable to the UI thread.
 */
public class VoiceCallFragment extends Fragment implements ActivityListener, PlayerControls, ConfirmListener {
	/**
	 * Null until acquireWakeLock runs in onCreateView, which is why releaseWakeLock checks for
	 * null.
	 */
	PowerManager.WakeLock wakeLock;
	View rootView;
	Activity activity;

	/**
	 * callInfo, callService and callHost are all the host activity cast to each interface in
	 * onCreateView. recordListener comes from GukeActivity and may be null, so every use checks it
	 * first.
	 */
	VideoInfo callInfo;
	PreviewController callService;
	private StatusReporter recordListener;
	ViewAttacher callHost;

	/**
	 * Its text is sent as the elapsed-time string in both detailed reports, and the view is the
	 * anchor for the gift panel and the gift popup.
	 */
	TextView timerText;
	LinearLayout oneMoneyLayout;
	TextView oneMoneyText;
	ImageView attentionIcon;

	private ImageView headPic;
	private TextView nicknameText;
	private LinearLayout attentionLayout;

	private DisplayImageOptions imageOptions;

	/**
	 * Each showGiftPopup call builds a new popup and stores it here, replacing the previous one.
	 */
	PopupWindow giftPopup;
	/**
	 * Set to false by onAccept and to true by onCancel.
	 */
	boolean inForeground = false;
	/**
	 * onDestroy() cancels this timer, and a cancelled Timer throws on schedule, so startCallTimer must
	 * run before then.
	 */
	private Timer timer = new Timer();
	/**
	 * Sent with timerText's text in notifyHangUp and notifyCallFinished.
	 */
	int seconds = 0;
	int pushSource = 0;
	@SuppressLint("HandlerLeak")
	Handler giftHandler = new GiftResultHandler(this);

	/**
	 * Set from the msgid extra by GiftReceiver, and then overwritten with field 4 of the gift data
	 * when showGiftPopup runs.
	 */
	String targetUserId = "";
	String giftInfo = "";
	private Handler attentionHandler = new FollowHandler(this);

	/**
	 * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
	 * toast.
	 */
	private long lastBackPressTime = 0L;

	/**
	 * Sends add_attention for the current user and callInfo.getUrl() on a new thread, and the
	 * reply goes to attentionHandler.
	 */
	final void addAttention() {
		String[] params = new String[]{Util.userid, callInfo.getUrl()};
		AccountRequest request = new AccountRequest("add_attention", params, attentionHandler);
		(new Thread(request.runnable)).start();
	}

	/**
	 * Same request shape and reply handler as addAttention, but with cancel_attention.
	 */
	final void cancelAttention() {
		String[] params = new String[]{Util.userid, callInfo.getUrl()};
		AccountRequest request = new AccountRequest("cancel_attention", params, attentionHandler);
		(new Thread(request.runnable)).start();
	}

	/**
	 * Needs rootView and callInfo already set, so onCreateView calls it only after inflating the
	 * layout and casting the activity.
	 */
	private void initViews() {
		timerText = rootView.findViewById(R.id.timer);
		ImageView rewardButton = rootView.findViewById(R.id.btn_dashang);
		rewardButton.setOnClickListener(new GiftClickListener(this));
		oneMoneyLayout = rootView.findViewById(R.id.lay_onemcount);
		oneMoneyText = rootView.findViewById(R.id.txt_onemcount);
		rootView.findViewById(R.id.btn_endcall).setOnClickListener(new EndCallClickListener(this));
		rootView.findViewById(R.id.btn_mutevoice).setOnClickListener(new MuteClickListener(this));
		rootView.findViewById(R.id.btn_miaoti).setOnClickListener(new SpeakerClickListener(this));
		headPic = rootView.findViewById(R.id.img_headpic);

		(callInfo.getName().contains("http://")
				? Glide.with(getActivity())
				.load(callInfo.getName())
				.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
				.bitmapTransform(new CropCircleTransformation(getActivity()))
				: Glide.with(getActivity())
						.load("http://" + Util.serverIP + ":8090/img/imgheadpic/" + callInfo.getName())
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.bitmapTransform(new CropCircleTransformation(getActivity()))
		).into(this.headPic);

		LogDetect.log(LogDetect.DataType.basicType, "01198", "touxiang end");
		LogDetect.log(LogDetect.DataType.basicType, "01198", this.callInfo.getDescription());
		this.nicknameText = this.rootView.findViewById(R.id.nickname);
		this.nicknameText.setText(this.callInfo.getDescription());
		this.attentionIcon = this.rootView.findViewById(R.id.attention);
		this.attentionLayout = this.rootView.findViewById(R.id.is_attention);
		this.attentionLayout.setOnClickListener(new AttentionClickListener(this));
	}

	/**
	 * Called by every exit path and again from onDestroy(), so it can run more than once per call.
	 */
	private void stopCallService() {
		this.callService.prepare();
	}

	/**
	 * Sends removep2pvideo for callInfo.getLabel() and reports the call code to recordListener,
	 * then branches on the code. Code 1 posts ReleaseRunnable after 500 ms, code 2 starts the
	 * per-second timer at once, and any other code does neither.
	 */
	private void removeP2pVideo() {
		String[] params = new String[]{"", this.callInfo.getLabel()};
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// Looper thread, such as the main thread that calls onCreateView.
		RequestTask task = new RequestTask("removep2pvideo", params, new Handler());
		(new Thread(task.requestRunnable)).start();
		StatusReporter reporter;
		if ((reporter = recordListener) != null) {
			reporter.notifyStatus(this.callInfo.getCode());
		}

		if (this.callInfo.getCode() == 1) {
			(new Handler()).postDelayed(new ReleaseRunnable(this), 500L);
		} else if (this.callInfo.getCode() == 2) {
			this.startCallTimer();
		}

	}

	/**
	 * Posts LocalHangupRunnable to the UI thread, then passes the full call details, including the
	 * current timer text and seconds, to notifyDetailed.
	 */
	private void notifyHangUp() {
		this.activity.runOnUiThread(new LocalHangupRunnable(this));
		StatusReporter reporter;
		if ((reporter = this.recordListener) != null) {
			reporter.notifyDetailed(this.callInfo.getCode(), this.callInfo.getCount(),
					this.timerText.getText().toString(), this.seconds, this.callInfo.getUrl(),
					this.callInfo.getDescription(), this.callInfo.getName(), this.callInfo.getTag());
		}

	}

	/**
	 * Posts MinuteCallbackRunnable2 to the UI thread and passes this fragment, as the
	 * ConfirmListener, to notifyWithCallback.
	 */
	final void onCallStarted() {
		activity.runOnUiThread(new MinuteCallbackRunnable2(this));
		if (recordListener != null) {
			recordListener.notifyWithCallback(callInfo.getCode(), callInfo.getCount(), callInfo.getUrl(),
					callInfo.getTag(), this);
		}

	}

	/**
	 * Follows the same order as onHangUpClicked, but reports through notifyCallFinished, which
	 * uses RemoteHangupRunnable and reportDetailed instead of notifyHangUp's calls.
	 */
	final void exitCall() {
		this.notifyCallFinished();
		this.stopCallService();
		this.getActivity().finish();
	}

	final void startCallTimer() {
		// CallTimerTask2 fires immediately and then every 1000 ms on the Timer's own background
		// thread, not on the UI thread.
		this.timer.schedule(new CallTimerTask2(this), 0L, 1000L);
		StatusReporter reporter;
		if ((reporter = this.recordListener) != null) {
			reporter.notifyCount(this.callInfo.getCode());
		}

	}

	private void notifyCallFinished() {
		this.activity.runOnUiThread(new RemoteHangupRunnable(this));
		if (this.recordListener != null) {
			this.recordListener.reportDetailed(this.callInfo.getCode(), this.callInfo.getCount(),
					this.timerText.getText().toString(), this.seconds, this.callInfo.getUrl(),
					this.callInfo.getDescription(), this.callInfo.getName(), this.callInfo.getTag());
		}

	}

	/**
	 * Asks search_is_attention for the current user and callInfo.getUrl(), and the reply goes to
	 * attentionHandler like the add and cancel requests.
	 */
	private void searchIsAttention() {
		String[] params = new String[]{Util.userid, this.callInfo.getUrl()};
		AccountRequest request = new AccountRequest("search_is_attention", params, this.attentionHandler);
		(new Thread(request.runnable)).start();
	}

	/**
	 * Acquired with no timeout and released only in onDestroy(), so the screen stays on until onDestroy() runs.
	 */
	private void acquireWakeLock() {
		PowerManager powerManager = (PowerManager) this.activity.getSystemService("power");
		// 10 = SCREEN_BRIGHT_WAKE_LOCK
		this.wakeLock = powerManager.newWakeLock(10, "TAG");
		wakeLock.acquire();
	}

	private void releaseWakeLock() {
		PowerManager.WakeLock lock;
		if ((lock = wakeLock) != null) {
			lock.release();
		}

	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// These casts throw ClassCastException unless the host activity implements VideoInfo,
		// PreviewController and ViewAttacher.
		this.activity = getActivity();
		this.callInfo = (VideoInfo) this.activity;
		this.callService = (PreviewController) this.activity;
		this.recordListener = GukeActivity.getCallEventCallback();
		this.callHost = (ViewAttacher) activity;
		// Inflated with a null parent, so the root view gets no layout params from the container.
		this.rootView = inflater.inflate(R.layout.activity_agora_rtc_voice, null);
		this.initViews();
		this.acquireWakeLock();
		this.removeP2pVideo();
		this.searchIsAttention();
		// The receiver is registered on the activity, so onDestroy must unregister it there. On
		// API 33 and above, RECEIVER_NOT_EXPORTED limits the qiushang action to broadcasts from
		// this app.
		receiver = new GiftReceiver();
		IntentFilter filter = new IntentFilter("qiushang");
		if (Build.VERSION.SDK_INT >= 33) {
			this.activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.activity.registerReceiver(receiver, filter);
		}
		(new Handler()).postDelayed(new VipCheckRunnable2(this), 300L);
		return this.rootView;
	}

	/**
	 * giftData is a comma-separated record read by index: 1 is the name, 2 the price, 3 the image
	 * location and 4 the target user. For "a,b,c,d,e" it shows name b, price c and image d, and
	 * sets targetUserId to e. With fewer than five fields, the first split throws
	 * ArrayIndexOutOfBoundsException before anything is shown.
	 */
	public void showGiftPopup(View anchor, String giftData, String msgId) {
		this.targetUserId = giftData.split(",")[4];
		this.giftInfo = giftData;
		LayoutInflater inflater = (LayoutInflater) this.getActivity()
				.getSystemService("layout_inflater");
		View popupView;
		(popupView = inflater.inflate(R.layout.popup_want_gift, null)).findViewById(R.id.ok)
				.setOnClickListener(new GiftSendListener(this, giftData));
		popupView.findViewById(R.id.cancle).setOnClickListener(new DismissClickListener3(this));
		TextView nameText = (TextView) popupView.findViewById(R.id.gift_name);
		TextView priceText = (TextView) popupView.findViewById(R.id.price);
		ImageView giftImage = (ImageView) popupView.findViewById(R.id.giftImg);
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(giftData.split(",")[3], giftImage, options);
		nameText.setText(giftData.split(",")[1]);
		priceText.setText("赠送该礼物需要" + giftData.split(",")[2] + "金币");
		WindowManager.LayoutParams attributes;
		(attributes = this.getActivity().getWindow().getAttributes()).alpha = 0.4F;
		this.getActivity().getWindow().setAttributes(attributes);
		(this.giftPopup = new PopupWindow(popupView, -1, -2, true)).setFocusable(true);
		this.giftPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// With outside touch enabled and a background drawable set, a touch outside the popup
		// dismisses it.
		this.giftPopup.setOutsideTouchable(true);
		this.giftPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager windowManager = (WindowManager) this.getActivity().getSystemService("window");
		int halfScreenWidth = windowManager.getDefaultDisplay().getWidth() / 2;
		int halfPopupWidth = this.giftPopup.getWidth() / 2;
		// The popup is centred in the anchor's window, and the anchor only supplies the window
		// token.
		this.giftPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		this.giftPopup.setOnDismissListener(new PopupDismissListener(this));
	}

	@Override
	public void setPaused(boolean paused) {
	}

	public void onHangUpClicked(View view) {
		this.notifyHangUp();
		this.stopCallService();
		this.getActivity().finish();
	}

	/**
	 * Flips the button's selected state, with selected meaning tinted in colorPrimary, then passes
	 * the new state to callService.setVisible.
	 */
	public void onMuteClicked(View view) {
		Log.v("TTT", "onLocalAudioMuteClicked()");
		ImageView button;
		if ((button = (ImageView) view).isSelected()) {
			button.setSelected(false);
			button.clearColorFilter();
		} else {
			button.setSelected(true);
			button.setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
		}

		Log.v("TTT", "muteLocalAudioStream(" + button.isSelected() + ")");
		this.callService.setVisible(button.isSelected());
	}

	/**
	 * Starts SwitchCameraRunnable on a new thread.
	 */
	public void onInviteClicked(View view) {
		new Thread(new SwitchCameraRunnable(this)).start();
	}

	/**
	 * Uses the same toggle as onMuteClicked but passes the inverse of the state to setAutoPlay, so
	 * a selected button gives false.
	 */
	public void onSpeakerClicked(View view) {
		Log.v("TTT", "onSwitchSpeakerphoneClicked()");
		ImageView button;
		if ((button = (ImageView) view).isSelected()) {
			button.setSelected(false);
			button.clearColorFilter();
		} else {
			button.setSelected(true);
			button.setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
		}

		Log.v("TTT", "switchSpeakerphone(" + view.isSelected() + ")");
		this.callService.setAutoPlay(!view.isSelected());
	}

	@Override
	public void reset() {
	}

	@Override
	public void onAccept() {
		this.inForeground = false;
	}

	@Override
	public void release() {
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Any key other than back returns false so other handlers can take it, while back always
		// returns true.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			// a second back press within 2 seconds hangs up
			long now;
			// Example: presses at 5000 ms and 6500 ms. The first shows the toast and stores 5000,
			// and the second comes 1500 ms later, so it hangs up.
			if ((now = System.currentTimeMillis()) - this.lastBackPressTime > 2000L) {
				Toast.makeText(this.activity, "再次点击挂断", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = now;
				return true;
			} else {
				this.onHangUpClicked(null);
				return true;
			}
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void onCancel() {
		this.inForeground = true;
	}

	@Override
	public void resume() {
		this.activity.runOnUiThread(new CallbackRunnable(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is cancelled before the service is stopped. unregisterReceiver throws
		// IllegalArgumentException if onCreateView never registered the receiver.
		this.timer.cancel();
		this.releaseWakeLock();
		this.stopCallService();
		this.activity.unregisterReceiver(receiver);
	}

	/**
	 * Created in onCreateView and unregistered in onDestroy.
	 */
	private GiftReceiver receiver;

	/**
	 * onReceive reads the content and msgid extras and hands them to ForwardMessageRunnable on the
	 * UI thread, which calls showGiftPopup with content as the gift data.
	 */
	class GiftReceiver extends BroadcastReceiver {
		final VoiceCallFragment owner = VoiceCallFragment.this;

		private GiftReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String content = intent.getStringExtra("content");
			String msgId = intent.getStringExtra("msgid");
			targetUserId = msgId;
			activity.runOnUiThread(new ForwardMessageRunnable(this, content, msgId));
		}
	}
}
