/*
 * Stores TableRecord objects as rows of the TABLE_RECORD SQLite table through greenDAO's
 * AbstractDao, with the String id as the key. createTable and dropTable manage the schema.
 * AbstractDao calls bindValues to write an entity's seven fields into a prepared insert or update
 * statement, and calls readKey or readEntity to turn a cursor row back into a key or an object.
 * One column order is shared by four places: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the 0-based cursor offsets. Every column is TEXT, and a null
 * field is written and read back as SQL NULL.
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
 * DAO for table "TABLE_RECORD".
*/
public class TableRecordDao extends AbstractDao<TableRecord, String> {

    /**
     * The same name is also written literally inside createTable and dropTable, so changing this
     * constant alone does not rename the table those statements touch.
     */
    public static final String TABLENAME = "TABLE_RECORD";

    /**
     * Properties of entity TableRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the key column; each ordinal 0 to 6 equals the cursor
         * offset used in readEntity and is one less than the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property RecordId = new Property(2, String.class, "recordId", false, "RECORD_ID");
        public final static Property RecordPath = new Property(3, String.class, "recordPath", false, "RECORD_PATH");
        public final static Property BatchId = new Property(4, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property RouteId = new Property(6, String.class, "routeId", false, "ROUTE_ID");
    }


    public TableRecordDao(DaoConfig config) {
        super(config);
    }
    
    public TableRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "TABLE_RECORD"
        // (...), so running it against a database that already has the table does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared NOT NULL, and bindValues leaves index 1 unbound (NULL) for a null id, so
        // inserting an entity without an id fails on this constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"RECORD_ID\" TEXT," + // 2: recordId
                "\"RECORD_PATH\" TEXT," + // 3: recordPath
                "\"BATCH_ID\" TEXT," + // 4: batchId
                "\"USER_ID\" TEXT," + // 5: userId
                "\"ROUTE_ID\" TEXT);"); // 6: routeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableRecord entity) {
        // The statement is reused across entities, so clearing first makes every field skipped by
        // a null check below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based: the column at ordinal n goes to index n + 1, so id
            // (ordinal 0) binds at 1 and routeId (ordinal 6) at 7.
            stmt.bindString(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(3, recordId);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(4, recordPath);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(5, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(7, routeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableRecord entity) {
        // Same bindings as the DatabaseStatement overload but on the Android SQLiteStatement; both
        // must change together, or the two write paths would put values in different columns.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(3, recordId);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(4, recordPath);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(5, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(7, routeId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor: with offset 0 the key is
        // column 0, and with offset 4 (four columns of another table first) it is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableRecord readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before getString so SQL NULL becomes Java null;
        // arguments follow the constructor's order id through routeId at offsets 0 to 6.
        TableRecord entity = new TableRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recordPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // routeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableRecord entity, int offset) {
        // Refills an existing object using the same offsets, overwriting all seven fields,
        // including setting to null each one whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBatchId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRouteId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableRecord entity, long rowId) {
        // The key is the entity's own text id, not SQLite's rowid, so rowId is ignored and the id
        // is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableRecord entity) {
        // A null entity yields a null key here instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableRecord entity) {
        // Unlike getKey this dereferences entity directly, so entity must not be null; only a null
        // id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing objects may be refilled through the
        // three-argument readEntity above.
        return true;
    }
    
}
