package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 会话列表：头像、昵称、最后一条消息、时间和未读数（未读为0时不显示）。
 */
public class SessionListAdapter extends BaseAdapter {
    private Context context;
    private List<Session> sessions;

    public SessionListAdapter(Context context, List<Session> sessions, Activity activity, ListView listView) {
        this.context = context;
        this.sessions = sessions;
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Object getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.session_listitem_01160, null);
        }
        Session session = sessions.get(position);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(session.getName());
        ((TextView) convertView.findViewById(R.id.content)).setText(session.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(session.getTime());
        TextView unread = (TextView) convertView.findViewById(R.id.tv_noread);
        String count = session.getNotReadCount();
        if (count == null || "".equals(count) || "0".equals(count)) {
            unread.setVisibility(View.GONE);
        } else {
            unread.setVisibility(View.VISIBLE);
            unread.setText(count);
        }
        String headpic = session.getHeadpic();
        if (headpic != null && !"".equals(headpic)) {
            if (!headpic.startsWith("http")) {
                headpic = "http://" + Util.serverIP + ":8090/img/imgheadpic/" + headpic;
            }
            ImageLoader.getInstance().displayImage(headpic, (ImageView) convertView.findViewById(R.id.headphoto));
        }
        return convertView;
    }
}
