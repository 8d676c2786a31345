/*
 * Shows a ranking screen. onCreateView inflates the layout, wires three avatar slots and starts a
 * CashRequest for "week_list1_search" with parameter "0" on a new thread. The result comes back
 * through GoddessMessageHandler, which stores it in goddesses, fills the three top slots, feeds
 * entries from index 3 on to goddessListView and then calls fitListHeight. Tapping an avatar opens
 * Personal_details_01198 with that entry's user id, so clicks only act after the handler has
 * filled goddesses.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import app.adapter.CashRequest;
import app.adapter.GoddessAdapter;

import java.util.ArrayList;

public class GoddessListFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private View rootView;
    private Intent intent;
    ImageView avatarView1, avatarView2, avatarView3;
    private PopupWindow popupWindow;
    Thread thread1;
    String[] params1 = new String[1];
    private CashRequest cashRequest;
    TextView infoView1, infoView2, infoView3, nameView1, nameView2, nameView3;
    ListView goddessListView;
    String stype1 = "";
    GoddessAdapter goddessAdapter;

    /**
     * Built at field init with the no-argument Handler constructor, so it binds to the looper of
     * the thread that creates the fragment; the handler gets this fragment so it can write fields
     * and views into it.
     */
    private Handler handler = new GoddessMessageHandler(this);

    /**
     * Sizes the ListView to the summed natural height of every row plus dividers and padding.
     * Example: 3 rows of 100 px, a 2 px divider and 10 px padding top and bottom give 300 + 2×2 +
     * 20 = 324 px.
     */
    public void fitListHeight(ListView listView) {
        //获取ListView对应的适配器
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        //listAdapter.getCount()返回数据源的数据数量
        if (listAdapter == null) {
            return;
        }
        for (int i = 0; i < listAdapter.getCount(); i++) {//listAdapter.getCount()指数据源的个数
            //listAdapter.getView获得每一项子view
            View listItem = listAdapter.getView(i, null, listView);
            // Specs of value 1 have zero mode bits, which is MeasureSpec.UNSPECIFIED, so each row
            // reports its unconstrained height; every row is inflated fresh with no recycled view.
            listItem.measure(1, 1);
            //累加item高度
            totalHeight += listItem.getMeasuredHeight();
        }

        //获取listView的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //设置高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))
                + listView.getPaddingTop() + listView.getPaddingBottom();
        //重新设置布局参数
        listView.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        rootView = inflater.inflate(R.layout.goddesslist_01178, null);
        avatarView1 = (ImageView) rootView.findViewById(R.id.touxiang1);
        avatarView1.setOnClickListener(this);
        avatarView2 = (ImageView) rootView.findViewById(R.id.touxiang2);
        avatarView2.setOnClickListener(this);
        avatarView3 = (ImageView) rootView.findViewById(R.id.touxiang3);
        avatarView3.setOnClickListener(this);
        nameView1 = (TextView) rootView.findViewById(R.id.text11);
        nameView2 = (TextView) rootView.findViewById(R.id.text21);
        nameView3 = (TextView) rootView.findViewById(R.id.text31);
        infoView1 = (TextView) rootView.findViewById(R.id.text12);
        infoView2 = (TextView) rootView.findViewById(R.id.text22);
        infoView3 = (TextView) rootView.findViewById(R.id.text32);
        goddessListView = rootView.findViewById(R.id.l1);
        stype1 = "week_list1_search";
        params1[0] = "0";
        cashRequest = new CashRequest(stype1,
                params1, handler);
        // The network work runs on thread1, not the calling thread, and results reach the fragment
        // only through handler, so the views looked up above are all set before the thread starts.
        thread1 = new Thread(cashRequest.taskRunner);
        thread1.start();


        return rootView;
    }

    /**
     * Entries from index 3 through 9 of goddesses, rebuilt by the handler on each non-empty result
     * and shown through goddessAdapter.
     */
    ArrayList<RecordData> displayedGoddesses;

    /**
     * Returns without starting anything when goddesses has no entry at the tapped slot's index,
     * 0 to 2, and for other views.
     */
    public void onClick(View v) {
        // Any id other than the first two avatars maps to slot 2, so for other views the guard
        // checks index 2 and the switch's default then returns; e.g. with two entries, tapping
        // touxiang3 gives slot 2 and returns at the guard.
        int slot = v.getId() == R.id.touxiang1 ? 0 : (v.getId() == R.id.touxiang2 ? 1 : 2);
        if (goddesses == null || goddesses.size() <= slot) {
            return;
        }
        switch (v.getId()) {
            case R.id.touxiang1:
                intent = new Intent();
                intent.putExtra("user_id", goddesses.get(0).getUserId());
                break;
            case R.id.touxiang2:
                intent = new Intent();
                intent.putExtra("user_id", goddesses.get(1).getUserId());
                break;
            case R.id.touxiang3:
                intent = new Intent();
                intent.putExtra("user_id", goddesses.get(2).getUserId());
                break;
            default:
                return;
        }
        // context is the activity saved in onCreateView.
        intent.setClass(context, Personal_details_01198.class);
        // The log shows the user id placed in the intent.
        LogDetect.log(LogDetect.DataType.specialType, "user_id----: ",
                goddesses.get(slot).getUserId());
        startActivity(intent);
    }

    /**
     * Full result list set by GoddessMessageHandler; null until the first response, which onClick
     * checks before indexing 0 to 2.
     */
    ArrayList<RecordData> goddesses;

}
