// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (its native code runs on Android
// only): the database type that sqlite.DatabaseCallback hands on; it wraps the platform's
// android.database.sqlite.SQLiteDatabase. No member of it is called yet.
package net.sqlcipher.database;

public class SQLiteDatabase {

    final android.database.sqlite.SQLiteDatabase mDatabase;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        mDatabase = database;
    }
}
