/*
 * Maps TableUploadRoute objects to rows of the TABLE_UPLOAD_ROUTE table, where every one of the 18
 * columns holds text and ID is the primary key. greenDAO's AbstractDao calls bindValues to write
 * an entity into an insert or update statement, and calls readKey and readEntity to rebuild
 * entities from query cursors. One column order is shared by Properties, the CREATE TABLE text,
 * the bind indices and the cursor offsets, so any change to a column must be made in all four
 * places. A null field is stored as SQL NULL and read back as null. The key is the id string the
 * entity already carries, not the SQLite rowid.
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
 * DAO for table "TABLE_UPLOAD_ROUTE".
*/
public class TableUploadRouteDao extends AbstractDao<TableUploadRoute, String> {

    /**
     * The same name is also written out, quoted, inside the SQL of createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "TABLE_UPLOAD_ROUTE";

    /**
     * Properties of entity TableUploadRoute.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column ordinal, and the true flag marks the primary key. Ordinal
         * n is bound at statement index n+1 and read at cursor offset+n. For example, QuestionId
         * (ordinal 1) is bound at index 2 and read from offset+1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property AcceptId = new Property(2, String.class, "acceptId", false, "ACCEPT_ID");
        public final static Property Note = new Property(3, String.class, "note", false, "NOTE");
        public final static Property RoomId = new Property(4, String.class, "roomId", false, "ROOM_ID");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property RouteId = new Property(6, String.class, "routeId", false, "ROUTE_ID");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property BatchId = new Property(8, String.class, "batchId", false, "BATCH_ID");
        public final static Property PkPrincipalId = new Property(9, String.class, "pkPrincipalId", false, "PK_PRINCIPAL_ID");
        public final static Property PrincipalName = new Property(10, String.class, "principalName", false, "PRINCIPAL_NAME");
        public final static Property ProviderId = new Property(11, String.class, "providerId", false, "PROVIDER_ID");
        public final static Property ProviderName = new Property(12, String.class, "providerName", false, "PROVIDER_NAME");
        public final static Property SupplierName = new Property(13, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property SupplierId = new Property(14, String.class, "supplierId", false, "SUPPLIER_ID");
        public final static Property SupplierPeople = new Property(15, String.class, "supplierPeople", false, "SUPPLIER_PEOPLE");
        public final static Property SupplierPeopleId = new Property(16, String.class, "supplierPeopleId", false, "SUPPLIER_PEOPLE_ID");
        /**
         * UserId is the last column, ordinal 17, giving 18 columns. A new column would take
         * ordinal 18, bind index 19 and cursor offset+18.
         */
        public final static Property UserId = new Property(17, String.class, "userId", false, "USER_ID");
    }


    public TableUploadRouteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor passes the DaoSession on to AbstractDao, so the DAO is tied to that
     * session.
     */
    public TableUploadRouteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, and running this on a database that already
        // has the table makes SQLite throw instead of leaving the table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column. Every other column accepts NULL, which is what
        // bindValues leaves for each null field.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_UPLOAD_ROUTE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"ACCEPT_ID\" TEXT," + // 2: acceptId
                "\"NOTE\" TEXT," + // 3: note
                "\"ROOM_ID\" TEXT," + // 4: roomId
                "\"STATUS\" TEXT," + // 5: status
                "\"ROUTE_ID\" TEXT," + // 6: routeId
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"BATCH_ID\" TEXT," + // 8: batchId
                "\"PK_PRINCIPAL_ID\" TEXT," + // 9: pkPrincipalId
                "\"PRINCIPAL_NAME\" TEXT," + // 10: principalName
                "\"PROVIDER_ID\" TEXT," + // 11: providerId
                "\"PROVIDER_NAME\" TEXT," + // 12: providerName
                "\"SUPPLIER_NAME\" TEXT," + // 13: supplierName
                "\"SUPPLIER_ID\" TEXT," + // 14: supplierId
                "\"SUPPLIER_PEOPLE\" TEXT," + // 15: supplierPeople
                "\"SUPPLIER_PEOPLE_ID\" TEXT," + // 16: supplierPeopleId
                "\"USER_ID\" TEXT);"); // 17: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the text becomes DROP TABLE IF EXISTS "TABLE_UPLOAD_ROUTE", so
        // dropping a missing table does nothing rather than failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_UPLOAD_ROUTE\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters start at 1 while column ordinals start at 0, so each field is bound one
     * place above its ordinal. The order must match the column list of the statement AbstractDao
     * prepares from Properties.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableUploadRoute entity) {
        // A null field is skipped rather than bound. Because a prepared statement can be reused, a
        // skipped parameter would otherwise keep the previous entity's value; clearing the
        // bindings makes every skipped field NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // If id is null, parameter 1 stays unbound and therefore NULL, so an insert breaks the NOT
        // NULL primary key and SQLite rejects it.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String acceptId = entity.getAcceptId();
        if (acceptId != null) {
            stmt.bindString(3, acceptId);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(5, roomId);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(7, routeId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(9, batchId);
        }
 
        String pkPrincipalId = entity.getPkPrincipalId();
        if (pkPrincipalId != null) {
            stmt.bindString(10, pkPrincipalId);
        }
 
        String principalName = entity.getPrincipalName();
        if (principalName != null) {
            stmt.bindString(11, principalName);
        }
 
        String providerId = entity.getProviderId();
        if (providerId != null) {
            stmt.bindString(12, providerId);
        }
 
        String providerName = entity.getProviderName();
        if (providerName != null) {
            stmt.bindString(13, providerName);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(14, supplierName);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(15, supplierId);
        }
 
        String supplierPeople = entity.getSupplierPeople();
        if (supplierPeople != null) {
            stmt.bindString(16, supplierPeople);
        }
 
        String supplierPeopleId = entity.getSupplierPeopleId();
        if (supplierPeopleId != null) {
            stmt.bindString(17, supplierPeopleId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            // Index 18 is the last parameter and is bound to the USER_ID column.
            stmt.bindString(18, userId);
        }
    }

    /**
     * This overload does the same work on the platform's SQLiteStatement, so its indices must stay
     * in step with the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableUploadRoute entity) {
        // The bindings are cleared for the same reason as in the other overload: a skipped null
        // field must not keep the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String acceptId = entity.getAcceptId();
        if (acceptId != null) {
            stmt.bindString(3, acceptId);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(5, roomId);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(7, routeId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(9, batchId);
        }
 
        String pkPrincipalId = entity.getPkPrincipalId();
        if (pkPrincipalId != null) {
            stmt.bindString(10, pkPrincipalId);
        }
 
        String principalName = entity.getPrincipalName();
        if (principalName != null) {
            stmt.bindString(11, principalName);
        }
 
        String providerId = entity.getProviderId();
        if (providerId != null) {
            stmt.bindString(12, providerId);
        }
 
        String providerName = entity.getProviderName();
        if (providerName != null) {
            stmt.bindString(13, providerName);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(14, supplierName);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(15, supplierId);
        }
 
        String supplierPeople = entity.getSupplierPeople();
        if (supplierPeople != null) {
            stmt.bindString(16, supplierPeople);
        }
 
        String supplierPeopleId = entity.getSupplierPeopleId();
        if (supplierPeopleId != null) {
            stmt.bindString(17, supplierPeopleId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(18, userId);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin. It is 0 for a plain query and
     * higher when other columns come first, so the key is read at offset+0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableUploadRoute readEntity(Cursor cursor, int offset) {
        // The arguments go in column order and must match the parameter order of the
        // TableUploadRoute constructor. For example, with offset 3 the note comes from cursor
        // column 6.
        TableUploadRoute entity = new TableUploadRoute( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // acceptId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roomId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // routeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // batchId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pkPrincipalId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // principalName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // providerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // providerName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // supplierName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // supplierId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // supplierPeople
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // supplierPeopleId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // userId
        );
        return entity;
    }
     
    /**
     * Fills an existing object from the row instead of creating a new one. Every field is
     * overwritten, so a NULL column clears a value the object held before.
     */
    @Override
    public void readEntity(Cursor cursor, TableUploadRoute entity, int offset) {
        // The id is overwritten as well, so after this call the object carries the key of the row
        // it was read from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAcceptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRouteId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatchId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPkPrincipalId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrincipalName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProviderId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProviderName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupplierName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSupplierId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSupplierPeople(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSupplierPeopleId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * rowId is ignored. The key is the text id the entity was inserted with, not the number SQLite
     * assigns to the row.
     */
    @Override
    protected final String updateKeyAfterInsert(TableUploadRoute entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of throwing, and otherwise returns the id unchanged.
     */
    @Override
    public String getKey(TableUploadRoute entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose id is null counts as having no key.
     */
    @Override
    public boolean hasKey(TableUploadRoute entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run update statements for this entity type, using bindValues
     * together with the key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
