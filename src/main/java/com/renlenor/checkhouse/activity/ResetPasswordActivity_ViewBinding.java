/*
 * Looks up eight views by id in the given root and stores them in fields of a
 * ResetPasswordActivity: five TextViews and three EditTexts. No listener is attached to any of
 * them, so unbind only has to null those eight fields.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Searches the activity window's decor view, so the layout must already be set; otherwise
        // the first lookup finds nothing and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name appears in that error message.
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvSava = Utils.findRequiredViewAsType(source, R.id.tv_sava, "field 'mTvSava'", TextView.class);
        target.mTvOldPassword = Utils.findRequiredViewAsType(source, R.id.tv_oldPassword, "field 'mTvOldPassword'", TextView.class);
        target.mEdtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_oldPassword, "field 'mEdtOldPassword'", EditText.class);
        target.mTvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_newPassword, "field 'mTvNewPassword'", TextView.class);
        target.mEdtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_newPassword, "field 'mEdtNewPassword'", EditText.class);
        target.mTvAffirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_affirmPassword, "field 'mTvAffirmPassword'", TextView.class);
        target.mEdtAffirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_affirmPassword, "field 'mEdtAffirmPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null here and throws
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mTvSava = null;
        target.mTvOldPassword = null;
        target.mEdtOldPassword = null;
        target.mTvNewPassword = null;
        target.mEdtNewPassword = null;
        target.mTvAffirmPassword = null;
        target.mEdtAffirmPassword = null;
    }
}
