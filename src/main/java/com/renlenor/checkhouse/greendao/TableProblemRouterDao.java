/*
 * Maps TableProblemRouter objects to TABLE_PROBLEM_ROUTER, a 23-column table of TEXT values keyed
 * by the String ID, through greenDAO's AbstractDao. Each column has one position that shows up
 * four ways: the Properties ordinal n, the n-th column in createTable, bind index n + 1 in both
 * bindValues overloads, and cursor index offset + n in readKey and readEntity. When the base class
 * saves an entity it calls bindValues. When it loads rows it calls readEntity. For identity it
 * asks getKey, hasKey and updateKeyAfterInsert, all of which return or test the entity's id field.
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
 * DAO for table "TABLE_PROBLEM_ROUTER".
*/
public class TableProblemRouterDao extends AbstractDao<TableProblemRouter, String> {

    /**
     * The name used in createTable and dropTable is a separate literal, so it must stay equal to
     * this constant.
     */
    public static final String TABLENAME = "TABLE_PROBLEM_ROUTER";

    /**
     * Properties of entity TableProblemRouter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 22 give both the CREATE TABLE column order and the cursor offsets in
         * readEntity. Bind indices are the ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property TaskName = new Property(2, String.class, "taskName", false, "TASK_NAME");
        public final static Property QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionRoute = new Property(4, String.class, "questionRoute", false, "QUESTION_ROUTE");
        public final static Property SenderId = new Property(5, String.class, "senderId", false, "SENDER_ID");
        public final static Property SenderDate = new Property(6, String.class, "senderDate", false, "SENDER_DATE");
        public final static Property SenderPhone = new Property(7, String.class, "senderPhone", false, "SENDER_PHONE");
        public final static Property AcceptId = new Property(8, String.class, "acceptId", false, "ACCEPT_ID");
        public final static Property AcceptName = new Property(9, String.class, "acceptName", false, "ACCEPT_NAME");
        public final static Property AcceptDate = new Property(10, String.class, "acceptDate", false, "ACCEPT_DATE");
        /**
         * The column name keeps the QUESTION_DESCRITION spelling, and queries through this
         * Property use that name.
         */
        public final static Property QuestionDescrition = new Property(11, String.class, "questionDescrition", false, "QUESTION_DESCRITION");
        public final static Property ParentId = new Property(12, String.class, "parentId", false, "PARENT_ID");
        public final static Property RoomId = new Property(13, String.class, "roomId", false, "ROOM_ID");
        public final static Property CreatorId = new Property(14, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreateDate = new Property(15, String.class, "createDate", false, "CREATE_DATE");
        /**
         * BatchId and UserId are ordinals 16 and 22. Conditions on them read cursor indices offset
         * + 16 and offset + 22.
         */
        public final static Property BatchId = new Property(16, String.class, "batchId", false, "BATCH_ID");
        public final static Property ModifyId = new Property(17, String.class, "modifyId", false, "MODIFY_ID");
        public final static Property ModifyDate = new Property(18, String.class, "modifyDate", false, "MODIFY_DATE");
        public final static Property QuestionImages = new Property(19, String.class, "questionImages", false, "QUESTION_IMAGES");
        public final static Property RecordingUrlList = new Property(20, String.class, "recordingUrlList", false, "RECORDING_URL_LIST");
        public final static Property SenderName = new Property(21, String.class, "senderName", false, "SENDER_NAME");
        /**
         * Highest ordinal, 22, so one entity spans 23 cursor columns starting at offset.
         */
        public final static Property UserId = new Property(22, String.class, "userId", false, "USER_ID");
    }


    public TableProblemRouterDao(DaoConfig config) {
        super(config);
    }
    
    public TableProblemRouterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so running createTable twice does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except ID is nullable TEXT, so a field left null is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_PROBLEM_ROUTER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: taskId
                "\"TASK_NAME\" TEXT," + // 2: taskName
                "\"QUESTION_ID\" TEXT," + // 3: questionId
                "\"QUESTION_ROUTE\" TEXT," + // 4: questionRoute
                "\"SENDER_ID\" TEXT," + // 5: senderId
                "\"SENDER_DATE\" TEXT," + // 6: senderDate
                "\"SENDER_PHONE\" TEXT," + // 7: senderPhone
                "\"ACCEPT_ID\" TEXT," + // 8: acceptId
                "\"ACCEPT_NAME\" TEXT," + // 9: acceptName
                "\"ACCEPT_DATE\" TEXT," + // 10: acceptDate
                "\"QUESTION_DESCRITION\" TEXT," + // 11: questionDescrition
                "\"PARENT_ID\" TEXT," + // 12: parentId
                "\"ROOM_ID\" TEXT," + // 13: roomId
                "\"CREATOR_ID\" TEXT," + // 14: creatorId
                "\"CREATE_DATE\" TEXT," + // 15: createDate
                "\"BATCH_ID\" TEXT," + // 16: batchId
                "\"MODIFY_ID\" TEXT," + // 17: modifyId
                "\"MODIFY_DATE\" TEXT," + // 18: modifyDate
                "\"QUESTION_IMAGES\" TEXT," + // 19: questionImages
                "\"RECORDING_URL_LIST\" TEXT," + // 20: recordingUrlList
                "\"SENDER_NAME\" TEXT," + // 21: senderName
                "\"USER_ID\" TEXT);"); // 22: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_PROBLEM_ROUTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableProblemRouter entity) {
        // Clearing is required because the statement is reused. Without it, any field skipped
        // below for being null would keep the previous entity's value.
        stmt.clearBindings();
 
        // id goes to index 1. A null id stays unbound, and the NOT NULL constraint on ID then
        // rejects the insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(3, taskName);
        }
 
        // Each block below applies one rule: ordinal n binds to index n + 1. Example: questionId
        // at ordinal 3 binds to 4.
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
 
        String questionRoute = entity.getQuestionRoute();
        if (questionRoute != null) {
            stmt.bindString(5, questionRoute);
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(6, senderId);
        }
 
        String senderDate = entity.getSenderDate();
        if (senderDate != null) {
            stmt.bindString(7, senderDate);
        }
 
        // senderPhone, ordinal 7, binds to index 8 as text, so leading zeros or a plus sign are
        // kept.
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(8, senderPhone);
        }
 
        String acceptId = entity.getAcceptId();
        if (acceptId != null) {
            stmt.bindString(9, acceptId);
        }
 
        String acceptName = entity.getAcceptName();
        if (acceptName != null) {
            stmt.bindString(10, acceptName);
        }
 
        String acceptDate = entity.getAcceptDate();
        if (acceptDate != null) {
            stmt.bindString(11, acceptDate);
        }
 
        // questionDescrition, ordinal 11, binds to index 12.
        String questionDescrition = entity.getQuestionDescrition();
        if (questionDescrition != null) {
            stmt.bindString(12, questionDescrition);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(13, parentId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(14, roomId);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(15, creatorId);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(16, createDate);
        }
 
        // batchId, ordinal 16, binds to index 17.
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(17, batchId);
        }
 
        String modifyId = entity.getModifyId();
        if (modifyId != null) {
            stmt.bindString(18, modifyId);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(19, modifyDate);
        }
 
        // questionImages binds at 20 as a single text value, whatever it encodes.
        String questionImages = entity.getQuestionImages();
        if (questionImages != null) {
            stmt.bindString(20, questionImages);
        }
 
        String recordingUrlList = entity.getRecordingUrlList();
        if (recordingUrlList != null) {
            stmt.bindString(21, recordingUrlList);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(22, senderName);
        }
 
        // userId, ordinal 22, takes the last index, 23. Binding it to any other index would put
        // the value in a different column.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(23, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableProblemRouter entity) {
        // Mirrors the DatabaseStatement overload index for index. The base class may call either
        // one, so an edit in one must be made in the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(3, taskName);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
 
        String questionRoute = entity.getQuestionRoute();
        if (questionRoute != null) {
            stmt.bindString(5, questionRoute);
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(6, senderId);
        }
 
        String senderDate = entity.getSenderDate();
        if (senderDate != null) {
            stmt.bindString(7, senderDate);
        }
 
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(8, senderPhone);
        }
 
        String acceptId = entity.getAcceptId();
        if (acceptId != null) {
            stmt.bindString(9, acceptId);
        }
 
        String acceptName = entity.getAcceptName();
        if (acceptName != null) {
            stmt.bindString(10, acceptName);
        }
 
        String acceptDate = entity.getAcceptDate();
        if (acceptDate != null) {
            stmt.bindString(11, acceptDate);
        }
 
        // Index 12 here, the same as in the other overload.
        String questionDescrition = entity.getQuestionDescrition();
        if (questionDescrition != null) {
            stmt.bindString(12, questionDescrition);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(13, parentId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(14, roomId);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(15, creatorId);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(16, createDate);
        }
 
        // batchId at index 17, matching the other overload.
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(17, batchId);
        }
 
        String modifyId = entity.getModifyId();
        if (modifyId != null) {
            stmt.bindString(18, modifyId);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(19, modifyDate);
        }
 
        String questionImages = entity.getQuestionImages();
        if (questionImages != null) {
            stmt.bindString(20, questionImages);
        }
 
        String recordingUrlList = entity.getRecordingUrlList();
        if (recordingUrlList != null) {
            stmt.bindString(21, recordingUrlList);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(22, senderName);
        }
 
        // userId at index 23 again, closing the 23 bindings.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(23, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the ID column at offset + 0 without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableProblemRouter readEntity(Cursor cursor, int offset) {
        // Passes all 23 columns positionally to the full constructor. isNull is checked before
        // getString, so a NULL column becomes a null field.
        TableProblemRouter entity = new TableProblemRouter( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questionRoute
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // senderDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // senderPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // acceptId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // acceptName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // acceptDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // questionDescrition
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // parentId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // roomId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // creatorId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // batchId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // modifyId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // modifyDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // questionImages
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // recordingUrlList
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // senderName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableProblemRouter entity, int offset) {
        // Refills an instance the caller already holds, such as during a refresh, using exactly
        // the offsets of the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionRoute(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSenderDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSenderPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAcceptId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAcceptName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAcceptDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Offset 11 maps to setQuestionDescrition, mirroring bind index 12.
        entity.setQuestionDescrition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setParentId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRoomId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatorId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBatchId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModifyId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setModifyDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQuestionImages(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRecordingUrlList(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSenderName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Offset 22 is the last column read, so the entity uses columns offset to offset + 22.
        entity.setUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableProblemRouter entity, long rowId) {
        // The String id is the key, so the rowId SQLite returns from an insert plays no part.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableProblemRouter entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableProblemRouter entity) {
        // A null id means the base class treats the entity as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class perform updates on this entity type.
        return true;
    }
    
}
