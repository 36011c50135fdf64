package sqlite;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Listener with two hooks named for open and close, each receiving the SQLCipher database.
 */
public interface DatabaseCallback {
    void onDatabaseOpen(SQLiteDatabase database);

    void onDatabaseClose(SQLiteDatabase database);
}
