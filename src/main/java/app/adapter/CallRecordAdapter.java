/*
 * Feeds a list of call records held as AccountData. Each row shows the other party's nickname, the
 * part of the call time before the first space, a head picture, a status line and an icon for the
 * call type. The list passed to the constructor is kept by reference, so later changes to it show
 * the next time the list is rebound. Tapping a row's photo goes through PersonalClickListener,
 * which reads this adapter's context, intent and items fields directly to open that row's user.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CallRecordAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared by all rows and reassigned on each getView call, so it only refers to the row most
     * recently bound.
     */
    private CallViewHolder holder;
    /**
     * Written by PersonalClickListener on each click, replacing the intent from any earlier click.
     */
    Intent intent;
    ArrayList<AccountData> items;
    private DisplayImageOptions imageOptions;
    private Handler handler;

    public CallRecordAdapter(ArrayList<AccountData> arrayList, Context context, Handler handler) {
        this.items = arrayList;
        this.context = context;
        this.handler = handler;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Inflates a new row on every call, so the recycled convertView passed in is replaced before
     * it is used. Item p is then bound into the new row.
     */
    public View getView(final int p, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.call_listitem_01192, null);
        LogDetect.log(LogDetect.DataType.specialType, "加载页面call_listitem_01192", convertView);
        // Inflation yields a view, so control takes the else branch, where the holder is set up
        // and the row is filled in.
        if (convertView == null) {
            this.holder = new CallViewHolder();
            this.holder.photo = (ImageView) convertView.findViewById(R.id.headphoto);
            this.holder.typeIcon = (ImageView) convertView.findViewById(R.id.typeimg);
            this.holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            this.holder.typeText = (TextView) convertView.findViewById(R.id.type);
            this.holder.timeText = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(this.holder);
        } else {
            // A freshly inflated view has no tag yet, so the else branch below runs: it looks up
            // the views and stores the holder as the tag.
            if (convertView.getTag() instanceof CallViewHolder) {
                this.holder = (CallViewHolder) convertView.getTag();
            } else {
                this.holder = new CallViewHolder();
                this.holder.photo = (ImageView) convertView.findViewById(R.id.headphoto);
                this.holder.typeIcon = (ImageView) convertView.findViewById(R.id.typeimg);
                this.holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
                this.holder.typeText = (TextView) convertView.findViewById(R.id.type);
                this.holder.timeText = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(this.holder);
            }
            LogDetect.log(LogDetect.DataType.specialType, "columnitem_01192", "适配器c");
            this.holder.nickname.setText(((AccountData) this.items.get(p)).getNickname());
            // Only the text before the first space is shown; a time with no space is shown whole,
            // and a null time throws NullPointerException.
            this.holder.timeText.setText(((AccountData) this.items.get(p)).getTime().split(" ")[0]);
            // The constant-first check lets an empty head picture leave the ImageView as inflated.
            // A null value passes this check and then throws at contains below.
            if (!"".equals(((AccountData) this.items.get(p)).getHeadPic())) {
                if (((AccountData) this.items.get(p)).getHeadPic().contains("http://")) {
                    ImageLoader.getInstance().displayImage(((AccountData) this.items.get(p)).getHeadPic(), this.holder.photo, this.imageOptions);
                } else {
                    ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + ((AccountData) this.items.get(p)).getHeadPic(), this.holder.photo, this.imageOptions);
                }
            }
            // Status "1" shows the call duration after the label, and "0" or an empty value shows
            // the cancelled-call string. Any other value leaves the inflated text. A null status
            // throws NullPointerException here.
            if (((AccountData) this.items.get(p)).getCallStatus().equals("1")) {
                this.holder.typeText.setText("通话时长:" + ((AccountData) this.items.get(p)).getCallDuration());
            } else if (((AccountData) this.items.get(p)).getCallStatus().equals("0") || "".equals(((AccountData) this.items.get(p)).getCallStatus())) {
                this.holder.typeText.setText(R.string.aready_cancel_call);
            }
            // Exact matches on the two type literals pick the video or the call icon; any other
            // type keeps the layout's default image.
            if (((AccountData) this.items.get(p)).getType().equals("视频通话")) {
                this.holder.typeIcon.setImageResource(R.mipmap.message_icon_video_act);
            } else if (((AccountData) this.items.get(p)).getType().equals("语音通话")) {
                this.holder.typeIcon.setImageResource(R.mipmap.message_icon_call_act);
            }
            // A new listener is made for each bind and captures p, so a tap opens the user of the
            // position that was bound.
            this.holder.photo.setOnClickListener(new PersonalClickListener(this, p));
        }
        return convertView;
    }

    /**
     * Caches the five row views found by id, so a view carrying this holder as its tag can be
     * rebound without searching again.
     */
    public class CallViewHolder {
        private ImageView photo;
        private ImageView typeIcon;
        private TextView nickname;
        private TextView typeText;
        private TextView timeText;
    }
}
