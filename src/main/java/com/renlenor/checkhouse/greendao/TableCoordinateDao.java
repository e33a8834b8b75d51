/*
 * Persists TableCoordinate objects in TABLE_COORDINATE through greenDAO's AbstractDao, keyed by a
 * String id the caller supplies. Properties assigns ordinals 0 to 6, and createTable lays the
 * columns out in that order. Both bindValues overloads write the fields as parameters 1 to 7, and
 * readKey and the two readEntity methods read them back starting at a cursor offset. Adding or
 * reordering a column means changing the schema string, Properties, both binders and both readers
 * together, because each relies on the same positions.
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
 * DAO for table "TABLE_COORDINATE".
*/
public class TableCoordinateDao extends AbstractDao<TableCoordinate, String> {

    public static final String TABLENAME = "TABLE_COORDINATE";

    /**
     * Properties of entity TableCoordinate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id carries the primary-key flag; the other six are plain columns. The bind parameter is
         * the ordinal plus one, and the cursor column is offset plus ordinal; for example, IndexX
         * is ordinal 4, parameter 5, column offset+4.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PkPositionId = new Property(1, String.class, "pkPositionId", false, "PK_POSITION_ID");
        public final static Property PkHouseTypeId = new Property(2, String.class, "pkHouseTypeId", false, "PK_HOUSE_TYPE_ID");
        public final static Property PositionName = new Property(3, String.class, "positionName", false, "POSITION_NAME");
        public final static Property IndexX = new Property(4, String.class, "indexX", false, "INDEX_X");
        public final static Property IndexY = new Property(5, String.class, "indexY", false, "INDEX_Y");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
    }


    public TableCoordinateDao(DaoConfig config) {
        super(config);
    }
    
    public TableCoordinateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the "IF NOT EXISTS " prefix varies. With it, setup can run on a database that
        // already holds the table without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX_X and INDEX_Y are TEXT columns too, matching the String fields. Only the key
        // column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_COORDINATE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PK_POSITION_ID\" TEXT," + // 1: pkPositionId
                "\"PK_HOUSE_TYPE_ID\" TEXT," + // 2: pkHouseTypeId
                "\"POSITION_NAME\" TEXT," + // 3: positionName
                "\"INDEX_X\" TEXT," + // 4: indexX
                "\"INDEX_Y\" TEXT," + // 5: indexY
                "\"USER_ID\" TEXT);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist throws an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_COORDINATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableCoordinate entity) {
        // The statement may still carry values from the last entity bound. Clearing resets every
        // parameter to NULL, so a skipped null field is stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Skipped when null, which leaves the NOT NULL key unbound and makes the insert fail.
            stmt.bindString(1, id);
        }
 
        String pkPositionId = entity.getPkPositionId();
        if (pkPositionId != null) {
            stmt.bindString(2, pkPositionId);
        }
 
        String pkHouseTypeId = entity.getPkHouseTypeId();
        if (pkHouseTypeId != null) {
            stmt.bindString(3, pkHouseTypeId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(4, positionName);
        }
 
        String indexX = entity.getIndexX();
        if (indexX != null) {
            // For example, an entity with indexX "12" and indexY null binds "12" as parameter 5
            // and leaves parameter 6 as NULL.
            stmt.bindString(5, indexX);
        }
 
        String indexY = entity.getIndexY();
        if (indexY != null) {
            stmt.bindString(6, indexY);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableCoordinate entity) {
        // Mirrors the DatabaseStatement version for a plain SQLiteStatement. The parameter numbers
        // must stay identical in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkPositionId = entity.getPkPositionId();
        if (pkPositionId != null) {
            stmt.bindString(2, pkPositionId);
        }
 
        String pkHouseTypeId = entity.getPkHouseTypeId();
        if (pkHouseTypeId != null) {
            stmt.bindString(3, pkHouseTypeId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(4, positionName);
        }
 
        String indexX = entity.getIndexX();
        if (indexX != null) {
            stmt.bindString(5, indexX);
        }
 
        String indexY = entity.getIndexY();
        if (indexY != null) {
            stmt.bindString(6, indexY);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, which is the first of this entity's columns at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableCoordinate readEntity(Cursor cursor, int offset) {
        // Builds a new object through the positional constructor. A NULL column becomes a null
        // field, never an empty string. With offset 0, id is column 0 and userId is column 6.
        TableCoordinate entity = new TableCoordinate( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkPositionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkHouseTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // positionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // indexX
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // indexY
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableCoordinate entity, int offset) {
        // Writes all seven fields into the given instance, nulls included, so the instance ends up
        // matching the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkPositionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkHouseTypeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPositionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndexX(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIndexY(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableCoordinate entity, long rowId) {
        // rowId is unused because the key is the text id already on the entity, which insert does
        // not change.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableCoordinate entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableCoordinate entity) {
        // Throws NullPointerException for a null entity, unlike getKey. Any non-null id, even an
        // empty one, counts as present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
