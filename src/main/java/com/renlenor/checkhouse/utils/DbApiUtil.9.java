package com.renlenor.checkhouse.utils;

import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.greendao.TableBaseDataPositionToQuestion;
import com.renlenor.checkhouse.greendao.TableBaseDataPositionToQuestionDao;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionData;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionDataDao;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesition;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesitionDao;
import com.renlenor.checkhouse.greendao.TableSupplierToProject;
import com.renlenor.checkhouse.greendao.TableSupplierToProjectDao;
import com.renlenor.checkhouse.greendao.TableTaskInfoDao;
import com.tencent.bugly.crashreport.CrashReport;
import java.util.ArrayList;
import java.util.List;

public class DbApiUtil {
    /**
     * Supplier ids gathered by getQuestionDataThree and getQuestionDataThreeNor are added to this
     * shared list, and neither method clears it, so ids from earlier calls on the same instance
     * stay in it and widen later supplier filters.
     */
    private List<String> pkSupplierToQuestionArray = new ArrayList<>();

    /**
     * Groups level-2 questions under their level-1 parent for one position. Passing questionId
     * limits the parents to that single level-1 id, and null takes all of them. Returns null when
     * the position has no question mappings or on failure. When mappings exist it returns a list,
     * which is empty if nothing matches.
     */
    public List<QuestionTwoLevelBean.DataBean> getQuestionDataTwo(String positionId, String questionId) {
        List<QuestionTwoLevelBean.DataBean> oneList = new ArrayList<QuestionTwoLevelBean.DataBean>();
        try {
            List<TableBaseQuesitionData> questionOneList;
            if (questionId == null) {
                questionOneList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder()
                        .where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("1")).list();
            } else {
                questionOneList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder()
                        .where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("1")
                                , TableBaseQuesitionDataDao.Properties.Id.eq(questionId)).list();
            }
            List<TableBaseDataPositionToQuestion> dataPositionToQuestionList = App.getDaoSession().getTableBaseDataPositionToQuestionDao().queryBuilder().where(TableBaseDataPositionToQuestionDao.Properties.PositionId.eq(positionId)).list();
            if (dataPositionToQuestionList != null && dataPositionToQuestionList.size() > 0) {
                List<String> secondQuestionList = new ArrayList<String>();
                for (int i = 0; i < dataPositionToQuestionList.size(); i++) {
                    // Several mapping rows can share a second-level id, so duplicates are skipped
                    // before the in() filter.
                    if (!secondQuestionList.contains(dataPositionToQuestionList.get(i).getSecondQuestionId())) {
                        secondQuestionList.add(dataPositionToQuestionList.get(i).getSecondQuestionId());
                    }
                }
                if (secondQuestionList.size() > 0) {
                    if (questionOneList != null && questionOneList.size() > 0) {
                        for (int i = 0; i < questionOneList.size(); i++) {
                            // One query runs per level-1 question. Children come sorted by type
                            // name, descending.
                            List<TableBaseQuesitionData> questionTwoList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder()
                                    .where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("2")
                                            , TableBaseQuesitionDataDao.Properties.Id.in(secondQuestionList)
                                            , TableBaseQuesitionDataDao.Properties.ParentId.eq(questionOneList.get(i).getId())).orderDesc(TableBaseQuesitionDataDao.Properties.TypeName).list();
                            // Level-1 questions without matching children are left out, so every
                            // returned group has at least one entry.
                            if (questionTwoList.size() > 0) {
                                QuestionTwoLevelBean.DataBean oneBean = new QuestionTwoLevelBean.DataBean();
                                oneBean.setOneTypeName(questionOneList.get(i).getTypeName());
                                List<QuestionTwoLevelBean.DataBean.PositionBean> twoList = new ArrayList<QuestionTwoLevelBean.DataBean.PositionBean>();
                                for (int j = 0; j < questionTwoList.size(); j++) {
                                    QuestionTwoLevelBean.DataBean.PositionBean twoBean = new QuestionTwoLevelBean.DataBean.PositionBean();
                                    // The level-2 question id and name are stored as the position
                                    // id and name of the bean.
                                    twoBean.setPositionId(questionTwoList.get(j).getId());
                                    twoBean.setPositionName(questionTwoList.get(j).getTypeName());
                                    twoList.add(twoBean);
                                }
                                oneBean.setPosition(twoList);
                                oneList.add(oneBean);
                            }
                        }
                    }
                }
                // Returning here keeps an empty list apart from the null returned when the
                // position has no mappings.
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

    /**
     * Builds the level-3 questions under parentQuestionId at typePositionId that match a question
     * of one of the room's suppliers. Returns null when the position has no level-3 mappings or
     * when any step throws. Otherwise it returns a list, possibly empty.
     */
    public List<QuestionThreeLevelBean.DataBean> getQuestionDataThree(String parentQuestionId, String typePositionId, String roomId) {
        List<QuestionThreeLevelBean.DataBean> oneList = new ArrayList<QuestionThreeLevelBean.DataBean>();
        List<String> supplierThreePositionList = new ArrayList<String>();
        try {
            // Only the first task for this room and user is used for the supplier lookup.
            List<TableTaskInfo> tableTaskInfoList = App.getDaoSession().getTableTaskInfoDao().queryBuilder().where(TableTaskInfoDao.Properties.PkRoom.eq(roomId), TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (tableTaskInfoList != null) {
                // An empty project id is only reported. The lookup below still runs with it.
                if (tableTaskInfoList.get(0).getPkProject().equals("")) {
                    CrashReport.postCatchedException(new Throwable("ProjectId为空"));
                }
                List<TableSupplierToProject> supplierToProjectList = App.getDaoSession().getTableSupplierToProjectDao().queryBuilder().where(
                        TableSupplierToProjectDao.Properties.PkProject.eq(tableTaskInfoList.get(0).getPkProject()),
                        TableSupplierToProjectDao.Properties.PkApartment.eq(tableTaskInfoList.get(0).getPkApartment()),
                        TableSupplierToProjectDao.Properties.PkBuilding.eq(tableTaskInfoList.get(0).getPkBuilding()),
                        TableSupplierToProjectDao.Properties.PkFloor.eq(tableTaskInfoList.get(0).getPkFloor()),
                        TableSupplierToProjectDao.Properties.PkStage.eq(tableTaskInfoList.get(0).getPkStage()),
                        TableSupplierToProjectDao.Properties.BatchId.eq(tableTaskInfoList.get(0).getBatchId()),
                        TableSupplierToProjectDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (supplierToProjectList != null && supplierToProjectList.size() > 0) {
                    int size = supplierToProjectList.size();
                    for (int i = 0; i < size; i++) {
                        String pkSupplier = supplierToProjectList.get(i).getPkSupplier();
                        // Only values that contain a comma are split. Empty pieces are dropped, so
                        // "12,,34" adds "12" and "34". Java's split also drops trailing empties,
                        // so "12,34," yields the same two ids.
                        if (pkSupplier != null && pkSupplier.contains(",")) {
                            String[] pkSupplierArray = pkSupplier.split(",");
                            for (int j = 0; j < pkSupplierArray.length; j++) {
                                if (!pkSupplierArray[j].equals("")) {
                                    pkSupplierToQuestionArray.add(pkSupplierArray[j]);
                                }
                            }
                        }
                    }
                } else {
                    CrashReport.postCatchedException(new Throwable("supplierToProjectList为空"));
                }
            } else {
                CrashReport.postCatchedException(new Throwable("tableTaskInfoList为空"));
            }

            // The project filter here comes from the stored "pk_project" preference, with "" when
            // unset, not from the task row read above.
            List<TableBaseSupplierToQuesition> supplierToQuesition = App.getDaoSession().getTableBaseSupplierToQuesitionDao().queryBuilder()
                    .where(TableBaseSupplierToQuesitionDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", ""))
                            , TableBaseSupplierToQuesitionDao.Properties.SecondQuestionId.eq(parentQuestionId)
                            , TableBaseSupplierToQuesitionDao.Properties.PkSupplier.in(pkSupplierToQuestionArray)).list();
            List<TableBaseDataPositionToQuestion> ThreePositionList = App.getDaoSession().getTableBaseDataPositionToQuestionDao().queryBuilder().where(TableBaseDataPositionToQuestionDao.Properties.PositionId.eq(typePositionId)
                    , TableBaseDataPositionToQuestionDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                    , TableBaseDataPositionToQuestionDao.Properties.SecondQuestionId.eq(parentQuestionId)).list();

            if (ThreePositionList.size() > 0) {
                for (TableBaseDataPositionToQuestion data : ThreePositionList) {
                    // A type id is added once per matching supplier row, so the list can hold
                    // duplicates. The in() filter below is not affected by that.
                    for (TableBaseSupplierToQuesition typeData : supplierToQuesition) {
                        if (data.getQuestionTypeId().equals(typeData.getPkQuestionId())) {
                            supplierThreePositionList.add(typeData.getPkQuestionId());
                        }
                    }
                }
            }
            // Uses the same condition as the matching step, so an empty position mapping skips the
            // level-3 query and ends in null.
            if (ThreePositionList.size() > 0) {
                List<TableBaseQuesitionData> questionThreeList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("3")
                        , TableBaseQuesitionDataDao.Properties.ParentId.eq(parentQuestionId)
                        , TableBaseQuesitionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                        , TableBaseQuesitionDataDao.Properties.Id.in(supplierThreePositionList)).list();
                int size = questionThreeList.size();
                for (int i = 0; i < size; i++) {
                    QuestionThreeLevelBean.DataBean data = new QuestionThreeLevelBean.DataBean();
                    // Ids are stored as strings but parsed to int here. One non-numeric id throws,
                    // the catch below logs it, and the whole call returns null rather than a
                    // partial list.
                    data.setQuestionId(Integer.parseInt(questionThreeList.get(i).getId()));
                    data.setTypeName(questionThreeList.get(i).getTypeName());
                    oneList.add(data);
                }
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

    /**
     * Same inputs and supplier lookup as getQuestionDataThree, but returns the level-3 questions
     * at this position that no supplier question matches. Returns null when the position has no
     * mappings or on any failure.
     */
    public List<QuestionThreeLevelBean.DataBean> getQuestionDataThreeNor(String parentQuestionId, String typePositionId, String roomId) {
        List<QuestionThreeLevelBean.DataBean> oneList = new ArrayList<QuestionThreeLevelBean.DataBean>();
        List<String> delSupplierThreePositionList = new ArrayList<String>();
        try {
            List<TableTaskInfo> tableTaskInfoList = App.getDaoSession().getTableTaskInfoDao().queryBuilder().where(TableTaskInfoDao.Properties.PkRoom.eq(roomId)
                    , TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (tableTaskInfoList != null) {
                List<TableSupplierToProject> tableSupplierToProjectList = App.getDaoSession().getTableSupplierToProjectDao().queryBuilder().where(
                        TableSupplierToProjectDao.Properties.PkProject.eq(tableTaskInfoList.get(0).getPkProject()),
                        TableSupplierToProjectDao.Properties.PkApartment.eq(tableTaskInfoList.get(0).getPkApartment()),
                        TableSupplierToProjectDao.Properties.PkBuilding.eq(tableTaskInfoList.get(0).getPkBuilding()),
                        TableSupplierToProjectDao.Properties.PkFloor.eq(tableTaskInfoList.get(0).getPkFloor()),
                        TableSupplierToProjectDao.Properties.PkStage.eq(tableTaskInfoList.get(0).getPkStage()),
                        TableSupplierToProjectDao.Properties.BatchId.eq(tableTaskInfoList.get(0).getBatchId()),
                        TableSupplierToProjectDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (tableSupplierToProjectList != null && tableSupplierToProjectList.size() > 0) {
                    for (int i = 0, size = tableSupplierToProjectList.size(); i < size; i++) {
                        String pkSupplier = tableSupplierToProjectList.get(i).getPkSupplier();
                        // Same splitting rule as in getQuestionDataThree. A value without a comma
                        // adds nothing.
                        if (pkSupplier != null && pkSupplier.contains(",")) {
                            String[] pkSupplierArray = pkSupplier.split(",");
                            for (String supplier : pkSupplierArray) {
                                if (!supplier.equals("")) {
                                    pkSupplierToQuestionArray.add(supplier);
                                }
                            }
                        }
                    }
                }
            }
            List<TableBaseSupplierToQuesition> supplierToQuesition = App.getDaoSession().getTableBaseSupplierToQuesitionDao().queryBuilder()
                    .where(TableBaseSupplierToQuesitionDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", ""))
                            , TableBaseSupplierToQuesitionDao.Properties.SecondQuestionId.eq(parentQuestionId)
                            , TableBaseSupplierToQuesitionDao.Properties.PkSupplier.in(pkSupplierToQuestionArray)).list();
            List<TableBaseDataPositionToQuestion> ThreePositionList = App.getDaoSession().getTableBaseDataPositionToQuestionDao().queryBuilder().where(TableBaseDataPositionToQuestionDao.Properties.PositionId.eq(typePositionId)
                    , TableBaseDataPositionToQuestionDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                    , TableBaseDataPositionToQuestionDao.Properties.SecondQuestionId.eq(parentQuestionId)).list();


            // keep only the question types at this position that no supplier question matches
            if (ThreePositionList.size() > 0) {
                for (TableBaseDataPositionToQuestion data : ThreePositionList) {
                    // Set as soon as one supplier question matches, so a type id is added at most
                    // once for each mapping row.
                    boolean isDel = false;
                    for (TableBaseSupplierToQuesition typeData : supplierToQuesition) {
                        if (data.getQuestionTypeId().equals(typeData.getPkQuestionId())) {
                            isDel = true;
                            break;
                        }
                    }
                    if (!isDel) {
                        delSupplierThreePositionList.add(data.getQuestionTypeId());
                    }
                }
            }
            if (ThreePositionList.size() > 0) {
                List<TableBaseQuesitionData> questionThreeList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("3")
                        , TableBaseQuesitionDataDao.Properties.ParentId.eq(parentQuestionId)
                        , TableBaseQuesitionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                        , TableBaseQuesitionDataDao.Properties.Id.in(delSupplierThreePositionList)).list();
                int size = questionThreeList.size();
                for (int i = 0; i < size; i++) {
                    QuestionThreeLevelBean.DataBean data = new QuestionThreeLevelBean.DataBean();
                    data.setQuestionId(Integer.parseInt(questionThreeList.get(i).getId()));
                    data.setTypeName(questionThreeList.get(i).getTypeName());
                    oneList.add(data);
                }
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

    /**
     * Lists the level-4 questions under parentQuestionId. Returns null when there are none or on
     * failure.
     */
    public List<QuestionFourLevelBean.DataBean> getQuestionDataFour(String parentQuestionId) {
        List<QuestionFourLevelBean.DataBean> oneList = new ArrayList<QuestionFourLevelBean.DataBean>();
        try {
            List<TableBaseQuesitionData> questionFourList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("4"), TableBaseQuesitionDataDao.Properties.ParentId.eq(parentQuestionId)).list();
            if (questionFourList.size() > 0) {
                for (int i = 0, size = questionFourList.size(); i < size; i++) {
                    // Entries with an empty description are skipped.
                    if (!questionFourList.get(i).getQuestionDepict().equals("")) {
                        QuestionFourLevelBean.DataBean data = new QuestionFourLevelBean.DataBean();
                        data.setQuestionId(Integer.parseInt(questionFourList.get(i).getId()));
                        data.setQuestionDes(questionFourList.get(i).getQuestionDepict());
                        // An empty focus time leaves the bean's focus time unset. Any other value
                        // must parse as an int, or the whole call returns null.
                        if (!"".equals(questionFourList.get(i).getFocusTime())) {
                            data.setFocusTime(Integer.parseInt(questionFourList.get(i).getFocusTime()));
                        }
                        oneList.add(data);
                    }
                }
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

}
