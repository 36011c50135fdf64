/*
 * Opens the elklog.db SQLite database that ElkLogDao uses and creates its single xlog table. The
 * table's columns mirror the ElkLog fields, with the desc field stored in the description column.
 */
package com.yx.basic.utils.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class XLogDbHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "xlog";
    private static String DB_NAME = "elklog.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    private static int DB_VERSION = 2;


    public XLogDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id gives each row a unique, never-reused id, which delete matches on.
        String sql = "CREATE Table " + TABLE_NAME + " (id integer primary key autoincrement, " +
                "occr_time varchar(25), " +
                "platform varchar(20), " +
                "platform_version varchar(20), " +
                "net_type varchar(20), " +
                "version varchar(20), " +
                "jenkins_build_num varchar(20), " +
                "lang_type integer, " +
                "uuid varchar(25), " +
                "type varchar(20), " +
                "name varchar(25), " +
                "url varchar(512), " +
                "code varchar(20), " +
                "description varchar(255), " +
                "extend_msg varchar(255))";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so rows not yet uploaded are lost.
        db.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(db);
    }
}
