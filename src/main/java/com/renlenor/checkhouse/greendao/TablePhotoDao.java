/*
 * Stores TablePhoto objects in TABLE_PHOTO through greenDAO: one text primary key ID plus ten
 * nullable text columns. Writes go through bindValues, which copies each non-null getter result
 * into the statement at a fixed index. Reads go through readKey and the two readEntity methods,
 * which copy cursor columns back into a new or existing object. Properties, createTable, both
 * bindValues overloads and both readEntity methods share the same eleven-column order, so a column
 * change must be made in all of them.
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
 * DAO for table "TABLE_PHOTO".
*/
public class TablePhotoDao extends AbstractDao<TablePhoto, String> {

    public static final String TABLENAME = "TABLE_PHOTO";

    /**
     * Properties of entity TablePhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals run from 0 to 10. Each one is the cursor offset in readEntity and one
         * less than the bind index; for example, PhotoId is ordinal 8, offset 8 and bind index 9.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property BatchId = new Property(2, String.class, "batchId", false, "BATCH_ID");
        public final static Property AttachmentId = new Property(3, String.class, "attachmentId", false, "ATTACHMENT_ID");
        public final static Property LocalImg = new Property(4, String.class, "localImg", false, "LOCAL_IMG");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property RouteId = new Property(6, String.class, "routeId", false, "ROUTE_ID");
        public final static Property FollowUpId = new Property(7, String.class, "followUpId", false, "FOLLOW_UP_ID");
        public final static Property PhotoId = new Property(8, String.class, "photoId", false, "PHOTO_ID");
        public final static Property Max32 = new Property(9, String.class, "max32", false, "MAX32");
        /**
         * MAX64 is the last column, ordinal 10 and bind index 11; a new property would take
         * ordinal 11.
         */
        public final static Property Max64 = new Property(10, String.class, "max64", false, "MAX64");
    }


    public TablePhotoDao(DaoConfig config) {
        super(config);
    }
    
    public TablePhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS "TABLE_PHOTO", so the call does nothing
        // on a database that already has the table; passing false makes that call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_PHOTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"BATCH_ID\" TEXT," + // 2: batchId
                "\"ATTACHMENT_ID\" TEXT," + // 3: attachmentId
                "\"LOCAL_IMG\" TEXT," + // 4: localImg
                "\"USER_ID\" TEXT," + // 5: userId
                "\"ROUTE_ID\" TEXT," + // 6: routeId
                "\"FOLLOW_UP_ID\" TEXT," + // 7: followUpId
                "\"PHOTO_ID\" TEXT," + // 8: photoId
                "\"MAX32\" TEXT," + // 9: max32
                "\"MAX64\" TEXT);"); // 10: max64
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TablePhoto entity) {
        // Clearing matters because greenDAO keeps compiled statements across calls. A null field
        // is skipped below, and without this reset its slot would still hold the previous photo's
        // value instead of NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Skipping a null id leaves slot 1 NULL, which the NOT NULL primary key rejects, so an
            // id must be set before insert.
            stmt.bindString(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(4, attachmentId);
        }
 
        String localImg = entity.getLocalImg();
        if (localImg != null) {
            stmt.bindString(5, localImg);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(7, routeId);
        }
 
        String followUpId = entity.getFollowUpId();
        if (followUpId != null) {
            stmt.bindString(8, followUpId);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(9, photoId);
        }
 
        String max32 = entity.getMax32();
        if (max32 != null) {
            stmt.bindString(10, max32);
        }
 
        String max64 = entity.getMax64();
        if (max64 != null) {
            stmt.bindString(11, max64);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android statement type, using the same
     * indexes 1 to 11; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TablePhoto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(4, attachmentId);
        }
 
        String localImg = entity.getLocalImg();
        if (localImg != null) {
            stmt.bindString(5, localImg);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(7, routeId);
        }
 
        String followUpId = entity.getFollowUpId();
        if (followUpId != null) {
            stmt.bindString(8, followUpId);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(9, photoId);
        }
 
        String max32 = entity.getMax32();
        if (max32 != null) {
            stmt.bindString(10, max32);
        }
 
        String max64 = entity.getMax64();
        if (max64 != null) {
            stmt.bindString(11, max64);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, so a key can be taken from a cursor whose TABLE_PHOTO
        // columns begin at offset in a wider row; a NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TablePhoto readEntity(Cursor cursor, int offset) {
        // Builds a new object from offsets 0 to 10 in constructor order. Every argument is a
        // String, so swapping two here or in the TablePhoto constructor compiles but stores values
        // in the wrong fields.
        TablePhoto entity = new TablePhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // attachmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // routeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // followUpId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photoId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // max32
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // max64
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TablePhoto entity, int offset) {
        // Refills an existing object in place using the same offsets, overwriting every field,
        // including those whose columns come back NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAttachmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRouteId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFollowUpId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotoId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMax32(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMax64(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TablePhoto entity, long rowId) {
        // The String id is the key, so the rowId that SQLite returns from the insert is not used
        // and the entity keeps the id it was inserted with.
        return entity.getId();
    }
    
    @Override
    public String getKey(TablePhoto entity) {
        // Null-safe: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TablePhoto entity) {
        // A photo counts as keyed only when id is non-null; an empty string still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao overwrite the fields of an existing instance through the
        // three-argument readEntity.
        return true;
    }
    
}
