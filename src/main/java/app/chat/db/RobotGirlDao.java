/*
 * Stores robot girl records, each an index and an update time, in table_robot_girl through the
 * shared helper. Every method that opens the database closes it again, so the helper's open
 * counter stays balanced. insert returns the id read back by lastInsertId. updateAll rewrites
 * every row at once, and queryLatest returns the row with the highest id.
 */
package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.RobotGirl;

public class RobotGirlDao {
	
	/**
	 * The singleton from ChatDbHelper, shared with MessageDao.
	 */
	private ChatDbHelper dbHelper;
	
	public RobotGirlDao(Context context){
		dbHelper = ChatDbHelper.getInstance(context);
	}
	
	/**
	 * The version is used only if no helper exists yet.
	 */
	public RobotGirlDao(Context context,int version){
		dbHelper = ChatDbHelper.getInstanceWithVersion(context, version);
	}
	
	/**
	 * The database is closed before lastInsertId reopens it. The returned id is the highest
	 * robot_girl_id, or -1 if the table is empty.
	 */
	public int insert(RobotGirl robotGirl){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("robot_girl_index", robotGirl.getGirlIndex());
		values.put("robot_girl_updatetime", robotGirl.getUpdateTime());
		db.insert("table_robot_girl", null, values);
		dbHelper.close();
		return lastInsertId();
	}

	/**
	 * Returns how many rows were deleted, which is 0 or 1 since the id is the primary key.
	 */
	public long deleteById(int id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long result = db.delete("table_robot_girl", "robot_girl_id = ?", new String[]{id+""});
		dbHelper.close();
		return result;
	}

	public void deleteAll(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("table_robot_girl", null, null);
		dbHelper.close();
	}

	/**
	 * Picks the highest AUTOINCREMENT id, which belongs to the newest row, and returns -1 for an
	 * empty table.
	 */
	public int lastInsertId(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select robot_girl_id from table_robot_girl order by robot_girl_id desc limit 1", new String[]{});
		int robot_girl_id = -1;
		if(cursor.moveToNext()){
			robot_girl_id = cursor.getInt(cursor.getColumnIndex("robot_girl_id"));
		}
		cursor.close();
		dbHelper.close();
		return robot_girl_id;
	}

	/**
	 * With no where clause every row gets the same index and time. On an empty table nothing is
	 * written, so a row has to come from insert first.
	 */
	public void updateAll(RobotGirl robotGirl){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("robot_girl_index", robotGirl.getGirlIndex());
		values.put("robot_girl_updatetime", robotGirl.getUpdateTime());
		db.update("table_robot_girl", values, null, null);
		dbHelper.close();
	}
	
	/**
	 * LIMIT 1 means at most one pass through the loop. null is returned when the table has no
	 * rows.
	 */
	public RobotGirl queryLatest(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from table_robot_girl order by robot_girl_id desc limit 1", new String[]{});
		RobotGirl robotGirl = null;
		while(cursor.moveToNext()){
			robotGirl = new RobotGirl();
			robotGirl.setGirlId(cursor.getInt(cursor.getColumnIndex("robot_girl_id")));
			robotGirl.setGirlIndex(cursor.getInt(cursor.getColumnIndex("robot_girl_index")));
			robotGirl.setUpdateTime(cursor.getString(cursor.getColumnIndex("robot_girl_updatetime")));
		}
		cursor.close();
		dbHelper.close();
		return robotGirl;
	}
}
