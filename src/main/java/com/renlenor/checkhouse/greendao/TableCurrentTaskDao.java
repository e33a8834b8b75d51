/*
 * Stores TableCurrentTask objects in TABLE_CURRENT_TASK through greenDAO's AbstractDao, keyed by a
 * caller-supplied String id. All eleven fields are TEXT columns: Properties numbers them 0 to 10,
 * and createTable declares them in that order. The two bindValues overloads write them as
 * parameters 1 to 11, and readKey and both readEntity methods read them from consecutive cursor
 * columns starting at an offset. Because every step relies on the same positions, a new column
 * must be added to the schema string, Properties, both binders and both readers at the same index.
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
 * DAO for table "TABLE_CURRENT_TASK".
*/
public class TableCurrentTaskDao extends AbstractDao<TableCurrentTask, String> {

    public static final String TABLENAME = "TABLE_CURRENT_TASK";

    /**
     * Properties of entity TableCurrentTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key. Each ordinal plus one is its bind
         * parameter; for example, Status at ordinal 5 binds as parameter 6, and UserId at ordinal
         * 10 binds as parameter 11.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CategoryName = new Property(2, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property RoomName = new Property(3, String.class, "roomName", false, "ROOM_NAME");
        public final static Property CreateName = new Property(4, String.class, "createName", false, "CREATE_NAME");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property PartName = new Property(6, String.class, "partName", false, "PART_NAME");
        public final static Property PkRoomPartId = new Property(7, String.class, "pkRoomPartId", false, "PK_ROOM_PART_ID");
        public final static Property BatchId = new Property(8, String.class, "batchId", false, "BATCH_ID");
        public final static Property RoomId = new Property(9, String.class, "roomId", false, "ROOM_ID");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    }


    public TableCurrentTaskDao(DaoConfig config) {
        super(config);
    }
    
    public TableCurrentTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated setup on an existing table is a no-op; with false, it
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Eleven columns, all TEXT. Only ID is constrained, as a NOT NULL primary key supplied by
        // the caller rather than taken from the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_CURRENT_TASK\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"CATEGORY_NAME\" TEXT," + // 2: categoryName
                "\"ROOM_NAME\" TEXT," + // 3: roomName
                "\"CREATE_NAME\" TEXT," + // 4: createName
                "\"STATUS\" TEXT," + // 5: status
                "\"PART_NAME\" TEXT," + // 6: partName
                "\"PK_ROOM_PART_ID\" TEXT," + // 7: pkRoomPartId
                "\"BATCH_ID\" TEXT," + // 8: batchId
                "\"ROOM_ID\" TEXT," + // 9: roomId
                "\"USER_ID\" TEXT);"); // 10: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS prefix keeps a drop of a missing table from throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CURRENT_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableCurrentTask entity) {
        // Clearing first matters because the statement is reused. Any field that is null in this
        // entity is skipped below, and it must become NULL rather than keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert violates the NOT NULL primary key and fails.
            stmt.bindString(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(4, roomName);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(5, createName);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            // For example, status "1" with partName null binds "1" as parameter 6 and leaves
            // parameter 7 as NULL.
            stmt.bindString(6, status);
        }
 
        String partName = entity.getPartName();
        if (partName != null) {
            stmt.bindString(7, partName);
        }
 
        String pkRoomPartId = entity.getPkRoomPartId();
        if (pkRoomPartId != null) {
            stmt.bindString(8, pkRoomPartId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(9, batchId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(10, roomId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            // The last parameter, 11, corresponds to ordinal 10 in Properties.
            stmt.bindString(11, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableCurrentTask entity) {
        // Same logic as the DatabaseStatement overload, for a raw SQLiteStatement. Keep the two in
        // step when a column changes.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(4, roomName);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(5, createName);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String partName = entity.getPartName();
        if (partName != null) {
            stmt.bindString(7, partName);
        }
 
        String pkRoomPartId = entity.getPkRoomPartId();
        if (pkRoomPartId != null) {
            stmt.bindString(8, pkRoomPartId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(9, batchId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(10, roomId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. offset is non-zero when the
        // cursor holds other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableCurrentTask readEntity(Cursor cursor, int offset) {
        // Builds a new object from consecutive columns; a NULL column yields a null field. With
        // offset 2, id comes from column 2, status from column 7 and userId from column 12.
        TableCurrentTask entity = new TableCurrentTask( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roomName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // partName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pkRoomPartId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // batchId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // roomId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableCurrentTask entity, int offset) {
        // Refills an existing instance in place. Every setter runs, so a NULL column clears a
        // field that was set before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPartName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPkRoomPartId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatchId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRoomId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableCurrentTask entity, long rowId) {
        // The text id set by the caller is the key, so rowId is ignored and the entity keeps its
        // id after insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableCurrentTask entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableCurrentTask entity) {
        // entity must be non-null here. An empty-string id still counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform updates for this entity type.
        return true;
    }
    
}
