/*
 * Gives the rest of the program one place to reach every table's data access object over a single
 * database handle, and one call to flush their in-memory entity caches. The constructor runs three
 * passes in a fixed order: first it copies and prepares a config for each table, then it builds
 * each DAO from its config and this session, then it registers each DAO under its entity class in
 * the base session. After that the state is fixed: fields are final, getters hand back the same
 * DAO each time, and clear() only empties the identity scopes held by the configs.
 */
package com.renlenor.checkhouse.greendao;

import com.renlenor.checkhouse.bean.TableTaskInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session per database handle. It holds 43 configs and 43 DAOs, paired by name, and every DAO
 * is built with this object as its session. The base class supplies the generic entity-class-based
 * operations that the registrations in the constructor make work.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own copy of the per-table setup taken from the shared
     * map. Its identity scope, the cache of entities already loaded by key, lives here and not in
     * the map. That is why clear() works on these fields and not on the DAOs.
     */
    private final DaoConfig tableTaskInfoDaoConfig;
    private final DaoConfig tableAllPositionDaoConfig;
    private final DaoConfig tableAllPositionTypeDaoConfig;
    private final DaoConfig tableAllQuestionDesTypeDaoConfig;
    private final DaoConfig tableAllQuestionTypeDaoConfig;
    private final DaoConfig tableBaseDataPositionToQuestionDaoConfig;
    private final DaoConfig tableBasePositionDataDaoConfig;
    private final DaoConfig tableBaseQuesitionDataDaoConfig;
    private final DaoConfig tableBaseSupplierDataDaoConfig;
    private final DaoConfig tableBaseSupplierToQuesitionDaoConfig;
    private final DaoConfig tableBatchDaoConfig;
    private final DaoConfig tableBatchOperateDaoConfig;
    private final DaoConfig tableBuildingDaoConfig;
    private final DaoConfig tableCoordinateDaoConfig;
    private final DaoConfig tableCurrentTaskDaoConfig;
    private final DaoConfig tableDeliveryRecordDaoConfig;
    private final DaoConfig tableElementDaoConfig;
    private final DaoConfig tableFloorPlanDaoConfig;
    private final DaoConfig tableFloorPlanInfoDaoConfig;
    private final DaoConfig tableFollowUpDaoConfig;
    private final DaoConfig tableManagerDaoConfig;
    private final DaoConfig tablePhotoDaoConfig;
    private final DaoConfig tablePositionQuestionListDaoConfig;
    private final DaoConfig tablePositionTypeDaoConfig;
    private final DaoConfig tablePositionTypePointDaoConfig;
    private final DaoConfig tableProblemDaoConfig;
    private final DaoConfig tableProblemRouterDaoConfig;
    private final DaoConfig tableQuestionDaoConfig;
    private final DaoConfig tableQuestionDesTypeDaoConfig;
    private final DaoConfig tableQuestionTypeDaoConfig;
    private final DaoConfig tableQuickRepairDaoConfig;
    private final DaoConfig tableRecordDaoConfig;
    private final DaoConfig tableRoomDaoConfig;
    private final DaoConfig tableRoomProblemDaoConfig;
    private final DaoConfig tableRouteDaoConfig;
    private final DaoConfig tableSignIssuesDaoConfig;
    private final DaoConfig tableSupplierToProjectDaoConfig;
    private final DaoConfig tableTaskDaoConfig;
    private final DaoConfig tableUpdateTimeDaoConfig;
    private final DaoConfig tableUploadCloseDaoConfig;
    private final DaoConfig tableUploadDeliveryRecordDaoConfig;
    private final DaoConfig tableUploadQuestionDaoConfig;
    private final DaoConfig tableUploadRouteDaoConfig;

    /**
     * One DAO per table, each built over the config field with the matching name. They are final
     * and assigned once in the constructor, so every getter below returns the same instance for
     * the life of the session.
     */
    private final TableTaskInfoDao tableTaskInfoDao;
    private final TableAllPositionDao tableAllPositionDao;
    private final TableAllPositionTypeDao tableAllPositionTypeDao;
    private final TableAllQuestionDesTypeDao tableAllQuestionDesTypeDao;
    private final TableAllQuestionTypeDao tableAllQuestionTypeDao;
    private final TableBaseDataPositionToQuestionDao tableBaseDataPositionToQuestionDao;
    private final TableBasePositionDataDao tableBasePositionDataDao;
    private final TableBaseQuesitionDataDao tableBaseQuesitionDataDao;
    private final TableBaseSupplierDataDao tableBaseSupplierDataDao;
    private final TableBaseSupplierToQuesitionDao tableBaseSupplierToQuesitionDao;
    private final TableBatchDao tableBatchDao;
    private final TableBatchOperateDao tableBatchOperateDao;
    private final TableBuildingDao tableBuildingDao;
    private final TableCoordinateDao tableCoordinateDao;
    private final TableCurrentTaskDao tableCurrentTaskDao;
    private final TableDeliveryRecordDao tableDeliveryRecordDao;
    private final TableElementDao tableElementDao;
    private final TableFloorPlanDao tableFloorPlanDao;
    private final TableFloorPlanInfoDao tableFloorPlanInfoDao;
    private final TableFollowUpDao tableFollowUpDao;
    private final TableManagerDao tableManagerDao;
    private final TablePhotoDao tablePhotoDao;
    private final TablePositionQuestionListDao tablePositionQuestionListDao;
    private final TablePositionTypeDao tablePositionTypeDao;
    private final TablePositionTypePointDao tablePositionTypePointDao;
    private final TableProblemDao tableProblemDao;
    private final TableProblemRouterDao tableProblemRouterDao;
    private final TableQuestionDao tableQuestionDao;
    private final TableQuestionDesTypeDao tableQuestionDesTypeDao;
    private final TableQuestionTypeDao tableQuestionTypeDao;
    private final TableQuickRepairDao tableQuickRepairDao;
    private final TableRecordDao tableRecordDao;
    private final TableRoomDao tableRoomDao;
    private final TableRoomProblemDao tableRoomProblemDao;
    private final TableRouteDao tableRouteDao;
    private final TableSignIssuesDao tableSignIssuesDao;
    private final TableSupplierToProjectDao tableSupplierToProjectDao;
    private final TableTaskDao tableTaskDao;
    private final TableUpdateTimeDao tableUpdateTimeDao;
    private final TableUploadCloseDao tableUploadCloseDao;
    private final TableUploadDeliveryRecordDao tableUploadDeliveryRecordDao;
    private final TableUploadQuestionDao tableUploadQuestionDao;
    private final TableUploadRouteDao tableUploadRouteDao;

    /**
     * The map must hold an entry for each of the 43 DAO classes named below. A missing key makes
     * get() return null, and the chained clone() then throws NullPointerException before any DAO
     * exists. The type argument is applied to every table alike, so one session cannot mix cached
     * and uncached tables. The map itself is never modified; only clones are kept.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass constructor has to run first, and it has to hold the database before
        // registerDao is called at the end. That is because the base class keeps both the handle
        // and the entity-to-DAO registry.
        super(db);

        // Clone before initialising the scope so the identity scope belongs to this session's
        // copy. Calling initIdentityScope on the map's entry directly would make two sessions
        // built from the same map share one entity cache. Then clear() in one would flush entities
        // the other still relies on.
        tableTaskInfoDaoConfig = daoConfigMap.get(TableTaskInfoDao.class).clone();
        // With a session-wide scope type, loading the same key twice through this DAO yields the
        // same Java object until clear() runs. With no scope, each load builds a fresh object, and
        // clear() has nothing to empty.
        tableTaskInfoDaoConfig.initIdentityScope(type);

        tableAllPositionDaoConfig = daoConfigMap.get(TableAllPositionDao.class).clone();
        tableAllPositionDaoConfig.initIdentityScope(type);

        tableAllPositionTypeDaoConfig = daoConfigMap.get(TableAllPositionTypeDao.class).clone();
        tableAllPositionTypeDaoConfig.initIdentityScope(type);

        tableAllQuestionDesTypeDaoConfig = daoConfigMap.get(TableAllQuestionDesTypeDao.class).clone();
        tableAllQuestionDesTypeDaoConfig.initIdentityScope(type);

        tableAllQuestionTypeDaoConfig = daoConfigMap.get(TableAllQuestionTypeDao.class).clone();
        tableAllQuestionTypeDaoConfig.initIdentityScope(type);

        // Same clone-then-init pattern as the lines above. The long class name changes nothing.
        // Every config in this run must be ready before the DAO pass starts, because each DAO
        // reads its config when it is constructed.
        tableBaseDataPositionToQuestionDaoConfig = daoConfigMap.get(TableBaseDataPositionToQuestionDao.class).clone();
        tableBaseDataPositionToQuestionDaoConfig.initIdentityScope(type);

        tableBasePositionDataDaoConfig = daoConfigMap.get(TableBasePositionDataDao.class).clone();
        tableBasePositionDataDaoConfig.initIdentityScope(type);

        // The spelling of Quesition in this name and in TableBaseSupplierToQuesition must match
        // the DAO and entity classes exactly. The map is keyed by the class object, so a renamed
        // class needs its key here changed too.
        tableBaseQuesitionDataDaoConfig = daoConfigMap.get(TableBaseQuesitionDataDao.class).clone();
        tableBaseQuesitionDataDaoConfig.initIdentityScope(type);

        tableBaseSupplierDataDaoConfig = daoConfigMap.get(TableBaseSupplierDataDao.class).clone();
        tableBaseSupplierDataDaoConfig.initIdentityScope(type);

        tableBaseSupplierToQuesitionDaoConfig = daoConfigMap.get(TableBaseSupplierToQuesitionDao.class).clone();
        tableBaseSupplierToQuesitionDaoConfig.initIdentityScope(type);

        tableBatchDaoConfig = daoConfigMap.get(TableBatchDao.class).clone();
        tableBatchDaoConfig.initIdentityScope(type);

        tableBatchOperateDaoConfig = daoConfigMap.get(TableBatchOperateDao.class).clone();
        tableBatchOperateDaoConfig.initIdentityScope(type);

        tableBuildingDaoConfig = daoConfigMap.get(TableBuildingDao.class).clone();
        tableBuildingDaoConfig.initIdentityScope(type);

        tableCoordinateDaoConfig = daoConfigMap.get(TableCoordinateDao.class).clone();
        tableCoordinateDaoConfig.initIdentityScope(type);

        // Each table gets its own clone even when tables look related, such as task, current task
        // and task info. Caching for one table never serves or evicts rows of another.
        tableCurrentTaskDaoConfig = daoConfigMap.get(TableCurrentTaskDao.class).clone();
        tableCurrentTaskDaoConfig.initIdentityScope(type);

        tableDeliveryRecordDaoConfig = daoConfigMap.get(TableDeliveryRecordDao.class).clone();
        tableDeliveryRecordDaoConfig.initIdentityScope(type);

        tableElementDaoConfig = daoConfigMap.get(TableElementDao.class).clone();
        tableElementDaoConfig.initIdentityScope(type);

        tableFloorPlanDaoConfig = daoConfigMap.get(TableFloorPlanDao.class).clone();
        tableFloorPlanDaoConfig.initIdentityScope(type);

        tableFloorPlanInfoDaoConfig = daoConfigMap.get(TableFloorPlanInfoDao.class).clone();
        tableFloorPlanInfoDaoConfig.initIdentityScope(type);

        tableFollowUpDaoConfig = daoConfigMap.get(TableFollowUpDao.class).clone();
        tableFollowUpDaoConfig.initIdentityScope(type);

        tableManagerDaoConfig = daoConfigMap.get(TableManagerDao.class).clone();
        tableManagerDaoConfig.initIdentityScope(type);

        tablePhotoDaoConfig = daoConfigMap.get(TablePhotoDao.class).clone();
        tablePhotoDaoConfig.initIdentityScope(type);

        tablePositionQuestionListDaoConfig = daoConfigMap.get(TablePositionQuestionListDao.class).clone();
        tablePositionQuestionListDaoConfig.initIdentityScope(type);

        tablePositionTypeDaoConfig = daoConfigMap.get(TablePositionTypeDao.class).clone();
        tablePositionTypeDaoConfig.initIdentityScope(type);

        tablePositionTypePointDaoConfig = daoConfigMap.get(TablePositionTypePointDao.class).clone();
        tablePositionTypePointDaoConfig.initIdentityScope(type);

        tableProblemDaoConfig = daoConfigMap.get(TableProblemDao.class).clone();
        tableProblemDaoConfig.initIdentityScope(type);

        tableProblemRouterDaoConfig = daoConfigMap.get(TableProblemRouterDao.class).clone();
        tableProblemRouterDaoConfig.initIdentityScope(type);

        tableQuestionDaoConfig = daoConfigMap.get(TableQuestionDao.class).clone();
        tableQuestionDaoConfig.initIdentityScope(type);

        tableQuestionDesTypeDaoConfig = daoConfigMap.get(TableQuestionDesTypeDao.class).clone();
        tableQuestionDesTypeDaoConfig.initIdentityScope(type);

        tableQuestionTypeDaoConfig = daoConfigMap.get(TableQuestionTypeDao.class).clone();
        tableQuestionTypeDaoConfig.initIdentityScope(type);

        tableQuickRepairDaoConfig = daoConfigMap.get(TableQuickRepairDao.class).clone();
        tableQuickRepairDaoConfig.initIdentityScope(type);

        tableRecordDaoConfig = daoConfigMap.get(TableRecordDao.class).clone();
        tableRecordDaoConfig.initIdentityScope(type);

        tableRoomDaoConfig = daoConfigMap.get(TableRoomDao.class).clone();
        tableRoomDaoConfig.initIdentityScope(type);

        tableRoomProblemDaoConfig = daoConfigMap.get(TableRoomProblemDao.class).clone();
        tableRoomProblemDaoConfig.initIdentityScope(type);

        tableRouteDaoConfig = daoConfigMap.get(TableRouteDao.class).clone();
        tableRouteDaoConfig.initIdentityScope(type);

        tableSignIssuesDaoConfig = daoConfigMap.get(TableSignIssuesDao.class).clone();
        tableSignIssuesDaoConfig.initIdentityScope(type);

        tableSupplierToProjectDaoConfig = daoConfigMap.get(TableSupplierToProjectDao.class).clone();
        tableSupplierToProjectDaoConfig.initIdentityScope(type);

        // Configs for tables sharing a prefix, such as the task and the upload group, are still
        // independent. Clearing or re-initialising one has no effect on its neighbours.
        tableTaskDaoConfig = daoConfigMap.get(TableTaskDao.class).clone();
        tableTaskDaoConfig.initIdentityScope(type);

        tableUpdateTimeDaoConfig = daoConfigMap.get(TableUpdateTimeDao.class).clone();
        tableUpdateTimeDaoConfig.initIdentityScope(type);

        tableUploadCloseDaoConfig = daoConfigMap.get(TableUploadCloseDao.class).clone();
        tableUploadCloseDaoConfig.initIdentityScope(type);

        tableUploadDeliveryRecordDaoConfig = daoConfigMap.get(TableUploadDeliveryRecordDao.class).clone();
        tableUploadDeliveryRecordDaoConfig.initIdentityScope(type);

        tableUploadQuestionDaoConfig = daoConfigMap.get(TableUploadQuestionDao.class).clone();
        tableUploadQuestionDaoConfig.initIdentityScope(type);

        tableUploadRouteDaoConfig = daoConfigMap.get(TableUploadRouteDao.class).clone();
        tableUploadRouteDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are prepared, and each receives this session. A
        // DAO that resolves related entities through its session therefore sees a session whose
        // configs are complete. The DAO fields themselves are still being filled, so a DAO
        // constructor must not call the getters.
        tableTaskInfoDao = new TableTaskInfoDao(tableTaskInfoDaoConfig, this);
        tableAllPositionDao = new TableAllPositionDao(tableAllPositionDaoConfig, this);
        tableAllPositionTypeDao = new TableAllPositionTypeDao(tableAllPositionTypeDaoConfig, this);
        tableAllQuestionDesTypeDao = new TableAllQuestionDesTypeDao(tableAllQuestionDesTypeDaoConfig, this);
        tableAllQuestionTypeDao = new TableAllQuestionTypeDao(tableAllQuestionTypeDaoConfig, this);
        // The constructor argument wraps onto the next line only for width; it is the same
        // single-argument-plus-session call as its neighbours.
        tableBaseDataPositionToQuestionDao = new TableBaseDataPositionToQuestionDao
                (tableBaseDataPositionToQuestionDaoConfig, this);
        tableBasePositionDataDao = new TableBasePositionDataDao(tableBasePositionDataDaoConfig, this);
        tableBaseQuesitionDataDao = new TableBaseQuesitionDataDao(tableBaseQuesitionDataDaoConfig, this);
        tableBaseSupplierDataDao = new TableBaseSupplierDataDao(tableBaseSupplierDataDaoConfig, this);
        tableBaseSupplierToQuesitionDao = new TableBaseSupplierToQuesitionDao(tableBaseSupplierToQuesitionDaoConfig,
                this);
        tableBatchDao = new TableBatchDao(tableBatchDaoConfig, this);
        tableBatchOperateDao = new TableBatchOperateDao(tableBatchOperateDaoConfig, this);
        tableBuildingDao = new TableBuildingDao(tableBuildingDaoConfig, this);
        tableCoordinateDao = new TableCoordinateDao(tableCoordinateDaoConfig, this);
        tableCurrentTaskDao = new TableCurrentTaskDao(tableCurrentTaskDaoConfig, this);
        tableDeliveryRecordDao = new TableDeliveryRecordDao(tableDeliveryRecordDaoConfig, this);
        tableElementDao = new TableElementDao(tableElementDaoConfig, this);
        tableFloorPlanDao = new TableFloorPlanDao(tableFloorPlanDaoConfig, this);
        tableFloorPlanInfoDao = new TableFloorPlanInfoDao(tableFloorPlanInfoDaoConfig, this);
        tableFollowUpDao = new TableFollowUpDao(tableFollowUpDaoConfig, this);
        tableManagerDao = new TableManagerDao(tableManagerDaoConfig, this);
        tablePhotoDao = new TablePhotoDao(tablePhotoDaoConfig, this);
        tablePositionQuestionListDao = new TablePositionQuestionListDao(tablePositionQuestionListDaoConfig, this);
        tablePositionTypeDao = new TablePositionTypeDao(tablePositionTypeDaoConfig, this);
        tablePositionTypePointDao = new TablePositionTypePointDao(tablePositionTypePointDaoConfig, this);
        tableProblemDao = new TableProblemDao(tableProblemDaoConfig, this);
        tableProblemRouterDao = new TableProblemRouterDao(tableProblemRouterDaoConfig, this);
        tableQuestionDao = new TableQuestionDao(tableQuestionDaoConfig, this);
        tableQuestionDesTypeDao = new TableQuestionDesTypeDao(tableQuestionDesTypeDaoConfig, this);
        tableQuestionTypeDao = new TableQuestionTypeDao(tableQuestionTypeDaoConfig, this);
        tableQuickRepairDao = new TableQuickRepairDao(tableQuickRepairDaoConfig, this);
        tableRecordDao = new TableRecordDao(tableRecordDaoConfig, this);
        tableRoomDao = new TableRoomDao(tableRoomDaoConfig, this);
        tableRoomProblemDao = new TableRoomProblemDao(tableRoomProblemDaoConfig, this);
        tableRouteDao = new TableRouteDao(tableRouteDaoConfig, this);
        tableSignIssuesDao = new TableSignIssuesDao(tableSignIssuesDaoConfig, this);
        tableSupplierToProjectDao = new TableSupplierToProjectDao(tableSupplierToProjectDaoConfig, this);
        tableTaskDao = new TableTaskDao(tableTaskDaoConfig, this);
        tableUpdateTimeDao = new TableUpdateTimeDao(tableUpdateTimeDaoConfig, this);
        tableUploadCloseDao = new TableUploadCloseDao(tableUploadCloseDaoConfig, this);
        tableUploadDeliveryRecordDao = new TableUploadDeliveryRecordDao(tableUploadDeliveryRecordDaoConfig, this);
        tableUploadQuestionDao = new TableUploadQuestionDao(tableUploadQuestionDaoConfig, this);
        tableUploadRouteDao = new TableUploadRouteDao(tableUploadRouteDaoConfig, this);

        // Registration maps an entity class to its DAO in the base session. Generic calls that
        // take an entity or its class, such as insert or load by class and key, can then find the
        // right DAO without the caller naming it. TableTaskInfo is the one entity imported from
        // the bean package. The other entity class names here resolve without an import, so they
        // belong to this package.
        registerDao(TableTaskInfo.class, tableTaskInfoDao);
        registerDao(TableAllPosition.class, tableAllPositionDao);
        registerDao(TableAllPositionType.class, tableAllPositionTypeDao);
        registerDao(TableAllQuestionDesType.class, tableAllQuestionDesTypeDao);
        registerDao(TableAllQuestionType.class, tableAllQuestionTypeDao);
        // The entity class and the DAO must match, because the base session looks up the DAO by
        // the object's runtime class. Registering a DAO under the wrong entity would route that
        // entity's generic inserts and loads to another table.
        registerDao(TableBaseDataPositionToQuestion.class, tableBaseDataPositionToQuestionDao);
        registerDao(TableBasePositionData.class, tableBasePositionDataDao);
        registerDao(TableBaseQuesitionData.class, tableBaseQuesitionDataDao);
        registerDao(TableBaseSupplierData.class, tableBaseSupplierDataDao);
        registerDao(TableBaseSupplierToQuesition.class, tableBaseSupplierToQuesitionDao);
        registerDao(TableBatch.class, tableBatchDao);
        registerDao(TableBatchOperate.class, tableBatchOperateDao);
        registerDao(TableBuilding.class, tableBuildingDao);
        registerDao(TableCoordinate.class, tableCoordinateDao);
        registerDao(TableCurrentTask.class, tableCurrentTaskDao);
        registerDao(TableDeliveryRecord.class, tableDeliveryRecordDao);
        registerDao(TableElement.class, tableElementDao);
        registerDao(TableFloorPlan.class, tableFloorPlanDao);
        registerDao(TableFloorPlanInfo.class, tableFloorPlanInfoDao);
        registerDao(TableFollowUp.class, tableFollowUpDao);
        registerDao(TableManager.class, tableManagerDao);
        registerDao(TablePhoto.class, tablePhotoDao);
        registerDao(TablePositionQuestionList.class, tablePositionQuestionListDao);
        registerDao(TablePositionType.class, tablePositionTypeDao);
        registerDao(TablePositionTypePoint.class, tablePositionTypePointDao);
        registerDao(TableProblem.class, tableProblemDao);
        registerDao(TableProblemRouter.class, tableProblemRouterDao);
        registerDao(TableQuestion.class, tableQuestionDao);
        registerDao(TableQuestionDesType.class, tableQuestionDesTypeDao);
        registerDao(TableQuestionType.class, tableQuestionTypeDao);
        registerDao(TableQuickRepair.class, tableQuickRepairDao);
        registerDao(TableRecord.class, tableRecordDao);
        registerDao(TableRoom.class, tableRoomDao);
        registerDao(TableRoomProblem.class, tableRoomProblemDao);
        registerDao(TableRoute.class, tableRouteDao);
        registerDao(TableSignIssues.class, tableSignIssuesDao);
        registerDao(TableSupplierToProject.class, tableSupplierToProjectDao);
        registerDao(TableTask.class, tableTaskDao);
        registerDao(TableUpdateTime.class, tableUpdateTimeDao);
        registerDao(TableUploadClose.class, tableUploadCloseDao);
        registerDao(TableUploadDeliveryRecord.class, tableUploadDeliveryRecordDao);
        registerDao(TableUploadQuestion.class, tableUploadQuestionDao);
        // This is the last of 43 registrations, one per DAO field. A table whose DAO is built but
        // not registered would still work through its getter, but generic entity-based calls for
        // it would find no DAO.
        registerDao(TableUploadRoute.class, tableUploadRouteDao);
    }
    
    /**
     * Empties the entity cache of each table's identity scope without touching rows in the
     * database. After this, a load by key reads the row again and returns a new object. Objects
     * the caller obtained earlier keep their field values but are no longer the cached instance
     * for their key. When the session was built with no identity scope, each call here finds no
     * cache and does nothing.
     */
    public void clear() {
        // The calls are independent, so their order has no effect. Each line must name one of the
        // 43 config fields. A table added to the constructor but left out here would keep serving
        // stale cached objects after clear().
        tableTaskInfoDaoConfig.clearIdentityScope();
        tableAllPositionDaoConfig.clearIdentityScope();
        tableAllPositionTypeDaoConfig.clearIdentityScope();
        tableAllQuestionDesTypeDaoConfig.clearIdentityScope();
        tableAllQuestionTypeDaoConfig.clearIdentityScope();
        tableBaseDataPositionToQuestionDaoConfig.clearIdentityScope();
        tableBasePositionDataDaoConfig.clearIdentityScope();
        tableBaseQuesitionDataDaoConfig.clearIdentityScope();
        tableBaseSupplierDataDaoConfig.clearIdentityScope();
        tableBaseSupplierToQuesitionDaoConfig.clearIdentityScope();
        tableBatchDaoConfig.clearIdentityScope();
        tableBatchOperateDaoConfig.clearIdentityScope();
        tableBuildingDaoConfig.clearIdentityScope();
        tableCoordinateDaoConfig.clearIdentityScope();
        tableCurrentTaskDaoConfig.clearIdentityScope();
        tableDeliveryRecordDaoConfig.clearIdentityScope();
        tableElementDaoConfig.clearIdentityScope();
        tableFloorPlanDaoConfig.clearIdentityScope();
        tableFloorPlanInfoDaoConfig.clearIdentityScope();
        tableFollowUpDaoConfig.clearIdentityScope();
        tableManagerDaoConfig.clearIdentityScope();
        tablePhotoDaoConfig.clearIdentityScope();
        tablePositionQuestionListDaoConfig.clearIdentityScope();
        tablePositionTypeDaoConfig.clearIdentityScope();
        // Tables whose data links to one another, such as position types and their points, are
        // cleared in separate calls. Between these lines a concurrent reader could still get a
        // cached point after its type's cache is already empty.
        tablePositionTypePointDaoConfig.clearIdentityScope();
        tableProblemDaoConfig.clearIdentityScope();
        tableProblemRouterDaoConfig.clearIdentityScope();
        tableQuestionDaoConfig.clearIdentityScope();
        tableQuestionDesTypeDaoConfig.clearIdentityScope();
        tableQuestionTypeDaoConfig.clearIdentityScope();
        tableQuickRepairDaoConfig.clearIdentityScope();
        tableRecordDaoConfig.clearIdentityScope();
        tableRoomDaoConfig.clearIdentityScope();
        tableRoomProblemDaoConfig.clearIdentityScope();
        tableRouteDaoConfig.clearIdentityScope();
        tableSignIssuesDaoConfig.clearIdentityScope();
        tableSupplierToProjectDaoConfig.clearIdentityScope();
        tableTaskDaoConfig.clearIdentityScope();
        tableUpdateTimeDaoConfig.clearIdentityScope();
        tableUploadCloseDaoConfig.clearIdentityScope();
        tableUploadDeliveryRecordDaoConfig.clearIdentityScope();
        tableUploadQuestionDaoConfig.clearIdentityScope();
        // The final call covers the last config declared. The list here runs in the same order as
        // the fields and the constructor, which makes a missing table easy to spot by comparing
        // the three lists.
        tableUploadRouteDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter returns the final field set in the constructor, so repeated calls return the
     * same DAO, never a new one and never null once construction has finished. Callers holding a
     * DAO across a clear() keep a valid object; only its cache is emptied.
     */
    public TableTaskInfoDao getTableTaskInfoDao() {
        return tableTaskInfoDao;
    }

    public TableAllPositionDao getTableAllPositionDao() {
        return tableAllPositionDao;
    }

    public TableAllPositionTypeDao getTableAllPositionTypeDao() {
        return tableAllPositionTypeDao;
    }

    public TableAllQuestionDesTypeDao getTableAllQuestionDesTypeDao() {
        return tableAllQuestionDesTypeDao;
    }

    public TableAllQuestionTypeDao getTableAllQuestionTypeDao() {
        return tableAllQuestionTypeDao;
    }

    public TableBaseDataPositionToQuestionDao getTableBaseDataPositionToQuestionDao() {
        return tableBaseDataPositionToQuestionDao;
    }

    public TableBasePositionDataDao getTableBasePositionDataDao() {
        return tableBasePositionDataDao;
    }

    public TableBaseQuesitionDataDao getTableBaseQuesitionDataDao() {
        return tableBaseQuesitionDataDao;
    }

    public TableBaseSupplierDataDao getTableBaseSupplierDataDao() {
        return tableBaseSupplierDataDao;
    }

    public TableBaseSupplierToQuesitionDao getTableBaseSupplierToQuesitionDao() {
        return tableBaseSupplierToQuesitionDao;
    }

    /**
     * The batch and batch-operate DAOs are separate objects with separate configs. Work done
     * through one does not populate or invalidate the other's cache.
     */
    public TableBatchDao getTableBatchDao() {
        return tableBatchDao;
    }

    public TableBatchOperateDao getTableBatchOperateDao() {
        return tableBatchOperateDao;
    }

    public TableBuildingDao getTableBuildingDao() {
        return tableBuildingDao;
    }

    public TableCoordinateDao getTableCoordinateDao() {
        return tableCoordinateDao;
    }

    public TableCurrentTaskDao getTableCurrentTaskDao() {
        return tableCurrentTaskDao;
    }

    public TableDeliveryRecordDao getTableDeliveryRecordDao() {
        return tableDeliveryRecordDao;
    }

    public TableElementDao getTableElementDao() {
        return tableElementDao;
    }

    public TableFloorPlanDao getTableFloorPlanDao() {
        return tableFloorPlanDao;
    }

    public TableFloorPlanInfoDao getTableFloorPlanInfoDao() {
        return tableFloorPlanInfoDao;
    }

    public TableFollowUpDao getTableFollowUpDao() {
        return tableFollowUpDao;
    }

    public TableManagerDao getTableManagerDao() {
        return tableManagerDao;
    }

    /**
     * The same photo DAO instance serves every caller of this session. Entities it loads are
     * shared through its identity scope, so a change made to one loaded photo object is visible to
     * any other code holding that cached instance.
     */
    public TablePhotoDao getTablePhotoDao() {
        return tablePhotoDao;
    }

    public TablePositionQuestionListDao getTablePositionQuestionListDao() {
        return tablePositionQuestionListDao;
    }

    public TablePositionTypeDao getTablePositionTypeDao() {
        return tablePositionTypeDao;
    }

    public TablePositionTypePointDao getTablePositionTypePointDao() {
        return tablePositionTypePointDao;
    }

    public TableProblemDao getTableProblemDao() {
        return tableProblemDao;
    }

    public TableProblemRouterDao getTableProblemRouterDao() {
        return tableProblemRouterDao;
    }

    /**
     * The question DAO is distinct from the question-type, question-description-type and
     * upload-question DAOs. Each getter returns the DAO for exactly one table, chosen by field and
     * not by any lookup on entity class.
     */
    public TableQuestionDao getTableQuestionDao() {
        return tableQuestionDao;
    }

    public TableQuestionDesTypeDao getTableQuestionDesTypeDao() {
        return tableQuestionDesTypeDao;
    }

    public TableQuestionTypeDao getTableQuestionTypeDao() {
        return tableQuestionTypeDao;
    }

    public TableQuickRepairDao getTableQuickRepairDao() {
        return tableQuickRepairDao;
    }

    public TableRecordDao getTableRecordDao() {
        return tableRecordDao;
    }

    public TableRoomDao getTableRoomDao() {
        return tableRoomDao;
    }

    public TableRoomProblemDao getTableRoomProblemDao() {
        return tableRoomProblemDao;
    }

    public TableRouteDao getTableRouteDao() {
        return tableRouteDao;
    }

    public TableSignIssuesDao getTableSignIssuesDao() {
        return tableSignIssuesDao;
    }

    public TableSupplierToProjectDao getTableSupplierToProjectDao() {
        return tableSupplierToProjectDao;
    }

    /**
     * Obtaining the task DAO here is equivalent to letting the base session resolve it from a task
     * entity's class, since the constructor registered this same instance under that class.
     */
    public TableTaskDao getTableTaskDao() {
        return tableTaskDao;
    }

    public TableUpdateTimeDao getTableUpdateTimeDao() {
        return tableUpdateTimeDao;
    }

    public TableUploadCloseDao getTableUploadCloseDao() {
        return tableUploadCloseDao;
    }

    public TableUploadDeliveryRecordDao getTableUploadDeliveryRecordDao() {
        return tableUploadDeliveryRecordDao;
    }

    public TableUploadQuestionDao getTableUploadQuestionDao() {
        return tableUploadQuestionDao;
    }

    /**
     * The last getter covers the last of the 43 DAOs. Each DAO field has exactly one getter, and
     * none of the getters exposes a config field.
     */
    public TableUploadRouteDao getTableUploadRouteDao() {
        return tableUploadRouteDao;
    }
}
