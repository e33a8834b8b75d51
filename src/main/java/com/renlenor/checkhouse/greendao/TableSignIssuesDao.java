/*
 * Maps TableSignIssues objects to and from the TABLE_SIGN_ISSUES SQLite table for greenDAO's
 * AbstractDao, keyed by the String id. Writes go through bindValues, which fills statement
 * parameters 1 to 7 in the order of the Properties ordinals and the CREATE TABLE columns. Reads go
 * through readEntity and readKey, which take columns offset+0 to offset+6. The Properties
 * ordinals, the table's column order and the bind indexes must change together.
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
 * DAO for table "TABLE_SIGN_ISSUES".
*/
public class TableSignIssuesDao extends AbstractDao<TableSignIssues, String> {

    public static final String TABLENAME = "TABLE_SIGN_ISSUES";

    /**
     * Properties of entity TableSignIssues.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks ID as the primary key. Each ordinal is the cursor
         * column after offset and one less than the bind index; for example, RoomId has ordinal 6
         * and binds at 7.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property QuestionIDs = new Property(1, String.class, "questionIDs", false, "QUESTION_IDS");
        public final static Property AutographRemarks = new Property(2, String.class, "autographRemarks", false, "AUTOGRAPH_REMARKS");
        public final static Property AutographImage = new Property(3, String.class, "autographImage", false, "AUTOGRAPH_IMAGE");
        public final static Property BatchId = new Property(4, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property RoomId = new Property(6, String.class, "roomId", false, "ROOM_ID");
    }


    public TableSignIssuesDao(DaoConfig config) {
        super(config);
    }
    
    public TableSignIssuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, which does nothing on
        // an existing table. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id is null fails, and a
        // plain insert of an id already present fails on the unique key.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_SIGN_ISSUES\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"QUESTION_IDS\" TEXT," + // 1: questionIDs
                "\"AUTOGRAPH_REMARKS\" TEXT," + // 2: autographRemarks
                "\"AUTOGRAPH_IMAGE\" TEXT," + // 3: autographImage
                "\"BATCH_ID\" TEXT," + // 4: batchId
                "\"USER_ID\" TEXT," + // 5: userId
                "\"ROOM_ID\" TEXT);"); // 6: roomId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_SIGN_ISSUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableSignIssues entity) {
        // Bindings are cleared first because compiled statements are reused. A null field is
        // skipped below and must end up bound as NULL rather than keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionIDs = entity.getQuestionIDs();
        if (questionIDs != null) {
            stmt.bindString(2, questionIDs);
        }
 
        String autographRemarks = entity.getAutographRemarks();
        if (autographRemarks != null) {
            stmt.bindString(3, autographRemarks);
        }
 
        String autographImage = entity.getAutographImage();
        if (autographImage != null) {
            stmt.bindString(4, autographImage);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(5, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(7, roomId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement type. Both
     * overloads must use identical indexes, or writes differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableSignIssues entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionIDs = entity.getQuestionIDs();
        if (questionIDs != null) {
            stmt.bindString(2, questionIDs);
        }
 
        String autographRemarks = entity.getAutographRemarks();
        if (autographRemarks != null) {
            stmt.bindString(3, autographRemarks);
        }
 
        String autographImage = entity.getAutographImage();
        if (autographImage != null) {
            stmt.bindString(4, autographImage);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(5, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(7, roomId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0 (ID), and a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableSignIssues readEntity(Cursor cursor, int offset) {
        // Builds a new instance positionally. With offset 0, id comes from column 0 and roomId
        // from column 6, and NULL cells become null fields.
        TableSignIssues entity = new TableSignIssues( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionIDs
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autographRemarks
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // autographImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // roomId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableSignIssues entity, int offset) {
        // Overwrites every field of the given instance in place, id included, so a NULL cell
        // clears a value the instance held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionIDs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAutographRemarks(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAutographImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBatchId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoomId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableSignIssues entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the caller-supplied TEXT ID column,
        // not the internal row id. The entity's own id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableSignIssues entity) {
        // Null-safe, whereas hasKey dereferences its argument and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableSignIssues entity) {
        // Only a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table, matched by ID.
        return true;
    }
    
}
