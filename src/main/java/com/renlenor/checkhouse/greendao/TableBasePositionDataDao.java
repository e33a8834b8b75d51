/*
 * Stores TableBasePositionData objects in the five-column TABLE_BASE_POSITION_DATA table for
 * greenDAO's AbstractDao. A field's Property ordinal is its column index, bindValues writes it to
 * slot ordinal+1, and readEntity reads it from cursor column offset+ordinal. The String id is both
 * the greenDAO key and the SQL primary key, and the caller must set it before insert. A column
 * change must be made in Properties, createTable, both bindValues overloads, both readEntity
 * methods and the entity constructor at once.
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
 * DAO for table "TABLE_BASE_POSITION_DATA".
*/
public class TableBasePositionDataDao extends AbstractDao<TableBasePositionData, String> {

    public static final String TABLENAME = "TABLE_BASE_POSITION_DATA";

    /**
     * Properties of entity TableBasePositionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 follow the CREATE TABLE column order. Only Id is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PositionName = new Property(1, String.class, "positionName", false, "POSITION_NAME");
        public final static Property PositionDescription = new Property(2, String.class, "positionDescription", false, "POSITION_DESCRIPTION");
        public final static Property ModifyDate = new Property(3, String.class, "modifyDate", false, "MODIFY_DATE");
        public final static Property PkProject = new Property(4, String.class, "pkProject", false, "PK_PROJECT");
    }


    public TableBasePositionDataDao(DaoConfig config) {
        super(config);
    }
    
    public TableBasePositionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL. POSITION_NAME, POSITION_DESCRIPTION, MODIFY_DATE and PK_PROJECT
        // accept NULL, and MODIFY_DATE is plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BASE_POSITION_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"POSITION_NAME\" TEXT," + // 1: positionName
                "\"POSITION_DESCRIPTION\" TEXT," + // 2: positionDescription
                "\"MODIFY_DATE\" TEXT," + // 3: modifyDate
                "\"PK_PROJECT\" TEXT);"); // 4: pkProject
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BASE_POSITION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBasePositionData entity) {
        // Clears leftover bindings so that each skipped null field is written as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Slot equals ordinal plus one, so positionName (ordinal 1) binds to slot 2 and pkProject
        // (ordinal 4) to slot 5.
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(2, positionName);
        }
 
        String positionDescription = entity.getPositionDescription();
        if (positionDescription != null) {
            stmt.bindString(3, positionDescription);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(4, modifyDate);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(5, pkProject);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBasePositionData entity) {
        // Same binding as the DatabaseStatement overload, kept slot for slot.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(2, positionName);
        }
 
        String positionDescription = entity.getPositionDescription();
        if (positionDescription != null) {
            stmt.bindString(3, positionDescription);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(4, modifyDate);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(5, pkProject);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in column offset+0, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableBasePositionData readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+4 into the constructor in field order. With offset 1,
        // for example, modifyDate comes from column 4.
        TableBasePositionData entity = new TableBasePositionData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // positionName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // positionDescription
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modifyDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pkProject
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableBasePositionData entity, int offset) {
        // Replaces every field of the given instance with the current row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPositionName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPositionDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifyDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkProject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableBasePositionData entity, long rowId) {
        // rowId is unused, and the caller-set String id stays the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableBasePositionData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableBasePositionData entity) {
        // The entity must be non-null. A null id is the only case that counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao take the key from updateKeyAfterInsert and attach the entity after
        // insert.
        return true;
    }
    
}
