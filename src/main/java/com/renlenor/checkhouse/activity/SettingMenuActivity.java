/*
 * Lets the user pick exactly three quick-menu entries from up to eleven rows, each row shown only
 * when the server grants its permission key. initNet asks the presenter to check all eleven keys,
 * and the answer arrives in checkPermissions. That method reveals the granted rows and restores
 * ticks from the stored menu0 to menu2 values. Taps go through selectItem and setImageStatus,
 * which flip an icon's "0"/"1" tag and keep num in step. save then requires num to be 3, joins the
 * ticked keys in a fixed order and sends them with the stored token and user id.
 */
package com.renlenor.checkhouse.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.presenter.SettingMenuPresenter;
import com.renlenor.checkhouse.ui.mvpview.SettingMenuView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.List;

public class SettingMenuActivity extends BaseActivity implements SettingMenuView {

    ImageView ivBack;
    TextView tvSave;

    /**
     * Created afresh in save() before the getButtonId calls, so keys from an earlier attempt never
     * carry over.
     */
    private StringBuffer sb;
    /**
     * A non-cancelable progress dialog shown during the permission check and during a save, and
     * dismissed by the presenter callbacks.
     */
    private LoadingDialog mDialog;


    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;

    /**
     * checkPermissions makes a row visible only when its key is granted. keepIfShown treats any
     * visibility other than VISIBLE as hidden.
     */
    RelativeLayout layoutXMRB;
    RelativeLayout layoutTYCK;
    RelativeLayout layoutXZKS;
    RelativeLayout layoutBSBX;
    RelativeLayout layoutZXJY;
    RelativeLayout layoutJYGD;
    RelativeLayout layoutMNYF;
    RelativeLayout layoutGDKF;
    RelativeLayout layoutZSJF;
    RelativeLayout layoutRWZP;
    RelativeLayout layoutPLHX;

    /**
     * These tick icons pair with the rows above. The tag, "0" unticked or "1" ticked, is the
     * selection state; the drawable only mirrors it.
     */
    ImageView ivXMRB_Status;
    ImageView ivTYCK_Status;
    ImageView ivXZKS_Status;
    ImageView ivBSBX_Status;
    ImageView ivZXJY_Status;
    ImageView ivJYGD_Status;
    ImageView ivMNYF_Status;
    ImageView ivGDKF_Status;
    ImageView ivZSJF_Status;
    ImageView ivRWZP_Status;
    ImageView ivPLHX_Status;


    private SettingMenuPresenter mPresenter = new SettingMenuPresenter();

    /**
     * Number of icons this class has counted as tagged "1". Tapping keeps it between 0 and 3, and
     * save() accepts only exactly 3.
     */
    private int num = 0;


    @Override
    public int getContentId() {
        return R.layout.activity_setting_menu;
    }

    @Override
    protected void initViewAndListener() {
    }


    @Override
    public void initVariable() {
        // The presenter is attached before initNet issues its request, since its answers come back
        // through this SettingMenuView.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mDialog = new LoadingDialog.Builder(SettingMenuActivity.this)
                .setShowMessage(true)
                .setCancelable(false)
                .setMessage("正在保存中...")
                .create();

    }


    @Override
    protected void initNet() {

        // Relies on mDialog built in initVariable; it stays up until checkPermissions or onError
        // dismisses it.
        mDialog.show();
        String token = SharedPreferencesUtil.getString("userToken", "");
        // The list names the same eleven keys that ShowMenu, setMenu and getButtonId recognise.
        mPresenter.checkPermissions(token,
                "custcomplaitcenter,life-app:daily,life-app:baoshixiu,life-app:advice,life-app:simulation" +
                        ",life-app:construt,life-app:jiaofu,life-app:chuanpai" +
                        ",life-app:batchupdate,life-app:UnifiedSee,life-app:solution");


    }

    @Override
    protected void onNetReload(View v) {

    }

    public void back() {
        finish();
    }


    public void selectItem(View view) {

        // Ids with no case fall through and change nothing. rl_zxgd drives ivZXJY_Status, the icon
        // that save() maps to life-app:advice.
        switch (view.getId()) {
            case R.id.rl_bsbx:

                setImageStatus(ivBSBX_Status);

                break;
            case R.id.rl_gdkf:

                setImageStatus(ivGDKF_Status);

                break;
            case R.id.rl_jygd:

                setImageStatus(ivJYGD_Status);
                break;
            case R.id.rl_mnyf:
                setImageStatus(ivMNYF_Status);
                break;
            case R.id.rl_plhx:
                setImageStatus(ivPLHX_Status);
                break;
            case R.id.rl_rwzp:
                setImageStatus(ivRWZP_Status);
                break;
            case R.id.rl_tyck:

                setImageStatus(ivTYCK_Status);
                break;
            case R.id.rl_xmrb:
                setImageStatus(ivXMRB_Status);
                break;
            case R.id.rl_xzks:

                setImageStatus(ivXZKS_Status);

                break;
            case R.id.rl_zsjf:

                setImageStatus(ivZSJF_Status);
                break;
            case R.id.rl_zxgd:

                setImageStatus(ivZXJY_Status);

                break;
        }

    }

    private void setImageStatus(ImageView ivStatus) {

        // The cast needs a String tag, and a null tag throws from equals. Ticking is refused at
        // num 3. Example: with num 2, tapping an unticked row selects it and sets num to 3;
        // tapping another unticked row only shows the toast.
        if (((String) ivStatus.getTag()).equals("0")) {

            if (num == 3) {
                Toast.makeText(SettingMenuActivity.this, "最多选择三项", Toast.LENGTH_SHORT).show();
            } else {

                ivStatus.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivStatus.setTag("1");
                num++;
            }

        } else {

            ivStatus.setImageDrawable(getDrawable(R.drawable.quick_xuanze_nor));
            ivStatus.setTag("0");
            // Unticking is never blocked, so num falls to 2 and save() refuses until a third item
            // is picked.
            --num;
        }

    }


    @Override
    public void onError(String strs, int code) {

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Code 1001 means, per its message, that the account signed in on another phone; the user
        // is sent to login instead of only seeing the text.
        if (code == 1001) {
            T.show("账号已在另一台手机登录");
            ActivityUtil.goLoginActivity();
        } else {
            T.showShort(strs);
        }
    }

    @Override
    public void saveMenuSuccess(String message) {

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Toast.makeText(SettingMenuActivity.this, message, Toast.LENGTH_LONG).show();
        // Result code 22 lets the caller tell a saved menu from a return via back(), which sets no
        // result.
        setResult(22);
        finish();
    }

    @Override
    public void checkPermissions(List<PermissionBean> mDatas) {
        mDialog.dismiss();
        // Only entries with isCheck 1 reveal a row; keys the server omits or marks otherwise leave
        // their row's visibility unchanged.
        for (PermissionBean bean : mDatas) {
            int isCheck = bean.getIsCheck();
            String elements = bean.getElements();
            Logger.e("zard55", "elements:" + elements + "-------" + isCheck);
            if (isCheck == 1) {
                ShowMenu(elements);

            }
        }


        String menu0 = SharedPreferencesUtil.getString("menu0", "");
        String menu1 = SharedPreferencesUtil.getString("menu1", "");
        String menu2 = SharedPreferencesUtil.getString("menu2", "");

        // Stored menus tick their icons. num counts only the ticks whose rows are shown, and
        // ticks on hidden rows are cleared.
        if (TextUtils.isEmpty(menu0) && TextUtils.isEmpty(menu1) && TextUtils.isEmpty(menu2)) {
            // With no stored menu, counting starts from zero and the user must pick three.
            num = 0;
        } else {
            num = 0;
            // An empty or unknown value matches no case in setMenu. A key repeated in two slots
            // ticks one icon, which keepIfShown then counts once.
            setMenu(menu0);
            setMenu(menu1);
            setMenu(menu2);
            // Example: menu0 life-app:daily, menu1 life-app:advice, menu2 custcomplaitcenter, with
            // only the daily and advice rows granted. That gives num 2 and clears the
            // custcomplaitcenter tick, so save() asks for a third pick.
            keepIfShown(layoutXMRB, ivXMRB_Status);
            keepIfShown(layoutTYCK, ivTYCK_Status);
            keepIfShown(layoutXZKS, ivXZKS_Status);
            keepIfShown(layoutBSBX, ivBSBX_Status);
            keepIfShown(layoutZXJY, ivZXJY_Status);
            keepIfShown(layoutJYGD, ivJYGD_Status);
            keepIfShown(layoutMNYF, ivMNYF_Status);
            keepIfShown(layoutGDKF, ivGDKF_Status);
            keepIfShown(layoutZSJF, ivZSJF_Status);
            keepIfShown(layoutRWZP, ivRWZP_Status);
            keepIfShown(layoutPLHX, ivPLHX_Status);
        }


    }

    /**
     * Counts a ticked icon only when its row is VISIBLE; INVISIBLE and GONE both reset the tick to
     * "0". Unticked icons are left as they are.
     */
    private void keepIfShown(RelativeLayout row, ImageView ivStatus) {
        if (!"1".equals(ivStatus.getTag())) {
            return;
        }
        if (row.getVisibility() == View.VISIBLE) {
            num++;
        } else {
            ivStatus.setImageDrawable(getDrawable(R.drawable.quick_xuanze_nor));
            ivStatus.setTag("0");
        }
    }

    /**
     * Uses the same key-to-row pairs as ShowMenu. It only sets ticks and never clears one or
     * changes num.
     */
    private void setMenu(String menu) {
        switch (menu) {
            case "life-app:daily":

                ivXMRB_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivXMRB_Status.setTag("1");
                break;
            case "life-app:UnifiedSee":

                ivTYCK_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivTYCK_Status.setTag("1");
                break;
            case "custcomplaitcenter":

                ivXZKS_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivXZKS_Status.setTag("1");
                break;
            case "life-app:baoshixiu":

                ivBSBX_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivBSBX_Status.setTag("1");
                break;
            case "life-app:advice":

                ivZXJY_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivZXJY_Status.setTag("1");
                break;
            case "life-app:solution":

                ivJYGD_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivJYGD_Status.setTag("1");
                break;
            case "life-app:simulation":

                ivMNYF_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivMNYF_Status.setTag("1");
                break;
            case "life-app:construt":

                ivGDKF_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivGDKF_Status.setTag("1");
                break;
            case "life-app:jiaofu":

                ivZSJF_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivZSJF_Status.setTag("1");
                break;
            case "life-app:chuanpai":

                ivRWZP_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivRWZP_Status.setTag("1");
                break;
            case "life-app:batchupdate":

                ivPLHX_Status.setImageDrawable(getDrawable(R.drawable.quick_xuanze_select));
                ivPLHX_Status.setTag("1");
                break;
        }
    }

    /**
     * Only ever shows rows, so a row whose key is not granted keeps whatever visibility it already
     * had.
     */
    private void ShowMenu(String elements) {

        switch (elements) {
            case "life-app:daily":
                layoutXMRB.setVisibility(View.VISIBLE);
                break;
            case "life-app:UnifiedSee":
                layoutTYCK.setVisibility(View.VISIBLE);
                break;
            case "custcomplaitcenter":
                layoutXZKS.setVisibility(View.VISIBLE);
                break;
            case "life-app:baoshixiu":
                layoutBSBX.setVisibility(View.VISIBLE);
                break;
            case "life-app:advice":
                layoutZXJY.setVisibility(View.VISIBLE);
                break;
            case "life-app:solution":
                layoutJYGD.setVisibility(View.VISIBLE);
                break;
            case "life-app:simulation":
                layoutMNYF.setVisibility(View.VISIBLE);
                break;
            case "life-app:construt":
                layoutGDKF.setVisibility(View.VISIBLE);
                break;
            case "life-app:jiaofu":
                layoutZSJF.setVisibility(View.VISIBLE);
                break;
            case "life-app:chuanpai":
                layoutRWZP.setVisibility(View.VISIBLE);
                break;
            case "life-app:batchupdate":
                layoutPLHX.setVisibility(View.VISIBLE);
                break;

        }
    }

    public void save() {


        // Together the two checks demand exactly three; num is used as is, and the tags are not
        // recounted.
        if (num < 3) {
            Toast.makeText(SettingMenuActivity.this, "至少选择三项", Toast.LENGTH_SHORT).show();
            return;
        }

        if (num > 3) {
            Toast.makeText(SettingMenuActivity.this, "最多选择三项", Toast.LENGTH_SHORT).show();
            return;
        }

        sb = new StringBuffer();
        mDialog.show();
        // Keys are appended in this fixed order, not in tap order. Example: ticks on XMRB, ZXJY
        // and ZSJF give "life-app:daily,life-app:advice,life-app:jiaofu,".
        getButtonId(ivXMRB_Status, 1);
        getButtonId(ivXZKS_Status, 2);
        getButtonId(ivBSBX_Status, 3);
        getButtonId(ivZXJY_Status, 4);
        getButtonId(ivMNYF_Status, 5);
        getButtonId(ivGDKF_Status, 6);
        getButtonId(ivZSJF_Status, 7);
        getButtonId(ivTYCK_Status, 8);
        getButtonId(ivJYGD_Status, 9);
        getButtonId(ivRWZP_Status, 10);
        getButtonId(ivPLHX_Status, 11);

        String substring = sb.toString();
        // Drops the trailing comma that every appended key carries, leaving
        // "life-app:daily,life-app:advice,life-app:jiaofu" in the example above.
        String ss = substring.substring(0, substring.length() - 1);

        Logger.e("zard", ss);

        String token = SharedPreferencesUtil.getString("userToken", "");
        String userId = SharedPreferencesUtil.getString("userId", "");


        // The dialog shown above stays until saveMenuSuccess or onError dismisses it.
        mPresenter.saveMenu(token, userId, ss);


    }

    /**
     * whichOne picks the key for a ticked icon. An index outside 1 to 11 appends nothing, and
     * neither does an icon tagged "0".
     */
    public void getButtonId(ImageView ivStatus, int whichOne) {
        if (((String) ivStatus.getTag()).equals("1")) {
            //已选中
            if (whichOne == 1) {
                sb.append("life-app:daily").append(",");
            } else if (whichOne == 2) {
                sb.append("custcomplaitcenter").append(",");
            } else if (whichOne == 3) {
                sb.append("life-app:baoshixiu").append(",");
            } else if (whichOne == 4) {
                sb.append("life-app:advice").append(",");
            } else if (whichOne == 5) {
                sb.append("life-app:simulation").append(",");
            } else if (whichOne == 6) {
                sb.append("life-app:construt").append(",");
            } else if (whichOne == 7) {
                sb.append("life-app:jiaofu").append(",");
            } else if (whichOne == 8) {
                sb.append("life-app:UnifiedSee").append(",");
            } else if (whichOne == 9) {
                sb.append("life-app:solution").append(",");
            } else if (whichOne == 10) {
                sb.append("life-app:chuanpai").append(",");
            } else if (whichOne == 11) {
                sb.append("life-app:batchupdate").append(",");
            }

        }

    }
}
