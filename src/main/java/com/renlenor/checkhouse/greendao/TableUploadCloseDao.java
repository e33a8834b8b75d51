/*
 * Maps TableUploadClose objects to the TABLE_UPLOAD_CLOSE table for greenDAO's AbstractDao, with
 * the caller-set text ID as primary key and four more TEXT columns. createTable and dropTable
 * issue the DDL. The base class fills insert and update statements through the two bindValues
 * overloads and rebuilds objects through readEntity and readKey. For every field, Properties
 * ordinal n, bind index n + 1 and cursor column offset + n must refer to the same column.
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
 * DAO for table "TABLE_UPLOAD_CLOSE".
*/
public class TableUploadCloseDao extends AbstractDao<TableUploadClose, String> {

    public static final String TABLENAME = "TABLE_UPLOAD_CLOSE";

    /**
     * Properties of entity TableUploadClose.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; its String type matches the DAO's key type
         * parameter.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static Property BatchId = new Property(2, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        /**
         * CreateTime is a TEXT column, so ordering by it compares strings, not numbers.
         */
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }


    public TableUploadCloseDao(DaoConfig config) {
        super(config);
    }
    
    public TableUploadCloseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes the numbering used below: USER_ID, for example, is column 3, bound at
        // index 4 and read at offset + 3.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_UPLOAD_CLOSE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ROOM_ID\" TEXT," + // 1: roomId
                "\"BATCH_ID\" TEXT," + // 2: batchId
                "\"USER_ID\" TEXT," + // 3: userId
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_UPLOAD_CLOSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableUploadClose entity) {
        // Clearing the reused statement lets a null field stay unbound, which SQLite stores as
        // NULL, instead of carrying over the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays NULL, and the NOT NULL primary key then rejects the insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableUploadClose entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement type; any column
        // change must be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableUploadClose readEntity(Cursor cursor, int offset) {
        // Arguments are positional and all String, so their order must match both the columns and
        // the TableUploadClose constructor; isNull keeps NULL as Java null.
        TableUploadClose entity = new TableUploadClose( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableUploadClose entity, int offset) {
        // Refreshes an existing object in place, writing null where a column is NULL, so no
        // earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableUploadClose entity, long rowId) {
        // The key is the text id, not the rowid, so rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableUploadClose entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableUploadClose entity) {
        // Requires a non-null entity; true when its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change rows through update calls, not only insert or
        // delete them.
        return true;
    }
    
}
