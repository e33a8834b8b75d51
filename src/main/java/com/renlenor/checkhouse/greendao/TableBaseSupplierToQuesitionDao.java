/*
 * Maps TableBaseSupplierToQuesition to the TABLE_BASE_SUPPLIER_TO_QUESITION table through
 * greenDAO's AbstractDao hooks. These cover creating and dropping the table, binding an entity
 * into insert or update statements, and building or refreshing an entity from a cursor row. Column
 * positions, from 0 id through 7 secondQuestionId, are shared by the Properties ordinals, the
 * CREATE TABLE list, the bind indices (position + 1) and the cursor offsets, so any change to the
 * fields has to touch all four. The key is the entity's own text id; SQLite's rowid is never used
 * as the key.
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
 * DAO for table "TABLE_BASE_SUPPLIER_TO_QUESITION".
*/
public class TableBaseSupplierToQuesitionDao extends AbstractDao<TableBaseSupplierToQuesition, String> {

    public static final String TABLENAME = "TABLE_BASE_SUPPLIER_TO_QUESITION";

    /**
     * Properties of entity TableBaseSupplierToQuesition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only primary key, and the ordinals must match readEntity's offsets.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PkSupplier = new Property(1, String.class, "pkSupplier", false, "PK_SUPPLIER");
        public final static Property SupplierName = new Property(2, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property PkTfuser = new Property(3, String.class, "pkTfuser", false, "PK_TFUSER");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property PkQuestionId = new Property(5, String.class, "pkQuestionId", false, "PK_QUESTION_ID");
        public final static Property ProjectId = new Property(6, String.class, "projectId", false, "PROJECT_ID");
        public final static Property SecondQuestionId = new Property(7, String.class, "secondQuestionId", false, "SECOND_QUESTION_ID");
    }


    public TableBaseSupplierToQuesitionDao(DaoConfig config) {
        super(config);
    }
    
    public TableBaseSupplierToQuesitionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Builds the optional clause with a trailing space so it can sit directly before the
        // quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; the seven other TEXT columns, including PROJECT_ID and
        // PK_QUESTION_ID, accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BASE_SUPPLIER_TO_QUESITION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PK_SUPPLIER\" TEXT," + // 1: pkSupplier
                "\"SUPPLIER_NAME\" TEXT," + // 2: supplierName
                "\"PK_TFUSER\" TEXT," + // 3: pkTfuser
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"PK_QUESTION_ID\" TEXT," + // 5: pkQuestionId
                "\"PROJECT_ID\" TEXT," + // 6: projectId
                "\"SECOND_QUESTION_ID\" TEXT);"); // 7: secondQuestionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BASE_SUPPLIER_TO_QUESITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBaseSupplierToQuesition entity) {
        // Clearing first means any null field ends up as NULL in the row, rather than as a value
        // still bound on the reused statement from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the ordinal: id at ordinal 0 binds to 1, and
            // secondQuestionId at ordinal 7 binds to 8. A null id leaves index 1 NULL, and the
            // insert fails on the NOT NULL key.
            stmt.bindString(1, id);
        }
 
        String pkSupplier = entity.getPkSupplier();
        if (pkSupplier != null) {
            stmt.bindString(2, pkSupplier);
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
 
        String pkQuestionId = entity.getPkQuestionId();
        if (pkQuestionId != null) {
            stmt.bindString(6, pkQuestionId);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(7, projectId);
        }
 
        String secondQuestionId = entity.getSecondQuestionId();
        if (secondQuestionId != null) {
            stmt.bindString(8, secondQuestionId);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; the two overloads have to keep identical
     * indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBaseSupplierToQuesition entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkSupplier = entity.getPkSupplier();
        if (pkSupplier != null) {
            stmt.bindString(2, pkSupplier);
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
 
        String pkQuestionId = entity.getPkQuestionId();
        if (pkQuestionId != null) {
            stmt.bindString(6, pkQuestionId);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(7, projectId);
        }
 
        String secondQuestionId = entity.getSecondQuestionId();
        if (secondQuestionId != null) {
            stmt.bindString(8, secondQuestionId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableBaseSupplierToQuesition readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 7 straight into the constructor's parameter order;
        // with offset 2, projectId (position 6) comes from cursor column 8.
        TableBaseSupplierToQuesition entity = new TableBaseSupplierToQuesition( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkSupplier
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // supplierName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkTfuser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkQuestionId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // projectId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // secondQuestionId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableBaseSupplierToQuesition entity, int offset) {
        // Overwrites all eight fields in place and turns NULL columns into null, so the entity
        // matches the row with nothing left from before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkSupplier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSupplierName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkTfuser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkQuestionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProjectId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSecondQuestionId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableBaseSupplierToQuesition entity, long rowId) {
        // rowId is ignored, since the key is the text id already bound at index 1.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableBaseSupplierToQuesition entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableBaseSupplierToQuesition entity) {
        // Dereferences entity directly, so callers must pass a non-null entity; only a null id
        // counts as unkeyed.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
