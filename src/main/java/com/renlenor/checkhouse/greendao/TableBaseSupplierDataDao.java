/*
 * Maps TableBaseSupplierData to the TABLE_BASE_SUPPLIER_DATA table through greenDAO's AbstractDao
 * hooks for creating the table, binding insert and update statements, and reading cursor rows.
 * Column positions, from 0 pkSupplier through 5 pkProject, are shared by the Properties ordinals,
 * the CREATE TABLE list, the bind indices (position + 1) and the cursor offsets. The key is the
 * entity's own pkSupplier string, never a SQLite-generated id.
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
 * DAO for table "TABLE_BASE_SUPPLIER_DATA".
*/
public class TableBaseSupplierDataDao extends AbstractDao<TableBaseSupplierData, String> {

    public static final String TABLENAME = "TABLE_BASE_SUPPLIER_DATA";

    /**
     * Properties of entity TableBaseSupplierData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only PkSupplier has the primary-key flag. The column-name argument must match the name
         * in createTable for queries built from these properties to work.
         */
        public final static Property PkSupplier = new Property(0, String.class, "pkSupplier", true, "PK_SUPPLIER");
        public final static Property ModifyDate = new Property(1, String.class, "modifyDate", false, "MODIFY_DATE");
        public final static Property SupplierName = new Property(2, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property PkTfuser = new Property(3, String.class, "pkTfuser", false, "PK_TFUSER");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property PkProject = new Property(5, String.class, "pkProject", false, "PK_PROJECT");
    }


    public TableBaseSupplierDataDao(DaoConfig config) {
        super(config);
    }
    
    public TableBaseSupplierDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes repeated calls harmless on an existing table; with false, execSQL
        // throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK_SUPPLIER is TEXT PRIMARY KEY NOT NULL; the other five columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BASE_SUPPLIER_DATA\" (" + //
                "\"PK_SUPPLIER\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkSupplier
                "\"MODIFY_DATE\" TEXT," + // 1: modifyDate
                "\"SUPPLIER_NAME\" TEXT," + // 2: supplierName
                "\"PK_TFUSER\" TEXT," + // 3: pkTfuser
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"PK_PROJECT\" TEXT);"); // 5: pkProject
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Appends IF EXISTS only when asked, so dropping a missing table fails when ifExists is
        // false.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BASE_SUPPLIER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBaseSupplierData entity) {
        // Resets all six parameters to NULL first, so a null field in this entity is stored as
        // NULL rather than keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        String pkSupplier = entity.getPkSupplier();
        if (pkSupplier != null) {
            // Index is ordinal + 1: pkSupplier at ordinal 0 binds to 1, and pkProject at ordinal 5
            // binds to 6.
            stmt.bindString(1, pkSupplier);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(2, modifyDate);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(3, supplierName);
        }
 
        String pkTfuser = entity.getPkTfuser();
        if (pkTfuser != null) {
            stmt.bindString(4, pkTfuser);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(6, pkProject);
        }
    }

    /**
     * Twin of the DatabaseStatement overload, for Android's SQLiteStatement; the indices must stay
     * identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBaseSupplierData entity) {
        stmt.clearBindings();
 
        String pkSupplier = entity.getPkSupplier();
        if (pkSupplier != null) {
            stmt.bindString(1, pkSupplier);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(2, modifyDate);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(3, supplierName);
        }
 
        String pkTfuser = entity.getPkTfuser();
        if (pkTfuser != null) {
            stmt.bindString(4, pkTfuser);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(6, pkProject);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, at offset, where bindValues wrote
        // it at index 1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableBaseSupplierData readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 5 in constructor parameter order; with offset 0,
        // userName comes from column 4 and pkProject from column 5.
        TableBaseSupplierData entity = new TableBaseSupplierData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkSupplier
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modifyDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // supplierName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkTfuser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pkProject
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableBaseSupplierData entity, int offset) {
        // Every field is overwritten, and NULL columns become null, so the entity ends up matching
        // the row exactly.
        entity.setPkSupplier(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModifyDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSupplierName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkTfuser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkProject(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableBaseSupplierData entity, long rowId) {
        // Returns the existing pkSupplier and ignores rowId, because the table is keyed on that
        // text column.
        return entity.getPkSupplier();
    }
    
    @Override
    public String getKey(TableBaseSupplierData entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getPkSupplier();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableBaseSupplierData entity) {
        // Needs a non-null entity; a row counts as keyed whenever pkSupplier is not null.
        return entity.getPkSupplier() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
