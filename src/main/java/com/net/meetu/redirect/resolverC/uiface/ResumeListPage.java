/*
 * Fragment for the chat tab that hosts two child pages in the frame container: a
 * SessionListFragment for messages and a CallRecordFragment for call records. onCreateView
 * inflates the layout, wires the tab and delete views to onClick, and shows the message page. Each
 * tab exists as a pair of TextViews whose visibility onClick swaps, so in each state only the
 * other page's tab is clickable. The delete icon opens a confirmation popup, and deleteCallRecord
 * sends a delete request on a new thread whose result reaches DeleteResultHandler.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.MissCallRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

/**
 * 聊天tab的主界面
 */
public class ResumeListPage extends Fragment implements View.OnClickListener {
    //消息
    private TextView msgTab;
    /**
     * Counterpart of msgTab; onClick shows exactly one of the two, depending on which page is
     * current.
     */
    private TextView msgGoneTab;
    //通讯录
    private TextView callTab;
    /**
     * Counterpart of callTab, swapped with it in onClick.
     */
    private TextView callGoneTab;
    private ImageView deleteMessageView;
    //fragment容器
    private FrameLayout frameLayout;

    /**
     * fragment管理对象的引用
     */
    androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * 上下文
     */
    Context context;
    /**
     *当前页的下标，默认为0，在第一页（即：消息页）
     */
    int currentPage = 0;

    /**
     * 消息列表容器
     */
    private SessionListFragment messageListFragment;
    /**
     * 通讯录tab对应的fragment引用
     */
    CallRecordFragment callFragment;
    /**
     * 缓存rootview
     */
    private View rootView;
    /**
     * Recreated on each showDeleteDialog call and left package-visible for the popup's button
     * listeners.
     */
    PopupWindow popupWindow;
    /**
     * 处理删除请求的结果
     */
    private Handler messageHandler = new DeleteResultHandler(this);

    /**
     * Sends the current user's id and gender with the action delete_call_record; the request's
     * taskRunner is used directly as a Runnable on a new thread, and the result is posted to
     * messageHandler.
     */
    final void deleteCallRecord() {
        String[] args = {Util.userid, Util.gender};
        String action = "delete_call_record";
        MissCallRequest request = new MissCallRequest(action, args, messageHandler);
        Runnable myRunnable = request.taskRunner;
        new Thread(myRunnable).start();
    }

    /**
     * Must run after rootView is inflated, because every lookup goes through it; onCreateView
     * keeps that order.
     */
    private void initViews() {
        //消息tab
        msgTab = (TextView) rootView.findViewById(R.id.msg);
        msgTab.setOnClickListener(this);

        msgGoneTab = (TextView) rootView.findViewById(R.id.msg_gone);
        msgGoneTab.setOnClickListener(this);

        //通讯录tab
        callTab = (TextView) rootView.findViewById(R.id.call);
        callTab.setOnClickListener(this);

        callGoneTab = (TextView) rootView.findViewById(R.id.call_gone);
        callGoneTab.setOnClickListener(this);
        //清除会话历史
        deleteMessageView = (ImageView) rootView.findViewById(R.id.delete_message);
        deleteMessageView.setOnClickListener(this);

        frameLayout = (FrameLayout) rootView.findViewById(R.id.frame);
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(androidx.fragment.app.FragmentTransaction transaction) {
        // Both children are created lazily on their first showPage call, so either may still be
        // null here.
        if (messageListFragment != null) {
            transaction.hide(messageListFragment);
        }

        if (callFragment != null) {
            transaction.hide(callFragment);
        }
    }

    /**
     * 显示指定的页面
     */
    private void showPage(int index) {
        // Child fragments of this fragment must go through the child manager rather than the
        // activity's manager.
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //首先是隐藏所有fragment container
        hideFragments(transaction);

        switch (index) {
            case 0:
                // A fragment is added on its first visit and only shown on later visits, so the
                // container never holds two copies of it.
                if (messageListFragment == null) {
                    messageListFragment = new SessionListFragment();
                    transaction.add(R.id.frame, messageListFragment);
                } else {
                    transaction.show(messageListFragment);//show
                }
                currentPage = 0;
                break;
            case 1:
                //通讯录
                if (callFragment == null) {
                    callFragment = new CallRecordFragment();
                    transaction.add(R.id.frame, callFragment);
                }
                //显示
                transaction.show(callFragment);
                currentPage = 1;
                break;

        }
        // commit schedules the transaction instead of running it at once, so the page switch
        // appears on a later main-thread pass.
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Inflating with a null parent means the layout parameters of the root element in the
        // layout file are not applied.
        rootView = inflater.inflate(R.layout.message_page_01192, null);
        LogDetect.b(LogDetect.DataType.specialType, "进入 消息页面", "默认消息页面");
        //init UI
        initViews();
        //默认显示消息列表
        showPage(0);
        return rootView;
    }

    /**
     * 删除操作的警告框
     */
    public void showDeleteDialog(View view) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.delete_news_01198, null);
        RelativeLayout quxiao = (RelativeLayout) contentView.findViewById(R.id.quxiao);
        RelativeLayout queding = (RelativeLayout) contentView.findViewById(R.id.queding);
        quxiao.setOnClickListener(new DismissPopupClickListener(this));
        queding.setOnClickListener(new AddFriendClickListener(this));
        // The true argument makes the popup focusable, so it takes key input such as the back key
        // while open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // An alpha of 0.4 dims the whole activity window behind the popup while the popup is open.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        // Gravity.CENTER with zero offsets places the popup in the middle of the screen relative
        // to the given view's window.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener3(this));
    }

    @Override
    public void onClick(View v) {
        // Only msg_gone, call and delete_message have cases; taps on msg or call_gone do nothing,
        // and those are the tabs of the page already shown.
        switch (v.getId()) {
            //消息tab
            case R.id.msg_gone:
                showPage(0);
                msgGoneTab.setVisibility(View.GONE);
                msgTab.setVisibility(View.VISIBLE);
                callGoneTab.setVisibility(View.GONE);
                callTab.setVisibility(View.VISIBLE);
                break;
            //CallRecord Tab
            case R.id.call://进入通话记录的tab
                showPage(1);
                msgTab.setVisibility(View.GONE);
                msgGoneTab.setVisibility(View.VISIBLE);
                callGoneTab.setVisibility(View.VISIBLE);
                callTab.setVisibility(View.GONE);
                break;
            //响应删除所有消息记录
            case R.id.delete_message:
                showDeleteDialog(v);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 子 FragmentManager 由 AndroidX 在 performDetach 里自行销毁并换新（旧的反射清空字段在此会抛异常）
    }
}
