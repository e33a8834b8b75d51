package com.renlenor.checkhouse.view.Zxing;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.utils.T;

/**
 * Stand-in for the QR/bar-code scanner (扫一扫). The callers name it in the project's own package
 * (com.renlenor.checkhouse.view.Zxing), so the stand-in lives here and not under stubs/; no camera
 * can be had where the app runs as host, so the code that a scan would read is typed in instead.
 *
 * It answers its caller the way the scanner does: RESULT_OK with the code's text in the String
 * extra "RESULT" ("roomId,batchId" for IndexFragment and BusinessActivity, "roomId,taskId" for
 * BatchActivity). The text is handed over as entered; the callers check its format. Leaving
 * without a code answers RESULT_CANCELED with no data.
 */
public class CaptureActivity extends BaseActivity {
  EditText mEtCode;

  @Override
  public int getContentId() {
    return R.layout.activity_capture;
  }

  @Override
  public void initVariable() {

  }

  @Override
  protected void initViewAndListener() {

  }

  @Override
  protected void initNet() {

  }

  @Override
  protected void onNetReload(View v) {

  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        setResult(RESULT_CANCELED);
        finish();
        break;
      case R.id.tv_confirm:
        String code = mEtCode.getText().toString().trim();
        // A scanner only returns once it has read a code, so an empty field returns nothing.
        if (code.equals("")) {
          T.showShort("请输入二维码内容");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("RESULT", code);
        setResult(RESULT_OK, intent);
        finish();
        break;
      default:
        break;
    }
  }
}
