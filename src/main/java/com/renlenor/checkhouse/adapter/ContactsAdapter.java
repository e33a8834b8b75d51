/*
 * Lists contacts grouped by department, where each row carries an optional department header above
 * an optional person block. The data is a flat list of ContactsGroup items in display order. A
 * header is shown when a row's department differs from the row before it, and a row without user
 * info shows only its header. Tapping a mobile number places a call when CALL_PHONE is granted.
 * Otherwise it records the number on the hosting HomeActivity and requests the permission with
 * REQUEST_CODE.
 */
package com.renlenor.checkhouse.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.http.api.ContactsGroup;
import com.renlenor.checkhouse.http.api.UserInfoBean;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {

    private Context mContext;
    private List<ContactsGroup> mData;
    /**
     * Request code sent with the CALL_PHONE permission request, so the activity can match the
     * result.
     */
    private final int REQUEST_CODE = 1;


    public ContactsAdapter(Context context, List<ContactsGroup> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {
        ContactsGroup groups = mData.get(position);
        // This check and the next one only set a provisional header state; the position check
        // further down decides the final visibility.
        if (position == 0) {
            holder.tvDepartment.setVisibility(View.VISIBLE);
            holder.tvDepartment.setText(groups.getDepartmentName());
        } else {
            holder.tvDepartment.setVisibility(View.GONE);
        }
        // A group with no user info becomes a header-only row: the department name is shown and
        // the person block is hidden.
        if (groups.getInfo() == null) {
            if (groups.getDepartmentName() != null) {
                holder.tvDepartment.setVisibility(View.VISIBLE);
                holder.tvDepartment.setText(groups.getDepartmentName());
                holder.llLayout.setVisibility(View.GONE);
            }
        }
        // Header rule: row 0 always shows it, and a later row shows it only when its department
        // name differs from the previous row's. For departments A, A, B the headers appear on rows
        // 0 and 2. Rows of one department must be adjacent, or the same header appears more than
        // once.
        if (position == 0) {
            holder.tvDepartment.setVisibility(View.VISIBLE);
            holder.tvDepartment.setText(groups.getDepartmentName());
        } else {
            if (mData.get(position).getDepartmentName().equals(mData.get(position - 1).getDepartmentName())) {
                holder.tvDepartment.setVisibility(View.GONE);
            } else {
                holder.tvDepartment.setVisibility(View.VISIBLE);
                holder.tvDepartment.setText(groups.getDepartmentName());
            }
        }
        UserInfoBean infoBean = groups.getInfo();
        if (infoBean != null) {
            // Made visible again because a recycled holder may have been hidden by a header-only
            // row.
            holder.llLayout.setVisibility(View.VISIBLE);
            String userName = infoBean.getUserName();
            // The tag shows the last two characters of the name, for example "ABCD" gives "CD". A
            // name shorter than two characters is shown whole.
            String substring = userName.substring(Math.max(0, userName.length() - 2), userName.length());
            holder.tvTag.setText(substring);
            holder.tvName.setText(userName);
            // A value of 1 marks a department head and labels the position as the department name
            // followed by "负责人"; any other value leaves it blank.
            int isdepartmentResponsible = infoBean.getIsdepartmentResponsible();
            holder.tvPosition.setText((isdepartmentResponsible == 1
                    ? groups.getDepartmentName() + "负责人" : ""));
            holder.tvMobile.setText(infoBean.getMobile());
            holder.tvEmail.setText(infoBean.getEmail());
            // Casting mContext to HomeActivity and Activity means the adapter must be created with
            // a HomeActivity context, or a tap without the permission throws ClassCastException.
            // In that path the tap does not place the call itself; the number is kept in
            // HomeActivity.pendingTel before the permission request.
            holder.tvMobile.setOnClickListener(view -> {
                // 判断权限

                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ((HomeActivity) mContext).pendingTel = infoBean.getMobile();
                    // 判断用户是否勾选禁止 后不在询问的 选项
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CALL_PHONE)) {
                        // When the system reports that a rationale should be shown, a toast comes
                        // first; both branches then make the same permission request.
                        Toast.makeText(mContext, "您已禁止该权限，需要重新开启。", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                    } else {
                        // 一次申请权限
                        // 申请授权，将弹出对话框
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                    }
                } else {
                    //拥有权限，直接调用
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean.getMobile()));
                    // ACTION_CALL dials at once without a confirmation screen, which is why the
                    // CALL_PHONE check above is needed.
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Inner holder whose fields ButterKnife fills in the constructor.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ContactsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
