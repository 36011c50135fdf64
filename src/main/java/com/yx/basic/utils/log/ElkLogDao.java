/*
 * Stores ElkLog records in the xlog SQLite table as a bounded queue waiting for upload. Once the
 * table is full, insert drops one row before each write, which caps it at MAX_COUNT rows. insert
 * also posts an UploadLogEvent on the RxBus whenever the row count reaches TRIGGER_UPLOAD_COUNT.
 * queryAll reads every row back as ElkLog objects, and delete removes uploaded ones by id. count,
 * delete and insert synchronize on the class, while queryAll takes no lock.
 */
package com.yx.basic.utils.log;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.bean.UploadLogEvent;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElkLogDao {

  private static final String TAG = "ElkLogDao";
  /**
   * Upper bound on stored rows; insert keeps the table at or below this.
   */
  public static final int MAX_COUNT = 200;
  public static final int TRIGGER_UPLOAD_COUNT = 20; // 触发上传的数量
  /**
   * Created when the class loads, so the application context must already be available by then.
   */
  private static final XLogDbHelper sXLogDbHelper = new XLogDbHelper(BaseApplication.get());

  /**
   * Runs on the database handle it is given, so insert can reuse its own handle. Returns 0 if the
   * query gives no cursor.
   */
  public synchronized static long count(SQLiteDatabase db) {
    Cursor cursor = db.rawQuery("select count(id) from xlog", null);
    long count = 0;
    if (cursor != null) {
      cursor.moveToFirst();
      count = cursor.getLong(0);
      cursor.close();
    }
    return count;
  }

  /**
   * A null or empty list returns without opening the database. Each record is matched by its id,
   * so the list should come from queryAll; records built by the constructor carry id 0.
   */
  public synchronized static void delete(List<ElkLog> list) {
    if (list == null || list.isEmpty()) {
      return;
    }
    SQLiteDatabase db = sXLogDbHelper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (ElkLog item : list) {
        db.delete("xlog", "id=?", new String[]{String.valueOf(item.getId())});
      }
      db.setTransactionSuccessful();
    } catch (Exception e) {
      YXLog.e(TAG, e);
      YXLog.e(TAG, "删除数据库log失败");
    } finally {
      db.endTransaction();
    }
  }

  public synchronized static long insert(ElkLog log) {
    SQLiteDatabase db = sXLogDbHelper.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("occr_time", log.getOccr_time());
    values.put("platform", log.getPlatform());
    values.put("platform_version", log.getPlatform_version());
    values.put("net_type", log.getNet_type());
    values.put("version", log.getVersion());
    values.put("jenkins_build_num", log.getJenkins_build_num());
    values.put("lang_type", log.getLang_type());
    values.put("uuid", log.getUuid());
    values.put("type", log.getType());
    values.put("name", log.getName());
    values.put("url", log.getUrl());
    values.put("code", log.getCode());
    values.put("description", log.getDesc());
    values.put("extend_msg", log.getExtend_msg());
    long lastCount = count(db);

    // At MAX_COUNT rows, one row is removed first: with 200 stored, the delete brings it to 199
    // and the insert back to 200. The subquery has no ORDER BY, so the row removed is whichever
    // one SQLite returns first.
    if (lastCount >= MAX_COUNT) {
      db.execSQL("delete from xlog where id in (select id from xlog limit 1 offset 0);");
    }
    // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
    long id = db.insert("xlog", null, values);
    // Counted after the insert, so storing the 20th row triggers the event. Every later insert
    // posts the event again until rows are deleted.
    lastCount = count(db);
    if (lastCount >= TRIGGER_UPLOAD_COUNT) {
      SingleManager.getRxBus().post(new UploadLogEvent());
    }
    return id;
  }

  /**
   * Consumes and closes the cursor. Each new ElkLog runs its constructor, then every stored column
   * overwrites those defaults. Column 0 is id because queryAll selects all columns and id is first
   * in the schema.
   */
  private static List<ElkLog> parserData(Cursor cursor) {
    List<ElkLog> data = new ArrayList<>();
    while (cursor.moveToNext()) {
      ElkLog log = new ElkLog();
      log.setId(cursor.getInt(0));
      log.setOccr_time(cursor.getString(cursor.getColumnIndex("occr_time")));
      log.setPlatform(cursor.getString(cursor.getColumnIndex("platform")));
      log.setPlatform_version(cursor.getString(cursor.getColumnIndex("platform_version")));
      log.setNet_type(cursor.getString(cursor.getColumnIndex("net_type")));
      log.setVersion(cursor.getString(cursor.getColumnIndex("version")));
      log.setJenkins_build_num(cursor.getString(cursor.getColumnIndex("jenkins_build_num")));
      log.setLang_type(cursor.getInt(cursor.getColumnIndex("lang_type")));
      log.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
      log.setType(cursor.getString(cursor.getColumnIndex("type")));
      log.setName(cursor.getString(cursor.getColumnIndex("name")));
      log.setUrl(cursor.getString(cursor.getColumnIndex("url")));
      log.setCode(cursor.getString(cursor.getColumnIndex("code")));
      log.setDesc(cursor.getString(cursor.getColumnIndex("description")));
      log.setExtend_msg(cursor.getString(cursor.getColumnIndex("extend_msg")));
      data.add(log);
    }
    cursor.close();
    return data;
  }

  /**
   * Returns every stored row in the order the query yields them, or an immutable empty list when
   * there is no cursor.
   */
  public static List<ElkLog> queryAll() {
    SQLiteDatabase db = sXLogDbHelper.getReadableDatabase();
    Cursor cursor = db.query(XLogDbHelper.TABLE_NAME, null, null, null, null, null, null);
    if (cursor != null) {
      return parserData(cursor);
    }
    return Collections.emptyList();
  }
}
