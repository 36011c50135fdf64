/*
 * Callers pass the database, a listener that drops and creates every table, and the DAO classes
 * whose rows should survive. The steps run in a fixed order: copy each existing table, drop all
 * tables, create them all, then restore and drop each copy.
 */
package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the schema without losing rows: each table is copied aside, every table is dropped and
 * created anew, and the columns the old and new tables share are copied back.
 */
public final class MigrationHelper {

    public interface OnMigrateListener {
        void dropAllTables(Database db, boolean ifExists);

        void createAllTables(Database db, boolean ifNotExists);
    }

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, OnMigrateListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The table name comes from the DAO's configuration, not from the class name.
            String table = new DaoConfig(db, daoClass).tablename;
            // A table absent from the old schema is skipped, so a DAO new to this schema just gets
            // a fresh empty table.
            if (tableExists(db, table)) {
                // Clears any copy already under that name, because CREATE TABLE ... AS fails when
                // the name exists.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        listener.dropAllTables(db, true);
        listener.createAllTables(db, false);
        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            List<String> columns = columns(db, table);
            // Only columns present in both the new table and the copy are restored. For example,
            // old (A, B, C) and new (A, C, D) copy A and C, and D takes its default.
            columns.retainAll(columns(db, temp));
            // If no column is shared, no rows are inserted, but the copy is still dropped.
            if (!columns.isEmpty()) {
                String joined = "\"" + TextUtils.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + joined + ") SELECT " + joined + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            // With an exact name match in sqlite_master the count is 0 or 1.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 reads no rows, but the cursor still reports the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            // Wrapped in ArrayList because Arrays.asList is fixed-size and retainAll removes from
            // the list.
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
