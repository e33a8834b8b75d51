/*
 * Maps TableTaskInfo objects to and from the TABLE_TASK_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by the text ID column. createTable and dropTable issue the DDL. The base
 * class fills insert and update statements through the two bindValues overloads, and turns cursor
 * rows back into objects through readEntity and readKey. Three numberings must stay aligned: the
 * Properties ordinals 0 to 15, the 1-based bind indexes (ordinal plus one) and the cursor columns
 * read at offset plus ordinal. The key is supplied by the caller rather than generated, so an
 * entity needs a non-null id before it is stored.
 */
package com.renlenor.checkhouse.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.renlenor.checkhouse.bean.TableTaskInfo;

/** 
 * DAO for table "TABLE_TASK_INFO".
*/
public class TableTaskInfoDao extends AbstractDao<TableTaskInfo, String> {

    /**
     * Same name that the DDL strings below quote literally; they do not read this constant, so a
     * rename has to change this constant, createTable and dropTable together.
     */
    public static final String TABLENAME = "TABLE_TASK_INFO";

    /**
     * Properties of entity TableTaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its String type matches the key type parameter
         * of AbstractDao, and readKey reads this column at offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ImageId = new Property(1, String.class, "imageId", false, "IMAGE_ID");
        public final static Property PkProject = new Property(2, String.class, "pkProject", false, "PK_PROJECT");
        public final static Property PkApartment = new Property(3, String.class, "pkApartment", false, "PK_APARTMENT");
        public final static Property PkGroup = new Property(4, String.class, "pkGroup", false, "PK_GROUP");
        public final static Property PkStage = new Property(5, String.class, "pkStage", false, "PK_STAGE");
        public final static Property PkFloor = new Property(6, String.class, "pkFloor", false, "PK_FLOOR");
        public final static Property RoomName = new Property(7, String.class, "roomName", false, "ROOM_NAME");
        public final static Property PkBuilding = new Property(8, String.class, "pkBuilding", false, "PK_BUILDING");
        public final static Property PkRoom = new Property(9, String.class, "pkRoom", false, "PK_ROOM");
        /**
         * Property and column keep the spelling MOBIE_PHONE, so queries must use it exactly as
         * written.
         */
        public final static Property MobiePhone = new Property(10, String.class, "mobiePhone", false, "MOBIE_PHONE");
        public final static Property BatchId = new Property(11, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(12, String.class, "userId", false, "USER_ID");
        /**
         * Long rather than long, so a missing time stays null in the object and NULL in the
         * INTEGER column; FocusEndTime at ordinal 14 follows the same rule.
         */
        public final static Property FocusStartTime = new Property(13, Long.class, "focusStartTime", false, "FOCUS_START_TIME");
        public final static Property FocusEndTime = new Property(14, Long.class, "focusEndTime", false, "FOCUS_END_TIME");
        /**
         * Integer field in an INTEGER column: it is written with bindLong after widening to long
         * and read back with getInt.
         */
        public final static Property BatchQuick = new Property(15, Integer.class, "batchQuick", false, "BATCH_QUICK");
    }


    /**
     * With only a config, no session is attached; the two-argument form below also hands the
     * DaoSession to the base class.
     */
    public TableTaskInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TableTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table; without it SQLite
        // reports an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions the rest of the class assumes: for example
        // FOCUS_START_TIME is the 14th column, so it is Property ordinal 13, bind index 14 and
        // cursor column offset + 13.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TASK_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMAGE_ID\" TEXT," + // 1: imageId
                "\"PK_PROJECT\" TEXT," + // 2: pkProject
                "\"PK_APARTMENT\" TEXT," + // 3: pkApartment
                "\"PK_GROUP\" TEXT," + // 4: pkGroup
                "\"PK_STAGE\" TEXT," + // 5: pkStage
                "\"PK_FLOOR\" TEXT," + // 6: pkFloor
                "\"ROOM_NAME\" TEXT," + // 7: roomName
                "\"PK_BUILDING\" TEXT," + // 8: pkBuilding
                "\"PK_ROOM\" TEXT," + // 9: pkRoom
                "\"MOBIE_PHONE\" TEXT," + // 10: mobiePhone
                "\"BATCH_ID\" TEXT," + // 11: batchId
                "\"USER_ID\" TEXT," + // 12: userId
                "\"FOCUS_START_TIME\" INTEGER," + // 13: focusStartTime
                "\"FOCUS_END_TIME\" INTEGER," + // 14: focusEndTime
                "\"BATCH_QUICK\" INTEGER);"); // 15: batchQuick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists turns dropping a missing table into a no-op instead of an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TASK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTaskInfo entity) {
        // The statement object is reused across entities; clearing first means a field that is
        // null now stays unbound, which SQLite treats as NULL, instead of keeping the value bound
        // for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id is skipped like any other null field, leaving the ID parameter NULL, which the
        // NOT NULL primary key rejects on insert; the id must be set first.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindString(2, imageId);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(3, pkProject);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(4, pkApartment);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(5, pkGroup);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(6, pkStage);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(7, pkFloor);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(8, roomName);
        }
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(9, pkBuilding);
        }
 
        String pkRoom = entity.getPkRoom();
        if (pkRoom != null) {
            stmt.bindString(10, pkRoom);
        }
 
        String mobiePhone = entity.getMobiePhone();
        if (mobiePhone != null) {
            stmt.bindString(11, mobiePhone);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(12, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(13, userId);
        }
 
        // The Long is unboxed for bindLong only after the null check, so a null time never throws
        // here and is stored as NULL.
        Long focusStartTime = entity.getFocusStartTime();
        if (focusStartTime != null) {
            stmt.bindLong(14, focusStartTime);
        }
 
        Long focusEndTime = entity.getFocusEndTime();
        if (focusEndTime != null) {
            stmt.bindLong(15, focusEndTime);
        }
 
        Integer batchQuick = entity.getBatchQuick();
        if (batchQuick != null) {
            // Ordinal 15 maps to bind index 16; the Integer is unboxed and widened to long because
            // the statement has no int binder.
            stmt.bindLong(16, batchQuick);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTaskInfo entity) {
        // Same bindings as the DatabaseStatement overload above, for the Android SQLiteStatement
        // type; the base class may use either, so any column change must be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindString(2, imageId);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(3, pkProject);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(4, pkApartment);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(5, pkGroup);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(6, pkStage);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(7, pkFloor);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(8, roomName);
        }
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(9, pkBuilding);
        }
 
        String pkRoom = entity.getPkRoom();
        if (pkRoom != null) {
            stmt.bindString(10, pkRoom);
        }
 
        String mobiePhone = entity.getMobiePhone();
        if (mobiePhone != null) {
            stmt.bindString(11, mobiePhone);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(12, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(13, userId);
        }
 
        Long focusStartTime = entity.getFocusStartTime();
        if (focusStartTime != null) {
            stmt.bindLong(14, focusStartTime);
        }
 
        Long focusEndTime = entity.getFocusEndTime();
        if (focusEndTime != null) {
            stmt.bindLong(15, focusEndTime);
        }
 
        Integer batchQuick = entity.getBatchQuick();
        if (batchQuick != null) {
            stmt.bindLong(16, batchQuick);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset + 0, so the base class can find an object by key
        // without building the whole entity; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset lets an entity's columns start partway along a cursor row: with offset 16, id is read
     * from column 16 and batchQuick from column 31.
     */
    @Override
    public TableTaskInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional, so their order must match both the column order
        // and the TableTaskInfo constructor. The isNull checks keep SQL NULL as Java null instead
        // of relying on what getString, getLong or getInt return for NULL, which Android leaves to
        // the cursor implementation.
        TableTaskInfo entity = new TableTaskInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkProject
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkApartment
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkGroup
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkStage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pkFloor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // roomName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pkBuilding
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pkRoom
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mobiePhone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // batchId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // focusStartTime
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // focusEndTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // batchQuick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableTaskInfo entity, int offset) {
        // Overwrites every field of the existing object, writing null where a column is NULL, so
        // nothing from its earlier state survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkProject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkApartment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkGroup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkStage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPkFloor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRoomName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPkBuilding(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPkRoom(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobiePhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBatchId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFocusStartTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setFocusEndTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setBatchQuick(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableTaskInfo entity, long rowId) {
        // The key is caller-supplied text, not the SQLite rowid, so rowId is ignored and the
        // entity's own id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableTaskInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableTaskInfo entity) {
        // True once an id is set; unlike getKey this dereferences the entity, so it needs a
        // non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be changed through
        // update calls, not only inserted or deleted.
        return true;
    }
    
}
