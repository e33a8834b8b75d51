/*
 * Fills one follow-up row from offline problem-route data with the sender, a masked phone, date,
 * note, a status label, a photo grid and voice bubbles. The constructor keeps the list size and
 * builds one LayoutParams that every bubble shares. onRefreshView does all the per-row work. For
 * recordings it clears the bubble container, then calls showVoiceBar once per recording. Image
 * paths come from getImage(), and a bubble hands its path to MediaManager.playSound without any
 * prefix.
 */
package com.renlenor.checkhouse.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.CheckPhotoActivity;
import com.renlenor.checkhouse.adapter.FollowupPhotoGridViewOfflineAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.VoiceBean;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.MediaManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

public class RouteFollowHolderForOffline extends BaseHolderRV<OfflineProblemRouterBean.DataBean.FollowupInfoBean> {

    /**
     * Assigned by RouteFollowHolderForOffline_ViewBinding as required views, so onFindViews looks
     * nothing up.
     */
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
    @BindView(R.id.ll_follow_voice_item)
    LinearLayout llFollowVioceItem;
    /**
     * List size from the caller: with a size of 3, position 2 is the last row.
     */
    private int dataSize;
    /**
     * Shared by all bubbles of this holder. Its width is a third of the screen width in pixels
     * (720 / 3 = 240), its height wraps, and the top margin of 10 is in pixels.
     */
    private LinearLayout.LayoutParams layoutParams;

    public RouteFollowHolderForOffline(Context context,
                                       ViewGroup parent,
                                       BaseAdapterRV<OfflineProblemRouterBean.DataBean.FollowupInfoBean> adapter,
                                       int position,
                                       int dataSize) {
        super(context, parent, adapter, position, R.layout.item_route_follow_list);
        this.dataSize = dataSize;
        DisplayMetrics dm = App.getContext().getResources().getDisplayMetrics();
        layoutParams = new LinearLayout.LayoutParams(dm.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;

    }

    @Override
    public void onFindViews(View itemView) {

    }

    @Override
    protected void onRefreshView(OfflineProblemRouterBean.DataBean.FollowupInfoBean item, int position) {
        // Only the last row hides the divider, and INVISIBLE keeps its space in the layout.
        if (dataSize - 1 == position) {
            line.setVisibility(View.INVISIBLE);
        }
        tvName.setText(item.getSenderName());
        // Keeps the first 3 characters and everything from index 7 on, e.g. "12345678901" becomes
        // "123****8901". A number shorter than 7 characters is left out.
        tvPhone.setText(item.getSenderPhone() != null && item.getSenderPhone().length() >= 7 ? (item.getSenderPhone().substring(0, 3) + "****" + item.getSenderPhone().substring(7)) : "");
        // Unlike the online holder, the date comes from getCreateTime(), turned into text by
        // DateUtil.stampToDate.
        tvDate.setText(DateUtil.stampToDate(item.getCreateTime()));
        tvDes.setText(item.getNote());

        // getQuestionRoute() must not be null, since equals is called on it. Code "8" hides the
        // performer line whatever the IsOffline preference holds, and that preference defaults to
        // false.
        if (item.getQuestionRoute().equals("8")) {
            tvStatus.setText("改派");
            if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                tvDes.setText(item.getNote());
                tvPerform.setVisibility(View.GONE);
            } else {
                tvPerform.setVisibility(View.GONE);
            }

        } else if (item.getQuestionRoute().equals("10")) {
            tvStatus.setText("编辑");
            tvPerform.setText("此工单已被编辑。由");
        } else {
            tvStatus.setText("跟进");
            tvPerform.setText("由[" + item.getEngineer() + "]跟进");
        }
        //图片
        if (item.getImages() != null && item.getImages().size() > 0) {
            List<OfflineProblemRouterBean.DataBean.FollowupInfoBean.ImageBean> imgList = item.getImages();
            // Filled in list order, so the grid index the user taps picks the same entry in
            // imgUrlGroup.
            final String[] imgUrlGroup = new String[imgList.size()];
            for (int p = 0, size = imgList.size(); p < size; p++) {
                imgUrlGroup[p] = imgList.get(p).getImage();
            }
            // A new offline grid adapter is built over imgList on each bind.
            FollowupPhotoGridViewOfflineAdapter adapter = new FollowupPhotoGridViewOfflineAdapter(context,
                    imgList);
            gridView.setAdapter(adapter);
            // The position parameter here is the tapped grid cell, not the row position.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The viewer gets every path of this follow-up under "url" and the tapped
                    // index under "position".
                    bundle.putStringArray("url", imgUrlGroup);
                    bundle.putInt("position", position);
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                    // Activity.
                    ActivityUtil.go2Activity(context, CheckPhotoActivity.class, bundle,
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        }
        // The container is cleared only when this item has recordings. Afterwards, one bubble per
        // recording is added in list order.
        if (item.getRecordings() != null && item.getRecordings().size() > 0) {
            //移除所有子View，防止复用前面已经添加的子View而重复添加
            if (llFollowVioceItem != null) {
                llFollowVioceItem.removeAllViews();
            }
            for (int p = 0; p < item.getRecordings().size(); p++) {
                showVoiceBar(item.getRecordings().get(p));
            }
        }
    }

    /**
     * Builds a tappable bubble for one recording and appends it to llFollowVioceItem. The path is
     * kept in a VoiceBean set as the view's tag.
     */
    private void showVoiceBar(OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean bean) {
        //动态添加一个TextView
        TextView tvVoice = new TextView(App.getContext());
        VoiceBean voiceBean = new VoiceBean();
        // The same shared layoutParams object goes on every bubble.
        tvVoice.setLayoutParams(layoutParams);
        tvVoice.setTextColor(Color.WHITE);
        tvVoice.setPadding(20, 20, 50, 20);
        tvVoice.setGravity(Gravity.RIGHT | Gravity.FILL_VERTICAL);
        //设置左边显示图标
        tvVoice.setCompoundDrawablesWithIntrinsicBounds(
                App.getContext().getResources().getDrawable(R.drawable.voice_play, null),
                null, null, null);
        tvVoice.setText("");
        tvVoice.setBackgroundResource(R.drawable.circle_c295);

        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read from the tag when the bubble is tapped and passed as is. The
                // completion callback is empty.
                MediaManager.playSound(
                        ((VoiceBean) tvVoice.getTag()).getPath(),
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
            }
        });
        voiceBean.setPath(bean.getPath());
        // If the container is null, the bubble is neither tagged nor added.
        if (llFollowVioceItem != null) {
            tvVoice.setTag(voiceBean);
            llFollowVioceItem.addView(tvVoice);
        }
    }

}
