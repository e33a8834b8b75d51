/*
 * greenDAO data-access object that turns TableBatch objects into rows of TABLE_BATCH and back.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * fields into a prepared statement's 1-based parameters, while readKey and the two readEntity
 * methods read 0-based cursor columns starting at a given offset. One ordering ties these
 * together: the property with index n in Properties is column n in createTable, parameter n+1 in
 * bindValues and column offset+n in readEntity. The key is the caller-supplied text id, never the
 * SQLite row id.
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
 * DAO for table "TABLE_BATCH".
*/
public class TableBatchDao extends AbstractDao<TableBatch, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_BATCH";

    /**
     * Properties of entity TableBatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; Id is the only property with it, and its index 0 is
         * the column readKey reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BatchId = new Property(1, String.class, "batchId", false, "BATCH_ID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Begin_time = new Property(4, String.class, "begin_time", false, "BEGIN_TIME");
        public final static Property End_time = new Property(5, String.class, "end_time", false, "END_TIME");
        /**
         * The only property typed int.class, so conditions built on it compare integers, while
         * every other column compares as text.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property ResDays = new Property(7, String.class, "resDays", false, "RES_DAYS");
        public final static Property StatusStr = new Property(8, String.class, "statusStr", false, "STATUS_STR");
        public final static Property ProjectId = new Property(9, String.class, "projectId", false, "PROJECT_ID");
        public final static Property TaskStatus = new Property(10, String.class, "taskStatus", false, "TASK_STATUS");
        public final static Property UserId = new Property(11, String.class, "userId", false, "USER_ID");
        public final static Property QuestionId = new Property(12, String.class, "questionId", false, "QUESTION_ID");
        public final static Property NoFinishNum = new Property(13, String.class, "noFinishNum", false, "NO_FINISH_NUM");
        public final static Property NoInspectNum = new Property(14, String.class, "noInspectNum", false, "NO_INSPECT_NUM");
        public final static Property TotalInspectNum = new Property(15, String.class, "totalInspectNum", false, "TOTAL_INSPECT_NUM");
        public final static Property TotalQuestionNum = new Property(16, String.class, "totalQuestionNum", false, "TOTAL_QUESTION_NUM");
        public final static Property YesFinishNum = new Property(17, String.class, "yesFinishNum", false, "YES_FINISH_NUM");
        /**
         * Index 18 is the last one. A new column needs the next index here, a matching column in
         * createTable, a bind at the next parameter in both bindValues overloads, a read at that
         * offset in both readEntity methods, and a TableBatch constructor parameter at the same
         * position.
         */
        public final static Property YesInspectNum = new Property(18, String.class, "yesInspectNum", false, "YES_INSPECT_NUM");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public TableBatchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to the base class along with the config.
     */
    public TableBatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing; with false,
        // the SQL fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an insert with a null id fails, and STATUS is NOT
        // NULL to match the primitive int; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BATCH\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BATCH_ID\" TEXT," + // 1: batchId
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"BEGIN_TIME\" TEXT," + // 4: begin_time
                "\"END_TIME\" TEXT," + // 5: end_time
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"RES_DAYS\" TEXT," + // 7: resDays
                "\"STATUS_STR\" TEXT," + // 8: statusStr
                "\"PROJECT_ID\" TEXT," + // 9: projectId
                "\"TASK_STATUS\" TEXT," + // 10: taskStatus
                "\"USER_ID\" TEXT," + // 11: userId
                "\"QUESTION_ID\" TEXT," + // 12: questionId
                "\"NO_FINISH_NUM\" TEXT," + // 13: noFinishNum
                "\"NO_INSPECT_NUM\" TEXT," + // 14: noInspectNum
                "\"TOTAL_INSPECT_NUM\" TEXT," + // 15: totalInspectNum
                "\"TOTAL_QUESTION_NUM\" TEXT," + // 16: totalQuestionNum
                "\"YES_FINISH_NUM\" TEXT," + // 17: yesFinishNum
                "\"YES_INSPECT_NUM\" TEXT);"); // 18: yesInspectNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BATCH\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 19 in column order for insert and update statements.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBatch entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's values in parameters skipped for null fields. For example, an entity with a
        // null name bound after one named "A" would still carry "A" in parameter 4.
        stmt.clearBindings();
 
        // A null field is left unbound, which SQLite treats as NULL; for id that breaks the NOT
        // NULL constraint.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String begin_time = entity.getBegin_time();
        if (begin_time != null) {
            stmt.bindString(5, begin_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(6, end_time);
        }
        // Bound unconditionally because a primitive int cannot be null.
        stmt.bindLong(7, entity.getStatus());
 
        String resDays = entity.getResDays();
        if (resDays != null) {
            stmt.bindString(8, resDays);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(9, statusStr);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(10, projectId);
        }
 
        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(11, taskStatus);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(13, questionId);
        }
 
        String noFinishNum = entity.getNoFinishNum();
        if (noFinishNum != null) {
            stmt.bindString(14, noFinishNum);
        }
 
        String noInspectNum = entity.getNoInspectNum();
        if (noInspectNum != null) {
            stmt.bindString(15, noInspectNum);
        }
 
        String totalInspectNum = entity.getTotalInspectNum();
        if (totalInspectNum != null) {
            stmt.bindString(16, totalInspectNum);
        }
 
        String totalQuestionNum = entity.getTotalQuestionNum();
        if (totalQuestionNum != null) {
            stmt.bindString(17, totalQuestionNum);
        }
 
        String yesFinishNum = entity.getYesFinishNum();
        if (yesFinishNum != null) {
            stmt.bindString(18, yesFinishNum);
        }
 
        String yesInspectNum = entity.getYesInspectNum();
        if (yesInspectNum != null) {
            stmt.bindString(19, yesInspectNum);
        }
    }

    /**
     * Same steps as the DatabaseStatement overload, for the platform's SQLiteStatement. Change the
     * two together so both paths bind the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBatch entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String begin_time = entity.getBegin_time();
        if (begin_time != null) {
            stmt.bindString(5, begin_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(6, end_time);
        }
        // As in the other overload, status always gets a value at parameter 7.
        stmt.bindLong(7, entity.getStatus());
 
        String resDays = entity.getResDays();
        if (resDays != null) {
            stmt.bindString(8, resDays);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(9, statusStr);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(10, projectId);
        }
 
        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(11, taskStatus);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(13, questionId);
        }
 
        String noFinishNum = entity.getNoFinishNum();
        if (noFinishNum != null) {
            stmt.bindString(14, noFinishNum);
        }
 
        String noInspectNum = entity.getNoInspectNum();
        if (noInspectNum != null) {
            stmt.bindString(15, noInspectNum);
        }
 
        String totalInspectNum = entity.getTotalInspectNum();
        if (totalInspectNum != null) {
            stmt.bindString(16, totalInspectNum);
        }
 
        String totalQuestionNum = entity.getTotalQuestionNum();
        if (totalQuestionNum != null) {
            stmt.bindString(17, totalQuestionNum);
        }
 
        String yesFinishNum = entity.getYesFinishNum();
        if (yesFinishNum != null) {
            stmt.bindString(18, yesFinishNum);
        }
 
        String yesInspectNum = entity.getYesInspectNum();
        if (yesInspectNum != null) {
            stmt.bindString(19, yesInspectNum);
        }
    }

    /**
     * Offset is where this entity's columns start in the cursor row, so the same code works when
     * they follow other columns; the key is the column at offset + 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new TableBatch by passing each column to the constructor by position. Each text
     * column is checked with isNull so that an SQL NULL becomes a Java null.
     */
    @Override
    public TableBatch readEntity(Cursor cursor, int offset) {
        TableBatch entity = new TableBatch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // batchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // begin_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // end_time
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // resDays
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // statusStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // projectId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // taskStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // questionId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // noFinishNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // noInspectNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // totalInspectNum
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // totalQuestionNum
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // yesFinishNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // yesInspectNum
        );
        // For example, with offset 0 the status comes from column 6 and is read with getInt, with
        // no null check, because the column is NOT NULL.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, id included, instead of
     * allocating a new one; the offsets match the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, TableBatch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBatchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBegin_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Status is the only field read without an isNull check, relying on its NOT NULL column.
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setResDays(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatusStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProjectId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuestionId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNoFinishNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNoInspectNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotalInspectNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotalQuestionNum(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setYesFinishNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setYesInspectNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * The rowId SQLite reports after insert is ignored; the key stays the text id the entity
     * already carried.
     */
    @Override
    protected final String updateKeyAfterInsert(TableBatch entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(TableBatch entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity and throws NullPointerException on null. A
     * false result means the entity has no id yet and cannot be inserted under the NOT NULL key.
     */
    @Override
    public boolean hasKey(TableBatch entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update and other operations that change existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
