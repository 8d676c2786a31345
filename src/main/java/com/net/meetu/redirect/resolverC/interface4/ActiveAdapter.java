/*
 * Backs a ListView of active users: getView inflates a row or reuses a recycled one, keeps its
 * views in an ActiveViewHolder stored as the row's tag, and fills them from the UserProfile at
 * that position. Each bind shortens the nickname, picks a price through two fallbacks and loads
 * the head picture through ImageLoader. It then attaches a ProfileClickListener that, when the
 * picture is tapped, reads this adapter's context, items and intent fields, which is why those
 * fields are package-visible.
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
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface4.YuanJiaoImageView;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * 活跃列表适配器
 */
@SuppressLint("NewApi") @TargetApi(16) public class ActiveAdapter extends BaseAdapter
{


    protected Handler handler;
    Context context;
    Intent intent;
    /**
     * ProfileClickListener looks up its element by position only at click time, so this list must
     * still hold that row's element when the picture is tapped.
     */
    ArrayList<UserProfile> items;

    private Activity activity;
    private DisplayImageOptions options;

    /**
     * Overwritten on every getView call, so it refers only to the row being bound during that
     * call.
     */
    private ActiveViewHolder holder = null;
    /**
     * 下面是popWindow的部分参数
     */
    private PopupWindow popupWindow;
    private String[] labels;
    private int selectedPosition;
    private ListView listView;
    private ImageView[] imageViews = new ImageView[10];

    public ActiveAdapter(ArrayList<UserProfile> items, Context context)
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
        // The id is the position itself, so an item's id changes whenever the list is reordered.
        return position;
    }

    @SuppressLint("NewApi") @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and stored as the tag. Recycled rows take the holder from their
        // tag and skip findViewById.
        if (convertView == null)
        {
            holder = new ActiveAdapter.ActiveViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_boy_active_list_iteam_01198, null);
            holder.img = (YuanJiaoImageView) convertView.findViewById(R.id.img);
            holder.chatType = (ImageView) convertView.findViewById(R.id.chattype);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.price = (TextView) convertView.findViewById(R.id.price);

            convertView.setTag(holder);
        }
        else if (convertView.getTag() instanceof ActiveAdapter.ActiveViewHolder)
        {
            holder = (ActiveAdapter.ActiveViewHolder) convertView.getTag();
        }

        /**
         * 以下是每个数据的绑定
         * */


        //截取昵称并加上省略号
        String nickname = items.get(position).getNickname().toString();
        LogDetect.log(LogDetect.DataType.specialType, "totlePage----01215-----", nickname);
        // Names longer than five characters keep their first four and gain "...", so a
        // seven-character name shows four characters plus the ellipsis. A name of exactly five
        // characters is shown whole.
        if (nickname.length() > 5)
        {
            String listened_Count = nickname.substring(0, 4);
            holder.nickname.setText(listened_Count + "...");


        }
        else
        {
            holder.nickname.setText(items.get(position).getNickname());

        }


        // The price is chosen in order: getPrice, then getAlternatePrice when the price is the
        // empty string, then getDefaultPrice when both are empty, each followed by "金币/分". For
        // example, an empty price with an alternate of "3" shows "3金币/分".
        if ("".equals(items.get(position).getPrice().toString())){
            if ("".equals(items.get(position).getAlternatePrice().toString())){
                holder.price.setText(items.get(position).getDefaultPrice()+"金币/分");

            }else {
                holder.price.setText(items.get(position).getAlternatePrice() + "金币/分");

            }
        }else {
            holder.price.setText(items.get(position).getPrice() + "金币/分");

        }

        //图片地址中包含http则不再拼接服务器地址
        if (items.get(position).getPhoto().toString().contains("http")){
            // The check is contains, so any value with "http" anywhere in it is used unchanged.
            // Other values are prefixed with http, Util.serverIP, port 8090 and the head-picture
            // folder.
            ImageLoader.getInstance().displayImage(items.get(position).getPhoto().toString(), holder.img, options);

        }else {
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" +
                    items.get(position).getPhoto().toString(), holder.img, options);

        }




        /***条目图片监听回调*/
        holder.img.setOnClickListener(new ProfileClickListener(this, position));

        return convertView;
    }

    /**
     * Holds the four views looked up once per inflated row, so rebinding a recycled row needs no
     * findViewById calls.
     */
    class ActiveViewHolder
    {
        private YuanJiaoImageView img;
        private TextView nickname;
        private ImageView chatType;
        private TextView price;

    }
}
