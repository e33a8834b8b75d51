/*
 * Maps TableRoom objects to rows of the SQLite table TABLE_ROOM through greenDAO's AbstractDao,
 * keyed by the String ID column. Each column has one ordinal, and that ordinal is shared by the
 * Properties constants, the column order in createTable, the 1-based bind positions in both
 * bindValues overloads (ordinal plus one) and the cursor positions read by readKey and both
 * readEntity overloads (offset plus ordinal). Adding, removing or reordering a column therefore
 * means changing all of these together, along with the TableRoom constructor's argument order. The
 * key comes from the entity rather than being generated: insert writes whatever ID the object
 * holds, and the key kept after insert is that same ID.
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
 * DAO for table "TABLE_ROOM".
*/
public class TableRoomDao extends AbstractDao<TableRoom, String> {

    /**
     * Table name used by greenDAO's configuration. createTable and dropTable spell the same name
     * out literally, so a rename must touch all three places.
     */
    public static final String TABLENAME = "TABLE_ROOM";

    /**
     * Properties of entity TableRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the column's index in createTable and its offset in readEntity; for example,
         * Id is 0, bound at position 1 and read at offset + 0. Id is the only constant flagged as
         * primary key.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static Property BatchId = new Property(2, String.class, "batchId", false, "BATCH_ID");
        public final static Property PkProject = new Property(3, String.class, "pkProject", false, "PK_PROJECT");
        public final static Property PkGroup = new Property(4, String.class, "pkGroup", false, "PK_GROUP");
        public final static Property PkStage = new Property(5, String.class, "pkStage", false, "PK_STAGE");
        public final static Property BuildingId = new Property(6, String.class, "buildingId", false, "BUILDING_ID");
        public final static Property Apartment = new Property(7, String.class, "apartment", false, "APARTMENT");
        /**
         * FloorCode is the one column mapped to a primitive int. It is declared INTEGER NOT NULL,
         * is always bound and is read without a null check, so it is never stored as NULL.
         */
        public final static Property FloorCode = new Property(8, int.class, "floorCode", false, "FLOOR_CODE");
        public final static Property RoomNum = new Property(9, String.class, "roomNum", false, "ROOM_NUM");
        public final static Property InspectStatus = new Property(10, String.class, "inspectStatus", false, "INSPECT_STATUS");
        public final static Property DeliverStatus = new Property(11, String.class, "deliverStatus", false, "DELIVER_STATUS");
        public final static Property InspectorName = new Property(12, String.class, "inspectorName", false, "INSPECTOR_NAME");
        public final static Property RoomName = new Property(13, String.class, "roomName", false, "ROOM_NAME");
        public final static Property CreateTime = new Property(14, String.class, "createTime", false, "CREATE_TIME");
        public final static Property BatchName = new Property(15, String.class, "batchName", false, "BATCH_NAME");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        public final static Property OwnerInfo = new Property(17, String.class, "ownerInfo", false, "OWNER_INFO");
        public final static Property LinkMobile = new Property(18, String.class, "linkMobile", false, "LINK_MOBILE");
        public final static Property NumberCount = new Property(19, String.class, "numberCount", false, "NUMBER_COUNT");
        public final static Property NotSolveNumber = new Property(20, String.class, "notSolveNumber", false, "NOT_SOLVE_NUMBER");
        public final static Property RectificationNum = new Property(21, String.class, "rectificationNum", false, "RECTIFICATION_NUM");
        public final static Property VerificationNum = new Property(22, String.class, "verificationNum", false, "VERIFICATION_NUM");
        public final static Property PhotoId = new Property(23, String.class, "photoId", false, "PHOTO_ID");
        public final static Property TaskId = new Property(24, String.class, "taskId", false, "TASK_ID");
        /**
         * UserId, with ordinal 25, is the last column. A new column would take ordinal 26 and bind
         * position 27.
         */
        public final static Property UserId = new Property(25, String.class, "userId", false, "USER_ID");
    }


    /**
     * Builds the DAO from the table metadata in config with no session. The second constructor
     * also hands the owning DaoSession to the base class.
     */
    public TableRoomDao(DaoConfig config) {
        super(config);
    }
    
    public TableRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "TABLE_ROOM" and
        // does nothing when the table exists. With false, creating a table that already exists
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes each column's index. ID is TEXT PRIMARY KEY NOT NULL, so a row
        // with no ID, or with an ID already present, is rejected. FLOOR_CODE is INTEGER NOT NULL,
        // and every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ROOM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"ROOM_ID\" TEXT," + // 1: roomId
                "\"BATCH_ID\" TEXT," + // 2: batchId
                "\"PK_PROJECT\" TEXT," + // 3: pkProject
                "\"PK_GROUP\" TEXT," + // 4: pkGroup
                "\"PK_STAGE\" TEXT," + // 5: pkStage
                "\"BUILDING_ID\" TEXT," + // 6: buildingId
                "\"APARTMENT\" TEXT," + // 7: apartment
                "\"FLOOR_CODE\" INTEGER NOT NULL ," + // 8: floorCode
                "\"ROOM_NUM\" TEXT," + // 9: roomNum
                "\"INSPECT_STATUS\" TEXT," + // 10: inspectStatus
                "\"DELIVER_STATUS\" TEXT," + // 11: deliverStatus
                "\"INSPECTOR_NAME\" TEXT," + // 12: inspectorName
                "\"ROOM_NAME\" TEXT," + // 13: roomName
                "\"CREATE_TIME\" TEXT," + // 14: createTime
                "\"BATCH_NAME\" TEXT," + // 15: batchName
                "\"TITLE\" TEXT," + // 16: title
                "\"OWNER_INFO\" TEXT," + // 17: ownerInfo
                "\"LINK_MOBILE\" TEXT," + // 18: linkMobile
                "\"NUMBER_COUNT\" TEXT," + // 19: numberCount
                "\"NOT_SOLVE_NUMBER\" TEXT," + // 20: notSolveNumber
                "\"RECTIFICATION_NUM\" TEXT," + // 21: rectificationNum
                "\"VERIFICATION_NUM\" TEXT," + // 22: verificationNum
                "\"PHOTO_ID\" TEXT," + // 23: photoId
                "\"TASK_ID\" TEXT," + // 24: taskId
                "\"USER_ID\" TEXT);"); // 25: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this gives DROP TABLE "TABLE_ROOM", which fails if the table is
        // absent. With true, IF EXISTS makes the call a no-op in that case. Either way every
        // stored room row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ROOM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database wrapper.
     * Position n receives the column with ordinal n - 1; for example, roomId (ordinal 1) goes to
     * position 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableRoom entity) {
        // Statements are reused between entities, and the null fields below are skipped rather
        // than bound. Clearing first is what makes them SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            // A null Id leaves position 1 as NULL, which the ID column's NOT NULL constraint
            // rejects.
            stmt.bindString(1, Id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(4, pkProject);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(5, pkGroup);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(6, pkStage);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(7, buildingId);
        }
 
        String apartment = entity.getApartment();
        if (apartment != null) {
            stmt.bindString(8, apartment);
        }
        // floorCode is a primitive and is always bound. The int widens to the long that bindLong
        // takes.
        stmt.bindLong(9, entity.getFloorCode());
 
        String roomNum = entity.getRoomNum();
        if (roomNum != null) {
            stmt.bindString(10, roomNum);
        }
 
        String inspectStatus = entity.getInspectStatus();
        if (inspectStatus != null) {
            stmt.bindString(11, inspectStatus);
        }
 
        String deliverStatus = entity.getDeliverStatus();
        if (deliverStatus != null) {
            stmt.bindString(12, deliverStatus);
        }
 
        String inspectorName = entity.getInspectorName();
        if (inspectorName != null) {
            stmt.bindString(13, inspectorName);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(14, roomName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(16, batchName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String ownerInfo = entity.getOwnerInfo();
        if (ownerInfo != null) {
            stmt.bindString(18, ownerInfo);
        }
 
        String linkMobile = entity.getLinkMobile();
        if (linkMobile != null) {
            stmt.bindString(19, linkMobile);
        }
 
        String numberCount = entity.getNumberCount();
        if (numberCount != null) {
            stmt.bindString(20, numberCount);
        }
 
        String notSolveNumber = entity.getNotSolveNumber();
        if (notSolveNumber != null) {
            stmt.bindString(21, notSolveNumber);
        }
 
        String rectificationNum = entity.getRectificationNum();
        if (rectificationNum != null) {
            stmt.bindString(22, rectificationNum);
        }
 
        String verificationNum = entity.getVerificationNum();
        if (verificationNum != null) {
            stmt.bindString(23, verificationNum);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(24, photoId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(25, taskId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(26, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement directly.
     * The two must stay identical in positions and null handling, because the base class may use
     * either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableRoom entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must bind as NULL,
        // not as leftovers from an earlier entity.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(3, batchId);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(4, pkProject);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(5, pkGroup);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(6, pkStage);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(7, buildingId);
        }
 
        String apartment = entity.getApartment();
        if (apartment != null) {
            stmt.bindString(8, apartment);
        }
        // Position 9 again takes floorCode unconditionally, matching the NOT NULL column.
        stmt.bindLong(9, entity.getFloorCode());
 
        String roomNum = entity.getRoomNum();
        if (roomNum != null) {
            stmt.bindString(10, roomNum);
        }
 
        String inspectStatus = entity.getInspectStatus();
        if (inspectStatus != null) {
            stmt.bindString(11, inspectStatus);
        }
 
        String deliverStatus = entity.getDeliverStatus();
        if (deliverStatus != null) {
            stmt.bindString(12, deliverStatus);
        }
 
        String inspectorName = entity.getInspectorName();
        if (inspectorName != null) {
            stmt.bindString(13, inspectorName);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(14, roomName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(16, batchName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String ownerInfo = entity.getOwnerInfo();
        if (ownerInfo != null) {
            stmt.bindString(18, ownerInfo);
        }
 
        String linkMobile = entity.getLinkMobile();
        if (linkMobile != null) {
            stmt.bindString(19, linkMobile);
        }
 
        String numberCount = entity.getNumberCount();
        if (numberCount != null) {
            stmt.bindString(20, numberCount);
        }
 
        String notSolveNumber = entity.getNotSolveNumber();
        if (notSolveNumber != null) {
            stmt.bindString(21, notSolveNumber);
        }
 
        String rectificationNum = entity.getRectificationNum();
        if (rectificationNum != null) {
            stmt.bindString(22, rectificationNum);
        }
 
        String verificationNum = entity.getVerificationNum();
        if (verificationNum != null) {
            stmt.bindString(23, verificationNum);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(24, photoId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(25, taskId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            // userId goes to position 26, the last placeholder; a statement with fewer columns
            // than this would make the bind fail.
            stmt.bindString(26, userId);
        }
    }

    /**
     * Reads only the ID column at offset + 0. A NULL there yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableRoom readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, passing the columns in ordinal order as
        // TableRoom constructor arguments. offset is where this table's columns start in the row,
        // so with offset 3 the ID comes from column 3 and floorCode from column 11. Each String
        // column maps SQL NULL to null.
        TableRoom entity = new TableRoom( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkProject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkGroup
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkStage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // buildingId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // apartment
            cursor.getInt(offset + 8), // floorCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // roomNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // inspectStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deliverStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // inspectorName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // roomName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // batchName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ownerInfo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // linkMobile
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // numberCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // notSolveNumber
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // rectificationNum
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // verificationNum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // photoId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // taskId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableRoom entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offset
        // arithmetic as the constructor-based overload. Where the row holds NULL, the field is
        // reset to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkProject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkGroup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkStage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuildingId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApartment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check here, because FLOOR_CODE is declared NOT NULL.
        entity.setFloorCode(cursor.getInt(offset + 8));
        entity.setRoomNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInspectStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeliverStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInspectorName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRoomName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBatchName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOwnerInfo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLinkMobile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNumberCount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNotSolveNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRectificationNum(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVerificationNum(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPhotoId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTaskId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TableRoom entity, long rowId) {
        // rowId is ignored. The key is the text ID the entity already carries, not the SQLite row
        // id, so insert leaves the entity's key unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TableRoom entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TableRoom entity) {
        // Needs a non-null entity, unlike getKey. An entity whose Id is null counts as having no
        // key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because TableRoom has a setter for every column, and the in-place
        // readEntity overload relies on those setters.
        return true;
    }
    
}
