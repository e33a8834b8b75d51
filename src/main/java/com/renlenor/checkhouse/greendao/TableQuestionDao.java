/*
 * Maps TableQuestion objects to and from rows of the TABLE_QUESTION SQLite table through
 * greenDAO's AbstractDao, keyed by the text column QUESTION_ID with fifteen further nullable text
 * columns. createTable and dropTable manage the schema. Both bindValues overloads copy entity
 * fields into a prepared statement by 1-based parameter index, and the two readEntity methods and
 * readKey copy them back from a cursor by 0-based offset. The bind indices, the cursor offsets,
 * the constructor argument order and the Properties ordinals all describe the same sixteen
 * positions. Moving a column in one of them without the others makes values land in the wrong
 * fields with no error. The key is a caller-supplied string rather than the SQLite row id, so an
 * entity needs its questionId set before it is stored.
 */
package com.renlenor.checkhouse.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 问题
 * </p>
 */

public class TableQuestionDao extends AbstractDao<TableQuestion, String> {

    /**
     * Same name that createTable and dropTable write out as literals, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "TABLE_QUESTION";

    /**
     * Builds the DAO from its configuration alone, with no session attached.
     */
    public TableQuestionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, the form used when a session creates its DAOs.
     */
    public TableQuestionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the clause becomes IF NOT EXISTS, so running this against a
        // database that already has the table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS \"TABLE_QUESTION\"" : "\"TABLE_QUESTION\"";
        // Only QUESTION_ID carries PRIMARY KEY NOT NULL, so SQLite rejects a row whose key is null
        // or repeats an existing key, while every other column accepts NULL and duplicates.
        db.execSQL("CREATE TABLE " + constraint + " (" +
                "\"QUESTION_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ROOM_ID\" TEXT," +
                "\"BATCH_ID\" TEXT," +
                "\"POSITION_ID\" TEXT," +
                "\"POSITION_NAME\" TEXT," +
                "\"POSITION_TYPE_ID\" TEXT," +
                "\"POSITION_TYPE_NAME\" TEXT," +
                "\"QUESTION_DES\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"FOCUS_TIME\" TEXT," +
                "\"TASK_STATUS\" TEXT," +
                "\"SUPPLIER_ID\" TEXT," +
                "\"SUPPLIER_NAME\" TEXT," +
                "\"MANAGER_ID\" TEXT," +
                "\"MANAGER_NAME\" TEXT," +
                "\"USER_ID\" TEXT);"); 
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, SQLite
        // raises an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_QUESTION\""; 
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement: parameter n receives the field at Properties ordinal
     * n-1, so questionId goes to 1 and userId to 16.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, TableQuestion entity) {
        // The statement is reused from entity to entity, and a null field skips its bind below.
        // Without clearing, that parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null questionId leaves parameter 1 unbound, which is NULL. The NOT NULL key column
        // then makes the insert fail.
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(1, questionId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(4, positionId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(5, positionName);
        }
 
        String positionTypeId = entity.getPositionTypeId();
        if (positionTypeId != null) {
            stmt.bindString(6, positionTypeId);
        }
 
        String positionTypeName = entity.getPositionTypeName();
        if (positionTypeName != null) {
            stmt.bindString(7, positionTypeName);
        }
 
        String questionDes = entity.getQuestionDes();
        if (questionDes != null) {
            stmt.bindString(8, questionDes);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(10, focusTime);
        }
 
        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(11, taskStatus);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(12, supplierId);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(13, supplierName);
        }
 
        String managerId = entity.getManagerId();
        if (managerId != null) {
            stmt.bindString(14, managerId);
        }
 
        String managerName = entity.getManagerName();
        if (managerName != null) {
            stmt.bindString(15, managerName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against the Android SQLiteStatement
     * type. Any change to columns or indices has to be made in both methods.
     */
    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, TableQuestion entity) {
        // Cleared for the same reason as in the other overload: unbound nulls must not inherit
        // values left from an earlier entity.
        stmt.clearBindings();
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(1, questionId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(4, positionId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(5, positionName);
        }
 
        String positionTypeId = entity.getPositionTypeId();
        if (positionTypeId != null) {
            stmt.bindString(6, positionTypeId);
        }
 
        String positionTypeName = entity.getPositionTypeName();
        if (positionTypeName != null) {
            stmt.bindString(7, positionTypeName);
        }
 
        String questionDes = entity.getQuestionDes();
        if (questionDes != null) {
            stmt.bindString(8, questionDes);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(10, focusTime);
        }
 
        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(11, taskStatus);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(12, supplierId);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(13, supplierName);
        }
 
        String managerId = entity.getManagerId();
        if (managerId != null) {
            stmt.bindString(14, managerId);
        }
 
        String managerName = entity.getManagerName();
        if (managerName != null) {
            stmt.bindString(15, managerName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    /**
     * Returns the questionId the caller already set and ignores rowId, because the key is that
     * text and not the SQLite row number.
     */
    @Override
    protected final String updateKeyAfterInsert(TableQuestion entity, long rowId) {
        return entity.getQuestionId();
    }
    
    /**
     * Null-tolerant: a null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(TableQuestion entity) {
        if(entity != null) {
            return entity.getQuestionId();
        } else {
            return null;
        }
    }

    /**
     * True only when questionId is non-null. Unlike getKey it calls the getter directly, so a null
     * entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(TableQuestion entity) {
        return entity.getQuestionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public TableQuestion readEntity(Cursor cursor, int offset) {
        // offset is the cursor column of this entity's first field, so with offset 0 questionId
        // comes from column 0 and userId from column 15. With offset 3 they come from columns 3
        // and 18. Each isNull check turns SQL NULL into Java null. The arguments must follow the
        // constructor's parameter order.
        TableQuestion entity = new TableQuestion(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // questionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // positionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // positionName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // positionTypeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // positionTypeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionDes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // focusTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // taskStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // supplierId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // supplierName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // managerId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // managerName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableQuestion entity, int offset) {
        // Refills an existing object using the same offsets as the constructor path, overwriting
        // every field including the key. A column that is NULL sets its field to null rather than
        // leaving the old value.
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPositionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPositionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPositionTypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPositionTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuestionDes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFocusTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSupplierId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSupplierName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setManagerId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setManagerName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * Reads just the key at offset+0 without building an entity, returning null when that column
     * is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    /**
     * Properties of entity TableQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Key property: ordinal 0, bound as parameter 1 and read from offset+0.
         */
        public final static org.greenrobot.greendao.Property QuestionId = new org.greenrobot.greendao.Property(0, String.class, "questionId", true, "QUESTION_ID");
        public final static org.greenrobot.greendao.Property RoomId = new org.greenrobot.greendao.Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static org.greenrobot.greendao.Property BatchId = new org.greenrobot.greendao.Property(2, String.class, "batchId", false, "BATCH_ID");
        public final static org.greenrobot.greendao.Property PositionId = new org.greenrobot.greendao.Property(3, String.class, "positionId", false, "POSITION_ID");
        public final static org.greenrobot.greendao.Property PositionName = new org.greenrobot.greendao.Property(4, String.class, "positionName", false, "POSITION_NAME");
        public final static org.greenrobot.greendao.Property PositionTypeId = new org.greenrobot.greendao.Property(5, String.class, "positionTypeId", false, "POSITION_TYPE_ID");
        public final static org.greenrobot.greendao.Property PositionTypeName = new org.greenrobot.greendao.Property(6, String.class, "positionTypeName", false, "POSITION_TYPE_NAME");
        public final static org.greenrobot.greendao.Property QuestionDes = new org.greenrobot.greendao.Property(7, String.class, "questionDes", false, "QUESTION_DES");
        public final static org.greenrobot.greendao.Property Description = new org.greenrobot.greendao.Property(8, String.class, "description", false, "DESCRIPTION");
        public final static org.greenrobot.greendao.Property FocusTime = new org.greenrobot.greendao.Property(9, String.class, "focusTime", false, "FOCUS_TIME");
        public final static org.greenrobot.greendao.Property TaskStatus = new org.greenrobot.greendao.Property(10, String.class, "taskStatus", false, "TASK_STATUS");
        public final static org.greenrobot.greendao.Property SupplierId = new org.greenrobot.greendao.Property(11, String.class, "supplierId", false, "SUPPLIER_ID");
        public final static org.greenrobot.greendao.Property SupplierName = new org.greenrobot.greendao.Property(12, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static org.greenrobot.greendao.Property ManagerId = new org.greenrobot.greendao.Property(13, String.class, "managerId", false, "MANAGER_ID");
        public final static org.greenrobot.greendao.Property ManagerName = new org.greenrobot.greendao.Property(14, String.class, "managerName", false, "MANAGER_NAME");
        /**
         * Last property: ordinal 15, bound as parameter 16 and read from offset+15.
         */
        public final static org.greenrobot.greendao.Property UserId = new org.greenrobot.greendao.Property(15, String.class, "userId", false, "USER_ID");
    }

}
