/*
 * Persists TablePositionQuestionList objects in TABLE_POSITION_QUESTION_LIST using greenDAO: an ID
 * text primary key plus seven nullable text columns. AbstractDao writes through bindValues and
 * reads through readKey and readEntity. All of these rely on one column order, 0 to 7, which
 * Properties, createTable, both bind overloads and both read methods keep identical. A schema
 * change therefore touches each of these places and the entity constructor.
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
 * DAO for table "TABLE_POSITION_QUESTION_LIST".
*/
public class TablePositionQuestionListDao extends AbstractDao<TablePositionQuestionList, String> {

    public static final String TABLENAME = "TABLE_POSITION_QUESTION_LIST";

    /**
     * Properties of entity TablePositionQuestionList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals the cursor offset and the bind index minus one; DraftNum, for example, is
         * ordinal 2, offset 2 and bind index 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property QuestionNum = new Property(1, String.class, "questionNum", false, "QUESTION_NUM");
        public final static Property DraftNum = new Property(2, String.class, "draftNum", false, "DRAFT_NUM");
        public final static Property BatchId = new Property(3, String.class, "batchId", false, "BATCH_ID");
        public final static Property RoomId = new Property(4, String.class, "roomId", false, "ROOM_ID");
        /**
         * Property Room_name keeps the entity field name room_name, but its column is ROOM_NAME.
         */
        public final static Property Room_name = new Property(5, String.class, "room_name", false, "ROOM_NAME");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        public final static Property PkRoomPartId = new Property(7, String.class, "pkRoomPartId", false, "PK_ROOM_PART_ID");
    }


    public TablePositionQuestionListDao(DaoConfig config) {
        super(config);
    }
    
    public TablePositionQuestionListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives CREATE TABLE IF NOT EXISTS, so schema setup can run against a
        // database that may already hold the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // QUESTION_NUM and DRAFT_NUM are TEXT, so SQL ordering or comparison on them is textual
        // and puts "10" before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_POSITION_QUESTION_LIST\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"QUESTION_NUM\" TEXT," + // 1: questionNum
                "\"DRAFT_NUM\" TEXT," + // 2: draftNum
                "\"BATCH_ID\" TEXT," + // 3: batchId
                "\"ROOM_ID\" TEXT," + // 4: roomId
                "\"ROOM_NAME\" TEXT," + // 5: room_name
                "\"USER_ID\" TEXT," + // 6: userId
                "\"PK_ROOM_PART_ID\" TEXT);"); // 7: pkRoomPartId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true adds IF EXISTS, so dropping an absent table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_POSITION_QUESTION_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TablePositionQuestionList entity) {
        // Resets all eight slots to NULL first, so a field skipped below as null does not carry
        // the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionNum = entity.getQuestionNum();
        if (questionNum != null) {
            stmt.bindString(2, questionNum);
        }
 
        String draftNum = entity.getDraftNum();
        if (draftNum != null) {
            stmt.bindString(3, draftNum);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(4, batchId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(5, roomId);
        }
 
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(6, room_name);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
 
        String pkRoomPartId = entity.getPkRoomPartId();
        if (pkRoomPartId != null) {
            stmt.bindString(8, pkRoomPartId);
        }
    }

    /**
     * Uses the same indexes 1 to 8 as the DatabaseStatement overload, for the plain Android
     * statement type; the two bodies must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TablePositionQuestionList entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionNum = entity.getQuestionNum();
        if (questionNum != null) {
            stmt.bindString(2, questionNum);
        }
 
        String draftNum = entity.getDraftNum();
        if (draftNum != null) {
            stmt.bindString(3, draftNum);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(4, batchId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(5, roomId);
        }
 
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(6, room_name);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
 
        String pkRoomPartId = entity.getPkRoomPartId();
        if (pkRoomPartId != null) {
            stmt.bindString(8, pkRoomPartId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 0 only. The offset lets the entity's columns start anywhere
        // in a wider cursor row, and a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TablePositionQuestionList readEntity(Cursor cursor, int offset) {
        // Fills the constructor in column order, offsets 0 to 7; a NULL column becomes a null
        // field, never an empty string.
        TablePositionQuestionList entity = new TablePositionQuestionList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // draftNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // batchId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roomId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // room_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // pkRoomPartId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TablePositionQuestionList entity, int offset) {
        // Overwrites every field of the given instance, so fields whose columns are NULL are set
        // back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDraftNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBatchId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoom_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPkRoomPartId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TablePositionQuestionList entity, long rowId) {
        // The key is the id string, so the rowId from the insert is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(TablePositionQuestionList entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TablePositionQuestionList entity) {
        // Any non-null id, even an empty one, counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill an existing instance through the three-argument
        // readEntity.
        return true;
    }
    
}
