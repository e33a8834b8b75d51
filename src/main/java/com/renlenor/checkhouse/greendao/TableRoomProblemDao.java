/*
 * Maps TableRoomProblem objects to rows of the SQLite table TABLE_ROOM_PROBLEM through greenDAO's
 * AbstractDao, keyed by the entity's own String id rather than by a numeric row id. The Properties
 * class gives query builders each column's ordinal and name, createTable and dropTable manage the
 * schema, the two bindValues overloads copy the entity's fields into statement parameters 1 to 50,
 * and the readEntity and readKey methods copy cursor columns back starting at a given offset. All
 * of these methods share one column order: a field with Property ordinal n is column n in the
 * CREATE TABLE statement, bind parameter n + 1, and cursor column offset + n. Every column holds
 * text, and only ID may not be NULL.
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
 * DAO for table "TABLE_ROOM_PROBLEM".
*/
public class TableRoomProblemDao extends AbstractDao<TableRoomProblem, String> {

    /**
     * Holds the table name for callers and queries; createTable and dropTable write the same name
     * as a quoted literal instead of reading this constant, so renaming the table means changing
     * all three places.
     */
    public static final String TABLENAME = "TABLE_ROOM_PROBLEM";

    /**
     * Properties of entity TableRoomProblem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    @SuppressWarnings("ALL")
    public static class Properties {
        /**
         * The first Property argument is the ordinal that fixes this column's bind index (ordinal
         * + 1) and cursor position (offset + ordinal), and true marks it as the primary key; for
         * Id this is ordinal 0, bind index 1, and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Each remaining Property is declared with false for the primary-key flag, so only Id
         * identifies a row; PkProject at ordinal 1 is bind index 2 and cursor column offset + 1.
         */
        public final static Property PkProject = new Property(1, String.class, "pkProject", false, "PK_PROJECT");
        public final static Property PkStage = new Property(2, String.class, "pkStage", false, "PK_STAGE");
        public final static Property PkBuilding = new Property(3, String.class, "pkBuilding", false, "PK_BUILDING");
        public final static Property PkApartment = new Property(4, String.class, "pkApartment", false, "PK_APARTMENT");
        public final static Property PkFloor = new Property(5, String.class, "pkFloor", false, "PK_FLOOR");
        public final static Property PkRoom = new Property(6, String.class, "pkRoom", false, "PK_ROOM");
        public final static Property BatchId = new Property(7, String.class, "batchId", false, "BATCH_ID");
        public final static Property TaskId = new Property(8, String.class, "taskId", false, "TASK_ID");
        public final static Property CategoryId = new Property(9, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property BeginTime = new Property(10, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(11, String.class, "endTime", false, "END_TIME");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
        public final static Property RoomName = new Property(13, String.class, "roomName", false, "ROOM_NAME");
        public final static Property PartId = new Property(14, String.class, "partId", false, "PART_ID");
        public final static Property PartName = new Property(15, String.class, "partName", false, "PART_NAME");
        public final static Property ProviderId = new Property(16, String.class, "providerId", false, "PROVIDER_ID");
        public final static Property ProviderName = new Property(17, String.class, "providerName", false, "PROVIDER_NAME");
        public final static Property OldSupplerName = new Property(18, String.class, "oldSupplerName", false, "OLD_SUPPLER_NAME");
        public final static Property PkPrincipalId = new Property(19, String.class, "pkPrincipalId", false, "PK_PRINCIPAL_ID");
        public final static Property PrincipalName = new Property(20, String.class, "principalName", false, "PRINCIPAL_NAME");
        public final static Property EngineerId = new Property(21, String.class, "engineerId", false, "ENGINEER_ID");
        public final static Property EngineerName = new Property(22, String.class, "engineerName", false, "ENGINEER_NAME");
        public final static Property FinishDesc = new Property(23, String.class, "finishDesc", false, "FINISH_DESC");
        /**
         * Every property, including ones holding counts or times, is declared as String.class over
         * a TEXT column, so range or order conditions built from these Properties compare text:
         * "10" sorts before "9".
         */
        public final static Property ReworkNum = new Property(24, String.class, "reworkNum", false, "REWORK_NUM");
        public final static Property CreatorId = new Property(25, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property ModifyId = new Property(26, String.class, "modifyId", false, "MODIFY_ID");
        public final static Property CreateTime = new Property(27, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(28, String.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property IsValid = new Property(29, String.class, "isValid", false, "IS_VALID");
        public final static Property RoomTypeId = new Property(30, String.class, "roomTypeId", false, "ROOM_TYPE_ID");
        public final static Property RoomTypeName = new Property(31, String.class, "roomTypeName", false, "ROOM_TYPE_NAME");
        public final static Property CategoryName = new Property(32, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property PkRoomPartId = new Property(33, String.class, "pkRoomPartId", false, "PK_ROOM_PART_ID");
        public final static Property BelongCompany = new Property(34, String.class, "belongCompany", false, "BELONG_COMPANY");
        public final static Property FocusTime = new Property(35, String.class, "focusTime", false, "FOCUS_TIME");
        /**
         * TransferNum, like ReworkNum, is stored as text, so a query wanting numeric order has to
         * handle the text comparison itself.
         */
        public final static Property TransferNum = new Property(36, String.class, "transferNum", false, "TRANSFER_NUM");
        public final static Property ResponsibilityReorganizerId = new Property(37, String.class, "responsibilityReorganizerId", false, "RESPONSIBILITY_REORGANIZER_ID");
        public final static Property ResponsibleSupplierId = new Property(38, String.class, "responsibleSupplierId", false, "RESPONSIBLE_SUPPLIER_ID");
        public final static Property BatchCode = new Property(39, String.class, "batchCode", false, "BATCH_CODE");
        public final static Property Description = new Property(40, String.class, "description", false, "DESCRIPTION");
        public final static Property UserName = new Property(41, String.class, "userName", false, "USER_NAME");
        public final static Property SupplierName = new Property(42, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property ResponsibilityReorganizerName = new Property(43, String.class, "responsibilityReorganizerName", false, "RESPONSIBILITY_REORGANIZER_NAME");
        public final static Property HasImages = new Property(44, String.class, "hasImages", false, "HAS_IMAGES");
        public final static Property HasRecording = new Property(45, String.class, "hasRecording", false, "HAS_RECORDING");
        public final static Property Autograph = new Property(46, String.class, "autograph", false, "AUTOGRAPH");
        public final static Property InvalidReason = new Property(47, String.class, "invalidReason", false, "INVALID_REASON");
        public final static Property UserId = new Property(48, String.class, "userId", false, "USER_ID");
        /**
         * IsQuick has the highest ordinal, 49, so it is bind index 50 and cursor column offset +
         * 49; a new column would take ordinal 50 and must be appended here, to createTable, to
         * both bindValues overloads, and to both readEntity methods, in that same position.
         */
        public final static Property IsQuick = new Property(49, String.class, "isQuick", false, "IS_QUICK");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public TableRoomProblemDao(DaoConfig config) {
        // AbstractDao takes the database, the table's statements and the column metadata it uses
        // for every query and write from the config.
        super(config);
    }
    
    /**
     * Builds the DAO and also hands AbstractDao the DaoSession it belongs to.
     */
    public TableRoomProblemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space inside "IF NOT EXISTS " is needed because the table name is appended
        // directly, giving CREATE TABLE IF NOT EXISTS "TABLE_ROOM_PROBLEM" when true; when false
        // the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns appear in Property ordinal order, which the bind indexes and cursor offsets
        // elsewhere in this class depend on; ID is TEXT PRIMARY KEY NOT NULL, so an insert with no
        // id is rejected by SQLite, and because a TEXT key is not an alias for rowid, SQLite still
        // keeps its own separate rowid for each row.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ROOM_PROBLEM\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PK_PROJECT\" TEXT," + // 1: pkProject
                "\"PK_STAGE\" TEXT," + // 2: pkStage
                "\"PK_BUILDING\" TEXT," + // 3: pkBuilding
                "\"PK_APARTMENT\" TEXT," + // 4: pkApartment
                "\"PK_FLOOR\" TEXT," + // 5: pkFloor
                "\"PK_ROOM\" TEXT," + // 6: pkRoom
                "\"BATCH_ID\" TEXT," + // 7: batchId
                "\"TASK_ID\" TEXT," + // 8: taskId
                "\"CATEGORY_ID\" TEXT," + // 9: categoryId
                "\"BEGIN_TIME\" TEXT," + // 10: beginTime
                "\"END_TIME\" TEXT," + // 11: endTime
                "\"STATUS\" TEXT," + // 12: status
                "\"ROOM_NAME\" TEXT," + // 13: roomName
                "\"PART_ID\" TEXT," + // 14: partId
                "\"PART_NAME\" TEXT," + // 15: partName
                "\"PROVIDER_ID\" TEXT," + // 16: providerId
                "\"PROVIDER_NAME\" TEXT," + // 17: providerName
                "\"OLD_SUPPLER_NAME\" TEXT," + // 18: oldSupplerName
                "\"PK_PRINCIPAL_ID\" TEXT," + // 19: pkPrincipalId
                "\"PRINCIPAL_NAME\" TEXT," + // 20: principalName
                "\"ENGINEER_ID\" TEXT," + // 21: engineerId
                "\"ENGINEER_NAME\" TEXT," + // 22: engineerName
                "\"FINISH_DESC\" TEXT," + // 23: finishDesc
                "\"REWORK_NUM\" TEXT," + // 24: reworkNum
                "\"CREATOR_ID\" TEXT," + // 25: creatorId
                "\"MODIFY_ID\" TEXT," + // 26: modifyId
                "\"CREATE_TIME\" TEXT," + // 27: createTime
                "\"MODIFY_TIME\" TEXT," + // 28: modifyTime
                "\"IS_VALID\" TEXT," + // 29: isValid
                "\"ROOM_TYPE_ID\" TEXT," + // 30: roomTypeId
                "\"ROOM_TYPE_NAME\" TEXT," + // 31: roomTypeName
                "\"CATEGORY_NAME\" TEXT," + // 32: categoryName
                "\"PK_ROOM_PART_ID\" TEXT," + // 33: pkRoomPartId
                "\"BELONG_COMPANY\" TEXT," + // 34: belongCompany
                "\"FOCUS_TIME\" TEXT," + // 35: focusTime
                "\"TRANSFER_NUM\" TEXT," + // 36: transferNum
                "\"RESPONSIBILITY_REORGANIZER_ID\" TEXT," + // 37: responsibilityReorganizerId
                "\"RESPONSIBLE_SUPPLIER_ID\" TEXT," + // 38: responsibleSupplierId
                "\"BATCH_CODE\" TEXT," + // 39: batchCode
                "\"DESCRIPTION\" TEXT," + // 40: description
                "\"USER_NAME\" TEXT," + // 41: userName
                "\"SUPPLIER_NAME\" TEXT," + // 42: supplierName
                "\"RESPONSIBILITY_REORGANIZER_NAME\" TEXT," + // 43: responsibilityReorganizerName
                "\"HAS_IMAGES\" TEXT," + // 44: hasImages
                "\"HAS_RECORDING\" TEXT," + // 45: hasRecording
                "\"AUTOGRAPH\" TEXT," + // 46: autograph
                "\"INVALID_REASON\" TEXT," + // 47: invalidReason
                "\"USER_ID\" TEXT," + // 48: userId
                "\"IS_QUICK\" TEXT);"); // 49: isQuick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "TABLE_ROOM_PROBLEM", which does
        // nothing when the table is absent; with false, dropping a missing table makes SQLite
        // report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ROOM_PROBLEM\"";
        // Dropping removes every stored row along with the schema, so a caller that drops and then
        // recreates the table gets it back empty.
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared insert or update statement through greenDAO's Database
     * wrapper; AbstractDao calls either this overload or the SQLiteStatement one depending on the
     * statement it holds, so both must bind the same field at the same index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableRoomProblem entity) {
        // Statements are prepared once and reused across entities, and null fields below are
        // skipped instead of bound, so without this clear a null field would keep the previous
        // entity's value; after clearing, every parameter not bound below is sent as NULL.
        stmt.clearBindings();
 
        // Index 1 holds the id; if it is null the parameter stays NULL, which the NOT NULL primary
        // key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Each field goes to index ordinal + 1: pkProject has ordinal 1, so it binds at 2.
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(2, pkProject);
        }
 
        String pkStage = entity.getPkStage();
        if (pkStage != null) {
            stmt.bindString(3, pkStage);
        }
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(4, pkBuilding);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(5, pkApartment);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(6, pkFloor);
        }
 
        // Worked case: an entity with pkRoom "R1" and a null partId binds "R1" at index 7 and
        // leaves index 15 as NULL, so the row gets NULL in PART_ID.
        String pkRoom = entity.getPkRoom();
        if (pkRoom != null) {
            stmt.bindString(7, pkRoom);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(8, batchId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(9, taskId);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(10, categoryId);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(11, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(12, endTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(14, roomName);
        }
 
        String partId = entity.getPartId();
        if (partId != null) {
            stmt.bindString(15, partId);
        }
 
        String partName = entity.getPartName();
        if (partName != null) {
            stmt.bindString(16, partName);
        }
 
        String providerId = entity.getProviderId();
        if (providerId != null) {
            stmt.bindString(17, providerId);
        }
 
        String providerName = entity.getProviderName();
        if (providerName != null) {
            stmt.bindString(18, providerName);
        }
 
        String oldSupplerName = entity.getOldSupplerName();
        if (oldSupplerName != null) {
            stmt.bindString(19, oldSupplerName);
        }
 
        String pkPrincipalId = entity.getPkPrincipalId();
        if (pkPrincipalId != null) {
            stmt.bindString(20, pkPrincipalId);
        }
 
        String principalName = entity.getPrincipalName();
        if (principalName != null) {
            stmt.bindString(21, principalName);
        }
 
        String engineerId = entity.getEngineerId();
        if (engineerId != null) {
            stmt.bindString(22, engineerId);
        }
 
        String engineerName = entity.getEngineerName();
        if (engineerName != null) {
            stmt.bindString(23, engineerName);
        }
 
        String finishDesc = entity.getFinishDesc();
        if (finishDesc != null) {
            stmt.bindString(24, finishDesc);
        }
 
        // reworkNum is bound as text even if it holds digits, since the column and the getter are
        // both String.
        String reworkNum = entity.getReworkNum();
        if (reworkNum != null) {
            stmt.bindString(25, reworkNum);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(26, creatorId);
        }
 
        String modifyId = entity.getModifyId();
        if (modifyId != null) {
            stmt.bindString(27, modifyId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(28, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(29, modifyTime);
        }
 
        // isValid is written exactly as the entity holds it; no value is checked or converted
        // here.
        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(30, isValid);
        }
 
        String roomTypeId = entity.getRoomTypeId();
        if (roomTypeId != null) {
            stmt.bindString(31, roomTypeId);
        }
 
        String roomTypeName = entity.getRoomTypeName();
        if (roomTypeName != null) {
            stmt.bindString(32, roomTypeName);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(33, categoryName);
        }
 
        String pkRoomPartId = entity.getPkRoomPartId();
        if (pkRoomPartId != null) {
            stmt.bindString(34, pkRoomPartId);
        }
 
        String belongCompany = entity.getBelongCompany();
        if (belongCompany != null) {
            stmt.bindString(35, belongCompany);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(36, focusTime);
        }
 
        String transferNum = entity.getTransferNum();
        if (transferNum != null) {
            stmt.bindString(37, transferNum);
        }
 
        String responsibilityReorganizerId = entity.getResponsibilityReorganizerId();
        if (responsibilityReorganizerId != null) {
            stmt.bindString(38, responsibilityReorganizerId);
        }
 
        String responsibleSupplierId = entity.getResponsibleSupplierId();
        if (responsibleSupplierId != null) {
            stmt.bindString(39, responsibleSupplierId);
        }
 
        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(40, batchCode);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(41, description);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(42, userName);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(43, supplierName);
        }
 
        String responsibilityReorganizerName = entity.getResponsibilityReorganizerName();
        if (responsibilityReorganizerName != null) {
            stmt.bindString(44, responsibilityReorganizerName);
        }
 
        String hasImages = entity.getHasImages();
        if (hasImages != null) {
            stmt.bindString(45, hasImages);
        }
 
        String hasRecording = entity.getHasRecording();
        if (hasRecording != null) {
            stmt.bindString(46, hasRecording);
        }
 
        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(47, autograph);
        }
 
        String invalidReason = entity.getInvalidReason();
        if (invalidReason != null) {
            stmt.bindString(48, invalidReason);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(49, userId);
        }
 
        // isQuick is the last parameter, 50, which matches the 50 columns; for an update,
        // AbstractDao binds the key after these, at index 51, for the WHERE clause.
        String isQuick = entity.getIsQuick();
        if (isQuick != null) {
            stmt.bindString(50, isQuick);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, used when AbstractDao works with Android's
     * SQLiteStatement directly; any change to an index or field here must be mirrored there, or
     * rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableRoomProblem entity) {
        // Clearing is needed for the same reason as in the other overload: a reused statement
        // would otherwise keep a prior entity's value wherever this entity has null.
        stmt.clearBindings();
 
        // The id again takes index 1, matching ordinal 0 and the first column of createTable.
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
 
        String pkBuilding = entity.getPkBuilding();
        if (pkBuilding != null) {
            stmt.bindString(4, pkBuilding);
        }
 
        String pkApartment = entity.getPkApartment();
        if (pkApartment != null) {
            stmt.bindString(5, pkApartment);
        }
 
        String pkFloor = entity.getPkFloor();
        if (pkFloor != null) {
            stmt.bindString(6, pkFloor);
        }
 
        String pkRoom = entity.getPkRoom();
        if (pkRoom != null) {
            stmt.bindString(7, pkRoom);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(8, batchId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(9, taskId);
        }
 
        // categoryId has ordinal 9, so it binds at 10 here as well as in the other overload.
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(10, categoryId);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(11, beginTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(12, endTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(14, roomName);
        }
 
        String partId = entity.getPartId();
        if (partId != null) {
            stmt.bindString(15, partId);
        }
 
        String partName = entity.getPartName();
        if (partName != null) {
            stmt.bindString(16, partName);
        }
 
        String providerId = entity.getProviderId();
        if (providerId != null) {
            stmt.bindString(17, providerId);
        }
 
        String providerName = entity.getProviderName();
        if (providerName != null) {
            stmt.bindString(18, providerName);
        }
 
        String oldSupplerName = entity.getOldSupplerName();
        if (oldSupplerName != null) {
            stmt.bindString(19, oldSupplerName);
        }
 
        String pkPrincipalId = entity.getPkPrincipalId();
        if (pkPrincipalId != null) {
            stmt.bindString(20, pkPrincipalId);
        }
 
        String principalName = entity.getPrincipalName();
        if (principalName != null) {
            stmt.bindString(21, principalName);
        }
 
        String engineerId = entity.getEngineerId();
        if (engineerId != null) {
            stmt.bindString(22, engineerId);
        }
 
        String engineerName = entity.getEngineerName();
        if (engineerName != null) {
            stmt.bindString(23, engineerName);
        }
 
        String finishDesc = entity.getFinishDesc();
        if (finishDesc != null) {
            stmt.bindString(24, finishDesc);
        }
 
        String reworkNum = entity.getReworkNum();
        if (reworkNum != null) {
            stmt.bindString(25, reworkNum);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(26, creatorId);
        }
 
        String modifyId = entity.getModifyId();
        if (modifyId != null) {
            stmt.bindString(27, modifyId);
        }
 
        // createTime and modifyTime are stored as whatever text the entity holds; no timestamp
        // format is enforced by this class.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(28, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(29, modifyTime);
        }
 
        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(30, isValid);
        }
 
        String roomTypeId = entity.getRoomTypeId();
        if (roomTypeId != null) {
            stmt.bindString(31, roomTypeId);
        }
 
        String roomTypeName = entity.getRoomTypeName();
        if (roomTypeName != null) {
            stmt.bindString(32, roomTypeName);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(33, categoryName);
        }
 
        String pkRoomPartId = entity.getPkRoomPartId();
        if (pkRoomPartId != null) {
            stmt.bindString(34, pkRoomPartId);
        }
 
        String belongCompany = entity.getBelongCompany();
        if (belongCompany != null) {
            stmt.bindString(35, belongCompany);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(36, focusTime);
        }
 
        String transferNum = entity.getTransferNum();
        if (transferNum != null) {
            stmt.bindString(37, transferNum);
        }
 
        String responsibilityReorganizerId = entity.getResponsibilityReorganizerId();
        if (responsibilityReorganizerId != null) {
            stmt.bindString(38, responsibilityReorganizerId);
        }
 
        String responsibleSupplierId = entity.getResponsibleSupplierId();
        if (responsibleSupplierId != null) {
            stmt.bindString(39, responsibleSupplierId);
        }
 
        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(40, batchCode);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(41, description);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(42, userName);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(43, supplierName);
        }
 
        String responsibilityReorganizerName = entity.getResponsibilityReorganizerName();
        if (responsibilityReorganizerName != null) {
            stmt.bindString(44, responsibilityReorganizerName);
        }
 
        String hasImages = entity.getHasImages();
        if (hasImages != null) {
            stmt.bindString(45, hasImages);
        }
 
        String hasRecording = entity.getHasRecording();
        if (hasRecording != null) {
            stmt.bindString(46, hasRecording);
        }
 
        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(47, autograph);
        }
 
        String invalidReason = entity.getInvalidReason();
        if (invalidReason != null) {
            stmt.bindString(48, invalidReason);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(49, userId);
        }
 
        // Index 50 closes the list; a column added later would bind at 51 in both overloads.
        String isQuick = entity.getIsQuick();
        if (isQuick != null) {
            stmt.bindString(50, isQuick);
        }
    }

    /**
     * Reads only the primary key of the row at the cursor's current position, taking it from
     * column offset + 0, where offset is the first column this entity occupies in the result.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A SQL NULL becomes a Java null rather than going through getString, so the result is
        // null when the id column holds no value.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from the current cursor row, reading column offset + n for the field
     * with ordinal n; with offset 3, for example, id comes from column 3 and isQuick from column
     * 52.
     */
    @Override
    public TableRoomProblem readEntity(Cursor cursor, int offset) {
        // The constructor arguments are passed in Property ordinal order, from id at offset + 0 to
        // isQuick at offset + 49, and each NULL column becomes a null argument.
        TableRoomProblem entity = new TableRoomProblem(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkProject
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkStage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkBuilding
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkApartment
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkFloor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pkRoom
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // batchId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // taskId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // categoryId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // beginTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // endTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // roomName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // partId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // partName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // providerId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // providerName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // oldSupplerName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pkPrincipalId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // principalName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // engineerId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // engineerName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // finishDesc
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // reworkNum
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // creatorId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // modifyId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // createTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // modifyTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // isValid
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // roomTypeId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // roomTypeName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // categoryName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pkRoomPartId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // belongCompany
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // focusTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // transferNum
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // responsibilityReorganizerId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // responsibleSupplierId
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // batchCode
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // description
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // userName
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // supplierName
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // responsibilityReorganizerName
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // hasImages
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // hasRecording
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // autograph
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // invalidReason
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // userId
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49) // isQuick
        );
        // A new object is returned on every call, so two reads of the same row give two distinct
        // instances unless a caller reuses one.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row rather than allocating a
     * new one, which lets an object already held by the caller be brought up to date with the
     * stored row.
     */
    @Override
    public void readEntity(Cursor cursor, TableRoomProblem entity, int offset) {
        // The id is replaced too, so the object takes the identity of whatever row the cursor
        // points at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A NULL column sets the field to null instead of leaving the old value, so after this
        // call the object mirrors the row exactly.
        entity.setPkProject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkStage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkBuilding(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkApartment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkFloor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPkRoom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBatchId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategoryId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBeginTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEndTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRoomName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPartId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPartName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProviderId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProviderName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOldSupplerName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPkPrincipalId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPrincipalName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEngineerId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEngineerName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFinishDesc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReworkNum(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCreatorId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setModifyId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCreateTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setModifyTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsValid(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRoomTypeId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRoomTypeName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCategoryName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPkRoomPartId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setBelongCompany(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFocusTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTransferNum(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setResponsibilityReorganizerId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setResponsibleSupplierId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBatchCode(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDescription(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setUserName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSupplierName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setResponsibilityReorganizerName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setHasImages(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setHasRecording(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAutograph(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setInvalidReason(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUserId(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // isQuick at offset + 49 is the last column read, matching the 50 columns bound in
        // bindValues.
        entity.setIsQuick(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
     }
    
    /**
     * AbstractDao calls this after an insert to learn the key it should use for the new row; the
     * entity already carries its String id, so the SQLite rowId is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(TableRoomProblem entity, long rowId) {
        // Example: inserting an entity with id "abc" might return rowId 7, yet the key reported
        // back stays "abc", because ID is a TEXT primary key and not the rowid.
        return entity.getId();
    }
    
    /**
     * Returns the entity's String id as its key, and accepts a null entity.
     */
    @Override
    public String getKey(TableRoomProblem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells AbstractDao whether the entity already has a key; a non-null id such as "abc" gives
     * true and null gives false, so the argument must not be null because getId is called on it
     * directly.
     */
    @Override    
    public boolean hasKey(TableRoomProblem entity) {
        // Any non-null id counts, including an empty string, since only null is tested.
        return entity.getId() != null;
    }

    /**
     * Returning true declares that TableRoomProblem objects may be changed in place by the DAO,
     * which the setter-based readEntity overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // A constant answer, so every TableRoomProblem is handled the same way whatever its field
        // values are.
        return true;
    }
    
}
