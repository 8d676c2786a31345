/*
 * Item click listener for the SessionListFragment list. It takes the Session at the tapped
 * position and opens ChatActivity_KF, passing the session's sender id, name and head picture as
 * the extras id, nickname and photo.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;
import com.net.meetu.redirect.resolverB.uiface.ChatActivity_KF;

/**
 * 会话item点击监听器
 */
class SessionItemClickListener implements AdapterView.OnItemClickListener {
    final private SessionListFragment sessionFragment;

    SessionItemClickListener(SessionListFragment sessionFragment) {
        this.sessionFragment = sessionFragment;
    }

    /**
     * position is used directly as an index into sessions, so list rows and session entries must
     * stay in the same order with no header rows shifting them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //取出点击的会话
        Session session = (Session) sessionFragment.sessions.get(position);
        //进入聊天详情
        Intent intent = new Intent(sessionFragment.context, ChatActivity_KF.class);
        intent.putExtra("id", session.getFrom());
        intent.putExtra("nickname", session.getName());
        intent.putExtra("photo", session.getHeadpic());
        // Starting through the fragment requires it to still be attached to an activity at the
        // time of the tap.
        sessionFragment.startActivity(intent);
    }
}
