/*
 * Finds PersonActivity's back button and four text views by id and assigns them to its fields. It
 * installs no listeners, so unbind only clears the fields, and it throws if called twice.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  public PersonActivity_ViewBinding(PersonActivity target) {
    // Looks up views under the decor view. Each view is required, so a missing one, or one of the
    // wrong class, throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCorporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation, "field 'mTvCorporation'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind call is caught by the check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvSex = null;
    target.mTvCorporation = null;
  }
}
