/*
 * Maps TableFollowUp objects to TABLE_FOLLOW_UP on top of greenDAO's AbstractDao. The table has
 * sixteen TEXT columns, and its primary key is FOLLOW_UP_ID rather than an ID column. bindValues
 * copies the entity's getters into statement parameters 1 to 16, and readKey and the two
 * readEntity methods read columns offset to offset + 15 back in the same order. The ordinals in
 * Properties define that order for every method here. A new or moved field must be reflected in
 * Properties, createTable, both bindValues overloads and both readEntity methods at once;
 * otherwise values land in the wrong columns without any error, since every column is a string.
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
 * DAO for table "TABLE_FOLLOW_UP".
*/
public class TableFollowUpDao extends AbstractDao<TableFollowUp, String> {

    /**
     * Unquoted name matching the quoted identifier in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_FOLLOW_UP";

    /**
     * Properties of entity TableFollowUp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make followUpId the key. It is read from offset + 0 and
         * bound as parameter 1, and every key method below returns this field.
         */
        public final static Property FollowUpId = new Property(0, String.class, "followUpId", true, "FOLLOW_UP_ID");
        public final static Property RouteId = new Property(1, String.class, "routeId", false, "ROUTE_ID");
        public final static Property Engineer = new Property(2, String.class, "engineer", false, "ENGINEER");
        public final static Property SenderPhone = new Property(3, String.class, "senderPhone", false, "SENDER_PHONE");
        public final static Property Supplier = new Property(4, String.class, "supplier", false, "SUPPLIER");
        public final static Property OldSupplier = new Property(5, String.class, "oldSupplier", false, "OLD_SUPPLIER");
        /**
         * A query built with this Property targets the column exactly as createTable spells it,
         * CURREN_SUPPLIER.
         */
        public final static Property CurrenSupplier = new Property(6, String.class, "currenSupplier", false, "CURREN_SUPPLIER");
        public final static Property Note = new Property(7, String.class, "note", false, "NOTE");
        public final static Property ResponsibleSupplierName = new Property(8, String.class, "responsibleSupplierName", false, "RESPONSIBLE_SUPPLIER_NAME");
        public final static Property ResponsibleSupplierId = new Property(9, String.class, "responsibleSupplierId", false, "RESPONSIBLE_SUPPLIER_ID");
        public final static Property ResponsibilityReorganizerName = new Property(10, String.class, "responsibilityReorganizerName", false, "RESPONSIBILITY_REORGANIZER_NAME");
        public final static Property ResponsibilityReorganizerId = new Property(11, String.class, "responsibilityReorganizerId", false, "RESPONSIBILITY_REORGANIZER_ID");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property QuestionRoute = new Property(13, String.class, "questionRoute", false, "QUESTION_ROUTE");
        public final static Property BatchId = new Property(14, String.class, "batchId", false, "BATCH_ID");
        /**
         * Highest ordinal, 15: read from offset + 15 and bound as parameter 16. These are the last
         * indexes used by the read and bind methods below.
         */
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
    }


    public TableFollowUpDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes straight to AbstractDao; unlike the single-argument form, it also gives the base
     * class the DaoSession.
     */
    public TableFollowUpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the create a no-op when the table is already there; without it, a
        // second call raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FOLLOW_UP_ID is TEXT PRIMARY KEY NOT NULL, so a follow-up without followUpId cannot be
        // inserted; the other fifteen columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_FOLLOW_UP\" (" + //
                "\"FOLLOW_UP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: followUpId
                "\"ROUTE_ID\" TEXT," + // 1: routeId
                "\"ENGINEER\" TEXT," + // 2: engineer
                "\"SENDER_PHONE\" TEXT," + // 3: senderPhone
                "\"SUPPLIER\" TEXT," + // 4: supplier
                "\"OLD_SUPPLIER\" TEXT," + // 5: oldSupplier
                "\"CURREN_SUPPLIER\" TEXT," + // 6: currenSupplier
                "\"NOTE\" TEXT," + // 7: note
                "\"RESPONSIBLE_SUPPLIER_NAME\" TEXT," + // 8: responsibleSupplierName
                "\"RESPONSIBLE_SUPPLIER_ID\" TEXT," + // 9: responsibleSupplierId
                "\"RESPONSIBILITY_REORGANIZER_NAME\" TEXT," + // 10: responsibilityReorganizerName
                "\"RESPONSIBILITY_REORGANIZER_ID\" TEXT," + // 11: responsibilityReorganizerId
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"QUESTION_ROUTE\" TEXT," + // 13: questionRoute
                "\"BATCH_ID\" TEXT," + // 14: batchId
                "\"USER_ID\" TEXT);"); // 15: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_FOLLOW_UP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableFollowUp entity) {
        // Bindings are cleared first so every field that is null on this entity ends up NULL.
        // Otherwise it would keep a value bound for an earlier entity through the same statement.
        stmt.clearBindings();
 
        // Bind indexes are ordinal + 1 because SQLite parameters start at 1, so followUpId at
        // ordinal 0 goes to parameter 1. A null key leaves parameter 1 NULL, which the NOT NULL
        // key column rejects.
        String followUpId = entity.getFollowUpId();
        if (followUpId != null) {
            stmt.bindString(1, followUpId);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(2, routeId);
        }
 
        String engineer = entity.getEngineer();
        if (engineer != null) {
            stmt.bindString(3, engineer);
        }
 
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(4, senderPhone);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(5, supplier);
        }
 
        String oldSupplier = entity.getOldSupplier();
        if (oldSupplier != null) {
            stmt.bindString(6, oldSupplier);
        }
 
        // currenSupplier is ordinal 6 and so parameter 7, between oldSupplier at 6 and note at 8.
        String currenSupplier = entity.getCurrenSupplier();
        if (currenSupplier != null) {
            stmt.bindString(7, currenSupplier);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
 
        String responsibleSupplierName = entity.getResponsibleSupplierName();
        if (responsibleSupplierName != null) {
            stmt.bindString(9, responsibleSupplierName);
        }
 
        String responsibleSupplierId = entity.getResponsibleSupplierId();
        if (responsibleSupplierId != null) {
            stmt.bindString(10, responsibleSupplierId);
        }
 
        String responsibilityReorganizerName = entity.getResponsibilityReorganizerName();
        if (responsibilityReorganizerName != null) {
            stmt.bindString(11, responsibilityReorganizerName);
        }
 
        String responsibilityReorganizerId = entity.getResponsibilityReorganizerId();
        if (responsibilityReorganizerId != null) {
            stmt.bindString(12, responsibilityReorganizerId);
        }
 
        // createTime is bound as plain text, so the entity's string is stored with no parsing or
        // conversion.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String questionRoute = entity.getQuestionRoute();
        if (questionRoute != null) {
            stmt.bindString(14, questionRoute);
        }
 
        // batchId and userId close the list at parameters 15 and 16, matching ordinals 14 and 15.
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(15, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableFollowUp entity) {
        // Identical binding for a raw Android SQLiteStatement. The two overloads must change
        // together, or the two write paths would store fields in different columns.
        stmt.clearBindings();
 
        String followUpId = entity.getFollowUpId();
        if (followUpId != null) {
            stmt.bindString(1, followUpId);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(2, routeId);
        }
 
        String engineer = entity.getEngineer();
        if (engineer != null) {
            stmt.bindString(3, engineer);
        }
 
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(4, senderPhone);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(5, supplier);
        }
 
        String oldSupplier = entity.getOldSupplier();
        if (oldSupplier != null) {
            stmt.bindString(6, oldSupplier);
        }
 
        String currenSupplier = entity.getCurrenSupplier();
        if (currenSupplier != null) {
            stmt.bindString(7, currenSupplier);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
 
        String responsibleSupplierName = entity.getResponsibleSupplierName();
        if (responsibleSupplierName != null) {
            stmt.bindString(9, responsibleSupplierName);
        }
 
        String responsibleSupplierId = entity.getResponsibleSupplierId();
        if (responsibleSupplierId != null) {
            stmt.bindString(10, responsibleSupplierId);
        }
 
        String responsibilityReorganizerName = entity.getResponsibilityReorganizerName();
        if (responsibilityReorganizerName != null) {
            stmt.bindString(11, responsibilityReorganizerName);
        }
 
        String responsibilityReorganizerId = entity.getResponsibilityReorganizerId();
        if (responsibilityReorganizerId != null) {
            stmt.bindString(12, responsibilityReorganizerId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String questionRoute = entity.getQuestionRoute();
        if (questionRoute != null) {
            stmt.bindString(14, questionRoute);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(15, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; SQL NULL returns Java null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableFollowUp readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's sixteen columns begin. With offset 0, followUpId is
        // column 0, currenSupplier column 6 and userId column 15; with offset 3 they shift to 3, 9
        // and 18. Each column is null-checked so SQL NULL reaches the constructor as Java null.
        // Arguments must follow the constructor's parameter order, because the compiler cannot
        // catch a swap between two strings.
        TableFollowUp entity = new TableFollowUp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // followUpId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // routeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // engineer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senderPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // supplier
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // oldSupplier
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // currenSupplier
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // note
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // responsibleSupplierName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // responsibleSupplierId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // responsibilityReorganizerName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // responsibilityReorganizerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // questionRoute
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // batchId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableFollowUp entity, int offset) {
        // Overwrites all sixteen fields of an existing instance in place, with null where a column
        // is NULL, so the object ends up matching the row exactly.
        entity.setFollowUpId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRouteId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEngineer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupplier(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOldSupplier(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrenSupplier(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResponsibleSupplierName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResponsibleSupplierId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResponsibilityReorganizerName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResponsibilityReorganizerId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuestionRoute(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBatchId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableFollowUp entity, long rowId) {
        // The SQLite rowId is ignored; the key is the string followUpId the entity already holds.
        return entity.getFollowUpId();
    }
    
    @Override
    public String getKey(TableFollowUp entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getFollowUpId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableFollowUp entity) {
        // Requires a non-null entity; only a non-null followUpId counts as having a key.
        return entity.getFollowUpId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update stored follow-ups in place.
        return true;
    }
    
}
