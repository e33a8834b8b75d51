/*
 * Maps TableUpdateTime objects to TABLE_UPDATE_TIME through greenDAO's AbstractDao. The only
 * column is the text primary key ID, so a row holds nothing beyond its key. The bind, read and key
 * methods follow the same numbering throughout: Property ordinal 0, bind index 1, cursor column
 * offset + 0.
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
 * DAO for table "TABLE_UPDATE_TIME".
*/
public class TableUpdateTimeDao extends AbstractDao<TableUpdateTime, String> {

    public static final String TABLENAME = "TABLE_UPDATE_TIME";

    /**
     * Properties of entity TableUpdateTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sole property: ordinal 0 and the primary key, so every query on this table filters or
         * sorts on the key itself.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public TableUpdateTimeDao(DaoConfig config) {
        super(config);
    }
    
    public TableUpdateTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // One-column table; ID is NOT NULL, so an entity with a null id cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_UPDATE_TIME\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_UPDATE_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableUpdateTime entity) {
        // Clearing first leaves index 1 unbound, and so NULL, when the id is null, rather than
        // reusing the previous entity's id on the shared statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableUpdateTime entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL ID column gives a null key; offset + 0 is the first column of this entity in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableUpdateTime readEntity(Cursor cursor, int offset) {
        // The one-argument constructor receives the value read from offset + 0; with offset 0 that
        // is the first cursor column.
        TableUpdateTime entity = new TableUpdateTime( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableUpdateTime entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableUpdateTime entity, long rowId) {
        // The text id, not the rowid, is the key, so rowId is ignored and the id is returned as
        // set by the caller.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableUpdateTime entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableUpdateTime entity) {
        // Needs a non-null entity; true when its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
