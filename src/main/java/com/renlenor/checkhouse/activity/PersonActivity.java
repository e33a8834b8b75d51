/*
 * Shows the name, phone, sex and company that LoginActivity saved in shared preferences, and
 * closes on the back button. A key that was never stored shows as an empty string.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

public class PersonActivity extends BaseActivity implements View.OnClickListener {
  ImageView mIvBack;
  TextView mTvName;
  TextView mTvPhone;
  TextView mTvSex;
  TextView mTvCorporation;

  @Override public int getContentId() {
    return R.layout.activity_person;
  }

  @Override protected void initNet() {

  }

  @Override protected void onNetReload(View v) {

  }

  @Override public void initVariable() {

  }

  @Override protected void initViewAndListener() {
    mTvName.setText(SharedPreferencesUtil.getString("userName", ""));
    mTvPhone.setText(SharedPreferencesUtil.getString("userPhone", ""));
    mTvSex.setText(SharedPreferencesUtil.getString("userSex", ""));
    mTvCorporation.setText(SharedPreferencesUtil.getString("companyName", ""));
    // The back listener is set here because PersonActivity_ViewBinding only finds views and
    // installs no click handling.
    mIvBack.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      default:
        break;
    }
  }
}
