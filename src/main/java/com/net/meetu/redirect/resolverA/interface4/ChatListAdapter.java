/*
 * A BaseAdapter for the chat-request list. It reads each Qiuliao_01160 row into an inflated item
 * view with the head photo, nickname, chat type and price.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.Qiuliao_01160;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 抢聊大厅的求聊列表：头像、昵称、视频/语音和每分钟价格。
 */
public class ChatListAdapter extends BaseAdapter {

    private final Context context;
    private final ListView listView;
    private final List<Qiuliao_01160> list;
    private final Handler handler;

    public ChatListAdapter(Context context, ListView listView, List<Qiuliao_01160> list, Handler handler) {
        this.context = context;
        this.listView = listView;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are reused, and a new one is inflated only when there is none. Child
            // views are looked up again on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.qiangliao_item_01196, parent, false);
        }
        // A type of "0" shows the video label. Any other value, null included, shows the voice
        // label. The price is shown as the raw string.
        Qiuliao_01160 item = list.get(position);
        ImageView photo = (ImageView) convertView.findViewById(R.id.user_photo);
        String url = item.getUser_photo();
        // A photo value containing http is used as it is. Anything else, null included, is treated
        // as a file name under the server's head-picture path on port 8090.
        ImageLoader.getInstance().displayImage(url != null && url.contains("http") ? url
                : "http://" + Util.serverIP + ":8090/img/imgheadpic/" + url, photo);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(item.getNickname());
        ((TextView) convertView.findViewById(R.id.type)).setText("0".equals(item.getType()) ? "视频聊天" : "语音聊天");
        ((TextView) convertView.findViewById(R.id.price)).setText(item.getPrice());
        return convertView;
    }
}
