/*
 * Maps TableFloorPlan objects to the three-column TEXT table TABLE_FLOOR_PLAN on top of greenDAO's
 * AbstractDao, keyed by the string id. Writes go through bindValues, which fills parameters 1 to 3
 * from id, path and image. Reads go through readKey and the readEntity methods, which take columns
 * offset to offset + 2 in the same order. Properties fixes this order, so the DDL, both bindValues
 * overloads and both readEntity methods must change together.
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
 * DAO for table "TABLE_FLOOR_PLAN".
*/
public class TableFloorPlanDao extends AbstractDao<TableFloorPlan, String> {

    /**
     * Unquoted form of the table name that createTable and dropTable spell quoted.
     */
    public static final String TABLENAME = "TABLE_FLOOR_PLAN";

    /**
     * Properties of entity TableFloorPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset and the bind index minus one: Image, at ordinal
         * 2, is read from offset + 2 and bound at 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
    }


    public TableFloorPlanDao(DaoConfig config) {
        super(config);
    }
    
    public TableFloorPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run on a database that already has the table without an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL, so a floor plan without an id cannot be inserted; PATH and IMAGE
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_FLOOR_PLAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"IMAGE\" TEXT);"); // 2: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_FLOOR_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableFloorPlan entity) {
        // Clears earlier bindings so a null path or image is written as NULL rather than keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableFloorPlan entity) {
        // Must mirror the DatabaseStatement overload exactly; this form serves a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableFloorPlan readEntity(Cursor cursor, int offset) {
        // With offset 0, id, path and image come from columns 0, 1 and 2. SQL NULL is mapped to
        // Java null before the constructor sees it.
        TableFloorPlan entity = new TableFloorPlan( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableFloorPlan entity, int offset) {
        // Refreshes an existing instance in place, overwriting all three fields, with null where a
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableFloorPlan entity, long rowId) {
        // rowId is ignored; the key is the entity's own string id, returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableFloorPlan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableFloorPlan entity) {
        // entity must be non-null here, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
