/*
 * Maps BrokerDb entities to rows of a nine-column text table keyed by the broker code, driven by
 * greenDAO's AbstractDao. The static createTable and dropTable manage the schema, Properties
 * exposes column metadata for queries, and the overridden hooks translate between entity fields
 * and SQL: bindValues writes fields into insert or update statements, while readEntity and readKey
 * read them back from a cursor. All of these share one column order, so Property ordinal n is
 * table column n, cursor column offset+n and statement parameter n+1. Adding or reordering a field
 * means changing each of those places together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentalor.stock.bean.db.BrokerDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROKER_DB".
 */
public class BrokerDbDao extends AbstractDao<BrokerDb, String> {

    /**
     * The same name is spelled out again inside the createTable and dropTable SQL strings, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "BROKER_DB";

    /**
     * Properties of entity BrokerDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true), and its String
         * type is the DAO's key type; ordinals 0 to 8 fix the positions read and bound by the
         * methods below.
         */
        public final static Property Broker_code = new Property(0, String.class, "broker_code", true, "BROKER_CODE");
        public final static Property Participant_id = new Property(1, String.class, "participant_id", false, "PARTICIPANT_ID");
        public final static Property Traditional_full_name = new Property(2, String.class, "traditional_full_name", false, "TRADITIONAL_FULL_NAME");
        public final static Property English_full_name = new Property(3, String.class, "english_full_name", false, "ENGLISH_FULL_NAME");
        public final static Property Traditional_abb_name = new Property(4, String.class, "traditional_abb_name", false, "TRADITIONAL_ABB_NAME");
        public final static Property Simplified_abb_name = new Property(5, String.class, "simplified_abb_name", false, "SIMPLIFIED_ABB_NAME");
        public final static Property English_abb_name = new Property(6, String.class, "english_abb_name", false, "ENGLISH_ABB_NAME");
        public final static Property Participant_id_settle = new Property(7, String.class, "participant_id_settle", false, "PARTICIPANT_ID_SETTLE");
        public final static Property Participant_name_settle = new Property(8, String.class, "participant_name_settle", false, "PARTICIPANT_NAME_SETTLE");
    }


    /**
     * Passes the config, which carries table and column metadata, to AbstractDao without attaching
     * a DaoSession; the overload below also hands over the owning session.
     */
    public BrokerDbDao(DaoConfig config) {
        super(config);
    }
    
    public BrokerDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BROKER_DB"
        // (...), so a repeated call on an existing table does nothing; with false a second call
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BROKER_CODE is TEXT PRIMARY KEY NOT NULL, so the database rejects a row whose broker
        // code is null, and a repeated code conflicts with the existing row; every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"BROKER_DB\" (" +
                "\"BROKER_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: broker_code
                "\"PARTICIPANT_ID\" TEXT," + // 1: participant_id
                "\"TRADITIONAL_FULL_NAME\" TEXT," + // 2: traditional_full_name
                "\"ENGLISH_FULL_NAME\" TEXT," + // 3: english_full_name
                "\"TRADITIONAL_ABB_NAME\" TEXT," + // 4: traditional_abb_name
                "\"SIMPLIFIED_ABB_NAME\" TEXT," + // 5: simplified_abb_name
                "\"ENGLISH_ABB_NAME\" TEXT," + // 6: english_abb_name
                "\"PARTICIPANT_ID_SETTLE\" TEXT," + // 7: participant_id_settle
                "\"PARTICIPANT_NAME_SETTLE\" TEXT);"); // 8: participant_name_settle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is a no-op when the table is absent; either way all stored rows
        // are discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROKER_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database wrapper; parameter n+1
     * receives the field with property ordinal n.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrokerDb entity) {
        // Resets every parameter to NULL first, because null fields are skipped below rather than
        // bound; without the reset, a statement executed again would keep a value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        String broker_code = entity.getBroker_code();
        if (broker_code != null) {
            // The key goes to parameter 1; if the code is null it stays NULL and the NOT NULL
            // constraint rejects the row.
            stmt.bindString(1, broker_code);
        }
 
        String participant_id = entity.getParticipant_id();
        if (participant_id != null) {
            stmt.bindString(2, participant_id);
        }
 
        String traditional_full_name = entity.getTraditional_full_name();
        if (traditional_full_name != null) {
            stmt.bindString(3, traditional_full_name);
        }
 
        String english_full_name = entity.getEnglish_full_name();
        if (english_full_name != null) {
            stmt.bindString(4, english_full_name);
        }
 
        String traditional_abb_name = entity.getTraditional_abb_name();
        if (traditional_abb_name != null) {
            stmt.bindString(5, traditional_abb_name);
        }
 
        String simplified_abb_name = entity.getSimplified_abb_name();
        if (simplified_abb_name != null) {
            stmt.bindString(6, simplified_abb_name);
        }
 
        String english_abb_name = entity.getEnglish_abb_name();
        if (english_abb_name != null) {
            stmt.bindString(7, english_abb_name);
        }
 
        String participant_id_settle = entity.getParticipant_id_settle();
        if (participant_id_settle != null) {
            stmt.bindString(8, participant_id_settle);
        }
 
        String participant_name_settle = entity.getParticipant_name_settle();
        if (participant_name_settle != null) {
            // Parameter 9 is ordinal 8, the last column, PARTICIPANT_NAME_SETTLE.
            stmt.bindString(9, participant_name_settle);
        }
    }

    /**
     * Performs the same binding for Android's native SQLiteStatement; both overloads must stay in
     * step whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrokerDb entity) {
        stmt.clearBindings();
 
        String broker_code = entity.getBroker_code();
        if (broker_code != null) {
            stmt.bindString(1, broker_code);
        }
 
        String participant_id = entity.getParticipant_id();
        if (participant_id != null) {
            stmt.bindString(2, participant_id);
        }
 
        String traditional_full_name = entity.getTraditional_full_name();
        if (traditional_full_name != null) {
            stmt.bindString(3, traditional_full_name);
        }
 
        String english_full_name = entity.getEnglish_full_name();
        if (english_full_name != null) {
            stmt.bindString(4, english_full_name);
        }
 
        String traditional_abb_name = entity.getTraditional_abb_name();
        if (traditional_abb_name != null) {
            stmt.bindString(5, traditional_abb_name);
        }
 
        String simplified_abb_name = entity.getSimplified_abb_name();
        if (simplified_abb_name != null) {
            stmt.bindString(6, simplified_abb_name);
        }
 
        String english_abb_name = entity.getEnglish_abb_name();
        if (english_abb_name != null) {
            stmt.bindString(7, english_abb_name);
        }
 
        String participant_id_settle = entity.getParticipant_id_settle();
        if (participant_id_settle != null) {
            stmt.bindString(8, participant_id_settle);
        }
 
        String participant_name_settle = entity.getParticipant_name_settle();
        if (participant_name_settle != null) {
            stmt.bindString(9, participant_name_settle);
        }
    }

    /**
     * Reads only the key column; offset is where this entity's columns begin in the row, so with
     * offset 3 the broker code comes from cursor column 3.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BrokerDb readEntity(Cursor cursor, int offset) {
        // Builds a new entity from nine consecutive columns starting at offset, in constructor
        // order that must match the property ordinals; each column is checked with isNull so SQL
        // NULL becomes a null field.
        BrokerDb entity = new BrokerDb(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // broker_code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // participant_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // traditional_full_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // english_full_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // traditional_abb_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // simplified_abb_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // english_abb_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // participant_id_settle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // participant_name_settle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrokerDb entity, int offset) {
        // Overwrites every field of an existing entity from the same layout, so a field set in the
        // object but NULL in the row ends up null.
        entity.setBroker_code(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParticipant_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTraditional_full_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnglish_full_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTraditional_abb_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSimplified_abb_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEnglish_abb_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParticipant_id_settle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParticipant_name_settle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BrokerDb entity, long rowId) {
        // The key is the text broker code supplied by the caller, not SQLite's rowId, so rowId is
        // ignored and the entity's own code is returned.
        return entity.getBroker_code();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BrokerDb entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getBroker_code();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BrokerDb entity) {
        // An entity whose broker code is null counts as having no key.
        return entity.getBroker_code() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
