/*
 * Backs a ListView of missed calls taken from a caller-owned list of ItemDetail records. getView
 * reuses row views through a holder stored in the view tag, loads the caller's avatar through the
 * image loader, labels the call as video or voice, and shows the call's clock time. Tapping the
 * avatar hands the row position to MissedCallClickListener, which reads context, calls and intent
 * from this adapter, so those fields stay package-visible.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.ItemDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 未接来电列表适配器
 */

public class MissedCallAdapter extends BaseAdapter
{
    /**
     * Used both to inflate rows and by MissedCallClickListener to start the details screen.
     */
    Context context;
    private Activity activity;
    private ListView listView;
    protected Handler handler;
    /**
     * The caller's list itself, not a copy; both getView and the click listener index into it by
     * row position.
     */
    List<ItemDetail> calls;
    /**
     * 图片显示配置
     */
    private DisplayImageOptions imageOptions;
    /**
     * 意图
     */
    Intent intent;
    /**
     * 持有者类
     */
    private MissedCallViewHolder holder = null;
    /**
     * 未接来电视图容器类
     */
    public class MissedCallViewHolder
    {
        /**
         * 用户图片
         */
        private ImageView photoView;
        /**
         * 用户昵称
         */
        private TextView nicknameView;
        /**
         * 未接来电类型
         */
        private TextView styleView;
        /**
         * 未接来电时间
         */
        private TextView timeView;
    }
    /**
     * 初始化未接来电界面产生适配器
     */
    public MissedCallAdapter(Context context, ListView listView, Activity activity,  List<ItemDetail> calls, Handler handler)
    {
        LogDetect.log(LogDetect.DataType.specialType,"ListAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = activity;
        this.listView = listView;
        this.calls = calls;
        this.handler = handler;
        // Avatars are cached in memory and on disk and decoded as RGB_565, two bytes per pixel
        // instead of four, which halves bitmap memory per row.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount()
    {
        return calls.size();
    }

    @Override
    public Object getItem(int position)
    {
        return calls.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * 绑定数据
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null){
            // The holder is an adapter field rather than a local, so each call first points it at
            // the holder of the row being bound and only then fills the views.
            holder = new MissedCallViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.missed_call_iteam_01198, null);

            holder.photoView = (ImageView) convertView.findViewById(R.id.user_photo);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
            holder.styleView = (TextView) convertView.findViewById(R.id.missed_style);
            holder.timeView = (TextView) convertView.findViewById(R.id.missed_time);

            convertView.setTag(holder);
        }else{
            if (convertView.getTag() instanceof MissedCallViewHolder){
                holder = (MissedCallViewHolder)convertView.getTag();
            }
        }
        if (calls.get(position).getPhoto().contains("http")) {
            ImageLoader.getInstance().displayImage(calls.get(position).getPhoto(), holder.photoView, imageOptions);
        }else {
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP
                    + ":8090/img/imgheadpic/" + calls.get(position).getPhoto(), holder.photoView, imageOptions);
        }
        //用户昵称
        LogDetect.log(LogDetect.DataType.specialType,"未接人ID: ", calls.get(position).getUserId());
        holder.nicknameView.setText(calls.get(position).getNickname());
        LogDetect.log(LogDetect.DataType.specialType,"未接人昵称: ", calls.get(position).getNickname());
        //用户来电类型
        if ("视频通话".equals(calls.get(position).getCallType())) {
            // Only the exact string "视频通话" counts as a video call; any other value, null included,
            // gets the voice label.
            holder.styleView.setText("未接视频来电");
        } else {
            holder.styleView.setText("未接语音来电");
        }
        //来电时间
        String t1 = calls.get(position).getCallTime();
        Date date = null;
        // Expects the call time as year-month-day hour:minute:second, of which only the hour and
        // minute are shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = simpleDateFormat.parse(t1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int m = calendar.get(Calendar.MINUTE);
            // Minutes are zero-padded but hours are not, so a call at 09:05:30 shows as 9:05 and
            // one at 14:30:00 as 14:30.
            if(m<10){
                holder.timeView.setText(h + ":" + "0"+m);
            }else{
                holder.timeView.setText(h + ":" + m);
            }
        } catch (ParseException e) {
            // An unparsable time is only logged, and the time view is not updated for this row.
            e.printStackTrace();
        }
        // A new listener is attached on every bind, so a click carries the position this recycled
        // row currently shows.
        holder.photoView.setOnClickListener(new MissedCallClickListener(this,position));
        return convertView;
    }
}
