/*
 * Stores robot chat messages as rows of table_chat_msg and reads them back as RobotMsg objects.
 * Each method opens a writable database from the helper, runs one insert, update, delete or query,
 * and closes the helper before returning, so no open database is held between calls. insertMessage
 * chains into queryLastMessageId to report the new row's id. The three row readers map the same
 * six columns onto a RobotMsg.
 */
package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.RobotMsg;

import java.util.ArrayList;

public class RobotMsgDao {
	/**
	 * Source of every database handle. Each method closes it at the end, and the next
	 * getWritableDatabase call reopens it.
	 */
	private ChatDbHelper dbHelper;

	public RobotMsgDao(Context context) {
		dbHelper = ChatDbHelper.getInstance(context);
	}

	/**
	 * Like the one-argument constructor, but passes a schema version through to the helper.
	 */
	public RobotMsgDao(Context context, int version) {
		dbHelper = ChatDbHelper.getInstanceWithVersion(context, version);
	}

	/**
	 * chat_msg_id is not put, so the table fills it. The return value is the largest chat_msg_id
	 * after the insert, taken as the new row's id, or -1 if the table is empty.
	 */
	public int insertMessage(RobotMsg msg) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("chat_msg_uid", msg.getMsgUid());
		values.put("chat_msg_vid", msg.getMsgVid());
		values.put("chat_msg_chatindex", msg.getChatIndex());
		values.put("chat_msg_index", msg.getMsgIndex());
		values.put("chat_msg_updatetime", msg.getUpdateTime());
		db.insert("table_chat_msg", null, values);
		// The helper can be closed first because queryLastMessageId opens its own database.
		dbHelper.close();
		return queryLastMessageId();
	}

	/**
	 * Returns how many rows had chat_msg_id equal to msgId and were removed, 0 when none matched.
	 */
	public long deleteMessage(int msgId) {
		long rows = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		rows = db.delete("table_chat_msg", "chat_msg_id = ?",
				new String[] { msgId + "" });
		dbHelper.close();
		return rows;
	}

	/**
	 * Reads only rows matching both uid and vid, fetched in ascending chat_msg_id order.
	 */
	public ArrayList<RobotMsg> queryMessages(String uid, String vid) {
		ArrayList<RobotMsg> msgList = new ArrayList<RobotMsg>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select * from table_chat_msg where chat_msg_uid=? and chat_msg_vid=? order by chat_msg_id",
						new String[] { uid, vid });
		while (cursor.moveToNext()) {
			RobotMsg msg = new RobotMsg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("chat_msg_id")));
			msg.setMsgUid(cursor.getString(cursor
					.getColumnIndex("chat_msg_uid")));
			msg.setChatIndex(cursor.getInt(cursor
					.getColumnIndex("chat_msg_chatindex")));
			msg.setMsgIndex(cursor.getInt(cursor
					.getColumnIndex("chat_msg_index")));
			msg.setMsgVid(cursor.getString(cursor
					.getColumnIndex("chat_msg_vid")));
			msg.setUpdateTime(cursor.getString(cursor
					.getColumnIndex("chat_msg_updatetime")));
			// Inserting at index 0 reverses the cursor order, so ids 3, 5, 8 come back as 8, 5, 3,
			// newest first.
			msgList.add(0, msg);
		}
		cursor.close();
		dbHelper.close();
		return msgList;
	}
	
	// 清空机器人消息表
	public void clearMessages(){
		SQLiteDatabase db =dbHelper.getWritableDatabase();
		db.delete("table_chat_msg",null,null);
		dbHelper.close();
	}

	/**
	 * Returns every row regardless of uid and vid. With no order by clause, row order is whatever
	 * SQLite yields, and the list reverses it as queryMessages does.
	 */
	public ArrayList<RobotMsg> queryAllMessages() {
		ArrayList<RobotMsg> msgList = new ArrayList<RobotMsg>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from table_chat_msg", null);
		while (cursor.moveToNext()) {
			RobotMsg msg = new RobotMsg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("chat_msg_id")));
			msg.setMsgUid(cursor.getString(cursor
					.getColumnIndex("chat_msg_uid")));
			msg.setChatIndex(cursor.getInt(cursor
					.getColumnIndex("chat_msg_chatindex")));
			msg.setMsgIndex(cursor.getInt(cursor
					.getColumnIndex("chat_msg_index")));
			msg.setMsgVid(cursor.getString(cursor
					.getColumnIndex("chat_msg_vid")));
			msg.setUpdateTime(cursor.getString(cursor
					.getColumnIndex("chat_msg_updatetime")));
			msgList.add(0, msg);
		}
		cursor.close();
		dbHelper.close();
		return msgList;
	}

	/**
	 * Finds the row by msg's id and rewrites it from msg's fields. If no row has that id, nothing
	 * changes.
	 */
	public void updateMessage(RobotMsg msg) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("chat_msg_id", msg.getMsgId());
		values.put("chat_msg_uid", msg.getMsgUid());
		values.put("chat_msg_vid", msg.getMsgVid());
		values.put("chat_msg_index", msg.getMsgIndex());
		values.put("chat_msg_updatetime", msg.getUpdateTime());
		db.update("table_chat_msg", values, "chat_msg_id=?",
				new String[] { String.valueOf(msg.getMsgId()) });
		dbHelper.close();
	}

	/**
	 * Returns the row with the highest chat_msg_id, or null when the table is empty. Limit 1 means
	 * the loop runs at most once.
	 */
	public RobotMsg queryLastMessage() {
		RobotMsg lastMsg = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select * from table_chat_msg order by chat_msg_id desc limit 1",
						new String[] {});
		while (cursor.moveToNext()) {
			lastMsg = new RobotMsg();
			lastMsg.setMsgId(cursor.getInt(cursor
					.getColumnIndex("chat_msg_id")));
			lastMsg.setMsgUid(cursor.getString(cursor
					.getColumnIndex("chat_msg_uid")));
			lastMsg.setChatIndex(cursor.getInt(cursor
					.getColumnIndex("chat_msg_chatindex")));
			lastMsg.setMsgIndex(cursor.getInt(cursor
					.getColumnIndex("chat_msg_index")));
			lastMsg.setMsgVid(cursor.getString(cursor
					.getColumnIndex("chat_msg_vid")));
			lastMsg.setUpdateTime(cursor.getString(cursor
					.getColumnIndex("chat_msg_updatetime")));
		}
		cursor.close();
		dbHelper.close();
		return lastMsg;
	}

	/**
	 * Same lookup as queryLastMessage but fetches only the id. -1 is the result for an empty
	 * table.
	 */
	public int queryLastMessageId() {
		int msgId = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select chat_msg_id from table_chat_msg order by chat_msg_id desc limit 1",
						new String[] {});
		while (cursor.moveToNext()) {
			msgId = cursor.getInt(cursor.getColumnIndex("chat_msg_id"));
		}
		cursor.close();
		dbHelper.close();
		return msgId;
	}

}
