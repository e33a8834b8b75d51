/*
 * Maps TableDeliveryRecord objects to and from rows of the SQLite table TABLE_DELIVERY_RECORD
 * through greenDAO's AbstractDao, with 44 nullable TEXT columns and a text ID as primary key.
 * Schema work is static: createTable issues the CREATE statement and dropTable removes the table.
 * On writes, the bindValues overloads copy each getter into statement parameter ordinal+1. On
 * reads, readEntity builds a new entity or refills an existing one from the cursor columns
 * starting at offset. Property ordinals, the CREATE column order, bind indexes, cursor offsets and
 * the constructor argument order must all stay in step when a column is added or moved.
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
 * DAO for table "TABLE_DELIVERY_RECORD".
*/
public class TableDeliveryRecordDao extends AbstractDao<TableDeliveryRecord, String> {

    /**
     * The table name used by greenDAO code that refers to this DAO. The SQL in createTable and
     * dropTable spells the name out itself, so renaming the table means editing those strings as
     * well as this constant.
     */
    public static final String TABLENAME = "TABLE_DELIVERY_RECORD";

    /**
     * Properties of entity TableDeliveryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, Java field name, whether it is the primary
         * key, and the column name. Id is the only one flagged true. Its ordinal 0 is why readKey
         * and readEntity read it at cursor offset+0 and why bindValues puts it in parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Ordinals run without gaps from 0 to 43, one per column in createTable. Queries can name
         * these constants instead of raw column strings, for example
         * Properties.PkProject.eq(value) in a QueryBuilder, so the column name lives only here and
         * in the SQL text.
         */
        public final static Property PkProject = new Property(1, String.class, "pkProject", false, "PK_PROJECT");
        public final static Property PkStage = new Property(2, String.class, "pkStage", false, "PK_STAGE");
        public final static Property PkGroup = new Property(3, String.class, "pkGroup", false, "PK_GROUP");
        public final static Property PrintDate = new Property(4, String.class, "printDate", false, "PRINT_DATE");
        public final static Property PrintStatus = new Property(5, String.class, "printStatus", false, "PRINT_STATUS");
        public final static Property PkBuilding = new Property(6, String.class, "pkBuilding", false, "PK_BUILDING");
        public final static Property PkApartment = new Property(7, String.class, "pkApartment", false, "PK_APARTMENT");
        public final static Property PkFloor = new Property(8, String.class, "pkFloor", false, "PK_FLOOR");
        public final static Property EngineerId = new Property(9, String.class, "engineerId", false, "ENGINEER_ID");
        public final static Property PkHouse = new Property(10, String.class, "pkHouse", false, "PK_HOUSE");
        public final static Property SignUrl = new Property(11, String.class, "signUrl", false, "SIGN_URL");
        public final static Property IsPrint = new Property(12, String.class, "isPrint", false, "IS_PRINT");
        public final static Property SignName = new Property(13, String.class, "signName", false, "SIGN_NAME");
        public final static Property UPhone = new Property(14, String.class, "uPhone", false, "U_PHONE");
        public final static Property UId = new Property(15, String.class, "uId", false, "U_ID");
        public final static Property UName = new Property(16, String.class, "uName", false, "U_NAME");
        public final static Property Description = new Property(17, String.class, "description", false, "DESCRIPTION");
        /**
         * Names such as this one are used as they stand; the Java name, column name and getter or
         * setter must agree letter for letter, or greenDAO queries and the entity accessors refer
         * to different things.
         */
        public final static Property MemterBase = new Property(18, String.class, "memterBase", false, "MEMTER_BASE");
        public final static Property WaterBase = new Property(19, String.class, "waterBase", false, "WATER_BASE");
        public final static Property GasBase = new Property(20, String.class, "gasBase", false, "GAS_BASE");
        public final static Property KeyNum = new Property(21, String.class, "keyNum", false, "KEY_NUM");
        public final static Property DeliverDate = new Property(22, String.class, "deliverDate", false, "DELIVER_DATE");
        public final static Property Status = new Property(23, String.class, "status", false, "STATUS");
        public final static Property Sequality = new Property(24, String.class, "sequality", false, "SEQUALITY");
        public final static Property Spdesign = new Property(25, String.class, "spdesign", false, "SPDESIGN");
        public final static Property Sformdeliver = new Property(26, String.class, "sformdeliver", false, "SFORMDELIVER");
        public final static Property CreatorId = new Property(27, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property ModifyId = new Property(28, String.class, "modifyId", false, "MODIFY_ID");
        public final static Property CreateTime = new Property(29, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(30, String.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property IsValid = new Property(31, String.class, "isValid", false, "IS_VALID");
        public final static Property Satisfaction = new Property(32, String.class, "satisfaction", false, "SATISFACTION");
        public final static Property QualityDefects = new Property(33, String.class, "qualityDefects", false, "QUALITY_DEFECTS");
        public final static Property DesignFlaw = new Property(34, String.class, "designFlaw", false, "DESIGN_FLAW");
        public final static Property SocketNot = new Property(35, String.class, "socketNot", false, "SOCKET_NOT");
        public final static Property Other = new Property(36, String.class, "other", false, "OTHER");
        public final static Property RoomId = new Property(37, String.class, "roomId", false, "ROOM_ID");
        public final static Property BatchId = new Property(38, String.class, "batchId", false, "BATCH_ID");
        public final static Property UserId = new Property(39, String.class, "userId", false, "USER_ID");
        public final static Property SignFlag = new Property(40, String.class, "signFlag", false, "SIGN_FLAG");
        public final static Property IsSubmit = new Property(41, String.class, "isSubmit", false, "IS_SUBMIT");
        public final static Property Photos = new Property(42, String.class, "photos", false, "PHOTOS");
        /**
         * The highest ordinal, 43, gives the last CREATE column, bind index 44 and cursor column
         * offset+43. A new property would take ordinal 44 and must be appended at the end of all
         * of those places.
         */
        public final static Property PhotosUrl = new Property(43, String.class, "photosUrl", false, "PHOTOS_URL");
    }


    /**
     * Hands only the table configuration to AbstractDao, which keeps the column metadata and
     * prepared statements. No DaoSession is passed, so the base class gets none from this
     * constructor.
     */
    public TableDeliveryRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also passes the owning DaoSession to the base
     * class together with the table configuration.
     */
    public TableDeliveryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the trailing space lets the concatenation read CREATE TABLE IF
        // NOT EXISTS "TABLE_DELIVERY_RECORD". When it is false, the prefix is empty, and SQLite
        // raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, each quoted and typed TEXT. Only ID carries PRIMARY KEY
        // NOT NULL, so a row with a NULL ID is rejected, while every other column accepts NULL.
        // The quotes keep the names literal, so they must match the Property column names exactly.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_DELIVERY_RECORD\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PK_PROJECT\" TEXT," + // 1: pkProject
                "\"PK_STAGE\" TEXT," + // 2: pkStage
                "\"PK_GROUP\" TEXT," + // 3: pkGroup
                "\"PRINT_DATE\" TEXT," + // 4: printDate
                "\"PRINT_STATUS\" TEXT," + // 5: printStatus
                "\"PK_BUILDING\" TEXT," + // 6: pkBuilding
                "\"PK_APARTMENT\" TEXT," + // 7: pkApartment
                "\"PK_FLOOR\" TEXT," + // 8: pkFloor
                "\"ENGINEER_ID\" TEXT," + // 9: engineerId
                "\"PK_HOUSE\" TEXT," + // 10: pkHouse
                "\"SIGN_URL\" TEXT," + // 11: signUrl
                "\"IS_PRINT\" TEXT," + // 12: isPrint
                "\"SIGN_NAME\" TEXT," + // 13: signName
                "\"U_PHONE\" TEXT," + // 14: uPhone
                "\"U_ID\" TEXT," + // 15: uId
                "\"U_NAME\" TEXT," + // 16: uName
                "\"DESCRIPTION\" TEXT," + // 17: description
                "\"MEMTER_BASE\" TEXT," + // 18: memterBase
                "\"WATER_BASE\" TEXT," + // 19: waterBase
                "\"GAS_BASE\" TEXT," + // 20: gasBase
                "\"KEY_NUM\" TEXT," + // 21: keyNum
                "\"DELIVER_DATE\" TEXT," + // 22: deliverDate
                "\"STATUS\" TEXT," + // 23: status
                "\"SEQUALITY\" TEXT," + // 24: sequality
                "\"SPDESIGN\" TEXT," + // 25: spdesign
                "\"SFORMDELIVER\" TEXT," + // 26: sformdeliver
                "\"CREATOR_ID\" TEXT," + // 27: creatorId
                "\"MODIFY_ID\" TEXT," + // 28: modifyId
                "\"CREATE_TIME\" TEXT," + // 29: createTime
                "\"MODIFY_TIME\" TEXT," + // 30: modifyTime
                "\"IS_VALID\" TEXT," + // 31: isValid
                "\"SATISFACTION\" TEXT," + // 32: satisfaction
                "\"QUALITY_DEFECTS\" TEXT," + // 33: qualityDefects
                "\"DESIGN_FLAW\" TEXT," + // 34: designFlaw
                "\"SOCKET_NOT\" TEXT," + // 35: socketNot
                "\"OTHER\" TEXT," + // 36: other
                "\"ROOM_ID\" TEXT," + // 37: roomId
                "\"BATCH_ID\" TEXT," + // 38: batchId
                "\"USER_ID\" TEXT," + // 39: userId
                "\"SIGN_FLAG\" TEXT," + // 40: signFlag
                "\"IS_SUBMIT\" TEXT," + // 41: isSubmit
                "\"PHOTOS\" TEXT," + // 42: photos
                "\"PHOTOS_URL\" TEXT);"); // 43: photosUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true the statement reads DROP TABLE IF EXISTS "TABLE_DELIVERY_RECORD"
        // and does nothing if the table is missing. When it is false, SQLite reports an error for
        // a missing table. In both cases every stored delivery record is deleted along with the
        // schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_DELIVERY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableDeliveryRecord entity) {
        // A statement object can be reused for many entities, and a null field below is skipped
        // rather than bound. Clearing first turns every skipped parameter into SQL NULL; without
        // it, a null field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so the property with ordinal n binds to index n+1; id at
        // ordinal 0 goes to index 1. A null id leaves parameter 1 as NULL, which the NOT NULL
        // primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // pkProject has ordinal 1, so it binds to index 2. The same n+1 rule gives every block
        // below its index, for example description at ordinal 17 binds to index 18.
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(2, pkProject);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(3, pkStage);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(4, pkGroup);
        }
 
        String printDate = entity.getPrintDate();
        if (printDate != null) {
            stmt.bindString(5, printDate);
        }
 
        String printStatus = entity.getPrintStatus();
        if (printStatus != null) {
            stmt.bindString(6, printStatus);
        }
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(7, pkBuilding);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(8, pkApartment);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(9, pkFloor);
        }
 
        String engineerId = entity.getEngineerId();
        if (engineerId != null) {
            stmt.bindString(10, engineerId);
        }
 
        String pkHouse = entity.getPkHouse();
        if (pkHouse != null) {
            stmt.bindString(11, pkHouse);
        }
 
        String signUrl = entity.getSignUrl();
        if (signUrl != null) {
            stmt.bindString(12, signUrl);
        }
 
        String isPrint = entity.getIsPrint();
        if (isPrint != null) {
            stmt.bindString(13, isPrint);
        }
 
        String signName = entity.getSignName();
        if (signName != null) {
            stmt.bindString(14, signName);
        }
 
        String uPhone = entity.getUPhone();
        if (uPhone != null) {
            stmt.bindString(15, uPhone);
        }
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(16, uId);
        }
 
        String uName = entity.getUName();
        if (uName != null) {
            stmt.bindString(17, uName);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
 
        // Every field is a String and goes through bindString unchanged. The value is stored as
        // given, so any format for dates, flags or numbers is decided by whoever fills the entity.
        String memterBase = entity.getMemterBase();
        if (memterBase != null) {
            stmt.bindString(19, memterBase);
        }
 
        String waterBase = entity.getWaterBase();
        if (waterBase != null) {
            stmt.bindString(20, waterBase);
        }
 
        String gasBase = entity.getGasBase();
        if (gasBase != null) {
            stmt.bindString(21, gasBase);
        }
 
        String keyNum = entity.getKeyNum();
        if (keyNum != null) {
            stmt.bindString(22, keyNum);
        }
 
        String deliverDate = entity.getDeliverDate();
        if (deliverDate != null) {
            stmt.bindString(23, deliverDate);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
 
        String sequality = entity.getSequality();
        if (sequality != null) {
            stmt.bindString(25, sequality);
        }
 
        String spdesign = entity.getSpdesign();
        if (spdesign != null) {
            stmt.bindString(26, spdesign);
        }
 
        String sformdeliver = entity.getSformdeliver();
        if (sformdeliver != null) {
            stmt.bindString(27, sformdeliver);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(28, creatorId);
        }
 
        String modifyId = entity.getModifyId();
        if (modifyId != null) {
            stmt.bindString(29, modifyId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(30, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(31, modifyTime);
        }
 
        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(32, isValid);
        }
 
        // satisfaction, ordinal 32, binds to index 33. If a block is reordered or an index is
        // mistyped, two fields can land in each other's columns without any error, because all
        // columns share the TEXT type.
        String satisfaction = entity.getSatisfaction();
        if (satisfaction != null) {
            stmt.bindString(33, satisfaction);
        }
 
        String qualityDefects = entity.getQualityDefects();
        if (qualityDefects != null) {
            stmt.bindString(34, qualityDefects);
        }
 
        String designFlaw = entity.getDesignFlaw();
        if (designFlaw != null) {
            stmt.bindString(35, designFlaw);
        }
 
        String socketNot = entity.getSocketNot();
        if (socketNot != null) {
            stmt.bindString(36, socketNot);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(37, other);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(38, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(39, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(40, userId);
        }
 
        String signFlag = entity.getSignFlag();
        if (signFlag != null) {
            stmt.bindString(41, signFlag);
        }
 
        String isSubmit = entity.getIsSubmit();
        if (isSubmit != null) {
            stmt.bindString(42, isSubmit);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(43, photos);
        }
 
        // The last parameter, index 44, matches the 44th column in createTable. The statement
        // passed in must have exactly these 44 parameters in column order for the binding to line
        // up.
        String photosUrl = entity.getPhotosUrl();
        if (photosUrl != null) {
            stmt.bindString(44, photosUrl);
        }
    }

    /**
     * The second overload binds the same values to the same indexes, this time on Android's
     * SQLiteStatement. The two bodies are kept as mirror copies, so any change to one must be made
     * to the other, or rows would differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableDeliveryRecord entity) {
        // For the same reason as in the DatabaseStatement overload, leftover bindings are cleared
        // first, so a null field becomes NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Index n+1 for ordinal n applies here as well; id goes to 1 and a null id again leaves
        // the key parameter NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(2, pkProject);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(3, pkStage);
        }
 
        String pkGroup = entity.getPkGroup();
        if (pkGroup != null) {
            stmt.bindString(4, pkGroup);
        }
 
        String printDate = entity.getPrintDate();
        if (printDate != null) {
            stmt.bindString(5, printDate);
        }
 
        String printStatus = entity.getPrintStatus();
        if (printStatus != null) {
            stmt.bindString(6, printStatus);
        }
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(7, pkBuilding);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(8, pkApartment);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(9, pkFloor);
        }
 
        String engineerId = entity.getEngineerId();
        if (engineerId != null) {
            stmt.bindString(10, engineerId);
        }
 
        String pkHouse = entity.getPkHouse();
        if (pkHouse != null) {
            stmt.bindString(11, pkHouse);
        }
 
        String signUrl = entity.getSignUrl();
        if (signUrl != null) {
            stmt.bindString(12, signUrl);
        }
 
        String isPrint = entity.getIsPrint();
        if (isPrint != null) {
            stmt.bindString(13, isPrint);
        }
 
        String signName = entity.getSignName();
        if (signName != null) {
            stmt.bindString(14, signName);
        }
 
        String uPhone = entity.getUPhone();
        if (uPhone != null) {
            stmt.bindString(15, uPhone);
        }
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(16, uId);
        }
 
        String uName = entity.getUName();
        if (uName != null) {
            stmt.bindString(17, uName);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
 
        // memterBase is ordinal 18, so it binds to index 19, the same slot the DatabaseStatement
        // overload uses.
        String memterBase = entity.getMemterBase();
        if (memterBase != null) {
            stmt.bindString(19, memterBase);
        }
 
        String waterBase = entity.getWaterBase();
        if (waterBase != null) {
            stmt.bindString(20, waterBase);
        }
 
        String gasBase = entity.getGasBase();
        if (gasBase != null) {
            stmt.bindString(21, gasBase);
        }
 
        String keyNum = entity.getKeyNum();
        if (keyNum != null) {
            stmt.bindString(22, keyNum);
        }
 
        String deliverDate = entity.getDeliverDate();
        if (deliverDate != null) {
            stmt.bindString(23, deliverDate);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
 
        String sequality = entity.getSequality();
        if (sequality != null) {
            stmt.bindString(25, sequality);
        }
 
        String spdesign = entity.getSpdesign();
        if (spdesign != null) {
            stmt.bindString(26, spdesign);
        }
 
        String sformdeliver = entity.getSformdeliver();
        if (sformdeliver != null) {
            stmt.bindString(27, sformdeliver);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(28, creatorId);
        }
 
        String modifyId = entity.getModifyId();
        if (modifyId != null) {
            stmt.bindString(29, modifyId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(30, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(31, modifyTime);
        }
 
        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(32, isValid);
        }
 
        String satisfaction = entity.getSatisfaction();
        if (satisfaction != null) {
            stmt.bindString(33, satisfaction);
        }
 
        String qualityDefects = entity.getQualityDefects();
        if (qualityDefects != null) {
            stmt.bindString(34, qualityDefects);
        }
 
        String designFlaw = entity.getDesignFlaw();
        if (designFlaw != null) {
            stmt.bindString(35, designFlaw);
        }
 
        String socketNot = entity.getSocketNot();
        if (socketNot != null) {
            stmt.bindString(36, socketNot);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(37, other);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(38, roomId);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(39, batchId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(40, userId);
        }
 
        String signFlag = entity.getSignFlag();
        if (signFlag != null) {
            stmt.bindString(41, signFlag);
        }
 
        String isSubmit = entity.getIsSubmit();
        if (isSubmit != null) {
            stmt.bindString(42, isSubmit);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(43, photos);
        }
 
        // photosUrl closes the list at index 44, as in the other overload.
        String photosUrl = entity.getPhotosUrl();
        if (photosUrl != null) {
            stmt.bindString(44, photosUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin. It is 0 for a plain query
        // and larger when earlier columns belong to something else. Only the ID column at offset+0
        // is read, and NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableDeliveryRecord readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinal order, and the nth argument reads cursor column
        // offset+n. With offset 3, for example, pkProject comes from column 4 and photosUrl from
        // column 46. Each isNull check keeps a NULL column as a null field, so the entity shows
        // exactly which columns the row left empty.
        TableDeliveryRecord entity = new TableDeliveryRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkProject
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkStage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkGroup
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // printDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // printStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pkBuilding
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pkApartment
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pkFloor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // engineerId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pkHouse
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // signUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isPrint
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // signName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uPhone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // uName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // description
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // memterBase
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // waterBase
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // gasBase
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // keyNum
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // deliverDate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // status
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sequality
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // spdesign
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sformdeliver
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // creatorId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // modifyId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // createTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // modifyTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // isValid
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // satisfaction
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // qualityDefects
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // designFlaw
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // socketNot
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // other
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // roomId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // batchId
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // userId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // signFlag
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // isSubmit
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // photos
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // photosUrl
        );
        // The returned object is new, and nothing in this method keeps a reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableDeliveryRecord entity, int offset) {
        // Fills an existing instance in place, using the same offset+n column mapping as the
        // constructing overload. Every field is overwritten, including the id, so after the call
        // the object mirrors the row, and fields whose columns are NULL become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkProject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkStage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkGroup(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrintDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrintStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPkBuilding(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPkApartment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPkFloor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEngineerId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPkHouse(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSignUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsPrint(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSignName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDescription(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // memterBase at ordinal 18 comes from column offset+18. The setter order here has no
        // effect on the result, but keeping it in ordinal order makes mismatches with the other
        // overload easy to spot.
        entity.setMemterBase(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWaterBase(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGasBase(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setKeyNum(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDeliverDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSequality(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSpdesign(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSformdeliver(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCreatorId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setModifyId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCreateTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setModifyTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIsValid(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSatisfaction(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setQualityDefects(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDesignFlaw(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSocketNot(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setOther(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRoomId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBatchId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUserId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSignFlag(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setIsSubmit(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPhotos(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // The last setter reads column offset+43. A new column would need a matching line here and
        // a matching constructor argument above.
        entity.setPhotosUrl(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TableDeliveryRecord entity, long rowId) {
        // The rowId SQLite reports for the insert is ignored, because the key is the entity's own
        // text id. Inserting therefore never assigns a key, and the id must be set before insert,
        // otherwise the NOT NULL constraint rejects the row.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TableDeliveryRecord entity) {
        // A null entity yields null instead of an exception. Otherwise the key is the entity's
        // current id, which is null if it has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TableDeliveryRecord entity) {
        // Returns true once the id is set, whether or not the row exists in the table. Unlike
        // getKey, there is no null check, so passing a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that a TableDeliveryRecord already in memory may be updated. The
        // in-place readEntity overload above is what rewrites such an instance from a row.
        return true;
    }
    
}
