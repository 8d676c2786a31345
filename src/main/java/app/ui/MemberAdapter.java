/*
 * Feeds a ListView one row per Bill read as a member: nickname, the avatarUrl text, and reward
 * amount with a 元 suffix, in the same row layout the bill adapters use. The list is kept by
 * reference, so every getter sees its current contents. A freshly inflated row has its three
 * TextViews found once and stored as a holder in the view's tag. When the ListView passes that row
 * back for reuse, the holder is read from the tag instead.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.model.Bill;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class MemberAdapter extends BaseAdapter {

    private Context context;
    private List<Bill> members;
    private Activity activity;
    private ListView listView;
    private Intent intent;
    private MemberViewHolder holder = null;
    protected Handler handler;
    private DisplayImageOptions imageOptions;

    public MemberAdapter(Context con, ListView liv, Activity baseac, List<Bill> mbs, Handler han) {
        LogDetect.b(LogDetect.DataType.specialType, "ListAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = con;
        this.activity = baseac;
        this.listView = liv;
        this.members = mbs;
        this.handler = han;
        this.imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    @Override
    public int getCount() {
        // An empty list shows no rows. A null list from the constructor makes this throw
        // NullPointerException.
        return this.members.size();
    }

    @Override
    public Object getItem(int position) {
        return this.members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new MemberViewHolder();
            // Inflated with a null parent; the ListView attaches the returned row itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.details_iteam_01198, null);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.info1);
            this.holder.inviteView = (TextView) convertView.findViewById(R.id.info2);
            this.holder.amountView = (TextView) convertView.findViewById(R.id.info3);

            // Holding the holder in the tag means a recycled row needs no further findViewById
            // calls.
            convertView.setTag(this.holder);
        } else {
            //重复使用缓存视图时,取回holder
            if (convertView.getTag() instanceof MemberViewHolder) {
                this.holder = (MemberViewHolder) convertView.getTag();
            }
        }
        // info1 shows the nickname, info2 the avatarUrl string as plain text, and info3 the reward
        // amount.
        this.holder.nameView.setText(this.members.get(position).getNickname());
        LogDetect.b(LogDetect.DataType.specialType, "昵称: ", this.members.get(position).getNickname());
        this.holder.inviteView.setText(this.members.get(position).getAvatarUrl());
        // The reward is text, so "8" shows as 8元, and a null reward shows as null元.
        this.holder.amountView.setText(this.members.get(position).getRewardAmount() + "元");

        return convertView;
    }

    /**
     * Inner holder with the three TextViews of one inflated row, created once per row.
     */
    public class MemberViewHolder {
        private TextView nameView;
        private TextView inviteView;
        private TextView amountView;
    }
}
