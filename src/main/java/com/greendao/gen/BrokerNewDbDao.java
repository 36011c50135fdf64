/*
 * Maps BrokerNewDb entities to a ten-column text table whose primary key is a separate ID column,
 * with the broker code stored as an ordinary nullable column at position 1. AbstractDao drives the
 * overridden hooks: bindValues copies entity fields into statement parameters for writes, and
 * readEntity and readKey rebuild entities or keys from cursor rows. The static createTable and
 * dropTable manage the schema. Every one of these shares a single column order with ID first, so
 * property ordinal n is cursor column offset+n and statement parameter n+1. A field added or moved
 * has to be changed in Properties, the DDL, both bindValues overloads and both readEntity
 * overloads.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentalor.stock.bean.db.BrokerNewDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROKER_NEW_DB".
 */
public class BrokerNewDbDao extends AbstractDao<BrokerNewDb, String> {

    /**
     * The name is repeated literally in both SQL strings below, so renaming the table means
     * editing all three.
     */
    public static final String TABLENAME = "BROKER_NEW_DB";

    /**
     * Properties of entity BrokerNewDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the key property, and its String type matches the DAO's key type; because it takes
         * ordinal 0, every broker field sits one position later than in the BROKER_DB layout, for
         * example broker_code is ordinal 1 here.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Broker_code = new Property(1, String.class, "broker_code", false, "BROKER_CODE");
        public final static Property Participant_id = new Property(2, String.class, "participant_id", false, "PARTICIPANT_ID");
        public final static Property Traditional_full_name = new Property(3, String.class, "traditional_full_name", false, "TRADITIONAL_FULL_NAME");
        public final static Property English_full_name = new Property(4, String.class, "english_full_name", false, "ENGLISH_FULL_NAME");
        public final static Property Traditional_abb_name = new Property(5, String.class, "traditional_abb_name", false, "TRADITIONAL_ABB_NAME");
        public final static Property Simplified_abb_name = new Property(6, String.class, "simplified_abb_name", false, "SIMPLIFIED_ABB_NAME");
        public final static Property English_abb_name = new Property(7, String.class, "english_abb_name", false, "ENGLISH_ABB_NAME");
        public final static Property Participant_id_settle = new Property(8, String.class, "participant_id_settle", false, "PARTICIPANT_ID_SETTLE");
        public final static Property Participant_name_settle = new Property(9, String.class, "participant_name_settle", false, "PARTICIPANT_NAME_SETTLE");
    }


    /**
     * Hands the config with table and column metadata to AbstractDao without a DaoSession; the
     * overload below also passes the owning session.
     */
    public BrokerNewDbDao(DaoConfig config) {
        super(config);
    }
    
    public BrokerNewDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True produces CREATE TABLE IF NOT EXISTS, so calling again on an existing table does
        // nothing; false makes a second call fail with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is PRIMARY KEY NOT NULL, so several rows may share a broker code as long as
        // their ID values differ; a null ID is rejected, and a repeated ID conflicts with the
        // existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"BROKER_NEW_DB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"BROKER_CODE\" TEXT," + // 1: broker_code
                "\"PARTICIPANT_ID\" TEXT," + // 2: participant_id
                "\"TRADITIONAL_FULL_NAME\" TEXT," + // 3: traditional_full_name
                "\"ENGLISH_FULL_NAME\" TEXT," + // 4: english_full_name
                "\"TRADITIONAL_ABB_NAME\" TEXT," + // 5: traditional_abb_name
                "\"SIMPLIFIED_ABB_NAME\" TEXT," + // 6: simplified_abb_name
                "\"ENGLISH_ABB_NAME\" TEXT," + // 7: english_abb_name
                "\"PARTICIPANT_ID_SETTLE\" TEXT," + // 8: participant_id_settle
                "\"PARTICIPANT_NAME_SETTLE\" TEXT);"); // 9: participant_name_settle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // True produces DROP TABLE IF EXISTS, which is harmless when the table is missing; in both
        // cases every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROKER_NEW_DB\"";
        db.execSQL(sql);
    }

    /**
     * Writes entity fields into an insert or update statement through greenDAO's Database wrapper,
     * with ordinal n going to parameter n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrokerNewDb entity) {
        // Clears all parameters to NULL before binding, since null fields are skipped rather than
        // bound; otherwise re-executing the statement would carry over a value left from a
        // previous entity.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            // The ID key takes parameter 1, which pushes the broker code to parameter 2; a null ID
            // leaves NULL in place and the NOT NULL constraint rejects the row.
            stmt.bindString(1, Id);
        }
 
        String broker_code = entity.getBroker_code();
        if (broker_code != null) {
            stmt.bindString(2, broker_code);
        }
 
        String participant_id = entity.getParticipant_id();
        if (participant_id != null) {
            stmt.bindString(3, participant_id);
        }
 
        String traditional_full_name = entity.getTraditional_full_name();
        if (traditional_full_name != null) {
            stmt.bindString(4, traditional_full_name);
        }
 
        String english_full_name = entity.getEnglish_full_name();
        if (english_full_name != null) {
            stmt.bindString(5, english_full_name);
        }
 
        String traditional_abb_name = entity.getTraditional_abb_name();
        if (traditional_abb_name != null) {
            stmt.bindString(6, traditional_abb_name);
        }
 
        String simplified_abb_name = entity.getSimplified_abb_name();
        if (simplified_abb_name != null) {
            stmt.bindString(7, simplified_abb_name);
        }
 
        String english_abb_name = entity.getEnglish_abb_name();
        if (english_abb_name != null) {
            stmt.bindString(8, english_abb_name);
        }
 
        String participant_id_settle = entity.getParticipant_id_settle();
        if (participant_id_settle != null) {
            stmt.bindString(9, participant_id_settle);
        }
 
        String participant_name_settle = entity.getParticipant_name_settle();
        if (participant_name_settle != null) {
            // Parameter 10 corresponds to ordinal 9, PARTICIPANT_NAME_SETTLE, the last of the ten
            // columns.
            stmt.bindString(10, participant_name_settle);
        }
    }

    /**
     * Repeats the same binding for Android's own SQLiteStatement; any column change must be
     * applied to both overloads identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrokerNewDb entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String broker_code = entity.getBroker_code();
        if (broker_code != null) {
            stmt.bindString(2, broker_code);
        }
 
        String participant_id = entity.getParticipant_id();
        if (participant_id != null) {
            stmt.bindString(3, participant_id);
        }
 
        String traditional_full_name = entity.getTraditional_full_name();
        if (traditional_full_name != null) {
            stmt.bindString(4, traditional_full_name);
        }
 
        String english_full_name = entity.getEnglish_full_name();
        if (english_full_name != null) {
            stmt.bindString(5, english_full_name);
        }
 
        String traditional_abb_name = entity.getTraditional_abb_name();
        if (traditional_abb_name != null) {
            stmt.bindString(6, traditional_abb_name);
        }
 
        String simplified_abb_name = entity.getSimplified_abb_name();
        if (simplified_abb_name != null) {
            stmt.bindString(7, simplified_abb_name);
        }
 
        String english_abb_name = entity.getEnglish_abb_name();
        if (english_abb_name != null) {
            stmt.bindString(8, english_abb_name);
        }
 
        String participant_id_settle = entity.getParticipant_id_settle();
        if (participant_id_settle != null) {
            stmt.bindString(9, participant_id_settle);
        }
 
        String participant_name_settle = entity.getParticipant_name_settle();
        if (participant_name_settle != null) {
            stmt.bindString(10, participant_name_settle);
        }
    }

    /**
     * The key is the ID at offset+0, not the broker code; with offset 0 this reads column 0, while
     * the broker code sits in column 1.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BrokerNewDb readEntity(Cursor cursor, int offset) {
        // Creates a new entity from ten consecutive columns starting at offset, passed in the
        // constructor's order, which must match the property ordinals; isNull turns SQL NULL into
        // a null field.
        BrokerNewDb entity = new BrokerNewDb(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // broker_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // participant_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // traditional_full_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // english_full_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // traditional_abb_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // simplified_abb_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // english_abb_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // participant_id_settle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // participant_name_settle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrokerNewDb entity, int offset) {
        // Refreshes an existing entity in place from the same ten-column layout, so a field the
        // row holds as NULL becomes null in the object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBroker_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParticipant_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTraditional_full_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnglish_full_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTraditional_abb_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSimplified_abb_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnglish_abb_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParticipant_id_settle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParticipant_name_settle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BrokerNewDb entity, long rowId) {
        // The ID is a caller-supplied string rather than SQLite's rowId, so rowId is ignored and
        // the entity's existing ID is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BrokerNewDb entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BrokerNewDb entity) {
        // An entity with a null ID counts as keyless even when its broker code is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
