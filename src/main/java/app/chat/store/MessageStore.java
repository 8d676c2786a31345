/*
 * Writes messages and conversation summaries for one peer, given as fromUser, into the local
 * database and announces changes by broadcast. Each record pairs that peer with the own user id
 * read from Util at construction. saveMessage and saveDelayedMessage mark each message as incoming
 * with bak1 set to 0. saveMessage inserts a Msg and broadcasts it, and saveDelayedMessage inserts
 * one without broadcasting. saveSession and saveSessionQuiet update the pair's session if one
 * exists and insert it otherwise, then send a broadcast without extras.
 */
package app.chat.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.chat.db.MessageDao;
import app.chat.db.SessionDao;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageStore {
    private Context context;
    private String fromUser;
    private SimpleDateFormat dateFormat;
    private SessionDao sessionDao;
    private MessageDao msgDao;
    private String userId;

    /**
     * fromUser is the conversation's peer and keys every record and session this store writes;
     * context is used by both DAOs and for every broadcast.
     */
    public MessageStore(Context context, String fromUser) {
        this.fromUser = fromUser;
        this.context = context;
        this.userId = Util.userid;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.msgDao = new MessageDao(context);
        this.sessionDao = new SessionDao(context);
    }

    /**
     * The date is the time of this call; the id returned by insert is set back on the Msg before
     * the broadcast, so listeners receive the stored row's id.
     */
    public void saveMessage(String content, String type) {
        String dateString = dateFormat.format(new Date());
        Msg msg = new Msg();
        msg.setFromUser(this.fromUser);
        msg.setToUser(this.userId);
        msg.setType(type);
        msg.setIsComing(1);
        msg.setContent(content);
        msg.setDate(dateString);
        msg.setBak1("0");
        int id = this.msgDao.insert(msg);
        msg.setMsgId(id);
        // The whole Msg travels as the serializable extra MSG in a com.android.new_msg_notice
        // broadcast.
        Intent intent = new Intent("com.android.new_msg_notice");
        Bundle bundle = new Bundle();
        bundle.putSerializable("MSG", msg);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    public void saveDelayedMessage(String text, String type, String timestamp, long id) {
        // id is read as epoch milliseconds only to build the date; the row id set afterwards comes
        // from insert, not from this argument.
        String dateString = dateFormat.format(new Date(id));
        Msg msg = new Msg();
        msg.setFromUser(this.fromUser);
        msg.setToUser(this.userId);
        msg.setType(type);
        msg.setIsComing(1);
        msg.setContent(text);
        msg.setDate(dateString);
        msg.setBak1("0");
        // bak2 set to 2 and bak4 holding timestamp set these rows apart from those written by
        // saveMessage, and no broadcast is sent.
        msg.setBak2("2");
        msg.setBak4(timestamp);
        int msgId = this.msgDao.insert(msg);
        msg.setMsgId(msgId);
    }

    /**
     * type and content describe the latest message and name becomes the session's name; the
     * fromUser parameter, unlike the field, is stored as the session's headpic.
     */
    public void saveSession(String type, String content, String name, String fromUser) {
        Session session = new Session();
        session.setFrom(this.fromUser);
        session.setTo(this.userId);
        session.setNotReadCount("");
        // Only the text before the first @!@@ is kept: hi@!@@x becomes hi, and text without the
        // marker is kept whole.
        session.setContent(content.contains("@!@@") ? content.split("@!@@")[0] : content);
        String date = dateFormat.format(new Date());
        session.setTime(date);
        session.setType(type);
        session.setName(name);
        session.setHeadpic(fromUser);
        // The pair of fromUser field and own userId decides the path: if a session exists for it,
        // that session is updated with these values, otherwise a new one is inserted.
        boolean hasSession = this.sessionDao.hasSession(this.fromUser, this.userId);
        if (hasSession) {
            this.sessionDao.updateSession(session);
        } else {
            this.sessionDao.insertSession(session);
        }

        Intent intent = new Intent("com.android.qq.addfriend");
        this.context.sendBroadcast(intent);
    }

    /**
     * Works like saveSession but sets neither name nor headpic.
     */
    public void saveSessionQuiet(String type, String content) {
        Session session = new Session();
        session.setFrom(this.fromUser);
        session.setTo(this.userId);
        session.setNotReadCount("");
        session.setContent(content.contains("@!@@") ? content.split("@!@@")[0] : content);
        String date = dateFormat.format(new Date());
        session.setTime(date);
        session.setType(type);
        // Logs the fromUser:userId key used by the lookup below.
        LogDetect.send(LogDetect.DataType.basicType,"sessionDao",this.fromUser+":"+this.userId);
        boolean hasSession = this.sessionDao.hasSession(this.fromUser, this.userId);
        if (hasSession) {
            this.sessionDao.updateSession(session);
        } else {
            this.sessionDao.insertSession(session);
        }
        Intent intent = new Intent("com.android.qq.addfriend");
        this.context.sendBroadcast(intent);
    }
}
