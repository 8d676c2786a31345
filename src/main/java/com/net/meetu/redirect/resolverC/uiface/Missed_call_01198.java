/*
 * Shows the missed-call screen. onCreate sets the layout and wires the back row, then fires two
 * MissCallRequest jobs for the current Util.userid, "miss_call" then "mod_miss_call", each on its
 * own thread. Both reply through the same MissedCallHandler, which holds this activity; the two
 * threads run independently, so their replies may arrive in either order. fitListHeight is a
 * static helper that sizes a ListView to all its rows.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.ItemDetail;
import com.net.meetu.redirect.resolverC.interface4.MissedCallAdapter;

import app.adapter.MissCallRequest;

import java.util.ArrayList;
import java.util.List;

public class Missed_call_01198 extends Activity implements View.OnClickListener {

  private LinearLayout return_linear;
  LinearLayout show;
  List<ItemDetail> list = new ArrayList<>();
  ListView listView;
  MissedCallAdapter mca;

  /**
   * Built at field init with the no-argument constructor, so it binds to the looper of the thread
   * creating the activity.
   */
  Handler handler = new MissedCallHandler(this);

  /**
   * Sends the "miss_call" request with the user id as its only parameter.
   */
  private void miss_call_handler() {
    String[] params = new String[1];
    params[0] = Util.userid;
    MissCallRequest miss_call_request = new MissCallRequest(
        "miss_call", params, handler);
    new Thread(miss_call_request.taskRunner).start();
  }

  /**
   * Same as miss_call_handler but with request type "mod_miss_call".
   */
  private void modifyStatus(){
    String[] params = new String[1];
    params[0] = Util.userid;
    MissCallRequest miss_call_request = new MissCallRequest(
        "mod_miss_call", params, handler);
    new Thread(miss_call_request.taskRunner).start();
  }

  /**
   * Sums each row's natural height, the dividers between rows and the vertical padding; e.g. 2
   * rows of 80 px, a 1 px divider and no padding give 161 px. Returns untouched when no adapter is
   * set.
   */
  public static void fitListHeight(ListView listView1) {
    //获取ListView对应的适配器
    ListAdapter listAdapter = listView1.getAdapter();
    int totalHeight = 0;
    //listAdapter.getCount()返回数据源的数据数量
    if (listAdapter == null) {
      return;
    }
    for (int i = 0; i < listAdapter.getCount(); i++) {//listAdapter.getCount()指数据源的个数
      //listAdapter.getView获得每一项子view
      View listItem = listAdapter.getView(i, null, listView1);
      listItem.measure(1, 1);
      //累加item高度
      totalHeight += listItem.getMeasuredHeight();
    }

    //获取listView的布局参数
    ViewGroup.LayoutParams params = listView1.getLayoutParams();
    //设置高度
    params.height = totalHeight + (listView1.getDividerHeight() * (listAdapter.getCount() - 1))
        + listView1.getPaddingTop() + listView1.getPaddingBottom();
    //重新设置布局参数
    listView1.setLayoutParams(params);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.missed_call_01198);
    return_linear = (LinearLayout) this.findViewById(R.id.return_linear);
    return_linear.setOnClickListener(this);
    show = (LinearLayout) this.findViewById(R.id.show);
    listView=this.findViewById(R.id.listView);
    // Started after setContentView and the view lookups; neither call waits for the other.
    miss_call_handler();
    modifyStatus();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.return_linear) {
      this.finish();
    }
  }
}
