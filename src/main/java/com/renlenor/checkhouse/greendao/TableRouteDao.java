/*
 * Stores TableRoute objects as rows of the TABLE_ROUTE SQLite table through greenDAO's
 * AbstractDao, with the String RouteId as the key in column ROUTE_ID. createTable and dropTable
 * manage the schema. AbstractDao calls bindValues to write all thirteen fields into a prepared
 * statement, and calls readKey or readEntity to rebuild a key or an object from a cursor row. One
 * column order is shared by the Properties ordinals 0 to 12, the CREATE TABLE list, the bind
 * indexes 1 to 13 and the cursor offsets 0 to 12, so adding or moving a column means changing all
 * four together. Every column is TEXT, and null fields are written and read back as SQL NULL.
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
 * DAO for table "TABLE_ROUTE".
*/
public class TableRouteDao extends AbstractDao<TableRoute, String> {

    /**
     * The same name is also written literally in createTable and dropTable, so changing only this
     * constant leaves those statements on the old table.
     */
    public static final String TABLENAME = "TABLE_ROUTE";

    /**
     * Properties of entity TableRoute.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * "RouteId" is the Java property name exactly as stated, capital R included, while
         * ROUTE_ID is the SQL column; the true flag marks this as the key.
         */
        public final static Property RouteId = new Property(0, String.class, "RouteId", true, "ROUTE_ID");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property EngineerPhone = new Property(2, String.class, "engineerPhone", false, "ENGINEER_PHONE");
        public final static Property Note = new Property(3, String.class, "note", false, "NOTE");
        public final static Property FollowupInfo = new Property(4, String.class, "followupInfo", false, "FOLLOWUP_INFO");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property RouteStatus = new Property(6, String.class, "routeStatus", false, "ROUTE_STATUS");
        public final static Property Engineer = new Property(7, String.class, "engineer", false, "ENGINEER");
        public final static Property Supplier = new Property(8, String.class, "supplier", false, "SUPPLIER");
        public final static Property SupplierPhone = new Property(9, String.class, "supplierPhone", false, "SUPPLIER_PHONE");
        public final static Property BatchId = new Property(10, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(11, String.class, "userId", false, "USER_ID");
        /**
         * CreateRole holds the last ordinal, 12, so the table has thirteen columns; a new column
         * would take ordinal 13, bind index 14 and cursor offset 13.
         */
        public final static Property CreateRole = new Property(12, String.class, "createRole", false, "CREATE_ROLE");
    }


    public TableRouteDao(DaoConfig config) {
        super(config);
    }
    
    public TableRouteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "TABLE_ROUTE" (...),
        // so repeating it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ROUTE_ID is TEXT PRIMARY KEY NOT NULL: a route with a null RouteId cannot be inserted,
        // and a plain insert of a second row with an existing RouteId fails on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ROUTE\" (" + //
                "\"ROUTE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: RouteId
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"ENGINEER_PHONE\" TEXT," + // 2: engineerPhone
                "\"NOTE\" TEXT," + // 3: note
                "\"FOLLOWUP_INFO\" TEXT," + // 4: followupInfo
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"ROUTE_STATUS\" TEXT," + // 6: routeStatus
                "\"ENGINEER\" TEXT," + // 7: engineer
                "\"SUPPLIER\" TEXT," + // 8: supplier
                "\"SUPPLIER_PHONE\" TEXT," + // 9: supplierPhone
                "\"BATCH_ID\" TEXT," + // 10: batchId
                "\"USER_ID\" TEXT," + // 11: userId
                "\"CREATE_ROLE\" TEXT);"); // 12: createRole
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ROUTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableRoute entity) {
        // The statement is reused, so clearing first makes every field skipped by a null check
        // below bind as NULL rather than keep the previous route's value.
        stmt.clearBindings();
 
        String RouteId = entity.getRouteId();
        if (RouteId != null) {
            // Bind indexes are 1-based, one more than the Properties ordinal: RouteId (ordinal 0)
            // binds at 1, supplierPhone (ordinal 9) at 10.
            stmt.bindString(1, RouteId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String engineerPhone = entity.getEngineerPhone();
        if (engineerPhone != null) {
            stmt.bindString(3, engineerPhone);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String followupInfo = entity.getFollowupInfo();
        if (followupInfo != null) {
            stmt.bindString(5, followupInfo);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String routeStatus = entity.getRouteStatus();
        if (routeStatus != null) {
            stmt.bindString(7, routeStatus);
        }
 
        String engineer = entity.getEngineer();
        if (engineer != null) {
            stmt.bindString(8, engineer);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(9, supplier);
        }
 
        String supplierPhone = entity.getSupplierPhone();
        if (supplierPhone != null) {
            stmt.bindString(10, supplierPhone);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(11, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String createRole = entity.getCreateRole();
        if (createRole != null) {
            // Index 13 is the last placeholder; the statement needs one placeholder per column, in
            // the CREATE TABLE order.
            stmt.bindString(13, createRole);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableRoute entity) {
        // Same bindings as the DatabaseStatement overload but on the Android SQLiteStatement; the
        // two must be edited together, or the two write paths would store columns differently.
        stmt.clearBindings();
 
        String RouteId = entity.getRouteId();
        if (RouteId != null) {
            stmt.bindString(1, RouteId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String engineerPhone = entity.getEngineerPhone();
        if (engineerPhone != null) {
            stmt.bindString(3, engineerPhone);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String followupInfo = entity.getFollowupInfo();
        if (followupInfo != null) {
            stmt.bindString(5, followupInfo);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String routeStatus = entity.getRouteStatus();
        if (routeStatus != null) {
            stmt.bindString(7, routeStatus);
        }
 
        String engineer = entity.getEngineer();
        if (engineer != null) {
            stmt.bindString(8, engineer);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(9, supplier);
        }
 
        String supplierPhone = entity.getSupplierPhone();
        if (supplierPhone != null) {
            stmt.bindString(10, supplierPhone);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(11, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String createRole = entity.getCreateRole();
        if (createRole != null) {
            stmt.bindString(13, createRole);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor: with offset 0 the key is
        // column 0, with offset 7 it is column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableRoute readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before getString so SQL NULL becomes Java null; the thirteen
        // values are passed positionally, so they must follow the constructor's parameter order
        // exactly, since swapped Strings would still compile.
        TableRoute entity = new TableRoute( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // RouteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // engineerPhone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // followupInfo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // routeStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // engineer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // supplier
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // supplierPhone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // batchId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // createRole
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableRoute entity, int offset) {
        // Refills an existing object at the same offsets, overwriting all thirteen fields and
        // nulling each one whose column is NULL.
        entity.setRouteId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEngineerPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFollowupInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRouteStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEngineer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSupplier(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSupplierPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBatchId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateRole(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableRoute entity, long rowId) {
        // The key is the entity's own text RouteId, not SQLite's rowid, so rowId is ignored and
        // the stored RouteId is returned as is.
        return entity.getRouteId();
    }
    
    @Override
    public String getKey(TableRoute entity) {
        // A null entity gives a null key here instead of a NullPointerException.
        if(entity != null) {
            return entity.getRouteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableRoute entity) {
        // Unlike getKey this dereferences entity directly, so it must not be null; only a null
        // RouteId counts as having no key.
        return entity.getRouteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing route objects may be refilled through the
        // three-argument readEntity above.
        return true;
    }
    
}
