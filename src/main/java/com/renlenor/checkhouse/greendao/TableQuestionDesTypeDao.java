/*
 * Maps TableQuestionDesType objects to and from rows of TABLE_QUESTION_DES_TYPE, a six-column text
 * table, through greenDAO's AbstractDao with the key type Void. createTable and dropTable manage
 * the schema. bindValues writes fields into statements at parameters 1 to 6, and readEntity
 * rebuilds objects from cursor offsets 0 to 5 in the same order. getKey, readKey and
 * updateKeyAfterInsert always return null and hasKey always returns false, so no key identifies a
 * stored object. Inserting the same values twice therefore leaves two identical rows.
 */
package com.renlenor.checkhouse.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>
 * 问题描述类型
 * </p>
 */

public class TableQuestionDesTypeDao extends AbstractDao<TableQuestionDesType, Void> {

    /**
     * Repeated as a literal in createTable and dropTable, so all three must change together.
     */
    public static final String TABLENAME = "TABLE_QUESTION_DES_TYPE";

    public TableQuestionDesTypeDao(DaoConfig config) {
        super(config);
    }
    
    public TableQuestionDesTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation a no-op when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS \"TABLE_QUESTION_DES_TYPE\"" : "\"TABLE_QUESTION_DES_TYPE\"";
        // No PRIMARY KEY, UNIQUE or NOT NULL, so every column accepts NULL and duplicate rows are
        // stored as they come.
        db.execSQL("CREATE TABLE " + constraint + " (" +
                "\"QUESTION_DES_ID\" TEXT," +
                "\"QUESTION_DES_NAME\" TEXT," +
                "\"BATCH_ID\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"FOCUS_TIME\" TEXT," +
                "\"ROOM_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_QUESTION_DES_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableQuestionDesType entity) {
        // Clears earlier bindings so a null field below ends up as NULL rather than the value of
        // the previously bound entity.
        stmt.clearBindings();
 
        // Local name mirrors the capitalised field; it is bound as parameter 1, matching
        // Properties ordinal 0.
        String QuestionDesId = entity.getQuestionDesId();
        if (QuestionDesId != null) {
            stmt.bindString(1, QuestionDesId);
        }
 
        String questionDesName = entity.getQuestionDesName();
        if (questionDesName != null) {
            stmt.bindString(2, questionDesName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(5, focusTime);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(6, roomId);
        }
    }

    /**
     * Same six-parameter mapping for the Android SQLiteStatement type; keep it in step with the
     * overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableQuestionDesType entity) {
        stmt.clearBindings();
 
        String QuestionDesId = entity.getQuestionDesId();
        if (QuestionDesId != null) {
            stmt.bindString(1, QuestionDesId);
        }
 
        String questionDesName = entity.getQuestionDesName();
        if (questionDesName != null) {
            stmt.bindString(2, questionDesName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(5, focusTime);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(6, roomId);
        }
    }

    /**
     * With no key column, the row id SQLite reports is discarded and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(TableQuestionDesType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity reports a null key, whatever its fields hold.
     */
    @Override
    public Void getKey(TableQuestionDesType entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(TableQuestionDesType entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public TableQuestionDesType readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+5 into constructor arguments in parameter order. For
        // example, with offset 0, QuestionDesId comes from column 0 and roomId from column 5, and
        // SQL NULL becomes Java null.
        TableQuestionDesType entity = new TableQuestionDesType(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // QuestionDesId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionDesName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // focusTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // roomId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableQuestionDesType entity, int offset) {
        // Overwrites all six fields of the given object from the same offsets; a NULL column sets
        // its field to null.
        entity.setQuestionDesId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionDesName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFocusTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Reads nothing from the cursor, since there is no key column.
        return null;
    }
    /**
     * Properties of entity TableQuestionDesType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * None of the six properties is flagged as a primary key; ordinals 0 to 5 match cursor
         * offsets and bind parameters 1 to 6.
         */
        public final static Property QuestionDesId = new Property(0, String.class, "QuestionDesId", false, "QUESTION_DES_ID");
        public final static Property QuestionDesName = new Property(1, String.class, "questionDesName", false, "QUESTION_DES_NAME");
        public final static Property BatchId = new Property(2, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property FocusTime = new Property(4, String.class, "focusTime", false, "FOCUS_TIME");
        public final static Property RoomId = new Property(5, String.class, "roomId", false, "ROOM_ID");
    }

}
