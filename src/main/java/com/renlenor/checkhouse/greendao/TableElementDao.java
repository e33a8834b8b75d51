/*
 * Maps TableElement objects to the six-column TEXT table TABLE_ELEMENT on top of greenDAO's
 * AbstractDao, keyed by the string id. createTable and dropTable issue the DDL. bindValues writes
 * an entity's fields into statement parameters 1 to 6, and readKey and the readEntity methods turn
 * a cursor row back into objects starting at a given column offset. All of these share one column
 * order, fixed by the ordinals in Properties. Adding or moving a field therefore means changing
 * the DDL, both bindValues overloads, both readEntity methods and Properties together.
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
 * DAO for table "TABLE_ELEMENT".
*/
public class TableElementDao extends AbstractDao<TableElement, String> {

    /**
     * Unquoted table name; createTable and dropTable spell the same name quoted, so all three must
     * change together.
     */
    public static final String TABLENAME = "TABLE_ELEMENT";

    /**
     * Properties of entity TableElement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's cursor offset and, plus one, its bind index; the true flag
         * marks the primary key. Later properties follow the same rule, so UserId at ordinal 5 is
         * read from offset + 5 and bound at index 6.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BuildingId = new Property(1, String.class, "buildingId", false, "BUILDING_ID");
        public final static Property Apartment = new Property(2, String.class, "apartment", false, "APARTMENT");
        public final static Property ApartmentId = new Property(3, String.class, "apartmentId", false, "APARTMENT_ID");
        public final static Property BatchId = new Property(4, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
    }


    public TableElementDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes straight to AbstractDao; unlike the single-argument form, it also hands the
     * DaoSession to the base class.
     */
    public TableElementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity needs a non-null id to be inserted; the
        // other five columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ELEMENT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BUILDING_ID\" TEXT," + // 1: buildingId
                "\"APARTMENT\" TEXT," + // 2: apartment
                "\"APARTMENT_ID\" TEXT," + // 3: apartmentId
                "\"BATCH_ID\" TEXT," + // 4: batchId
                "\"USER_ID\" TEXT);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error; with it, the
        // missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ELEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableElement entity) {
        // The statement may be reused across entities. Clearing first makes a field that is null
        // now bind as NULL rather than keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // SQLite parameters start at 1, so ordinal n binds at n + 1. A null id leaves parameter 1
        // NULL, which the NOT NULL key column rejects.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(2, buildingId);
        }
 
        String apartment = entity.getApartment();
        if (apartment != null) {
            stmt.bindString(3, apartment);
        }
 
        String apartmentId = entity.getApartmentId();
        if (apartmentId != null) {
            stmt.bindString(4, apartmentId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(5, batchId);
        }
 
        // userId, ordinal 5, is the last of the six parameters and binds at 6.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * must stay identical, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableElement entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(2, buildingId);
        }
 
        String apartment = entity.getApartment();
        if (apartment != null) {
            stmt.bindString(3, apartment);
        }
 
        String apartmentId = entity.getApartmentId();
        if (apartmentId != null) {
            stmt.bindString(4, apartmentId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(5, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; SQL NULL comes back as Java null instead of going through
        // getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableElement readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 0, id is
        // column 0 and userId is column 5; a row with six other columns ahead of these would use
        // offset 6 and read id from column 6. Each value is null-checked so SQL NULL becomes Java
        // null.
        TableElement entity = new TableElement( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // buildingId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apartment
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // apartmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableElement entity, int offset) {
        // Overwrites every field of an existing instance, setting null where a column is NULL, so
        // none of the old values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBuildingId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApartment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApartmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBatchId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableElement entity, long rowId) {
        // The SQLite rowId is ignored because the key is the entity's own string id, which is
        // returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableElement entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableElement entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored entities of this type.
        return true;
    }
    
}
