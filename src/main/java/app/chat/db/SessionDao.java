package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for table_session, with unread counts read from table_msg. The helper is closed at
 * the end of every method that opens the database.
 */
public class SessionDao {

	private ChatDbHelper dbHelper;

	public SessionDao(Context context) {
		dbHelper = ChatDbHelper.getInstance(context);
	}

	public SessionDao(Context context, int version) {
		dbHelper = ChatDbHelper.getInstanceWithVersion(context, version);
	}

	public long deleteAllSessions() {
		long rows = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		rows = db.delete("table_session", null, null);
		dbHelper.close();
		return rows;
	}

	/**
	 * Sessions are identified by the from/to pair, not by session_id. Returns the number of rows
	 * removed.
	 */
	public long deleteSession(Session session) {
		long rows = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		rows = db.delete(
				"table_session",
				"session_from=? and session_to=?",
				new String[] { session.getFrom(), session.getTo() });
		dbHelper.close();
		return rows;
	}

	// 查询发给指定用户的会话（不含来自'80'的），按时间倒序，并统计每个会话的未读数
	public List<Session> querySessions(String loginId) {
		List<Session> sessions = new ArrayList<Session>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The ORDER BY is carried inside the selection string, which the query places after WHERE,
		// because the orderBy argument is null.
		Cursor cursor = db.query("table_session", new String[] { "*" },
				"session_to = ? and session_from!='80' order by session_time desc", new String[] { loginId },
				null, null, null);
		while (cursor.moveToNext()) {
			Session so = new Session();
			String id = cursor.getInt(cursor.getColumnIndex("session_id")) + "";
			String from = cursor.getString(cursor
					.getColumnIndex("session_from"));
			String time = cursor
					.getString(cursor.getColumnIndex("session_time"));
			String content = cursor.getString(cursor.getColumnIndex("session_content"));
			String msg_type = cursor.getString(cursor
					.getColumnIndex("session_type"));
			String session_to = cursor.getString(cursor
					.getColumnIndex("session_to"));
			String key_name = cursor.getString(cursor
					.getColumnIndex("session_name"));

			String key_headpic = cursor.getString(cursor
					.getColumnIndex("session_headpic"));
			String isdispose = cursor.getString(cursor
					.getColumnIndex("session_isdispose"));
			// Runs one count query per session row. It counts table_msg rows sent by this
			// session's peer to loginId that are still unread (msg_isreaded = 0).
			Cursor cursor2 = db
					.rawQuery(
							"select count(*) from table_msg where msg_from = ? and msg_isreaded = 0 AND msg_to = ?",
							new String[] { from, loginId });
			int notReadCount = 0;
			if (cursor2.moveToFirst()) {
				notReadCount = cursor2.getInt(0) == 0 ? 0 : cursor2.getInt(0);
			}
			cursor2.close();
			so.setId(id);
			so.setNotReadCount(notReadCount + "");
			so.setFrom(from);
			so.setTime(time);
			so.setTo(session_to);
			so.setName(key_name);
			so.setHeadpic(key_headpic);
			so.setType(msg_type);
			so.setIsdispose(isdispose);
			so.setContent(content);
			sessions.add(so);
		}
		dbHelper.close();
		return sessions;
	}

	/**
	 * Returns true when at least one row matches the pair, so duplicate rows still give true.
	 */
	public boolean hasSession(String fromKey, String loginId) {
		boolean hasSession = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("table_session", new String[] { "*" },
				"session_from = ? and session_to = ?", new String[] { fromKey, loginId },
				null, null, null);
		while (cursor.moveToNext()) {
			hasSession = true;
		}
		cursor.close();
		dbHelper.close();
		return hasSession;
	}

	/**
	 * A session whose from equals its to is never stored, and that case returns 0 without opening
	 * the database. Otherwise returns the new row id, or -1 if the insert fails. getTo() must not
	 * be null.
	 */
	public long insertSession(Session session) {
		long id = 0;
		if(!session.getTo().equals(session.getFrom())){
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("session_from", session.getFrom());
			values.put("session_time", session.getTime());
			values.put("session_content", session.getContent());
			values.put("session_to", session.getTo());
			values.put("session_type", session.getType());
			values.put("session_headpic", session.getHeadpic());
			values.put("session_name", session.getName());
			values.put("session_isdispose", session.getIsdispose());
			id = db.insert("table_session", null, values);
			dbHelper.close();
		}
		return id;
	}

	// 查询发给指定用户且来自'80'的会话，按时间倒序，并统计每个会话的未读数
	public List<Session> querySpecialSessions(String loginId) {
		List<Session> sessions = new ArrayList<Session>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Uses the same row mapping and unread counting as querySessions; only the where clause
		// differs.
		Cursor cursor = db.query("table_session", new String[] { "*" },
				"session_to = ? and session_from=='80' order by session_time desc",
				new String[] { loginId }, null, null, null);

		while (cursor.moveToNext()) {
			Session so = new Session();
			String id = cursor.getInt(cursor.getColumnIndex("session_id")) + "";
			String from = cursor.getString(cursor
					.getColumnIndex("session_from"));
			String time = cursor
					.getString(cursor.getColumnIndex("session_time"));
			String content = cursor.getString(cursor.getColumnIndex("session_content"));
			String msg_type = cursor.getString(cursor
					.getColumnIndex("session_type"));
			String session_to = cursor.getString(cursor
					.getColumnIndex("session_to"));
			String key_name = cursor.getString(cursor
					.getColumnIndex("session_name"));

			String key_headpic = cursor.getString(cursor
					.getColumnIndex("session_headpic"));
			String isdispose = cursor.getString(cursor
					.getColumnIndex("session_isdispose"));
			Cursor cursor2 = db
					.rawQuery(
							"select count(*) from table_msg where msg_from = ? and msg_isreaded = 0 AND msg_to = ?",
							new String[] { from, loginId });
			int notReadCount = 0;
			if (cursor2.moveToFirst()) {
				notReadCount = cursor2.getInt(0) == 0 ? 0 : cursor2.getInt(0);
			}
			cursor2.close();
			so.setId(id);
			so.setNotReadCount(notReadCount + "");
			so.setFrom(from);
			so.setTime(time);
			so.setTo(session_to);
			so.setName(key_name);
			so.setHeadpic(key_headpic);
			so.setType(msg_type);
			so.setIsdispose(isdispose);
			so.setContent(content);
			sessions.add(so);
		}
		dbHelper.close();
		return sessions;
	}

	/**
	 * Sets session_isdispose to "1" on every row for all users, because no where clause is given.
	 */
	public void markAllDisposed() {
		ContentValues values = new ContentValues();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		values.put("session_isdispose", "1");
		db.update(
				"table_session",
				values,
				null,
				null);
		dbHelper.close();
	}

	/**
	 * Rows are matched on the from/to pair, and session_isdispose is left unchanged. Returns the
	 * number of rows updated, which is 0 when no such session exists.
	 */
	public long updateSession(Session session) {
		long rows = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("session_type", session.getType());
		values.put("session_time", session.getTime());
		values.put("session_content", session.getContent());
		values.put("session_headpic", session.getHeadpic());
		values.put("session_name", session.getName());
		rows = db.update(
				"table_session",
				values,
				"session_from = ? and session_to = ?",
				new String[] { session.getFrom(), session.getTo() });
		dbHelper.close();
		return rows;
	}
}
