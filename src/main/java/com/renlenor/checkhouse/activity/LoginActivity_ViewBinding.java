/*
 * Assigns LoginActivity's two input fields, the login text and its container from the layout.
 * Debounced clicks on tv_login are sent to the activity's onClick. unbind clears the fields and
 * the listener, and works only once.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The only clickable view, kept so unbind can remove its listener after mTvLogin has been
   * nulled.
   */
  private View tvLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so setContentView must already have run. A missing or mistyped view
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'mRlLogin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user = null;
    target.et_psw = null;
    target.mTvLogin = null;
    target.mRlLogin = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
