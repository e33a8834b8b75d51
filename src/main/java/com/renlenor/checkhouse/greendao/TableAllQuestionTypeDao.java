/*
 * Persists TableAllQuestionType objects in the one-column TABLE_ALL_QUESTION_TYPE table on behalf
 * of greenDAO's AbstractDao. Data enters through bindValues, which puts the id in parameter 1, and
 * leaves through readKey and readEntity, which read the column at the cursor offset. The String id
 * is the only field and the primary key, so callers choose it before inserting.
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
 * DAO for table "TABLE_ALL_QUESTION_TYPE".
*/
public class TableAllQuestionTypeDao extends AbstractDao<TableAllQuestionType, String> {

    public static final String TABLENAME = "TABLE_ALL_QUESTION_TYPE";

    /**
     * Properties of entity TableAllQuestionType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Must agree with the ID column's position, 0, and with bind slot 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public TableAllQuestionTypeDao(DaoConfig config) {
        super(config);
    }
    
    public TableAllQuestionTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing ifNotExists true makes the create a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ALL_QUESTION_TYPE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ALL_QUESTION_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableAllQuestionType entity) {
        // Clears the previous row's bindings, so a null id goes to SQLite as NULL, and the NOT
        // NULL key then rejects the insert.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableAllQuestionType entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // With offset 2, for example, this reads cursor column 2, giving null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableAllQuestionType readEntity(Cursor cursor, int offset) {
        // Builds a fresh instance from column offset+0 through the one-argument constructor.
        TableAllQuestionType entity = new TableAllQuestionType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableAllQuestionType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableAllQuestionType entity, long rowId) {
        // rowId is discarded, and the String id stays the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableAllQuestionType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableAllQuestionType entity) {
        // Requires a non-null entity. Only a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao it may assign the key from updateKeyAfterInsert and attach the entity
        // after insert.
        return true;
    }
    
}
