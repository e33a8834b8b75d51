/*
 * Binds one step of a problem's route history into R.layout.item_route_list. It shows the sender
 * name with a masked phone, creation time, note, a status label chosen from the route status code,
 * a photo grid, clickable voice bars and a nested follow-up list. onRefreshView fills every
 * section and calls showVoiceBar once per recording, and all bars share the layoutParams built in
 * the constructor. ProblemRouteHolder_ViewBinding assigns the view fields, so onFindViews is
 * empty. Sections without data are hidden or emptied on each bind, because a recycled holder still
 * shows the previous bean's content.
 */
package com.renlenor.checkhouse.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.CheckPhotoActivity;
import com.renlenor.checkhouse.adapter.PhotoGridViewAdapter;
import com.renlenor.checkhouse.adapter.RouteFollowAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.bean.VoiceBean;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.MediaManager;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

public class ProblemRouteHolder extends BaseHolderRV<GetProblemRouteBean.DataBean> {
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_perform)
    TextView tvPerform;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.rv_followup)
    RecyclerView rvFollowInfo;
    @BindView(R.id.ll_voice_item)
    LinearLayout llVoiceItem;

    /**
     * Shared by every voice bar this holder creates: one third of the screen width in pixels,
     * content height, and a 10 pixel top margin, all set once in the constructor.
     */
    private LinearLayout.LayoutParams layoutParams;

    public ProblemRouteHolder(Context context, ViewGroup parent, BaseAdapterRV<GetProblemRouteBean.DataBean> adapter, int viewHolderType) {
        super(context, parent, adapter, viewHolderType, R.layout.item_route_list);
        layoutParams = new LinearLayout.LayoutParams(App.getContext().getResources().getDisplayMetrics().widthPixels/3,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;
    }


    @Override
    public void onFindViews(View itemView) {

    }

    /**
     * The route status must be non-null, because its hashCode() is called directly; null images,
     * recordings and follow-ups are handled.
     */
    @Override
    protected void onRefreshView(final GetProblemRouteBean.DataBean bean, int position) {
        // With a null sender, name and phone are cleared.
        if (bean.getSendr() != null) {
            if (bean.getSendr().contains("-")) {
                // Before the first hyphen, minus its first character, is the phone prefix; after
                // it, minus its last character, is the name; later pieces are ignored. For
                // "(A-B)", split gives "(A" and "B)", so the name is "B" and the phone line starts
                // "A/".
                String[] split = bean.getSendr().split("-");
                tvName.setText(split[1].substring(0, split[1].length() - 1));
                // Keeps the first 3 characters and everything from index 7, so "13812345678"
                // becomes "138****5678". A phone shorter than 7 characters is left out.
                tvPhone.setText(split[0].substring(1) + "/" + (bean.getSenderPhone() != null && bean.getSenderPhone().length() >= 7 ? bean.getSenderPhone().substring(0, 3) + "****" + bean.getSenderPhone().substring(7) : ""));
            } else {
                // Without a hyphen, the whole sender is the name, and the phone line holds only
                // the masked number, with no prefix or slash.
                tvName.setText(bean.getSendr());
                tvPhone.setText(bean.getSenderPhone() != null && bean.getSenderPhone().length() >= 7 ? bean.getSenderPhone().substring(0, 3) + "****" + bean.getSenderPhone().substring(7) : "");
            }
        } else {
            tvName.setText("");
            tvPhone.setText("");
        }
        tvDate.setText(DateUtil.stampToDate(bean.getCreateTime()));
        tvDes.setText(bean.getNote());
        String state = bean.getRouteStatus();
        // 65535 means no match: the second switch has no case for it, so an unknown status leaves
        // tvStatus, line and tvPerform as an earlier bind left them.
        char c = 65535;
        // Case labels 49 to 53 are the hash codes of "1" to "5". Each case still checks equals()
        // before mapping, so statuses "1" to "5" become 0 to 4.
        switch (state.hashCode()) {
            case 49:
                if (state.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (state.equals("2")) {
                    c = 1;
                    break;
                }
                break;
            case 51:
                if (state.equals("3")) {
                    c = 2;
                    break;
                }
                break;
            case 52:
                if (state.equals("4")) {
                    c = 3;
                    break;
                }
                break;
            case 53:
                if (state.equals("5")) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            // Status "1" hides the connecting line but keeps its layout space, and it names only
            // the sender. Statuses "2" to "5" show the line, and "2" also names the acceptee.
            case 0:
                tvStatus.setText("新建");
                line.setVisibility(View.INVISIBLE);
                tvPerform.setText("由" + bean.getSendr() + "创建");
                break;
            case 1:
                tvStatus.setText("派单");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由" + bean.getSendr() + "指派给" + bean.getAccpept());
                break;
            case 2:
                tvStatus.setText("回单");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由" + bean.getSendr() + "回单");
                break;
            case 3:
                tvStatus.setText("复核");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由" + bean.getSendr() + "复核");
                break;
            case 4:
                tvStatus.setText("结束");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由" + bean.getSendr() + "完成工单");
                break;
        }
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            List<GetProblemRouteBean.DataBean.ImageBean> images= bean.getImages();
            // The URL array follows image order, so the click index from the grid points at the
            // same photo in CheckPhotoActivity.
            final String[] imgUrlGroup = new String[images.size()];
            for (int i = 0, count = images.size(); i < count; i++) {
                imgUrlGroup[i] = images.get(i).getPath();
            }
            PhotoGridViewAdapter adapter = new PhotoGridViewAdapter(context, images);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int clickIndex, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("url", imgUrlGroup);
                    bundle.putInt("position", clickIndex);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an
                    // Activity.
                    ActivityUtil.go2Activity(context, CheckPhotoActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        } else {
            // GONE takes the grid out of layout, so a step without images uses no space for it.
            gridView.setVisibility(View.GONE);
        }
        // Bars from the previous bean must be removed first; otherwise a recycled holder would
        // stack old and new recordings together.
        if (llVoiceItem != null) llVoiceItem.removeAllViews();
        if (bean.getRecordings() != null && bean.getRecordings().size() > 0) {
            // One bar is added per recording, in list order.
            for (int i = 0; i < bean.getRecordings().size(); i++) {
                showVoiceBar(bean.getRecordings().get(i));
            }
        }
        if (bean.getFollowupInfo() != null && bean.getFollowupInfo().size() > 0) {
            rvFollowInfo.setVisibility(View.VISIBLE);
            // The layout manager and adapter are replaced on every bind, so the nested list always
            // shows this bean's follow-ups.
            rvFollowInfo.setLayoutManager(new LinearLayoutManager(App.getContext()));
            rvFollowInfo.setAdapter(new RouteFollowAdapter(App.getContext(), bean.getFollowupInfo(), 1));
        } else {
            rvFollowInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 添加点击即播放的语音条
     */
    private void showVoiceBar(GetProblemRouteBean.DataBean.RecordingBean recording) {
        // Builds a text-less bar with the play icon at its left and adds it to llVoiceItem. The
        // recording path travels in a VoiceBean held as the bar's tag.
        final TextView tvVoice = new TextView(App.getContext());
        final VoiceBean voiceBean = new VoiceBean();
        // The same layoutParams instance is given to every bar.
        tvVoice.setLayoutParams(layoutParams);
        tvVoice.setTextColor(Color.WHITE);
        tvVoice.setPadding(20, 20, 50, 20);
        tvVoice.setGravity(117);
        tvVoice.setCompoundDrawablesWithIntrinsicBounds(App.getContext().getResources().getDrawable(R.drawable.voice_play), null,null,null);
        tvVoice.setText("");
        tvVoice.setBackgroundResource(R.drawable.circle_c295);
        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read at click time, and its path is appended to a fixed file-service
                // base address; the completion callback does nothing.
                MediaManager.playSound("http://files.example:8082/file-service/uploadfile/" + ((VoiceBean) (tvVoice.getTag())).getPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                    }
                });
            }
        });
        voiceBean.setPath(recording.getPath());
        // When llVoiceItem is null, the bar is neither tagged nor added, so it is simply dropped.
        if (llVoiceItem != null) {
            tvVoice.setTag(voiceBean);
            llVoiceItem.addView(tvVoice);
        }
    }
}
