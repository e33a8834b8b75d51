/*
 * Maps TableBuilding objects to rows of the TABLE_BUILDING SQLite table through greenDAO's
 * AbstractDao, using the String id as primary key. Properties fixes each field's ordinal and
 * column name, and createTable and dropTable manage the schema. The bindValues overloads write an
 * entity's five fields into a statement, and readKey and the two readEntity methods read them back
 * from a cursor. Position is the shared contract: ordinal n is bound as parameter n+1 and read
 * from cursor column offset+n, so the schema string, Properties, binding and reading must all
 * change together.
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
 * DAO for table "TABLE_BUILDING".
*/
public class TableBuildingDao extends AbstractDao<TableBuilding, String> {

    public static final String TABLENAME = "TABLE_BUILDING";

    /**
     * Properties of entity TableBuilding.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag. Ordinals 0 to 4 must match the column order in
         * createTable; for example, BatchId at ordinal 2 is bound as parameter 3 and read at
         * offset+2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BuildingName = new Property(1, String.class, "buildingName", false, "BUILDING_NAME");
        public final static Property BatchId = new Property(2, String.class, "batchId", false, "BATCH_ID");
        public final static Property BuildingId = new Property(3, String.class, "buildingId", false, "BUILDING_ID");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
    }


    public TableBuildingDao(DaoConfig config) {
        super(config);
    }
    
    public TableBuildingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes "CREATE TABLE IF NOT EXISTS", so running
        // it against a database that already has the table does nothing. When it is false, a
        // second call throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so the caller supplies the key rather than SQLite
        // assigning it from the rowid. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BUILDING\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BUILDING_NAME\" TEXT," + // 1: buildingName
                "\"BATCH_ID\" TEXT," + // 2: batchId
                "\"BUILDING_ID\" TEXT," + // 3: buildingId
                "\"USER_ID\" TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BUILDING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBuilding entity) {
        // The statement is reused, so it is cleared first. A field that is null now is skipped
        // below; without the clear, that parameter would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so it inserts as NULL and the NOT NULL primary key
            // rejects the row. The id must be set before insert.
            stmt.bindString(1, id);
        }
 
        String buildingName = entity.getBuildingName();
        if (buildingName != null) {
            stmt.bindString(2, buildingName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(4, buildingId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBuilding entity) {
        // This overload does the same binding for a raw Android SQLiteStatement. Both overloads
        // must use the same parameter numbers.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String buildingName = entity.getBuildingName();
        if (buildingName != null) {
            stmt.bindString(2, buildingName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(4, buildingId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. It is non-zero when the
        // query returns other columns first, and the key is the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableBuilding readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in column order. With offset 3, id comes from column 3
        // and userId from column 7. A NULL column gives a null field, not an empty string.
        TableBuilding entity = new TableBuilding( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // buildingName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // buildingId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableBuilding entity, int offset) {
        // Overwrites every field of an existing instance from the row, nulls included, so no stale
        // value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBuildingName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuildingId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableBuilding entity, long rowId) {
        // The key is the caller-set text id, not the SQLite rowid, so rowId is ignored and the
        // entity is left unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableBuilding entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableBuilding entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null. An
        // empty-string id still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
