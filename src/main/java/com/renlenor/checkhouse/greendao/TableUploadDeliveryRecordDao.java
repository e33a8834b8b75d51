/*
 * Maps TableUploadDeliveryRecord objects to rows of the TABLE_UPLOAD_DELIVERY_RECORD SQLite table
 * for greenDAO's AbstractDao, which drives inserts, loads and updates through the overrides here.
 * All 25 columns are text, and the string id is the primary key, so the key comes from the entity
 * rather than from the SQLite row id. Properties, createTable, both bindValues methods and both
 * readEntity methods share one column order: property ordinal n is table column n, statement
 * parameter n+1 and cursor column offset+n. A column that is added, removed or moved must be
 * changed in all of these places together, or values land in the wrong fields.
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
 * DAO for table "TABLE_UPLOAD_DELIVERY_RECORD".
*/
public class TableUploadDeliveryRecordDao extends AbstractDao<TableUploadDeliveryRecord, String> {

    /**
     * This is the unquoted table name, while the SQL in createTable and dropTable spells the same
     * name out in double quotes, so a rename has to touch all three.
     */
    public static final String TABLENAME = "TABLE_UPLOAD_DELIVERY_RECORD";

    /**
     * Properties of entity TableUploadDeliveryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name, in
         * that order, and Id is the only one flagged as primary key. Ordinals run 0 to 24 without
         * gaps and follow the column order in createTable. For example, Status at ordinal 13 is
         * the STATUS column, is bound as parameter 14 and is read from cursor column offset + 13.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property GasBase = new Property(1, String.class, "gasBase", false, "GAS_BASE");
        public final static Property MemterBase = new Property(2, String.class, "memterBase", false, "MEMTER_BASE");
        public final static Property WaterBase = new Property(3, String.class, "waterBase", false, "WATER_BASE");
        public final static Property Spdesign = new Property(4, String.class, "spdesign", false, "SPDESIGN");
        public final static Property Sequality = new Property(5, String.class, "sequality", false, "SEQUALITY");
        public final static Property Sformdeliver = new Property(6, String.class, "sformdeliver", false, "SFORMDELIVER");
        public final static Property Satisfaction = new Property(7, String.class, "satisfaction", false, "SATISFACTION");
        public final static Property QualityDefects = new Property(8, String.class, "qualityDefects", false, "QUALITY_DEFECTS");
        public final static Property DesignFlaw = new Property(9, String.class, "designFlaw", false, "DESIGN_FLAW");
        public final static Property SocketNot = new Property(10, String.class, "socketNot", false, "SOCKET_NOT");
        public final static Property Other = new Property(11, String.class, "other", false, "OTHER");
        public final static Property Description = new Property(12, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property KeyNum = new Property(14, String.class, "keyNum", false, "KEY_NUM");
        public final static Property Max64 = new Property(15, String.class, "max64", false, "MAX64");
        public final static Property PkRoom = new Property(16, String.class, "pkRoom", false, "PK_ROOM");
        public final static Property RoomName = new Property(17, String.class, "roomName", false, "ROOM_NAME");
        public final static Property BatchId = new Property(18, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(19, String.class, "userId", false, "USER_ID");
        /**
         * createTime is declared as TEXT, so ordering a query by this column compares strings, not
         * dates.
         */
        public final static Property CreateTime = new Property(20, String.class, "createTime", false, "CREATE_TIME");
        public final static Property SignFlag = new Property(21, String.class, "signFlag", false, "SIGN_FLAG");
        /**
         * signFlag and isSubmit are strings as well, so a query condition on them must match the
         * exact stored text rather than a boolean.
         */
        public final static Property IsSubmit = new Property(22, String.class, "isSubmit", false, "IS_SUBMIT");
        public final static Property Photos = new Property(23, String.class, "photos", false, "PHOTOS");
        public final static Property PhotosUrl = new Property(24, String.class, "photosUrl", false, "PHOTOS_URL");
    }

    /**
     * This builds the DAO from its config alone, with no session attached.
     */
    public TableUploadDeliveryRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to AbstractDao along with the config, so the DAO is tied to that
     * session.
     */
    public TableUploadDeliveryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQLite error. With false, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so every row must carry a non-null id. Every other
        // column is nullable TEXT with no default, which is what lets bindValues leave null fields
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_UPLOAD_DELIVERY_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"GAS_BASE\" TEXT," + // 1: gasBase
                "\"MEMTER_BASE\" TEXT," + // 2: memterBase
                "\"WATER_BASE\" TEXT," + // 3: waterBase
                "\"SPDESIGN\" TEXT," + // 4: spdesign
                "\"SEQUALITY\" TEXT," + // 5: sequality
                "\"SFORMDELIVER\" TEXT," + // 6: sformdeliver
                "\"SATISFACTION\" TEXT," + // 7: satisfaction
                "\"QUALITY_DEFECTS\" TEXT," + // 8: qualityDefects
                "\"DESIGN_FLAW\" TEXT," + // 9: designFlaw
                "\"SOCKET_NOT\" TEXT," + // 10: socketNot
                "\"OTHER\" TEXT," + // 11: other
                "\"DESCRIPTION\" TEXT," + // 12: description
                "\"STATUS\" TEXT," + // 13: status
                "\"KEY_NUM\" TEXT," + // 14: keyNum
                "\"MAX64\" TEXT," + // 15: max64
                "\"PK_ROOM\" TEXT," + // 16: pkRoom
                "\"ROOM_NAME\" TEXT," + // 17: roomName
                "\"BATCH_ID\" TEXT," + // 18: batchId
                "\"USER_ID\" TEXT," + // 19: userId
                "\"CREATE_TIME\" TEXT," + // 20: createTime
                "\"SIGN_FLAG\" TEXT," + // 21: signFlag
                "\"IS_SUBMIT\" TEXT," + // 22: isSubmit
                "\"PHOTOS\" TEXT," + // 23: photos
                "\"PHOTOS_URL\" TEXT);"); // 24: photosUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, SQLite raises an error, while with true the drop
        // is skipped. When the table does exist, all stored records go with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_UPLOAD_DELIVERY_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * AbstractDao picks one of the two bindValues overloads depending on the kind of statement it
     * holds, so both must bind the same values at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableUploadDeliveryRecord entity) {
        // Clearing first matters because the statement is reused from one entity to the next.
        // Without it, a null field would keep the value bound for the previous entity instead of
        // becoming SQL NULL.
        stmt.clearBindings();
 
        // Statement parameters are 1-based while Property ordinals are 0-based, so id (ordinal 0)
        // goes to parameter 1 and photosUrl (ordinal 24) to parameter 25. A null id is left
        // unbound and so becomes NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Every later field follows the same pattern: bind the value when it is non-null,
        // otherwise rely on the cleared binding to store NULL, so null stays distinct from any
        // string value.
        String gasBase = entity.getGasBase();
        if (gasBase != null) {
            stmt.bindString(2, gasBase);
        }
 
        String memterBase = entity.getMemterBase();
        if (memterBase != null) {
            stmt.bindString(3, memterBase);
        }
 
        String waterBase = entity.getWaterBase();
        if (waterBase != null) {
            stmt.bindString(4, waterBase);
        }
 
        String spdesign = entity.getSpdesign();
        if (spdesign != null) {
            stmt.bindString(5, spdesign);
        }
 
        String sequality = entity.getSequality();
        if (sequality != null) {
            stmt.bindString(6, sequality);
        }
 
        String sformdeliver = entity.getSformdeliver();
        if (sformdeliver != null) {
            stmt.bindString(7, sformdeliver);
        }
 
        String satisfaction = entity.getSatisfaction();
        if (satisfaction != null) {
            stmt.bindString(8, satisfaction);
        }
 
        String qualityDefects = entity.getQualityDefects();
        if (qualityDefects != null) {
            stmt.bindString(9, qualityDefects);
        }
 
        String designFlaw = entity.getDesignFlaw();
        if (designFlaw != null) {
            stmt.bindString(10, designFlaw);
        }
 
        String socketNot = entity.getSocketNot();
        if (socketNot != null) {
            stmt.bindString(11, socketNot);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(12, other);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }
 
        String keyNum = entity.getKeyNum();
        if (keyNum != null) {
            stmt.bindString(15, keyNum);
        }
 
        // max64 is bound as plain text at parameter 16, like its neighbours, with no numeric
        // conversion.
        String max64 = entity.getMax64();
        if (max64 != null) {
            stmt.bindString(16, max64);
        }
 
        String pkRoom = entity.getPkRoom();
        if (pkRoom != null) {
            stmt.bindString(17, pkRoom);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(18, roomName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(19, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(21, createTime);
        }
 
        String signFlag = entity.getSignFlag();
        if (signFlag != null) {
            stmt.bindString(22, signFlag);
        }
 
        String isSubmit = entity.getIsSubmit();
        if (isSubmit != null) {
            stmt.bindString(23, isSubmit);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(24, photos);
        }
 
        // photosUrl fills the last of the 25 parameters. A column appended to the table needs a
        // new bind at parameter 26 here and in the SQLiteStatement overload.
        String photosUrl = entity.getPhotosUrl();
        if (photosUrl != null) {
            stmt.bindString(25, photosUrl);
        }
    }

    /**
     * These are the same bindings as the DatabaseStatement overload, for the case where
     * AbstractDao works on a raw Android SQLiteStatement. Any change to one method has to be
     * copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableUploadDeliveryRecord entity) {
        // Needed for the same reason as in the other overload, because a reused statement
        // otherwise keeps the previous entity's values.
        stmt.clearBindings();
 
        // Parameter positions match the other overload one for one, from 1 for id to 25 for
        // photosUrl.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String gasBase = entity.getGasBase();
        if (gasBase != null) {
            stmt.bindString(2, gasBase);
        }
 
        String memterBase = entity.getMemterBase();
        if (memterBase != null) {
            stmt.bindString(3, memterBase);
        }
 
        String waterBase = entity.getWaterBase();
        if (waterBase != null) {
            stmt.bindString(4, waterBase);
        }
 
        String spdesign = entity.getSpdesign();
        if (spdesign != null) {
            stmt.bindString(5, spdesign);
        }
 
        String sequality = entity.getSequality();
        if (sequality != null) {
            stmt.bindString(6, sequality);
        }
 
        String sformdeliver = entity.getSformdeliver();
        if (sformdeliver != null) {
            stmt.bindString(7, sformdeliver);
        }
 
        String satisfaction = entity.getSatisfaction();
        if (satisfaction != null) {
            stmt.bindString(8, satisfaction);
        }
 
        String qualityDefects = entity.getQualityDefects();
        if (qualityDefects != null) {
            stmt.bindString(9, qualityDefects);
        }
 
        String designFlaw = entity.getDesignFlaw();
        if (designFlaw != null) {
            stmt.bindString(10, designFlaw);
        }
 
        String socketNot = entity.getSocketNot();
        if (socketNot != null) {
            stmt.bindString(11, socketNot);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(12, other);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }
 
        String keyNum = entity.getKeyNum();
        if (keyNum != null) {
            stmt.bindString(15, keyNum);
        }
 
        String max64 = entity.getMax64();
        if (max64 != null) {
            stmt.bindString(16, max64);
        }
 
        String pkRoom = entity.getPkRoom();
        if (pkRoom != null) {
            stmt.bindString(17, pkRoom);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(18, roomName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(19, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(21, createTime);
        }
 
        String signFlag = entity.getSignFlag();
        if (signFlag != null) {
            stmt.bindString(22, signFlag);
        }
 
        String isSubmit = entity.getIsSubmit();
        if (isSubmit != null) {
            stmt.bindString(23, isSubmit);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(24, photos);
        }
 
        String photosUrl = entity.getPhotosUrl();
        if (photosUrl != null) {
            stmt.bindString(25, photosUrl);
        }
    }

    /**
     * Reads only the key column at offset + 0, the first column of this entity's block in the
     * cursor. The offset lets the same row layout be read when other columns come first, and a
     * NULL key comes back as null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from 25 consecutive cursor columns starting at offset. The argument
     * order must match the TableUploadDeliveryRecord constructor, which follows the ordinals. Each
     * SQL NULL is turned into a Java null before getString is called. For offset 5, id comes from
     * column 5 and photosUrl from column 29.
     */
    @Override
    public TableUploadDeliveryRecord readEntity(Cursor cursor, int offset) {
        TableUploadDeliveryRecord entity = new TableUploadDeliveryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gasBase
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // memterBase
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waterBase
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // spdesign
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sequality
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sformdeliver
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // satisfaction
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qualityDefects
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // designFlaw
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // socketNot
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // other
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // description
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // keyNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // max64
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pkRoom
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // roomName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // batchId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // createTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // signFlag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isSubmit
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // photos
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // photosUrl
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, the id included, instead of
     * creating a new object. It uses the same offset + ordinal positions as the other readEntity.
     * A NULL column sets the field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, TableUploadDeliveryRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGasBase(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemterBase(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaterBase(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpdesign(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequality(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSformdeliver(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSatisfaction(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQualityDefects(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDesignFlaw(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSocketNot(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOther(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setKeyNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMax64(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPkRoom(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBatchId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSignFlag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsSubmit(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPhotos(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPhotosUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * The key is the entity's own string id, so the SQLite rowId from the insert is ignored. The
     * id must be set before inserting, because nothing here generates one.
     */
    @Override
    protected final String updateKeyAfterInsert(TableUploadDeliveryRecord entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of failing.
     */
    @Override
    public String getKey(TableUploadDeliveryRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity directly, so callers must pass a non-null entity. The
     * result is true exactly when the id field is set.
     */
    @Override
    public boolean hasKey(TableUploadDeliveryRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Always true, so AbstractDao treats these entities as updatable, with updateKeyAfterInsert
     * above supplying their key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
