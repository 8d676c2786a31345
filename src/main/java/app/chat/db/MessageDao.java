/*
 * Reads and writes chat messages in table_msg through the shared helper. Methods open the database
 * with getWritableDatabase, and most release it with close afterwards to keep the helper's open
 * counter balanced. Each row maps column by column onto a Msg, and the six msg_bak columns are
 * spare text slots that dedicated update methods fill. Most updates target one row by msg_id, but
 * updateContent matches on text, markRead on a conversation direction, and markAllRead on every
 * row.
 */
package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;

import java.util.ArrayList;

public class MessageDao {

	/**
	 * This is the singleton from ChatDbHelper, so every DAO shares one connection and one open
	 * counter.
	 */
	private ChatDbHelper dbHelper;
	
	public MessageDao(Context context){
		dbHelper = ChatDbHelper.getInstance(context);
	}
	
	/**
	 * The version applies only if no helper has been created yet.
	 */
	public MessageDao(Context context,int version){
		dbHelper = ChatDbHelper.getInstanceWithVersion(context, version);
	}
	
	/**
	 * msg_id is left out so AUTOINCREMENT assigns it. The database is closed before lastInsertId
	 * reopens it, and the returned id is the highest msg_id. That is this row's id unless another
	 * insert lands in between.
	 */
	public int insert(Msg msg){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_from", msg.getFromUser());
		values.put("msg_to", msg.getToUser());
		values.put("msg_type", msg.getType());
		values.put("msg_content", msg.getContent());
		values.put("msg_iscoming", msg.getIsComing());
		values.put("msg_date", msg.getDate());
		values.put("msg_isreaded", msg.getIsReaded());
		values.put("msg_bak1", msg.getBak1());
		values.put("msg_bak2", msg.getBak2());
		values.put("msg_bak3", msg.getBak3());
		values.put("msg_bak4", msg.getBak4());
		values.put("msg_bak5", msg.getBak5());
		values.put("msg_bak6", msg.getBak6());
		db.insert("table_msg", null, values);
		dbHelper.close();
		return lastInsertId();
	}
	
	/**
	 * Counts unread messages addressed to the given recipient. The result is 0 when the cursor has
	 * no row.
	 */
	public int countUnread(String to){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from table_msg where msg_isreaded = 0 AND msg_to = ?", new String[]{to});
		int result = 0;
		if(cursor.moveToFirst())
			result = cursor.getInt(0);
		cursor.close();
		return result;
	}
	
	/**
	 * Returns the number of rows removed. Because msg_id is the primary key, this is 0 or 1.
	 */
	public long deleteById(int id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long result = db.delete("table_msg", "msg_id = ?", new String[]{id+""});
		dbHelper.close();
		return result;
	}
	
	/**
	 * Returns one page of up to 15 messages sent from fromJid to toJid, newest first by msg_date
	 * and skipping offset rows. Offset 0 gives the latest 15 and offset 15 the next older 15.
	 * Messages in the opposite direction are not included, and msg_date is text, so ordering is by
	 * string comparison.
	 */
	public ArrayList<Msg> queryRecent(String fromJid, String toJid, int offset){
		ArrayList<Msg> result = new ArrayList<Msg>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// In SQLite, LIMIT a,b skips a rows and then returns b, so here it skips offset rows and
		// returns 15.
		Cursor cursor = db.rawQuery("select * from table_msg where msg_from=? and msg_to=? order by msg_date desc limit ?,?", new String[]{fromJid, toJid, String.valueOf(offset), "15"});  
		while(cursor.moveToNext()){
			Msg msg = new Msg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
			msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
			msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
			msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
			msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
			msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
			msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
			msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
			msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
			msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
			msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
			msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
			msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
			// Inserting at index 0 reverses the newest-first cursor, so the page comes back in
			// ascending date order.
			result.add(0, msg);
		}
		cursor.close();
		dbHelper.close();
		return result;
	}

	/**
	 * Removes every message row. AUTOINCREMENT still keeps its highest id, so new rows do not
	 * reuse old ids.
	 */
	public void deleteAll(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("table_msg", null, null);
		dbHelper.close();
	}

	/**
	 * The int is stored as text, since msg_bak4 is a text column.
	 */
	public void updateBak4(int msg_id,int bak4){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak4", String.valueOf(bak4));
		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});
		dbHelper.close();
	}

	public void updateIsReaded(int msg_id,String msg_isreaded){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", msg_isreaded);
		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});
		dbHelper.close();
	}

	/**
	 * String.valueOf on a null id yields "null", which matches no row, so nothing is updated.
	 */
	public void updateBak3(String msg_id,int mood){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak3", String.valueOf(mood));
		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});
		dbHelper.close();
	}

	public void updateBak5(String msg_id,String time){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak5", time);
		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});
		dbHelper.close();
	}

	/**
	 * Fetches the row with the highest msg_id. Because of LIMIT 1 the loop runs at most once, and
	 * null is returned for an empty table.
	 */
	public Msg queryLatest(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from table_msg order by msg_id desc limit 1", new String[]{});
		Msg msg = null;
		while(cursor.moveToNext()){
			msg = new Msg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
			msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
			msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
			msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
			msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
			msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
			msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
			msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
			msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
			msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
			msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
			msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
			msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
		}
		cursor.close();
		dbHelper.close();
		return msg;
	}

	/**
	 * Reads every message from fromJid to toJid in ascending msg_id order. Each row is prepended,
	 * so the list ends up ordered by descending msg_id, the reverse of queryRecent's page order.
	 */
	public ArrayList<Msg> queryAll(String fromJid, String toJid, int offset){
		ArrayList<Msg> result = new ArrayList<Msg>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from table_msg where msg_from=? and msg_to=? order by msg_id", new String[]{fromJid, toJid});  
		while(cursor.moveToNext()){
			Msg msg = new Msg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
			msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
			msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
			msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
			msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
			msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
			msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
			msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
			msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
			msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
			msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
			msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
			msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
			result.add(0, msg);
		}
		cursor.close();
		dbHelper.close();
		return result;
	}

	/**
	 * Marks one row by setting msg_bak1 to "1".
	 */
	public void updateBak1(String msg_id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("msg_bak1", "1");

		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});

		dbHelper.close();

	}

	public void updateBak2(String msg_id,int type){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak2", String.valueOf(type));
		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});
		dbHelper.close();
	}

	/**
	 * The row is chosen by content, not id, so every message whose text equals msg_content is
	 * rewritten and gets msg_bak1 "1". If no text matches, nothing changes.
	 */
	public void updateContent(String msg_content,String msg_content_new){
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("msg_bak1", "1");
		values.put("msg_content", msg_content_new);

		db.update("table_msg", values, "msg_content = ? ", new String[]{String.valueOf(msg_content)});

		dbHelper.close();

	}

	/**
	 * Returns the highest msg_id, or -1 when the table is empty. AUTOINCREMENT ids only grow, so
	 * this is the most recently inserted row.
	 */
	public int lastInsertId(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select msg_id from table_msg order by msg_id desc limit 1", new String[]{});
		int msg_id = -1;
		if(cursor.moveToNext()){
			msg_id = cursor.getInt(cursor.getColumnIndex("msg_id"));
		}
		cursor.close();
		dbHelper.close();
		return msg_id;
	}

	/**
	 * Stores the value as text in msg_bak6 of the row with this id.
	 */
	public void updateBak6(String msg_id,int msg_iscoming){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak6", String.valueOf(msg_iscoming));
		db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(msg_id)});
		dbHelper.close();
	}
	
	/**
	 * Marks unread messages from fromJid to toJid as read, one row at a time by id. Rows with
	 * msg_type 'msg_type_voice' are skipped and stay unread.
	 */
	public void markRead(String fromJid, String toJid){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select msg_id from table_msg where msg_from=? and msg_to=? and msg_isreaded=0 and msg_type<>'msg_type_voice'", new String[]{fromJid, toJid});		
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", "1");
		while(cursor.moveToNext()){
			db.update("table_msg", values, "msg_id = ? ", new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("msg_id")))});
		}
		cursor.close();
		dbHelper.close();
	}
	
	/**
	 * Sets msg_isreaded to "1" on every row, including the voice messages that markRead leaves
	 * unread.
	 */
	public void markAllRead(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", "1");
		db.update("table_msg", values, null, null);
		dbHelper.close();
	}
}
