/*
 * Stores and loads TableUploadQuestion entities in the SQLite table TABLE_UPLOAD_QUESTION through
 * greenDAO, with 23 TEXT columns keyed by a string ID. Properties gives each column an ordinal.
 * createTable lays out the columns in that same order, the two bindValues overloads write each
 * field to parameter ordinal+1, and both readEntity methods read each field from cursor column
 * offset+ordinal. Those four places must agree on column order, or values land in the wrong
 * fields. The primary key is the entity's own Id string, so nothing is taken from SQLite's rowid.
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
 * DAO for table "TABLE_UPLOAD_QUESTION".
 */
public class TableUploadQuestionDao extends AbstractDao<TableUploadQuestion, String> {

    /**
     * The same table name is written out again as a quoted literal inside the createTable and
     * dropTable SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TABLE_UPLOAD_QUESTION";

    /**
     * Properties of entity TableUploadQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag set to true. Its ordinal 0 becomes
         * bind index 1 and cursor column offset+0.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static Property PositionTypeName = new Property(2, String.class, "positionTypeName", false, "POSITION_TYPE_NAME");
        public final static Property PositionTypeId = new Property(3, String.class, "positionTypeId", false, "POSITION_TYPE_ID");
        public final static Property PositionName = new Property(4, String.class, "positionName", false, "POSITION_NAME");
        public final static Property PositionId = new Property(5, String.class, "positionId", false, "POSITION_ID");
        public final static Property QuestionId = new Property(6, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionDes = new Property(7, String.class, "questionDes", false, "QUESTION_DES");
        public final static Property FocusTime = new Property(8, String.class, "focusTime", false, "FOCUS_TIME");
        public final static Property SupplierId = new Property(9, String.class, "supplierId", false, "SUPPLIER_ID");
        public final static Property SupplierName = new Property(10, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property ManagerId = new Property(11, String.class, "managerId", false, "MANAGER_ID");
        public final static Property ManagerName = new Property(12, String.class, "managerName", false, "MANAGER_NAME");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        public final static Property PkQuestionId = new Property(14, String.class, "pkQuestionId", false, "PK_QUESTION_ID");
        public final static Property RecordIdList = new Property(15, String.class, "recordIdList", false, "RECORD_ID_LIST");
        public final static Property RecordLocalIdList = new Property(16, String.class, "recordLocalIdList", false, "RECORD_LOCAL_ID_LIST");
        /**
         * The property name here is the capitalised "Type", unlike the lower-camel names around
         * it. The column is TYPE at ordinal 17, so it binds at index 18.
         */
        public final static Property Type = new Property(17, String.class, "Type", false, "TYPE");
        public final static Property EditQuestionId = new Property(18, String.class, "editQuestionId", false, "EDIT_QUESTION_ID");
        public final static Property BatchId = new Property(19, String.class, "batchId", false, "BATCH_ID");
        public final static Property CreateTime = new Property(20, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserId = new Property(21, String.class, "userId", false, "USER_ID");
        /**
         * IsQuick has the last ordinal, 22. A new column would take ordinal 23, and would also
         * have to be added to createTable, to both bindValues methods and to both readEntity
         * methods, in that same position.
         */
        public final static Property IsQuick = new Property(22, String.class, "isQuick", false, "IS_QUICK");
    }


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession attached.
     */
    public TableUploadQuestionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public TableUploadQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // when the table already exists does nothing. With false, the prefix is empty and SQLite
        // raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order. Only ID is NOT NULL, and as the primary key it
        // rejects duplicate IDs. All other columns are nullable TEXT with no defaults, so time,
        // list and flag values are all stored as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_UPLOAD_QUESTION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"ROOM_ID\" TEXT," + // 1: roomId
                "\"POSITION_TYPE_NAME\" TEXT," + // 2: positionTypeName
                "\"POSITION_TYPE_ID\" TEXT," + // 3: positionTypeId
                "\"POSITION_NAME\" TEXT," + // 4: positionName
                "\"POSITION_ID\" TEXT," + // 5: positionId
                "\"QUESTION_ID\" TEXT," + // 6: questionId
                "\"QUESTION_DES\" TEXT," + // 7: questionDes
                "\"FOCUS_TIME\" TEXT," + // 8: focusTime
                "\"SUPPLIER_ID\" TEXT," + // 9: supplierId
                "\"SUPPLIER_NAME\" TEXT," + // 10: supplierName
                "\"MANAGER_ID\" TEXT," + // 11: managerId
                "\"MANAGER_NAME\" TEXT," + // 12: managerName
                "\"NOTE\" TEXT," + // 13: note
                "\"PK_QUESTION_ID\" TEXT," + // 14: pkQuestionId
                "\"RECORD_ID_LIST\" TEXT," + // 15: recordIdList
                "\"RECORD_LOCAL_ID_LIST\" TEXT," + // 16: recordLocalIdList
                "\"TYPE\" TEXT," + // 17: Type
                "\"EDIT_QUESTION_ID\" TEXT," + // 18: editQuestionId
                "\"BATCH_ID\" TEXT," + // 19: batchId
                "\"CREATE_TIME\" TEXT," + // 20: createTime
                "\"USER_ID\" TEXT," + // 21: userId
                "\"IS_QUICK\" TEXT);"); // 22: isQuick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, this runs a plain "DROP TABLE \"TABLE_UPLOAD_QUESTION\"", which
        // SQLite rejects with an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_UPLOAD_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableUploadQuestion entity) {
        // Clearing first matters because greenDAO reuses prepared statements and null fields below
        // are skipped rather than bound. Without the clear, a skipped index would keep the
        // previous entity's value. After the clear, an unbound parameter is NULL. For ID, that
        // NULL breaks the NOT NULL rule on insert.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each index is the property ordinal plus one: Id has
        // ordinal 0 and binds at 1.
        String Id = entity.getId();
        if (Id != null) {
            // A null Id is left unbound, and the clear above makes it NULL.
            stmt.bindString(1, Id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String positionTypeName = entity.getPositionTypeName();
        if (positionTypeName != null) {
            stmt.bindString(3, positionTypeName);
        }
 
        String positionTypeId = entity.getPositionTypeId();
        if (positionTypeId != null) {
            stmt.bindString(4, positionTypeId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(5, positionName);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(6, positionId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(7, questionId);
        }
 
        String questionDes = entity.getQuestionDes();
        if (questionDes != null) {
            stmt.bindString(8, questionDes);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(9, focusTime);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(10, supplierId);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(11, supplierName);
        }
 
        String managerId = entity.getManagerId();
        if (managerId != null) {
            stmt.bindString(12, managerId);
        }
 
        String managerName = entity.getManagerName();
        if (managerName != null) {
            stmt.bindString(13, managerName);
        }
 
        // note has ordinal 13, so it goes to parameter 14, matching the NOTE column's position in
        // createTable.
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
 
        String pkQuestionId = entity.getPkQuestionId();
        if (pkQuestionId != null) {
            stmt.bindString(15, pkQuestionId);
        }
 
        // recordIdList and recordLocalIdList are bound as single strings. The entity must already
        // hold them in text form, because the DAO does no conversion.
        String recordIdList = entity.getRecordIdList();
        if (recordIdList != null) {
            stmt.bindString(16, recordIdList);
        }
 
        String recordLocalIdList = entity.getRecordLocalIdList();
        if (recordLocalIdList != null) {
            stmt.bindString(17, recordLocalIdList);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(18, Type);
        }
 
        String editQuestionId = entity.getEditQuestionId();
        if (editQuestionId != null) {
            stmt.bindString(19, editQuestionId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(20, batchId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(21, createTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        // isQuick, ordinal 22, is the last parameter at index 23. The statement therefore has 23
        // placeholders, one per column.
        String isQuick = entity.getIsQuick();
        if (isQuick != null) {
            stmt.bindString(23, isQuick);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but on Android's SQLiteStatement. Any
     * change to column order or null handling has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableUploadQuestion entity) {
        // Cleared for the same reason as in the other overload: with a reused statement, a skipped
        // null would otherwise keep the last bound value.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String positionTypeName = entity.getPositionTypeName();
        if (positionTypeName != null) {
            stmt.bindString(3, positionTypeName);
        }
 
        String positionTypeId = entity.getPositionTypeId();
        if (positionTypeId != null) {
            stmt.bindString(4, positionTypeId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(5, positionName);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(6, positionId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(7, questionId);
        }
 
        String questionDes = entity.getQuestionDes();
        if (questionDes != null) {
            stmt.bindString(8, questionDes);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(9, focusTime);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(10, supplierId);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(11, supplierName);
        }
 
        String managerId = entity.getManagerId();
        if (managerId != null) {
            stmt.bindString(12, managerId);
        }
 
        String managerName = entity.getManagerName();
        if (managerName != null) {
            stmt.bindString(13, managerName);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
 
        String pkQuestionId = entity.getPkQuestionId();
        if (pkQuestionId != null) {
            stmt.bindString(15, pkQuestionId);
        }
 
        String recordIdList = entity.getRecordIdList();
        if (recordIdList != null) {
            stmt.bindString(16, recordIdList);
        }
 
        String recordLocalIdList = entity.getRecordLocalIdList();
        if (recordLocalIdList != null) {
            stmt.bindString(17, recordLocalIdList);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(18, Type);
        }
 
        String editQuestionId = entity.getEditQuestionId();
        if (editQuestionId != null) {
            stmt.bindString(19, editQuestionId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(20, batchId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(21, createTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        String isQuick = entity.getIsQuick();
        if (isQuick != null) {
            stmt.bindString(23, isQuick);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, and ID is first. With
        // offset 0, the key comes from column 0. A NULL there gives a null key instead of calling
        // getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableUploadQuestion readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinal order, each read from offset+ordinal. With
        // offset 5, for example, Id comes from column 5 and isQuick from column 27. Each NULL
        // column becomes a null field.
        TableUploadQuestion entity = new TableUploadQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // positionTypeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // positionTypeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // positionName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // positionId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // questionId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionDes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // focusTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // supplierId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // supplierName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // managerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // managerName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pkQuestionId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // recordIdList
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // recordLocalIdList
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // editQuestionId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // batchId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // createTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // isQuick
        );
        // The new entity has every field filled from the row, and nothing else is set on it here.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableUploadQuestion entity, int offset) {
        // Refreshes an existing instance in place instead of building a new one. Every field is
        // overwritten, including with null when its column is NULL, so local changes that were not
        // saved are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPositionTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPositionTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPositionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPositionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuestionDes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFocusTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSupplierId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSupplierName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setManagerId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setManagerName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPkQuestionId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecordIdList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRecordLocalIdList(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEditQuestionId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBatchId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // isQuick is read from offset+22, the same last position that bindValues writes at index
        // 23.
        entity.setIsQuick(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableUploadQuestion entity, long rowId) {
        // The rowId SQLite returns from the insert is ignored. The key is the caller-supplied Id,
        // which stays as it was.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableUploadQuestion entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableUploadQuestion entity) {
        // Unlike getKey, this calls getId directly, so it needs a non-null entity. It reports
        // false when Id is null, which is also the case where an insert would break the NOT NULL
        // primary key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity can be updated in place by
        // their key.
        return true;
    }
    
}
