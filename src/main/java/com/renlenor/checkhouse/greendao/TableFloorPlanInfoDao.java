/*
 * Maps TableFloorPlanInfo objects to the three-column TEXT table TABLE_FLOOR_PLAN_INFO through
 * greenDAO's AbstractDao, with the string id as primary key. bindValues copies id, imgId and
 * roomTypeName into parameters 1, 2 and 3. readKey and both readEntity methods read the same three
 * values from columns offset, offset + 1 and offset + 2. The ordinals in Properties define this
 * shared order, which the DDL and every read and bind method must follow.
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
 * DAO for table "TABLE_FLOOR_PLAN_INFO".
*/
public class TableFloorPlanInfoDao extends AbstractDao<TableFloorPlanInfo, String> {

    /**
     * Unquoted name; createTable and dropTable use the same identifier in quotes.
     */
    public static final String TABLENAME = "TABLE_FLOOR_PLAN_INFO";

    /**
     * Properties of entity TableFloorPlanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, at ordinal 0 and flagged true, is the key column and is read at offset + 0.
         * RoomTypeName, at ordinal 2, is read at offset + 2 and bound at parameter 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ImgId = new Property(1, String.class, "imgId", false, "IMG_ID");
        public final static Property RoomTypeName = new Property(2, String.class, "roomTypeName", false, "ROOM_TYPE_NAME");
    }


    public TableFloorPlanInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TableFloorPlanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call a no-op instead of an SQL error when the table is
        // already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserts need a non-null id; IMG_ID and
        // ROOM_TYPE_NAME accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_FLOOR_PLAN_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMG_ID\" TEXT," + // 1: imgId
                "\"ROOM_TYPE_NAME\" TEXT);"); // 2: roomTypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_FLOOR_PLAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableFloorPlanInfo entity) {
        // Clearing first stops a reused statement from keeping an earlier entity's imgId or
        // roomTypeName when the current value is null.
        stmt.clearBindings();
 
        // Parameters are 1-based, so the id at ordinal 0 binds to index 1; a null id is left
        // unbound and so arrives as NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imgId = entity.getImgId();
        if (imgId != null) {
            stmt.bindString(2, imgId);
        }
 
        String roomTypeName = entity.getRoomTypeName();
        if (roomTypeName != null) {
            stmt.bindString(3, roomTypeName);
        }
    }

    /**
     * Same three binds for a raw Android SQLiteStatement; keep it in step with the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableFloorPlanInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imgId = entity.getImgId();
        if (imgId != null) {
            stmt.bindString(2, imgId);
        }
 
        String roomTypeName = entity.getRoomTypeName();
        if (roomTypeName != null) {
            stmt.bindString(3, roomTypeName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableFloorPlanInfo readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, so with offset 4 the id,
        // imgId and roomTypeName come from columns 4, 5 and 6. NULL columns become Java null.
        TableFloorPlanInfo entity = new TableFloorPlanInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // roomTypeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableFloorPlanInfo entity, int offset) {
        // Overwrites all three fields of an existing instance, including with null, so it mirrors
        // the current row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableFloorPlanInfo entity, long rowId) {
        // rowId is not used, because the key is the caller-supplied string id.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableFloorPlanInfo entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableFloorPlanInfo entity) {
        // Needs a non-null entity; only a non-null id counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class update stored rows of this type.
        return true;
    }
    
}
