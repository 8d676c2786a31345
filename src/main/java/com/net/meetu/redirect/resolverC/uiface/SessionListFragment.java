package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.chat.db.SessionDao;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import com.net.meetu.redirect.resolverB.openfire.interface4.SessionListAdapter;
import com.net.meetu.redirect.resolverB.uiface.ChatActivity_service;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists chat sessions from the local SessionDao, plus a system-message entry whose unread badge
 * lives in the "systemmsg" preferences.
 */
public class SessionListFragment extends Fragment implements View.OnClickListener {

	private ListView sessionListView;
	private RelativeLayout headerLayout;
	private LinearLayout systemMsgLayout;
	private TextView unreadBadge;
	Context context;
	List<Session> sessions = new ArrayList<Session>();
	String userId;
	SessionDao sessionManager;
	private PopupWindow popupWindow;
	private RelativeLayout titleLayout;
	private ArrayList<UserProfile> userProfiles;
	private RelativeLayout mainLayout;
	private RelativeLayout groupLayout;
	private RelativeLayout chatLayout;
	private SessionListAdapter sessionAdapter;

	private Intent intent;
	SessionReceiver receiver;
	View rootView;
	private View headerView;
	@SuppressLint("HandlerLeak")
	Handler handler = new BannerHandler2(this);
	private List<Session> pendingSessions = new ArrayList<>();
	ArrayList<UserProfile> allProfiles;

	/**
	 * Any broadcast it receives reloads the session list through the handler.
	 */
	class SessionReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            reloadSessions();
		}
	}

	/**
	 * Gives the list an explicit height that fits every row, as in NearbyFragment.
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(1, 1);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}

	/**
	 * Lets other classes in this package call the private showSessions.
	 */
	static void showSessionsFor(SessionListFragment fragment, String key) {
		fragment.showSessions(key);
	}

	// 填充sessionListView
	private void showSessions(String key) {
		sessions = sessionManager.querySessions(key);

        LogDetect.b(LogDetect.DataType.specialType, "01160 sessionList：",sessions.size());

		// A null result shows the no-messages toast. An empty list still gets an adapter.
		if (sessions != null) {
			sessionAdapter = new SessionListAdapter(context, sessions, getActivity(), sessionListView);
			sessionListView.setAdapter(sessionAdapter);
			setListViewHeight(sessionListView);
		}else{
			Toast.makeText(context, R.string.msg_tips_nomsg, Toast.LENGTH_SHORT).show();
		}
		//检测是否有未读的系统消息，若有显示在消息列表
		SharedPreferences preferences = context.getSharedPreferences("systemmsg", Context.MODE_PRIVATE);
		boolean isChecked = preferences.getBoolean("isread", false);
		// The badge stays visible until the system-message entry has been opened once. The flag
		// defaults to false.
		if (isChecked) {
			unreadBadge.setVisibility(View.GONE);
		}else {
			unreadBadge.setVisibility(View.VISIBLE);
		}
	}

	protected void reloadSessions() {
		// The reload is routed as message 20 through the handler rather than done here.
		new Thread(new SessionMessageSender(this)).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
						   Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("JUMP", "3333333333333000000000000000000000000000");
		context = getActivity();
		Log.v("JUMP", "3333333333333");
		rootView = inflater.inflate(R.layout.message_listpage_01192, null);
		sessionListView = (ListView) rootView.findViewById(R.id.list);
		userId = Util.userid;
		Log.v("JUMP", "44444444444");

		sessionListView.setOnItemClickListener(new SessionItemClickListener(this));
		Log.v("JUMP", "555555555555");
		// Chat setup runs through the handler at least 50 ms later, after this method has
		// returned.
		handler.postDelayed(new ChatInitRunnable(this), 50);
		Log.v("JUMP", "6666666666666666");
		unreadBadge = rootView.findViewById(R.id.tv_noread);
		systemMsgLayout = (LinearLayout) rootView.findViewById(R.id.xitongtongzhi);
		systemMsgLayout.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		Log.v("JUMP", "onAttachFragmentonAttachFragmentonAttachFragmentonAttachFragment");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.v("JUMP", "onHiddenChangedonHiddenChangedonHiddenChangedonHiddenChanged");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.v("JUMP", "setUserVisibleHintsetUserVisibleHintsetUserVisibleHintsetUserVisibleHint");
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.xitongtongzhi) {
			unreadBadge.setVisibility(View.GONE);
			SharedPreferences preferences = context.getSharedPreferences("systemmsg", Context.MODE_PRIVATE);
			// commit writes synchronously, so the next showSessions already sees the entry as
			// read.
			preferences.edit().putBoolean("isread", true).commit();
			Intent intent = new Intent(context, ChatActivity_service.class);
			// The system-message conversation is opened with the fixed id "80".
			intent.putExtra("id", "80");
			intent.putExtra("nickname", "系统消息");
			intent.putExtra("photo", "http://"+ Util.serverIP+":8090/share/quyan_logo.png");
			startActivity(intent);
		}
	}
}
