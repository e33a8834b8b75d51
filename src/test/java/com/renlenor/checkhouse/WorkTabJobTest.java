package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.CloudDeliverActivity;
import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.activity.SettingMenuActivity;
import com.renlenor.checkhouse.activity.ShowH5Activity;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.fragment.ContactsFragment;
import com.renlenor.checkhouse.fragment.IndexFragment;
import com.renlenor.checkhouse.fragment.WorkFragment;
import com.renlenor.checkhouse.fragment.WorkFragment1;
import com.renlenor.checkhouse.fragment.WorkH5Activity;
import com.renlenor.checkhouse.manager.AudioManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Shortcut buttons, web work-order pages, both work tabs and the bundled page, contacts, cloud
 * delivery and attachments from a web form.
 */
public class WorkTabJobTest extends AppTestBase {

  /** The page asks the app for something: a js:// (or tel:) link followed in the web view. */
  static void follow(WebView web, String url) {
    // The hit test result is set to UNKNOWN_TYPE with no extra before the client is asked, so
    // anything the client reads from getHitTestResult has a known value.
    ShadowWebView shadow = shadowOf(web);
    shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
    // The client's shouldOverrideUrlLoading is called directly, as a navigation from the page
    // would call it, and its return value is ignored. settle then runs whatever it queued.
    shadow.getWebViewClient().shouldOverrideUrlLoading(web, url);
    settle();
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  static Intent started(Activity from) {
    // getNextStartedActivity removes the intent it returns. Successive calls therefore yield
    // successive intents, and null once none is left.
    return shadowOf(from).getNextStartedActivity();
  }

  static String target(Intent intent) {
    return intent.getComponent().getClassName();
  }

  /** lead01's home shortcut 项目日报 opens the web work page. */
  private static WorkH5Activity openDailyReport() {
    // lead01's first stored shortcut is 项目日报, which opens WorkH5Activity.
    Activity home = logIn("lead01", "123456");
    View index = tab(home, IndexFragment.class).getView();
    assertEquals("项目日报", text(index, R.id.tv_menu0));
    click(index.findViewById(R.id.tv_menu0));
    return (WorkH5Activity) next(home);
  }

  @Test
  public void picksThreeShortcutsAndHomeRelabels() {
    Activity home = logIn("eng01", "123456");
    View index = tab(home, IndexFragment.class).getView();
    assertEquals("模拟验房", text(index, R.id.tv_menu0));
    // The intent that opens the menu is kept so the menu's result can be handed back to home
    // below.
    click(index.findViewById(R.id.tv_menu));
    Intent open = started(home);
    SettingMenuActivity menu = start(SettingMenuActivity.class, open);
    assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_xmrb).getVisibility());
    click(menu, R.id.rl_mnyf); // untick one of the three stored
    settle();
    click(menu, R.id.tv_save);
    // With two ticked, saving is refused. Ticking rl_xmrb restores three, and then a fourth,
    // rl_bsbx, is refused with the other toast.
    assertEquals("至少选择三项", toast());
    click(menu, R.id.rl_xmrb);
    settle();
    click(menu, R.id.rl_bsbx);
    assertEquals("最多选择三项", toast());
    settle();
    click(menu, R.id.tv_save);
    // Saving with exactly three finishes the menu with result code 22. Home only sees it because
    // the test passes it on with receiveResult.
    assertEquals(22, shadowOf(menu).getResultCode());
    assertTrue(menu.isFinishing());
    shadowOf(home).receiveResult(open, 22, null);
    settle();
    // The buttons now show the three ticked entries, and the first one opens the daily-report
    // route.
    assertEquals("项目日报", text(index, R.id.tv_menu0));
    assertEquals("工地开放", text(index, R.id.tv_menu1));
    assertEquals("正式交付", text(index, R.id.tv_menu2));
    click(index.findViewById(R.id.tv_menu0));
    assertEquals("/Transaction/projectDaily/?fromLevelOne", started(home).getStringExtra("url"));
  }

  /** 设置菜单 opened from the home's button: a supplier's granted rows, and every row of a leader's. */
  @Test
  public void shortcutMenuShowsOnlyGrantedRowsAndEachTakesATap() {
    // For sup01 only some rows are visible: mnyf and zsjf are shown, while xmrb and xzks are gone.
    Activity menu = openShortcutMenu("sup01");
    assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_mnyf).getVisibility());
    assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_zsjf).getVisibility());
    assertEquals(View.GONE, menu.findViewById(R.id.rl_xmrb).getVisibility());
    assertEquals(View.GONE, menu.findViewById(R.id.rl_xzks).getVisibility());
    click(menu, R.id.rl_zsjf);
    assertEquals("1", menu.findViewById(R.id.iv_zsjf_status).getTag());

    menu = openShortcutMenu("lead01");
    int[] rows = {R.id.rl_xmrb, R.id.rl_tyck, R.id.rl_xzks, R.id.rl_bsbx, R.id.rl_zxgd, R.id.rl_jygd,
        R.id.rl_mnyf, R.id.rl_gdkf, R.id.rl_zsjf, R.id.rl_rwzp, R.id.rl_plhx};
    // For lead01 all eleven rows are visible, and assertTappable checks each one in turn.
    for (int row : rows) {
      assertTappable(menu.findViewById(row));
    }
    // three are stored: a fourth is refused
    click(menu, R.id.rl_plhx);
    assertEquals("最多选择三项", toast());
  }

  private static Activity openShortcutMenu(String user) {
    Activity home = logIn(user, "123456");
    click(tab(home, IndexFragment.class).getView().findViewById(R.id.tv_menu));
    return next(home);
  }

  @Test
  public void webPageGetsCookiesRouteAndCommands() {
    WorkH5Activity page = openDailyReport();
    WebView web = page.findViewById(R.id.webView);
    assertEquals("http://h5.example:8092/xsyjh5/index.html#/Transaction/projectDaily/?fromLevelOne",
        shadowOf(web).getLastLoadedUrl());
    // The cookies are set for the page's own URL and carry the stored user token and project 101.
    String cookies = CookieManager.getInstance().getCookie("http://h5.example:8092/xsyjh5/index.html");
    assertTrue(cookies, cookies.contains("useToken=" + SharedPreferencesUtil.getString("userToken", "")));
    assertTrue(cookies, cookies.contains("BelongProjectId=101"));

    follow(web, "js://getBelongProject");
    // getBelongProject answers through webviewNativeCallJS with the project id in double quotes.
    // The web tab test below expects single quotes from that tab.
    assertEquals("javascript:webviewNativeCallJS(\"101\")", shadowOf(web).getLastEvaluatedJavascript());
    // setBelongProject stores its belongProjectId parameter under pk_project.
    follow(web, "js://setBelongProject?belongProjectId=102");
    assertEquals("102", SharedPreferencesUtil.getString("pk_project", ""));
    follow(web, "js://homeUrl?url=Detail");
    // A homeUrl that is not the home route clears is_home. The default of true makes a missing key
    // fail.
    assertTrue(!SharedPreferencesUtil.getBoolean("is_home", true));
    // jumpToWebviewNative stores questionId and starts ProblemRouteActivity with IS_YJ set.
    follow(web, "js://jumpToWebviewNative?questionId=70001");
    Intent issue = started(page);
    assertEquals(ProblemRouteActivity.class.getName(), target(issue));
    assertTrue(issue.getBooleanExtra(Constant.IS_YJ, false));
    assertEquals("70001", SharedPreferencesUtil.getString("questionId", ""));
    // startActivity with url=1 opens the batch list with whereFrom set to Constant.MNYF.
    follow(web, "js://startActivity?url=1&belongProject=101");
    Intent check = started(page);
    assertEquals(Constant.MNYF, check.getStringExtra("whereFrom"));
    assertEquals(BatchActivity.class.getName(), target(check));
    // CALL_PHONE is granted first, so the tel link leads straight to an ACTION_CALL intent.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    follow(web, "tel://13800000001");
    Intent call = started(page);
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:13800000001", call.getDataString());
    follow(web, "js://goBack");
    assertTrue(page.isFinishing());

    // A second page is started with a relative url, and the active network is then removed, so the
    // refresh after a load error is refused.
    WorkH5Activity again = start(WorkH5Activity.class, new Intent().putExtra("url", "/projectDaily/"));
    // reloading after a load error needs the network
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    WebView failed = again.findViewById(R.id.webView);
    shadowOf(failed).getWebViewClient().onReceivedError(failed, -2, "net::ERR_INTERNET_DISCONNECTED", "");
    settle();
    click(again, R.id.tv_refresh);
    assertEquals("网络无法连接", toast());
    // logout empties userToken, starts the login screen and finishes the page. The "x" default
    // makes a missing key fail.
    follow(again.findViewById(R.id.webView), "js://logout");
    assertEquals(LoginActivity.class.getName(), target(started(again)));
    assertEquals("", SharedPreferencesUtil.getString("userToken", "x"));
    assertTrue(again.isFinishing());
  }

  @Test
  public void webWorkTabLoadsBundledPageAndHandlesCommands() throws IOException {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_tab_work);
    WorkFragment work = tab(home, WorkFragment.class);
    WebView web = work.getView().findViewById(R.id.webView);
    // The web work tab loads the bundled asset page at its Work route.
    assertEquals("file:///android_asset/index.html#/Work", shadowOf(web).getLastLoadedUrl());
    // the bundled page offers the commands the tab handles
    String page;
    // The asset is read in full as UTF-8, so each command below is looked for literally in the
    // page source.
    try (InputStream in = home.getAssets().open("index.html")) {
      page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    for (String command : new String[] {"js://startActivity?url=", "js://scanner", "js://getBelongProject",
        "js://goPrimordialPage?questionId=", "js://selectImage", "js://record", "js://voiceToText",
        "js://homeUrl", "js://goBack", "js://setBelongProject", "js://logout", "tel://", "webviewNativeCallJS"}) {
      assertTrue(command, page.contains(command));
    }
    follow(web, "js://getBelongProject");
    assertEquals("javascript:webviewNativeCallJS('101')", shadowOf(web).getLastEvaluatedJavascript());
    // An empty belongProject gives a toast and starts nothing. With 101, the batch list opens with
    // whereFrom "1" and TaskStatus "3".
    follow(web, "js://startActivity?url=2&belongProject=");
    assertEquals("请选择项目！", toast());
    follow(web, "js://startActivity?url=2&belongProject=101");
    Intent batch = started(home);
    assertEquals(BatchActivity.class.getName(), target(batch));
    assertEquals("1", batch.getStringExtra("whereFrom"));
    assertEquals("3", SharedPreferencesUtil.getString("TaskStatus", ""));
    follow(web, "js://goPrimordialPage?questionId=70001");
    // goPrimordialPage sends whereFrom as a boolean extra, true here, whereas startActivity sends
    // it as a string.
    assertTrue(started(home).getBooleanExtra("whereFrom", false));
    // The permission flag is stored as true before scanner is followed, and the capture screen is
    // then expected to start.
    SharedPreferencesUtil.putBoolean("permission", true);
    follow(web, "js://scanner");
    assertEquals(CaptureActivity.class.getName(), target(started(home)));
    follow(web, "js://homeUrl?url=Detail");
    // A non-home route hides the bottom navigation. goBack shows it again and stores is_home as
    // true.
    assertEquals(View.GONE, home.findViewById(R.id.ll_navigation).getVisibility());
    follow(web, "js://goBack");
    assertEquals(View.VISIBLE, home.findViewById(R.id.ll_navigation).getVisibility());
    assertTrue(SharedPreferencesUtil.getBoolean("is_home", false));
  }

  @Test
  public void nativeWorkTabFromPermissionsAndCloudDelivery() {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_tab_app);
    View work = tab(home, WorkFragment1.class).getView();
    assertEquals("项目日报", text(work, R.id.tv_xmrb));
    assertEquals("统一查看", text(work, R.id.tv_tyck));
    assertEquals("客诉中心", text(work, R.id.tv_kszx));
    assertEquals("建议工单", text(work, R.id.tv_jygd));
    click(work.findViewById(R.id.tv_bsbx));
    assertEquals("/Transaction/TransactList/1?fromLevelOne?fromLevelOne", started(home).getStringExtra("url"));
    click(work.findViewById(R.id.tv_zsjf));
    Intent batch = started(home);
    assertEquals(BatchActivity.class.getName(), target(batch));
    // zsjf opens the batch list with whereFrom "2", the same value the handover screen receives in
    // RoomGridJobTest.
    assertEquals("2", batch.getStringExtra("whereFrom"));
    // The cloud-delivery page in the app, or in the browser
    click(work.findViewById(R.id.tv_yjf_app));
    // tv_yjf_app loads the cloud-delivery page inside the app, while tv_yjf hands the URL to an
    // ACTION_VIEW intent instead.
    Activity cloud = next(home);
    assertTrue(cloud instanceof CloudDeliverActivity);
    assertEquals("https://pad.example/yzfPadPage/pages/pad_page/index.html",
        shadowOf((WebView) cloud.findViewById(R.id.web_view)).getLastLoadedUrl());
    click(work.findViewById(R.id.tv_yjf));
    Intent browser = started(home);
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertTrue(browser.getDataString().startsWith("https://pad.example/"));
    // 统一查看: its page leaves its home route; closed, it leaves the home its tab bar and back key
    click(work.findViewById(R.id.tv_tyck));
    // The 统一查看 page is built from the started intent through a controller so it can be taken
    // through pause, stop and destroy. After that, home has to show its navigation again.
    ActivityController<WorkH5Activity> module = Robolectric.buildActivity(WorkH5Activity.class, started(home)).setup();
    follow(module.get().findViewById(R.id.webView), "js://homeUrl?url=Detail");
    click(module.get(), R.id.iv_back);
    module.pause().stop().destroy();
    settle();
    assertEquals(View.VISIBLE, home.findViewById(R.id.ll_navigation).getVisibility());
    click(home, R.id.tv_tab_contacts);
    assertTrue(!tab(home, ContactsFragment.class).isHidden());
    // The first back press on home only warns with a toast.
    home.onBackPressed();
    assertEquals("再按一次退出程序", toast());
  }

  @Test
  public void workTabsOffline() {
    logIn("eng01", "123456");
    // IsOffline is stored as true and the active network is removed before a new HomeActivity
    // starts, so start-up shows the no-network toast.
    SharedPreferencesUtil.putBoolean("IsOffline", true);
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    Activity home = start(HomeActivity.class);
    assertTrue(ShadowToast.showedToast("无法连接网络，请开启网络"));
    // the web tab shows its native offline buttons
    click(home, R.id.tv_tab_work);
    View web = tab(home, WorkFragment.class).getView();
    assertEquals(View.VISIBLE, web.findViewById(R.id.ll_offline_view).getVisibility());
    assertEquals(View.VISIBLE, web.findViewById(R.id.tv_mnyf).getVisibility());
    // Offline, rwzp starts ShowH5Activity with h5_show set to is_renwuzp, and that screen loads
    // H5_BASE_URL plus RWZP_URL.
    click(web.findViewById(R.id.tv_rwzp));
    Intent show = started(home);
    assertEquals(ShowH5Activity.class.getName(), target(show));
    assertEquals("is_renwuzp", show.getStringExtra("h5_show"));
    Activity transfer = start(ShowH5Activity.class, show);
    assertEquals(Constant.H5_BASE_URL + Constant.RWZP_URL,
        shadowOf((WebView) transfer.findViewById(R.id.web_view)).getLastLoadedUrl());
    // the native tab builds its buttons from the flags cached online
    click(home, R.id.tv_tab_app);
    View app = tab(home, WorkFragment1.class).getView();
    // The native tab hides its online section and builds its buttons from the boolean flags stored
    // while online.
    assertEquals(View.GONE, app.findViewById(R.id.ll_on_line).getVisibility());
    assertEquals("任务转派", text(app, R.id.tv_rwzp));
    click(app.findViewById(R.id.tv_mnyf));
    assertEquals("0", started(home).getStringExtra("whereFrom"));
    // nothing cached: no button
    for (String flag : new String[] {"mnyf", "gdkf", "zsjf", "rwzp", "plhx"}) {
      SharedPreferencesUtil.putBoolean(flag, false);
    }
    start(HomeActivity.class);
    assertTrue(ShadowToast.showedToast("后台配置没有开启相关的权限"));
    // no network and not offline: the web tab suggests the offline switch
    SharedPreferencesUtil.putBoolean("IsOffline", false);
    start(HomeActivity.class);
    boolean suggested = false;
    // Every dialog shown so far is searched, and the suggestion is accepted in any of them.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      suggested |= IndexJobTest.findText(d.getWindow().getDecorView(), "当前无网络连接，建议打开“离线开关”") != null;
    }
    assertTrue(suggested);
  }

  @Test
  public void contactsListAndCall() {
    Activity home = logIn("eng01", "123456");
    // This is checked right after log-in, before the contacts tab is opened.
    assertTrue(!ShadowToast.showedToast("没有数据"));
    click(home, R.id.tv_tab_contacts);
    RecyclerView list = tab(home, ContactsFragment.class).getView().findViewById(R.id.recycler_view);
    // Six contacts are loaded, and row 1 is read with IndexJobTest's row helper.
    assertEquals(6, list.getAdapter().getItemCount());
    View lead = IndexJobTest.row(list, 1);
    assertEquals("王经理", text(lead, R.id.tv_name));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    // With CALL_PHONE granted, tapping the mobile number starts ACTION_CALL on tel:13800000002.
    click(lead.findViewById(R.id.tv_mobile));
    Intent call = started(home);
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:13800000002", call.getDataString());
  }

  @Test
  public void webFormGetsPhotosRecordingAndDictation() throws Exception {
    WorkH5Activity page = openDailyReport();
    WebView web = page.findViewById(R.id.webView);
    // photos: the picker allows 8 minus those the form holds, the picked files are uploaded
    follow(web, "js://selectImage?imgLength=3");
    Intent pick = started(page);
    assertEquals(ImageGridActivity.class.getName(), target(pick));
    assertEquals(5, ImagePicker.getInstance().getSelectLimit());
    // A temporary file with the .jpg suffix is returned as the picked item, and the page then
    // receives a webviewNativeCallJS call naming a .jpg.
    File photo = File.createTempFile("room", ".jpg");
    write(photo, "jpeg");
    ImageItem item = new ImageItem();
    item.path = photo.getPath();
    ArrayList<ImageItem> items = new ArrayList<>();
    items.add(item);
    shadowOf(page).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
        new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    settle();
    String back = shadowOf(web).getLastEvaluatedJavascript();
    assertTrue(back, back.startsWith("javascript:webviewNativeCallJS(") && back.contains(".jpg"));

    // a recording: the dialog ends it and the clip is uploaded
    follow(web, "js://record");
    // The recording dialog is the latest one shown. A file is written at AudioManager's current
    // path, so there is a clip to upload when rl_right ends the recording.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    write(new File(AudioManager.getInstance(Constant.RECODE_PATH).getCurrentFilePath()), "amr");
    dialog.findViewById(R.id.rl_right).performClick();
    settle();
    back = shadowOf(web).getLastEvaluatedJavascript();
    assertTrue(back, back.contains(".amr"));

    // dictation: the speech dialog opens with the mandarin settings; the cloud's answer (handed to
    // the dialog's listener here, as the speech cloud can't be reached) goes back to the page
    follow(web, "js://voiceToText");
    assertEquals("zh_cn", com.iflytek.cloud.local.MscRecorder.getParameters().get("language"));
    Dialog speech = ShadowDialog.getLatestDialog();
    assertTrue(speech instanceof RecognizerDialog);
    java.lang.reflect.Field listener = RecognizerDialog.class.getDeclaredField("listener");
    listener.setAccessible(true);
    ((RecognizerDialogListener) listener.get(speech)).onResult(new RecognizerResult(
        "{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"客厅墙面\"}]},{\"cw\":[{\"w\":\"空鼓\"}]}]}"), true);
    assertEquals("javascript:webviewNativeCallJS(\"客厅墙面空鼓\")", shadowOf(web).getLastEvaluatedJavascript());

    // the picker answered without data
    shadowOf(page).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, null);
    assertEquals("没有数据", toast());
  }

  private static void write(File file, String content) throws IOException {
    // mkdirs creates the parent directories so the stream can open a file under a path that does
    // not exist yet. Its result is not checked.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(content.getBytes(StandardCharsets.UTF_8));
    }
  }
}
