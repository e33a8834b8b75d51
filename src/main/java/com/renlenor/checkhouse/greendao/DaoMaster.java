/*
 * Builds and manages the local SQLite schema through greenDAO. It registers a DAO class per table,
 * hands out DaoSession objects that share those registrations, and creates or drops every table in
 * one pass. A caller opens the database through an OpenHelper subclass, wraps it in DaoMaster,
 * then calls newSession() and takes its DAOs from the session. The registration list and the
 * create and drop lists name the same tables, and a new table must be added to all three.
 * Upgrading through DevOpenHelper drops and recreates every table, so any rows stored in them are
 * lost.
 */
package com.renlenor.checkhouse.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs of the 43 tables that DaoSession holds.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper compares this with the version stored in the database file: raising it from
     * 1 to 2 makes onUpgrade run once on the next open, with oldVersion 1 and newVersion 2.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement becomes CREATE TABLE IF NOT EXISTS, so on a
        // database that already has some tables only the missing ones are created. With false, any
        // existing table makes the call fail.
        TableTaskInfoDao.createTable(db, ifNotExists);
        TableAllPositionDao.createTable(db, ifNotExists);
        TableAllPositionTypeDao.createTable(db, ifNotExists);
        TableAllQuestionDesTypeDao.createTable(db, ifNotExists);
        TableAllQuestionTypeDao.createTable(db, ifNotExists);
        TableBaseDataPositionToQuestionDao.createTable(db, ifNotExists);
        TableBasePositionDataDao.createTable(db, ifNotExists);
        TableBaseQuesitionDataDao.createTable(db, ifNotExists);
        TableBaseSupplierDataDao.createTable(db, ifNotExists);
        TableBaseSupplierToQuesitionDao.createTable(db, ifNotExists);
        TableBatchDao.createTable(db, ifNotExists);
        TableBatchOperateDao.createTable(db, ifNotExists);
        TableBuildingDao.createTable(db, ifNotExists);
        TableCoordinateDao.createTable(db, ifNotExists);
        TableCurrentTaskDao.createTable(db, ifNotExists);
        TableDeliveryRecordDao.createTable(db, ifNotExists);
        TableElementDao.createTable(db, ifNotExists);
        TableFloorPlanDao.createTable(db, ifNotExists);
        TableFloorPlanInfoDao.createTable(db, ifNotExists);
        TableFollowUpDao.createTable(db, ifNotExists);
        TableManagerDao.createTable(db, ifNotExists);
        TablePhotoDao.createTable(db, ifNotExists);
        TablePositionQuestionListDao.createTable(db, ifNotExists);
        TablePositionTypeDao.createTable(db, ifNotExists);
        TablePositionTypePointDao.createTable(db, ifNotExists);
        TableProblemDao.createTable(db, ifNotExists);
        TableProblemRouterDao.createTable(db, ifNotExists);
        TableQuestionDao.createTable(db, ifNotExists);
        TableQuestionDesTypeDao.createTable(db, ifNotExists);
        TableQuestionTypeDao.createTable(db, ifNotExists);
        TableQuickRepairDao.createTable(db, ifNotExists);
        TableRecordDao.createTable(db, ifNotExists);
        TableRoomDao.createTable(db, ifNotExists);
        TableRoomProblemDao.createTable(db, ifNotExists);
        TableRouteDao.createTable(db, ifNotExists);
        TableSignIssuesDao.createTable(db, ifNotExists);
        TableSupplierToProjectDao.createTable(db, ifNotExists);
        TableTaskDao.createTable(db, ifNotExists);
        TableUpdateTimeDao.createTable(db, ifNotExists);
        TableUploadCloseDao.createTable(db, ifNotExists);
        TableUploadDeliveryRecordDao.createTable(db, ifNotExists);
        TableUploadQuestionDao.createTable(db, ifNotExists);
        TableUploadRouteDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, each drop skips a table that is not present instead of failing, and
        // onUpgrade relies on this.
        TableTaskInfoDao.dropTable(db, ifExists);
        TableAllPositionDao.dropTable(db, ifExists);
        TableAllPositionTypeDao.dropTable(db, ifExists);
        TableAllQuestionDesTypeDao.dropTable(db, ifExists);
        TableAllQuestionTypeDao.dropTable(db, ifExists);
        TableBaseDataPositionToQuestionDao.dropTable(db, ifExists);
        TableBasePositionDataDao.dropTable(db, ifExists);
        TableBaseQuesitionDataDao.dropTable(db, ifExists);
        TableBaseSupplierDataDao.dropTable(db, ifExists);
        TableBaseSupplierToQuesitionDao.dropTable(db, ifExists);
        TableBatchDao.dropTable(db, ifExists);
        TableBatchOperateDao.dropTable(db, ifExists);
        TableBuildingDao.dropTable(db, ifExists);
        TableCoordinateDao.dropTable(db, ifExists);
        TableCurrentTaskDao.dropTable(db, ifExists);
        TableDeliveryRecordDao.dropTable(db, ifExists);
        TableElementDao.dropTable(db, ifExists);
        TableFloorPlanDao.dropTable(db, ifExists);
        TableFloorPlanInfoDao.dropTable(db, ifExists);
        TableFollowUpDao.dropTable(db, ifExists);
        TableManagerDao.dropTable(db, ifExists);
        TablePhotoDao.dropTable(db, ifExists);
        TablePositionQuestionListDao.dropTable(db, ifExists);
        TablePositionTypeDao.dropTable(db, ifExists);
        TablePositionTypePointDao.dropTable(db, ifExists);
        TableProblemDao.dropTable(db, ifExists);
        TableProblemRouterDao.dropTable(db, ifExists);
        TableQuestionDao.dropTable(db, ifExists);
        TableQuestionDesTypeDao.dropTable(db, ifExists);
        TableQuestionTypeDao.dropTable(db, ifExists);
        TableQuickRepairDao.dropTable(db, ifExists);
        TableRecordDao.dropTable(db, ifExists);
        TableRoomDao.dropTable(db, ifExists);
        TableRoomProblemDao.dropTable(db, ifExists);
        TableRouteDao.dropTable(db, ifExists);
        TableSignIssuesDao.dropTable(db, ifExists);
        TableSupplierToProjectDao.dropTable(db, ifExists);
        TableTaskDao.dropTable(db, ifExists);
        TableUpdateTimeDao.dropTable(db, ifExists);
        TableUploadCloseDao.dropTable(db, ifExists);
        TableUploadDeliveryRecordDao.dropTable(db, ifExists);
        TableUploadQuestionDao.dropTable(db, ifExists);
        TableUploadRouteDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase, so the rest of the class
     * works only through the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super stores db and the schema version. Each registerDaoClass call then builds a
        // DaoConfig for that DAO and puts it in daoConfigMap, which both newSession overloads pass
        // to DaoSession.
        super(db, SCHEMA_VERSION);
        // A DAO that is not registered here has no entry in daoConfigMap, which is the only
        // configuration a new DaoSession receives.
        registerDaoClass(TableTaskInfoDao.class);
        registerDaoClass(TableAllPositionDao.class);
        registerDaoClass(TableAllPositionTypeDao.class);
        registerDaoClass(TableAllQuestionDesTypeDao.class);
        registerDaoClass(TableAllQuestionTypeDao.class);
        registerDaoClass(TableBaseDataPositionToQuestionDao.class);
        registerDaoClass(TableBasePositionDataDao.class);
        registerDaoClass(TableBaseQuesitionDataDao.class);
        registerDaoClass(TableBaseSupplierDataDao.class);
        registerDaoClass(TableBaseSupplierToQuesitionDao.class);
        registerDaoClass(TableBatchDao.class);
        registerDaoClass(TableBatchOperateDao.class);
        registerDaoClass(TableBuildingDao.class);
        registerDaoClass(TableCoordinateDao.class);
        registerDaoClass(TableCurrentTaskDao.class);
        registerDaoClass(TableDeliveryRecordDao.class);
        registerDaoClass(TableElementDao.class);
        registerDaoClass(TableFloorPlanDao.class);
        registerDaoClass(TableFloorPlanInfoDao.class);
        registerDaoClass(TableFollowUpDao.class);
        registerDaoClass(TableManagerDao.class);
        registerDaoClass(TablePhotoDao.class);
        registerDaoClass(TablePositionQuestionListDao.class);
        registerDaoClass(TablePositionTypeDao.class);
        registerDaoClass(TablePositionTypePointDao.class);
        registerDaoClass(TableProblemDao.class);
        registerDaoClass(TableProblemRouterDao.class);
        registerDaoClass(TableQuestionDao.class);
        registerDaoClass(TableQuestionDesTypeDao.class);
        registerDaoClass(TableQuestionTypeDao.class);
        registerDaoClass(TableQuickRepairDao.class);
        registerDaoClass(TableRecordDao.class);
        registerDaoClass(TableRoomDao.class);
        registerDaoClass(TableRoomProblemDao.class);
        registerDaoClass(TableRouteDao.class);
        registerDaoClass(TableSignIssuesDao.class);
        registerDaoClass(TableSupplierToProjectDao.class);
        registerDaoClass(TableTaskDao.class);
        registerDaoClass(TableUpdateTimeDao.class);
        registerDaoClass(TableUploadCloseDao.class);
        registerDaoClass(TableUploadDeliveryRecordDao.class);
        registerDaoClass(TableUploadQuestionDao.class);
        registerDaoClass(TableUploadRouteDao.class);
    }

    /**
     * The Session identity scope keeps one entity instance per key for the life of the session, so
     * loading the same row twice returns the same object. That object can go stale if the row is
     * changed through another session.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Passing IdentityScopeType.None gives a session that builds a new object on every load, so
     * entities are never cached between loads.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passes SCHEMA_VERSION to the helper, so the version check on open always uses the value
         * declared above.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database file that has no
            // schema yet. A leftover table would make creation fail rather than be quietly reused.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            // Same constructor as OpenHelper; this class differs only in its upgrade path.
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true, so a table missing from an older file does not stop the
            // upgrade. For example, moving from version 1 to 2 leaves every table recreated and
            // empty.
            dropAllTables(db, true);
            // Calls onCreate directly because the framework does not run it again after an
            // upgrade; without this line the database would be left with no tables.
            onCreate(db);
        }
    }

}
