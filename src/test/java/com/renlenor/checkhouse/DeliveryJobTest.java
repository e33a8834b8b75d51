/*
 * Tests the formal handover screens end to end: saving a handover, refusing one with reasons and a
 * photo, amending a saved record, and the owner signing off closed problems. Every test starts
 * from openRoom, which logs in, opens the handover batch and clicks the room's cell in the floor
 * grid to reach HouseImageActivity; that screen's buttons lead to the entry, record or sign-off
 * screen. The helpers play the user's part: wheel picks by touch, ratings set directly, a stroke
 * drawn on the signature pad, and a picture written to storage and chosen in the image picker,
 * with each screen's result passed back through receiveResult. serverRecord reads what the server
 * kept, so tests can check data the screens do not show.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlenor.checkhouse.activity.AutographActivity;
import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.DeliveryHouseActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.RoomDeliveryActivity;
import com.renlenor.checkhouse.activity.RoomDeliveryRecordActivity;
import com.renlenor.checkhouse.activity.SignCertificationActivity;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.whosmyqueen.signpad.views.SignaturePad;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Hand a room over, view and amend the handover record, the owner signs off closed problems:
 * each from the log-in through 应用 → 正式交付 → the batch → the room's floor plan.
 */
public class DeliveryJobTest extends AppTestBase {

  @Before
  public void grantStorage() {
    // photo() writes a file to public external storage and the screens' camera and picture buttons
    // are used, so these permissions are granted before each test.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @Test
  public void handsARoomOver() {
    HouseImageActivity room = openRoom("3003");
    click(room, R.id.iv_pay);
    Activity delivery = next(room);
    assertTrue(delivery instanceof RoomDeliveryActivity);
    assertEquals("黄先生", text(delivery, R.id.tv_owner));
    // The phone is shown masked, keeping the first three and last four digits: 13700000003 becomes
    // 137****0003.
    assertEquals("137****0003", text(delivery, R.id.tv_phone));
    assertEquals("顺利签收", text(delivery, R.id.tv_delivery_state));

    // For any row above 0, pick scrolls the wheel by touch, so the entry comes from the wheel's
    // own selection rather than a setter.
    pick(delivery, R.id.tv_key, 1);
    assertEquals("是", text(delivery, R.id.tv_key));
    rate(delivery, 4, 5, 3, 2);
    click(delivery, R.id.ll_hbxx);
    type(delivery, R.id.edt_ammdter, "321.5");
    type(delivery, R.id.edt_water, "45.6");
    type(delivery, R.id.edt_gas, "7.8");
    type(delivery, R.id.edt_input, "钥匙三把已交");
    sign(delivery);

    // Saving needs all four ratings and a signature, as handoverRefusesMissingRatingsAndSignature
    // checks; on success the screen finishes.
    click(delivery, R.id.tv_commit);
    assertEquals("保存成功", toast());
    assertTrue(delivery.isFinishing());

    // The floor plan now opens the record, which shows what was handed over.
    room = openRoom("3003");
    // openRoom logs in again and walks back to the same room; now that a record exists, iv_pay
    // opens RoomDeliveryRecordActivity instead of the entry screen.
    click(room, R.id.iv_pay);
    Activity record = next(room);
    assertTrue(record instanceof RoomDeliveryRecordActivity);
    assertEquals("顺利签收", text(record, R.id.tv_state));
    assertEquals("是", text(record, R.id.tv_key));
    // The electricity reading typed as 321.5 comes back formatted with two decimals, as 321.50.
    assertEquals("321.50", text(record, R.id.tv_ammdter));
    assertEquals("业主已签字", text(record, R.id.tv_sign));
    assertEquals("钥匙三把已交", text(record, R.id.tv_des));
    // Each rating comes back on the bar where it was given.
    assertRatings(record, 4, 5, 3, 2);
  }

  private static void assertRatings(Activity record, int receive, int design, int quality, int pay) {
    // getRating returns a float, and a delta of 0 demands exactly the whole stars that were set.
    assertEquals(receive, ((RatingBar) record.findViewById(R.id.rb_receive)).getRating(), 0f);
    assertEquals(design, ((RatingBar) record.findViewById(R.id.rb_design)).getRating(), 0f);
    assertEquals(quality, ((RatingBar) record.findViewById(R.id.rb_quality)).getRating(), 0f);
    assertEquals(pay, ((RatingBar) record.findViewById(R.id.rb_pay_degree)).getRating(), 0f);
  }

  @Test
  public void recordsARefusedHandoverWithReasonsAndAPhoto() throws Exception {
    HouseImageActivity room = openRoom("3003");
    click(room, R.id.iv_pay);
    Activity delivery = next(room);
    // Row 2 of the state wheel is the refusal, and choosing it reveals the reject reasons.
    pick(delivery, R.id.tv_delivery_state, 2);
    assertEquals("未收楼", text(delivery, R.id.tv_delivery_state));
    assertEquals(View.VISIBLE, delivery.findViewById(R.id.ll_reject).getVisibility());
    click(delivery, R.id.tv_reject_1);
    click(delivery, R.id.tv_reject_4);
    assertTrue(delivery.findViewById(R.id.tv_reject_1).isSelected());

    // Dictation opens the speech dialog; the speech cloud can't be reached here, which it says.
    click(delivery, R.id.img_voice);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(toast().startsWith("无法连接语音云"));
    type(delivery, R.id.edt_input, "业主要求先修补外墙");
    // photo() taps img_camera on the screen it is given and returns the picker's result to it, so
    // the entry screen must still be on top.
    photo(delivery);

    click(delivery, R.id.tv_commit);
    assertEquals("保存成功", toast());

    JsonObject held = serverRecord("1003", "3003");
    // The status code, a photoUrl under image/ and a non-empty photos field are what the server
    // kept for the refusal; the entry screen itself does not show them.
    assertEquals(3, held.get("status").getAsInt());
    assertTrue(held.get("photoUrl").getAsString().startsWith("image/"));
    assertTrue(!held.get("photos").getAsString().isEmpty());
    assertEquals("业主要求先修补外墙", held.get("description").getAsString());
  }

  @Test
  public void handoverRefusesMissingRatingsAndSignature() {
    HouseImageActivity room = openRoom("3003");
    click(room, R.id.iv_pay);
    Activity delivery = next(room);
    // Ratings are checked before the signature: with nothing filled in, only the ratings toast
    // appears.
    click(delivery, R.id.tv_commit);
    assertEquals("评分不能为空", toast());
    rate(delivery, 5, 4, 4, 3);
    click(delivery, R.id.tv_commit);
    assertEquals("签名图片不能为空", toast());

    click(delivery, R.id.iv_signat);
    Activity autograph = next(delivery);
    assertTrue(autograph instanceof AutographActivity);
    click(autograph, R.id.tv_commit);
    assertEquals("没有手写签名", toast());
    assertTrue(!autograph.isFinishing());
  }

  @Test
  public void amendsTheHandoverRecord() throws Exception {
    // Room 3002 already has a record, so iv_pay opens the record screen filled with the saved
    // values.
    HouseImageActivity room = openRoom("3002");
    click(room, R.id.iv_pay);
    Activity record = next(room);
    assertTrue(record instanceof RoomDeliveryRecordActivity);
    assertEquals("林女士", text(record, R.id.tv_owner));
    assertEquals("先签收后整改", text(record, R.id.tv_state));
    assertEquals("业主未签字", text(record, R.id.tv_sign));
    assertEquals("120.50", text(record, R.id.tv_ammdter));
    assertEquals("厨房柜门待调整", text(record, R.id.edt_input));

    // A photo saved with the record stays with it when the record is amended again.
    photo(record);
    click(record, R.id.tv_commit);
    assertEquals("保存成功", toast());
    // held keeps the server's photoUrl after the first save, to compare once the second amend,
    // which sends no new photo, is done.
    JsonObject held = serverRecord("1003", "3002");
    // The room screen is still open under the finished record, so iv_pay can be tapped again
    // without another openRoom.
    click(room, R.id.iv_pay);
    record = next(room);

    // With row 0, pick skips the scroll and only confirms the wheel's current entry.
    pick(record, R.id.tv_sign, 0);
    assertEquals("业主已签字", text(record, R.id.tv_sign));
    click(record, R.id.tv_commit);
    // Once the owner counts as signed, a signature becomes mandatory, so the first commit is
    // refused.
    assertEquals("签名图片不能为空", toast());
    sign(record);
    type(record, R.id.edt_input, "柜门已调整，业主签收");
    click(record, R.id.tv_commit);
    assertEquals("保存成功", toast());
    assertTrue(record.isFinishing());

    // Back on the floor plan, the record opens again with what was saved.
    click(room, R.id.iv_pay);
    record = next(room);
    assertEquals("业主已签字", text(record, R.id.tv_sign));
    assertEquals("柜门已调整，业主签收", text(record, R.id.tv_des));
    assertEquals(View.GONE, record.findViewById(R.id.tv_commit).getVisibility());
    assertRatings(record, 5, 4, 4, 4);
    // The second amend sends no photo, and the server's photoUrl must be the one stored by the
    // first save.
    assertEquals(held.get("photoUrl"), serverRecord("1003", "3002").get("photoUrl"));
  }

  @Test
  public void amendsARecordSignedOfflineWithoutPhoto() {
    HouseImageActivity room = openRoom("3002");
    click(room, R.id.iv_pay);
    Activity record = next(room);
    // Row 2 is offline signing, which saves without a drawn signature.
    pick(record, R.id.tv_sign, 2);
    assertEquals("业主线下签字", text(record, R.id.tv_sign));
    click(record, R.id.tv_commit);
    assertEquals("保存成功", toast());

    click(room, R.id.iv_pay);
    record = next(room);
    assertEquals("业主线下签字", text(record, R.id.tv_sign));
    type(record, R.id.edt_input, "业主线下已签");
    click(record, R.id.tv_commit);
    assertEquals("保存成功", toast());
  }

  @Test
  public void ownerSignsOffClosedProblems() {
    HouseImageActivity room = openRoom("3004");
    click(room, R.id.iv_delivery_sign);
    Activity sign = next(room);
    assertTrue(sign instanceof SignCertificationActivity);

    // The 渗漏 problem's state refuses selection, and the tap shows only a toast.
    click(issue(sign, "渗漏"));
    assertEquals("该状态不可签名！", toast());
    // Commit first checks that a problem is chosen, then that a signature exists.
    click(sign, R.id.tv_commit);
    assertEquals("请选择需要签字的问题！", toast());
    click(issue(sign, "空鼓"));
    click(sign, R.id.tv_commit);
    assertEquals("签名图片不能为空", toast());
    sign(sign);
    type(sign, R.id.et_remark, "已确认");
    click(sign, R.id.tv_commit);
    assertEquals("签字成功", toast());
    assertTrue(sign.isFinishing());

    // Opened again from the floor plan, the signed problem shows as signed and can't be chosen;
    // the other closed one still can.
    click(room, R.id.iv_delivery_sign);
    sign = next(room);
    View signed = issue(sign, "空鼓");
    assertEquals("已签字", ((TextView) signed.findViewById(R.id.tv_issues_status)).getText().toString());
    click(signed);
    assertEquals("该状态不可签名！", toast());
    View open = issue(sign, "开关不畅");
    assertEquals("已完成", ((TextView) open.findViewById(R.id.tv_issues_status)).getText().toString());
    click(open);
    assertEquals(View.VISIBLE, open.findViewById(R.id.iv_check).getVisibility());
  }

  // ------------------------------------------------------------------ helpers

  /** Logs in as eng01 and walks 应用 → 正式交付 → 翠湖花园正式交付 → the room. */
  static HouseImageActivity openRoom(String pkRoom) {
    Activity home = logIn("eng01", "123456");
    Activity batches = BatchJobTest.openFromWorkTab(home, R.id.tv_zsjf);
    assertTrue(batches instanceof BatchActivity);
    clickRow((RecyclerView) batches.findViewById(R.id.recycleView), "翠湖花园正式交付");
    Activity house = next(batches);
    assertTrue(house instanceof DeliveryHouseActivity);
    // Each floor row holds a GridView of rooms; rows are bound off screen through bind, so floors
    // outside the visible area are searched too.
    RecyclerView floors = house.findViewById(R.id.recyclerView);
    RecyclerView.Adapter adapter = floors.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = bind(floors, i);
      GridView grid = find(holder.itemView, GridView.class);
      for (int j = 0; j < grid.getAdapter().getCount(); j++) {
        RoomInfoByDeliverBean.DataBean.RoomBean cell =
            (RoomInfoByDeliverBean.DataBean.RoomBean) grid.getAdapter().getItem(j);
        // Cells are matched on getPkDoor; performItemClick with a null view still calls the grid's
        // item listener with position j.
        if (pkRoom.equals(cell.getPkDoor())) {
          grid.performItemClick(null, j, j);
          settle();
          Activity image = next(house);
          assertTrue(image instanceof HouseImageActivity);
          return (HouseImageActivity) image;
        }
      }
    }
    throw new AssertionError("room " + pkRoom + " not listed");
  }

  @SuppressWarnings("unchecked")
  static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
    // Creates and binds a new ViewHolder for the position outside the RecyclerView's own layout,
    // so any position can be inspected whether it is on screen or not; the holder is never
    // attached to the list.
    RecyclerView.Adapter adapter = list.getAdapter();
    RecyclerView.ViewHolder holder =
        adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder;
  }

  private static void clickRow(RecyclerView list, String label) {
    // Takes the first row whose text contains the label as a substring, so a short label can match
    // a longer name; fails when no row matches.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View row = row(list, i);
      if (findText(row, label) != null) {
        click(row);
        return;
      }
    }
    throw new AssertionError("no row " + label);
  }

  /** The row of the sign-off list whose title holds the text, in its part's list. */
  private static View issue(Activity sign, String title) {
    // Two levels: each part row holds its own RecyclerView of problems, searched in order, and the
    // first title containing the text wins.
    RecyclerView parts = sign.findViewById(R.id.rv_sign);
    for (int i = 0; i < parts.getAdapter().getItemCount(); i++) {
      RecyclerView inner = row(parts, i).findViewById(R.id.rv_sign_issues);
      for (int j = 0; j < inner.getAdapter().getItemCount(); j++) {
        View row = row(inner, j);
        if (findText(row, title) != null) {
          return row;
        }
      }
    }
    throw new AssertionError("no problem " + title);
  }

  /** The handover record as the backend stand-in now holds it (its getDeliverInfo answer). */
  private static JsonObject serverRecord(String batchId, String roomId) throws Exception {
    // setDoOutput makes the connection send a POST; the form carries the stored token URL-encoded
    // and the batch and room ids as given, and the deliverInfo object is taken out of the JSON
    // reply.
    HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8082/getDeliverInfo").openConnection();
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    String form = "token=" + URLEncoder.encode(SharedPreferencesUtil.getString("userToken", ""), "UTF-8")
        + "&batchId=" + batchId + "&roomId=" + roomId;
    http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("deliverInfo");
    }
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Sets the four ratings as a user's taps would: 收楼, 交付, 质量, 付款. */
  private static void rate(Activity activity, int receive, int design, int quality, int pay) {
    ((RatingBar) activity.findViewById(R.id.rb_receive)).setRating(receive);
    ((RatingBar) activity.findViewById(R.id.rb_design)).setRating(design);
    ((RatingBar) activity.findViewById(R.id.rb_quality)).setRating(quality);
    ((RatingBar) activity.findViewById(R.id.rb_pay_degree)).setRating(pay);
  }

  /** Opens the bottom picker of the view, taps the row'th entry on the wheel and confirms. */
  private static void pick(Activity activity, int id, int row) {
    click(activity, id);
    Dialog dialog = ShadowDialog.getLatestDialog();
    WheelPicker wheel = dialog.findViewById(R.id.wheel_date);
    // Row 0 sends no touch and only confirms. For row n the tap lands n thirds of the wheel's
    // height below its centre: with a 300 px wheel, row 2 taps y = 150 + 200 = 350. Thirty rounds
    // of 20 ms idling and a redraw, 600 ms in all, give the wheel's scroll time to run before
    // tv_qd confirms.
    if (row > 0) {
      float x = wheel.getWidth() / 2f;
      float y = wheel.getHeight() / 2f + row * wheel.getHeight() / 3f;
      long t = SystemClock.uptimeMillis();
      wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
      wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
      View decor = dialog.getWindow().getDecorView();
      for (int i = 0; i < 30; i++) {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height on a dialog that has not been laid out.
        decor.draw(new android.graphics.Canvas(
            android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()),
                Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
      }
    }
    click(dialog.findViewById(R.id.tv_qd));
  }

  /** Puts a picture on the device and picks it through the screen's camera button. */
  static void photo(Activity from) throws Exception {
    // Writes a 40×30 PNG to public Pictures so the image picker has a picture to list.
    File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "door.png");
    picture.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    click(from, R.id.img_camera);
    // peek leaves the request queued so next can still open the picker; the peeked intent is the
    // one receiveResult answers.
    Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
    Activity picker = next(from);
    GridView images = find(picker.getWindow().getDecorView(), GridView.class);
    images.performItemClick(null, 1, 1);
    // The first view in the picker's window whose text contains 完成 is tapped to confirm the
    // choice.
    click(findText(picker.getWindow().getDecorView(), "完成"));
    shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    settle();
  }

  /** Signs on the pad of AutographActivity and hands its answer back to the screen that asked. */
  private static void sign(Activity from) {
    click(from, R.id.iv_signat);
    Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
    Activity autograph = next(from);
    SignaturePad pad = autograph.findViewById(R.id.signature_pad);
    long t = SystemClock.uptimeMillis();
    // A down, two moves and an up draw one stroke, so the pad is not empty when it is committed.
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 40, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, 70, 0));
    click(autograph, R.id.tv_commit);
    assertEquals("上传图片成功", toast());
    assertTrue(autograph.isFinishing());
    // The autograph screen must finish with result code 1000, which is passed back along with its
    // intent to the screen that asked.
    assertEquals(1000, shadowOf(autograph).getResultCode());
    shadowOf(from).receiveResult(request, 1000, shadowOf(autograph).getResultIntent());
    settle();
  }

  /**
   * Depth-first search that returns the view itself or its first descendant of the type in child
   * order, or null when there is none.
   */
  static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Same depth-first order, matching a TextView whose text contains the string; Buttons and
   * EditTexts are TextViews, so they match as well.
   */
  static TextView findText(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
