/*
 * Persists TableQuickRepair objects in TABLE_QUICK_REPAIR through greenDAO's AbstractDao, with the
 * text id as primary key. Writing goes through the bindValues overloads, which place id, batchId,
 * questionIds, roomId and userId in parameters 1 to 5. Reading goes through readKey and the
 * readEntity methods, which take the same five values from cursor columns offset to offset+4.
 * Adding or reordering a column means updating Properties, createTable, both bindValues methods
 * and both readEntity methods in step.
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
 * DAO for table "TABLE_QUICK_REPAIR".
*/
public class TableQuickRepairDao extends AbstractDao<TableQuickRepair, String> {

    public static final String TABLENAME = "TABLE_QUICK_REPAIR";

    /**
     * Properties of entity TableQuickRepair.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give the cursor offset, and the ordinal plus one gives the bind index:
         * UserId at ordinal 4 is read at offset+4 and bound at parameter 5.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BatchId = new Property(1, String.class, "batchId", false, "BATCH_ID");
        /**
         * questionIds is a single TEXT column; this DAO neither splits nor joins its content.
         */
        public final static Property QuestionIds = new Property(2, String.class, "questionIds", false, "QUESTION_IDS");
        public final static Property RoomId = new Property(3, String.class, "roomId", false, "ROOM_ID");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
    }


    public TableQuickRepairDao(DaoConfig config) {
        super(config);
    }
    
    public TableQuickRepairDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so a second call then fails on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_QUICK_REPAIR\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BATCH_ID\" TEXT," + // 1: batchId
                "\"QUESTION_IDS\" TEXT," + // 2: questionIds
                "\"ROOM_ID\" TEXT," + // 3: roomId
                "\"USER_ID\" TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_QUICK_REPAIR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableQuickRepair entity) {
        // Clearing first makes every null field below end up as SQL NULL, instead of keeping a
        // value bound for a previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id is left unbound, and the NOT NULL primary key then rejects the insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String questionIds = entity.getQuestionIds();
        if (questionIds != null) {
            stmt.bindString(3, questionIds);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(4, roomId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain SQLiteStatement; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableQuickRepair entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String questionIds = entity.getQuestionIds();
        if (questionIds != null) {
            stmt.bindString(3, questionIds);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(4, roomId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableQuickRepair readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order. For example, at offset 0 column 2 becomes
        // questionIds and column 3 becomes roomId, and a NULL column becomes a null field.
        TableQuickRepair entity = new TableQuickRepair( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // batchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionIds
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roomId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableQuickRepair entity, int offset) {
        // Refreshes an existing object in place, setting each of the five fields, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBatchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableQuickRepair entity, long rowId) {
        // Returns the entity's own id because the key is TEXT, not the numeric rowId.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableQuickRepair entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableQuickRepair entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this entity may be updated by key.
        return true;
    }
    
}
