/*
 * Binds one route step of a problem stored for offline use into R.layout.item_route_list. It shows
 * the sender and masked phone, creation date, description, a status label from the route code, a
 * photo grid, voice bars and follow-ups. onRefreshView fills every section and calls showVoiceBar
 * per recording, and the bars share the constructor's layoutParams. Compared with
 * ProblemRouteHolder, it reads different bean fields, keeps the sender pieces whole, brackets
 * names in the action text and plays each stored path as is.
 * ProblemRouteHolderForOffline_ViewBinding assigns the view fields, so onFindViews is empty.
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
import com.renlenor.checkhouse.adapter.PhotoGridViewForOfflineAdapter;
import com.renlenor.checkhouse.adapter.RouteFollowAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.VoiceBean;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.MediaManager;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

public class ProblemRouteHolderForOffline extends BaseHolderRV<OfflineProblemRouterBean.DataBean> {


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
     * Shared by every voice bar: one third of the screen width in pixels, content height, and a 10
     * pixel top margin.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Replaced on each bind that has images, so it holds only the most recent photo adapter.
     */
    private PhotoGridViewForOfflineAdapter photoAdapter;

    public ProblemRouteHolderForOffline(Context context, ViewGroup parent, BaseAdapterRV<OfflineProblemRouterBean.DataBean> adapter, int viewHolderType) {
        super(context, parent, adapter, viewHolderType, R.layout.item_route_list);
        layoutParams = new LinearLayout.LayoutParams(App.getContext().getResources().getDisplayMetrics().widthPixels/3,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;
    }


    @Override
    public void onFindViews(View itemView) {

    }

    /**
     * The question route code must be non-null, because its hashCode() is called; a null sender
     * name falls through to the else branch.
     */
    @Override
    protected void onRefreshView(OfflineProblemRouterBean.DataBean bean, int position) {
        if (bean.getSenderName() != null && bean.getSenderName().contains("-")) {
            // The part before the first hyphen is the phone prefix and the part after it is the
            // name, both unchanged, so "A-B" gives the name "B" and a phone line starting "A/".
            // Pieces after a second hyphen are dropped.
            String[] split = bean.getSenderName().split("-");
            tvName.setText(split[1]);
            // Keeps the first 3 characters and everything from index 7, e.g. "13812345678" becomes
            // "138****5678". A phone under 7 characters, like an empty one, leaves a single space
            // after "/".
            tvPhone.setText(split[0] + "/" + (bean.getSenderPhone() != null && bean.getSenderPhone().length() >= 7 ? bean.getSenderPhone().substring(0, 3) + "****" + bean.getSenderPhone().substring(7) : " "));
        } else {
            // A null or hyphen-free sender name is shown as is. Here a short or missing phone
            // falls back to an empty string rather than a space.
            tvName.setText(bean.getSenderName());
            tvPhone.setText(bean.getSenderPhone() != null && bean.getSenderPhone().length() >= 7 ? bean.getSenderPhone().substring(0, 3) + "****" + bean.getSenderPhone().substring(7) : "");
        }
        // Appending "" turns the creation date into its string form for stampToDate.
        String s = DateUtil.stampToDate(bean.getCreateDate() + "");
        tvDate.setText(s);
        tvDes.setText(bean.getQuestionDescrition());
        String state = bean.getQuestionRoute();
        // 65535 means no match: the second switch has no case for it, so an unknown code leaves
        // the status views as an earlier bind left them.
        char c = 65535;
        // Labels 49 to 53 are the hash codes of "1" to "5". Each case confirms with equals() and
        // then maps the code to 0 to 4.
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
            // Code "1" hides the line but keeps its space. Unlike ProblemRouteHolder, names in
            // tvPerform are wrapped in square brackets.
            case 0:
                tvStatus.setText("新建");
                line.setVisibility(View.INVISIBLE);
                tvPerform.setText("由[" + bean.getSenderName() + "]创建");
                break;
            case 1:
                tvStatus.setText("派单");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由[" + bean.getSenderName() + "]指派给[" + bean.getAcceptName()+ "]");
                break;
            case 2:
                tvStatus.setText("回单");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由[" + bean.getSenderName() + "]回单");
                break;
            case 3:
                tvStatus.setText("复核");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由[" + bean.getSenderName() + "]复核");
                break;
            case 4:
                tvStatus.setText("结束");
                line.setVisibility(View.VISIBLE);
                tvPerform.setText("由[" + bean.getSenderName() + "]完成工单");
                break;
        }
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            List<OfflineProblemRouterBean.DataBean.ImagesBean> images= bean.getImages();
            // The URL array follows image order, so the grid's click index selects the same photo
            // in CheckPhotoActivity.
            final String[] imgUrlGroup = new String[images.size()];
            for (int i = 0, count = images.size(); i < count; i++) {
                imgUrlGroup[i] = images.get(i).getImage();
            }
            photoAdapter = new PhotoGridViewForOfflineAdapter(context, images);
            gridView.setAdapter(photoAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int clickIndex, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("url", imgUrlGroup);
                    bundle.putInt("position", clickIndex);
                    // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an
                    // Activity.
                    ActivityUtil.go2Activity(context, CheckPhotoActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
        // Old bars must be cleared first, or a recycled holder would keep recordings from its
        // previous bean.
        if (llVoiceItem != null) llVoiceItem.removeAllViews();
        if (bean.getRecordings() != null && bean.getRecordings().size() > 0) {
            for (int i = 0; i < bean.getRecordings().size(); i++) {
                showVoiceBar(bean.getRecordings().get(i));
            }
        }
        if (bean.getFollowupInfo() != null && bean.getFollowupInfo().size() > 0) {
            rvFollowInfo.setVisibility(View.VISIBLE);
            rvFollowInfo.setLayoutManager(new LinearLayoutManager(App.getContext()));
            // The third argument is 2 here, where ProblemRouteHolder passes 1.
            rvFollowInfo.setAdapter(new RouteFollowAdapter(App.getContext(), bean.getFollowupInfo(), 2));
        } else {
            rvFollowInfo.setVisibility(View.GONE);
        }
    }


    /**
     * 添加点击即播放的语音条
     */
    private void showVoiceBar(OfflineProblemRouterBean.DataBean.RecordingsBean recordings) {
        // Builds a text-less bar with a play icon at its left and adds it to llVoiceItem. The
        // recording path is carried in a VoiceBean set as the bar's tag.
        final TextView tvVoice = new TextView(App.getContext());
        final VoiceBean voiceBean = new VoiceBean();
        tvVoice.setLayoutParams(layoutParams);
        tvVoice.setTextColor(Color.WHITE);
        tvVoice.setPadding(20, 20, 50, 20);
        tvVoice.setGravity(117);

        // The two-argument getDrawable with a null theme requires API level 21 or higher.
        tvVoice.setCompoundDrawablesWithIntrinsicBounds(App.getContext().getResources().getDrawable(R.drawable.voice_play, null), null,null,null);
        tvVoice.setText("");
        tvVoice.setBackgroundResource(R.drawable.circle_c295);
        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored path is played as is, with no base address prefixed, unlike
                // ProblemRouteHolder; the completion callback does nothing.
                MediaManager.playSound(((VoiceBean) (tvVoice.getTag())).getPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                    }
                });
            }
        });
        voiceBean.setPath(recordings.getPath());
        // A null llVoiceItem means the bar is never tagged or added, so it is discarded.
        if (llVoiceItem != null) {
            tvVoice.setTag(voiceBean);
            llVoiceItem.addView(tvVoice);
        }
    }
}
