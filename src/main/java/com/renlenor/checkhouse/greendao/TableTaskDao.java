/*
 * Maps TableTask objects to the TABLE_TASK table for greenDAO's AbstractDao, keyed by the String
 * id in column ID. bindValues fills parameters 1 to 3 (id, batchId, userId), and readEntity takes
 * columns offset+0 to offset+2. The Properties ordinals, the CREATE TABLE columns and these
 * indexes must stay aligned.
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
 * DAO for table "TABLE_TASK".
*/
public class TableTaskDao extends AbstractDao<TableTask, String> {

    public static final String TABLENAME = "TABLE_TASK";

    /**
     * Properties of entity TableTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, with ordinal 0 and the true flag, is the primary key. BatchId and UserId are plain
         * columns at ordinals 1 and 2, bound at 2 and 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BatchId = new Property(1, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
    }


    public TableTaskDao(DaoConfig config) {
        super(config);
    }
    
    public TableTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id cannot be inserted, and a
        // plain insert of an existing id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TASK\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BATCH_ID\" TEXT," + // 1: batchId
                "\"USER_ID\" TEXT);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTask entity) {
        // Bindings are cleared first because statements are reused. A null batchId, for example,
        // is skipped and stays NULL instead of keeping the last row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    /**
     * Same bindings for the Android SQLiteStatement, and both overloads must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTask entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(2, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and it is null if that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableTask readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0, batchId from 1 and userId from 2, and NULL cells
        // become null.
        TableTask entity = new TableTask( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // batchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableTask entity, int offset) {
        // Overwrites all three fields of the given instance, id included, so NULL cells clear
        // them.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBatchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableTask entity, long rowId) {
        // The rowId is ignored because the key is the caller-set TEXT id, not SQLite's row id.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableTask entity) {
        // Null-safe, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableTask entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update rows of this table, matched by ID.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
