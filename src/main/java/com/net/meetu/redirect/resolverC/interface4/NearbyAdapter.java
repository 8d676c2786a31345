/*
 * Backs a ListView of nearby users: getView inflates a row or reuses a recycled one, keeps its
 * views in a NearbyViewHolder stored as the tag, and fills them from the UserProfile at that
 * position. A bind loads the photo, shortens the nickname and signature, shows the age, and maps
 * the numeric distance to a fixed label. It then attaches three listeners, for the details area,
 * the greet button and the chat button, which read this adapter's context, items and intent
 * fields. Those fields are package-visible for that reason.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * 附近列表适配器
 */
@SuppressLint("NewApi") @TargetApi(16) public class NearbyAdapter extends BaseAdapter
{


    protected Handler handler;
    Context context;
    Intent intent;
    ArrayList<UserProfile> items;

    private Activity activity;
    private DisplayImageOptions options;

    /**
     * Overwritten on every getView call, so it refers only to the row being bound during that
     * call.
     */
    private NearbyViewHolder holder = null;
    /**
     * 下面是popWindow的部分参数
     */
    private PopupWindow popupWindow;
    private String[] labels;
    private int selectedPosition;
    private ListView listView;
    private ImageView[] imageViews = new ImageView[10];

    public NearbyAdapter(ArrayList<UserProfile> items, Context context)
    {
        this.context = context;
        this.items = items;
        this.intent = new Intent();
        this.handler = handler;
        // Pictures are cached on disc but not in memory, and are decoded as RGB_565, which uses
        // two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("NewApi") @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        // Without a recycled row the layout is inflated and all nine views are looked up once and
        // stored as the tag. A recycled row takes its holder from the tag.
        if (convertView == null)
        {
            holder = new NearbyAdapter.NearbyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_boy_nearby_list_iteam_01198, null);
            holder.personalDetails = (RelativeLayout) convertView.findViewById(R.id.personal_details);
            holder.userPhoto = (ImageView) convertView.findViewById(R.id.user_photo);
            holder.gender = (ImageView) convertView.findViewById(R.id.gender);
            holder.hi = (ImageView) convertView.findViewById(R.id.hi);
            holder.chat = (ImageView) convertView.findViewById(R.id.chat);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.age = (TextView) convertView.findViewById(R.id.age);
            holder.mileage = (TextView) convertView.findViewById(R.id.mileage);
            holder.signature = (TextView) convertView.findViewById(R.id.signature);

            convertView.setTag(holder);
        }
        else if (convertView.getTag() instanceof NearbyAdapter.NearbyViewHolder)
        {
            holder = (NearbyAdapter.NearbyViewHolder) convertView.getTag();
        }

        /**
         * 以下是每个数据的绑定
         * */
        //图片地址中包含http则不再拼接服务器地址
        if (items.get(position).getPhoto().toString().contains("http")){
            ImageLoader.getInstance().displayImage(items.get(position).getPhoto().toString(), holder.userPhoto, options);

        }else {
            // A relative photo value is prefixed with http, Util.serverIP, port 8090 and the
            // head-picture folder.
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" +
                    items.get(position).getPhoto().toString(), holder.userPhoto, options);

        }

        //截取昵称并加上省略号
        String nickname = items.get(position).getNickname().toString();
        LogDetect.log(LogDetect.DataType.specialType, "totlePage----01215-----", nickname);
        // Nicknames longer than nine characters keep their first nine and gain "...", so a
        // twelve-character name shows nine characters plus the ellipsis. A name of exactly nine
        // characters is shown whole.
        if (nickname.length() > 9)
        {
            String listened_Count = nickname.substring(0, 9);
            holder.nickname.setText(listened_Count + "...");


        }
        else
        {
            holder.nickname.setText(items.get(position).getNickname());

        }


        holder.age.setText(items.get(position).getAge());




        // Signatures longer than eleven characters keep their first eleven and gain "...", while
        // eleven or fewer are shown whole.
        String degree_of_endearment = items.get(position).getSignature().toString();
        if (degree_of_endearment.length() > 11)
        {
            String listened_Count = degree_of_endearment.substring(0, 11);
            holder.signature.setText(listened_Count + "...");
        }
        else
        {
            holder.signature.setText(items.get(position).getSignature());
        }

        //设置距离 Double 型
        Double num = Double.parseDouble((items.get(position).getDistance().toString()));

        //距离单位为公里
        if (num <= 0.75){
            // The first upper bound that num does not exceed picks the label. For example, 1.2
            // shows "1.5公里", and 4.0 shows "5公里" because there is no 4 bucket. Exactly 10 shows
            // "10公里内", and anything above 10 shows "10公里外". A distance string that is not a number
            // makes parseDouble throw NumberFormatException before this point.
            holder.mileage.setText("750米内");

        }else if (num <= 1.0){
            holder.mileage.setText("1公里");

        }else if (num <= 1.5){
            holder.mileage.setText("1.5公里");

        }else if(num <= 2.0){
            holder.mileage.setText("2公里");

        }else if(num <= 2.5){
            holder.mileage.setText("2.5公里");

        }else if(num <= 3){
            holder.mileage.setText("3公里");

        }else if(num <= 5){
            holder.mileage.setText("5公里");

        }else if(num <= 6){
            holder.mileage.setText("6公里");

        }else if(num <= 7){
            holder.mileage.setText("7公里");

        }else if(num <= 8){
            holder.mileage.setText("8公里");

        }else if(num <= 9){
            holder.mileage.setText("9公里");

        }else if(num <= 10){
            holder.mileage.setText("10公里内");

        }else {
            holder.mileage.setText("10公里外");
        }

        // New listeners are built on every bind, so a recycled row's buttons always carry the
        // position it is currently showing.
        holder.personalDetails.setOnClickListener(new ProfileOpenListener(this, position));
        holder.hi.setOnClickListener(new GreetClickListener(this, position));
        holder.chat.setOnClickListener(new ChatClickListener(this, position));

        return convertView;
    }

    /**
     * Holds the views looked up once per inflated row, including the details area and the greet
     * and chat buttons that receive listeners.
     */
    class NearbyViewHolder
    {
        private ImageView userPhoto;
        private ImageView gender;
        private ImageView hi;
        private ImageView chat;
        private TextView nickname;
        private TextView age;
        private TextView mileage;
        private TextView signature;
        private RelativeLayout personalDetails;
    }
}
