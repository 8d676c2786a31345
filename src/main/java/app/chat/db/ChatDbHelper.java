/*
 * Opens the SQLite database shared by the chat DAOs, creates its five tables the first time the
 * database file is made, and hands out one process-wide helper instance. A counter of open
 * requests lets several callers share one connection. Each get call raises the counter and each
 * close lowers it. Only the call that raises it from zero opens the database, and only the close
 * that brings it back to zero really closes it.
 */
package app.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class ChatDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "lazychild_seller";
	private static final int DB_VERSION = 1;
	/**
	 * The shared helper. Once it is set, both factories return it unchanged, so whichever factory
	 * runs first fixes the database version.
	 */
	private static ChatDbHelper instance = null;
	private SQLiteDatabase database;
	/**
	 * Counts get calls not yet matched by close. For example, two DAOs open (count 2) and one
	 * closes (count 1), so the database stays open for the other.
	 */
	private AtomicInteger openCount = new AtomicInteger();

	public ChatDbHelper(Context context){
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	/**
	 * The version is passed to SQLiteOpenHelper. A value above the stored version makes it call
	 * onUpgrade.
	 */
	public ChatDbHelper(Context context,int version){
		super(context, DB_NAME, null, version);
	}
	
	public static ChatDbHelper getInstance(Context context){
		if(instance == null)
			instance = new ChatDbHelper(context);
		return instance;
	}
	
	/**
	 * The version takes effect only when no instance exists yet. Otherwise the existing helper
	 * comes back with its original version.
	 */
	public static ChatDbHelper getInstanceWithVersion(Context context,int version){
		if(instance == null)
			instance = new ChatDbHelper(context,version);
		return instance;
	}

	@Override
	public synchronized void close() {
		// Every close must match one earlier get call, or the counter never returns to zero and
		// the real close never runs.
		if (openCount.decrementAndGet() == 0) {
			super.close();
		}
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		// Only the first opener fetches the database. Later callers get the cached reference until
		// the counter drops back to zero.
		if (openCount.incrementAndGet() == 1) {
			database = super.getReadableDatabase();
		}
		return database;
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		// A cached reference from an earlier getReadableDatabase call is returned here too, since
		// only the counter decides whether to fetch.
		if (openCount.incrementAndGet() == 1) {
			database = super.getWritableDatabase();
		}
		return database;
	}

	/**
	 * IF NOT EXISTS lets these statements run again without failing on tables that already exist.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//存储聊天消息的表
		db.execSQL("Create table IF NOT EXISTS table_msg(msg_id integer primary key autoincrement,msg_from text,msg_to text,msg_type text,msg_content text,msg_iscoming integer,msg_date text,msg_isreaded text,msg_bak1 text,msg_bak2 text,msg_bak3 text,msg_bak4 text,msg_bak5 text,msg_bak6 text);");
		//存储聊天会话的表
		db.execSQL("Create table IF NOT EXISTS table_session(session_id integer primary key AUTOINCREMENT,session_from text,session_type text,session_time text,session_to text,session_content text,session_name text,session_headpic text,session_isdispose text);");
		//系统消息的表
		db.execSQL("Create table IF NOT EXISTS table_sys_notice(sys_notice_id integer primary key AUTOINCREMENT,sys_notice_type text,sys_notice_from text,sys_notice_from_head text,sys_notice_content text,sys_notice_isdispose text);");
		// Read and written by RobotGirlDao.
		db.execSQL("Create table IF NOT EXISTS table_robot_girl(robot_girl_id integer primary key AUTOINCREMENT,robot_girl_index integer,robot_girl_updatetime text);");
		db.execSQL("Create table IF NOT EXISTS table_chat_msg(chat_msg_id integer primary key AUTOINCREMENT,chat_msg_uid text,chat_msg_vid text,chat_msg_chatindex integer,chat_msg_index integer,chat_msg_updatetime text);");
	}

	/**
	 * A version increase changes no tables here, so tables added to onCreate reach only newly
	 * created database files.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
