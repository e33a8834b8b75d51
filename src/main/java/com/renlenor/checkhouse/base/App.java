/*
 * Sets up process-wide services when the application starts: image picker settings, LoadSir status
 * views with loading as the default, the greenDAO database session, working directories at fixed
 * paths, the speech SDK, push and crash reporting. Static fields expose the context, the instance
 * and the DAO session to code without a Context. They stay null until onCreate has run. deleSQL
 * resets local data by clearing per-batch preference entries and then dropping and recreating
 * every table. attachBaseContext installs MultiDex before any of this runs.
 */
package com.renlenor.checkhouse.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.DaoMaster;
import com.renlenor.checkhouse.greendao.DaoSession;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.manager.GlideImageLoader;
import com.renlenor.checkhouse.ui.callbackView.EmptyCallback;
import com.renlenor.checkhouse.ui.callbackView.EmptyToCallback;
import com.renlenor.checkhouse.ui.callbackView.ErrorCallback;
import com.renlenor.checkhouse.ui.callbackView.LoadingCallback;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

public class App extends Application {
    /**
     * Assigned in onCreate after initImagePicker; getContext returns null before that point.
     */
    public static Context mContext;
    private static App application;
    private static String DB_NAME = "CheckHouse.db";
    /**
     * Created by initDb, or lazily by getWritableDatabase if that runs first.
     */
    private static DaoMaster.DevOpenHelper openHelper;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initImagePicker();
        mContext = getApplicationContext();
        // These four status views are what BaseActivity and BaseFragment get from
        // LoadSir.getDefault().register; with LoadingCallback as default, a freshly registered
        // layout shows loading until a caller switches state.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyToCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // Must run before anything calls getDaoSession, which otherwise returns null.
        initDb();

        // mkdirs also creates missing parent directories; its boolean result is ignored, so a
        // failed creation passes silently.
        File checkHouse = new File(Constant.CHECK_HOUSE_PATH);
        if (!checkHouse.exists()) {
            checkHouse.mkdirs();
        }

        File checkHouseImage = new File(Constant.CHECK_HOUSE_PATH_IMAGE);
        if (!checkHouseImage.exists()) {
            checkHouseImage.mkdirs();
        }

        File signature = new File(Constant.SIGNATTURE_PATH);
        if (!signature.exists()) {
            signature.mkdirs();
        }

        File checkHouseImageLuban = new File(Constant.CHECK_HOUSE_PATH_IMAGE_LUBAN);
        if (!checkHouseImageLuban.exists()) {
            checkHouseImageLuban.mkdirs();
        }

        // The speech SDK takes its settings as a key=value string, built here from the app_id
        // string resource.
        StringBuilder param = new StringBuilder();
        param.append("appid=");
        param.append(getString(R.string.app_id));

        // 配置语音合成应用
        SpeechUtility.createUtility(App.this, param.toString());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public static Context getContext() {
        return mContext;
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(8);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                 //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);               //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                    //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    public static App getInstance() {
        return application;
    }

    /**
     * ==============================初始化数据库=================================
     */
    private void initDb() {
        openHelper = new DaoMaster.DevOpenHelper(this, DB_NAME, null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // Write-ahead logging lets reads proceed while a write on the same database is in
        // progress.
        db.enableWriteAheadLogging();
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * Returns false if any step throws, such as a null session before initDb ran. The preference
     * resets run before the drop, so a failure while dropping leaves them already cleared.
     */
    public static boolean deleSQL() {
        try {
            List<TableBatch> list = App.getDaoSession().getTableBatchDao().queryBuilder().list();

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // For batch 5 and a user id of 12 this writes false under "batchID:5" and an
                    // empty string under "download_time-5-12".
                    SharedPreferencesUtil.putBoolean("batchID:" + list.get(i).getBatchId(), false);
                    SharedPreferencesUtil.putString("download_time-" + list.get(i).getBatchId() + "-" + SharedPreferencesUtil.getUserId(), "");
                }
            }

            SQLiteDatabase db = App.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            // The true flags make the drop use IF EXISTS and the create use IF NOT EXISTS, so
            // tables already missing or present do not raise errors.
            DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
            DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Falls back to the static context when initDb has not created the helper yet.
     */
    private static SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(getContext(), DB_NAME, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be loaded here, before onCreate touches classes that may live
        // in them.
        MultiDex.install(this);
    }
}
