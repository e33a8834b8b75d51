/*
 * greenDAO data-access object for TableBatchOperate rows in TABLE_BATCH_OPERATE, with seven text
 * columns and no integer. Properties indices 0 to 6 give the column order in createTable, the bind
 * parameters 1 to 7 and the cursor offsets in readEntity. The key is the id the caller supplies.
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
 * DAO for table "TABLE_BATCH_OPERATE".
*/
public class TableBatchOperateDao extends AbstractDao<TableBatchOperate, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_BATCH_OPERATE";

    /**
     * Properties of entity TableBatchOperate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag, and its index 0 is the column readKey reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BatchId = new Property(1, String.class, "batchId", false, "BATCH_ID");
        public final static Property BatchStatus = new Property(2, String.class, "batchStatus", false, "BATCH_STATUS");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property BatchName = new Property(5, String.class, "batchName", false, "BATCH_NAME");
        /**
         * Last index. A new column needs index 7 here, plus matching changes in createTable, both
         * bindValues overloads, both readEntity methods and the TableBatchOperate constructor.
         */
        public final static Property TaskStatus = new Property(6, String.class, "taskStatus", false, "TASK_STATUS");
    }


    public TableBatchOperateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class together with the config.
     */
    public TableBatchOperateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; every other column, the status columns included, accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BATCH_OPERATE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BATCH_ID\" TEXT," + // 1: batchId
                "\"BATCH_STATUS\" TEXT," + // 2: batchStatus
                "\"CREATE_TIME\" TEXT," + // 3: createTime
                "\"USER_ID\" TEXT," + // 4: userId
                "\"BATCH_NAME\" TEXT," + // 5: batchName
                "\"TASK_STATUS\" TEXT);"); // 6: taskStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BATCH_OPERATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBatchOperate entity) {
        // Clearing stops a reused statement from keeping the previous entity's value in a
        // parameter skipped for a null field, such as an old batchStatus left in parameter 3.
        stmt.clearBindings();
 
        // A null id stays unbound and so NULL, which the primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String batchStatus = entity.getBatchStatus();
        if (batchStatus != null) {
            stmt.bindString(3, batchStatus);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(6, batchName);
        }
 
        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(7, taskStatus);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for SQLiteStatement; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBatchOperate entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String batchStatus = entity.getBatchStatus();
        if (batchStatus != null) {
            stmt.bindString(3, batchStatus);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(6, batchName);
        }
 
        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(7, taskStatus);
        }
    }

    /**
     * The key is this entity's first column, at offset + 0 in the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Each column is checked with isNull so that NULL becomes null, then passed by position; with
     * offset 0, for example, batchStatus comes from column 2.
     */
    @Override
    public TableBatchOperate readEntity(Cursor cursor, int offset) {
        TableBatchOperate entity = new TableBatchOperate( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // batchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // batchName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // taskStatus
        );
        return entity;
    }
     
    /**
     * Refills an existing instance, overwriting all seven fields, id included.
     */
    @Override
    public void readEntity(Cursor cursor, TableBatchOperate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBatchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBatchName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Ignores the SQLite rowId; the key is the id set before insert.
     */
    @Override
    protected final String updateKeyAfterInsert(TableBatchOperate entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity gives a null key.
     */
    @Override
    public String getKey(TableBatchOperate entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException for a null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(TableBatchOperate entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update operations on this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
