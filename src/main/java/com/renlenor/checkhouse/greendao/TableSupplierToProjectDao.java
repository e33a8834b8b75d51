/*
 * Maps TableSupplierToProject objects to the keyless TABLE_SUPPLIER_TO_PROJECT table for
 * greenDAO's AbstractDao, with Void as the key type. bindValues fills parameters 1 to 10 in
 * Properties ordinal order, and readEntity takes columns offset+0 to offset+9, so these orderings
 * and the CREATE TABLE column list must change together. The key hooks readKey, getKey and
 * updateKeyAfterInsert yield null and hasKey yields false, so rows are reached only through
 * queries on the Properties columns, never by key.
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
 * DAO for table "TABLE_SUPPLIER_TO_PROJECT".
*/
public class TableSupplierToProjectDao extends AbstractDao<TableSupplierToProject, Void> {

    /**
     * This string appears again in the createTable and dropTable SQL, so renaming it in one place
     * alone leaves them pointing at different tables.
     */
    public static final String TABLENAME = "TABLE_SUPPLIER_TO_PROJECT";

    /**
     * Properties of entity TableSupplierToProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All ten properties carry false as the primary-key flag. Ordinal n is cursor column
         * offset+n and bind index n+1; for example, UserId has ordinal 9 and binds at 10.
         */
        public final static Property PkBuilding = new Property(0, String.class, "pkBuilding", false, "PK_BUILDING");
        public final static Property PkApartment = new Property(1, String.class, "pkApartment", false, "PK_APARTMENT");
        public final static Property PkFloor = new Property(2, String.class, "pkFloor", false, "PK_FLOOR");
        public final static Property PkGroup = new Property(3, String.class, "pkGroup", false, "PK_GROUP");
        public final static Property PkProject = new Property(4, String.class, "pkProject", false, "PK_PROJECT");
        public final static Property PkSupplier = new Property(5, String.class, "pkSupplier", false, "PK_SUPPLIER");
        public final static Property PkProvider = new Property(6, String.class, "pkProvider", false, "PK_PROVIDER");
        public final static Property PkStage = new Property(7, String.class, "pkStage", false, "PK_STAGE");
        public final static Property BatchId = new Property(8, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
    }


    public TableSupplierToProjectDao(DaoConfig config) {
        super(config);
    }
    
    public TableSupplierToProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, which does nothing on
        // an existing table. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has PRIMARY KEY, NOT NULL or UNIQUE, so any row is accepted, including an
        // all-NULL row or an exact duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_SUPPLIER_TO_PROJECT\" (" + //
                "\"PK_BUILDING\" TEXT," + // 0: pkBuilding
                "\"PK_APARTMENT\" TEXT," + // 1: pkApartment
                "\"PK_FLOOR\" TEXT," + // 2: pkFloor
                "\"PK_GROUP\" TEXT," + // 3: pkGroup
                "\"PK_PROJECT\" TEXT," + // 4: pkProject
                "\"PK_SUPPLIER\" TEXT," + // 5: pkSupplier
                "\"PK_PROVIDER\" TEXT," + // 6: pkProvider
                "\"PK_STAGE\" TEXT," + // 7: pkStage
                "\"BATCH_ID\" TEXT," + // 8: batchId
                "\"USER_ID\" TEXT);"); // 9: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_SUPPLIER_TO_PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableSupplierToProject entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field is
        // then skipped and ends up NULL rather than carrying the previous row's value.
        stmt.clearBindings();
 
        // For example, a null pkBuilding with a set pkFloor leaves parameter 1 NULL and binds
        // pkFloor at 3, because indexes never shift to fill gaps.
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(1, pkBuilding);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(2, pkApartment);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(3, pkFloor);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(4, pkGroup);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(5, pkProject);
        }
 
        String pkSupplier = entity.getPkSupplier();
        if (pkSupplier != null) {
            stmt.bindString(6, pkSupplier);
        }
 
        String pkProvider = entity.getPkProvider();
        if (pkProvider != null) {
            stmt.bindString(7, pkProvider);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(8, pkStage);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(9, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    /**
     * Same bindings for the raw Android SQLiteStatement. Both overloads must keep identical
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableSupplierToProject entity) {
        stmt.clearBindings();
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(1, pkBuilding);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(2, pkApartment);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(3, pkFloor);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(4, pkGroup);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(5, pkProject);
        }
 
        String pkSupplier = entity.getPkSupplier();
        if (pkSupplier != null) {
            stmt.bindString(6, pkSupplier);
        }
 
        String pkProvider = entity.getPkProvider();
        if (pkProvider != null) {
            stmt.bindString(7, pkProvider);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(8, pkStage);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(9, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row's key is null whatever the cursor holds.
        return null;
    }    

    @Override
    public TableSupplierToProject readEntity(Cursor cursor, int offset) {
        // Fields are taken positionally. With offset 0, pkBuilding comes from column 0 and userId
        // from column 9, and NULL cells give null fields.
        TableSupplierToProject entity = new TableSupplierToProject( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkBuilding
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkApartment
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkFloor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkGroup
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkProject
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkSupplier
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pkProvider
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pkStage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // batchId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableSupplierToProject entity, int offset) {
        // Refreshes the given instance in place. Every field is overwritten, so a NULL cell clears
        // any value the instance held.
        entity.setPkBuilding(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkApartment(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkFloor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkGroup(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkProject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkSupplier(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPkProvider(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPkStage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatchId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * The rowId from SQLite is dropped because there is no key field to store it in, and the
     * entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(TableSupplierToProject entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TableSupplierToProject entity) {
        // Returns null for any entity, a null one included, since the table has no key.
        return null;
    }

    /**
     * Never touches its argument, so a null entity is accepted here.
     */
    @Override
    public boolean hasKey(TableSupplierToProject entity) {
        // No key column: rows are never looked up, updated or deleted by key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
