/*
 * A row view for one recorded clip. setData stores a VoiceBean and attaches it as the tag of the
 * clip text, which shows the bean's time. Tapping the text plays the clip through MediaManager,
 * reading the bean back from that tag. Tapping the delete icon calls the registered
 * OnDelVoiceListener, which decides what deleting does.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.VoiceBean;
import com.renlenor.checkhouse.utils.MediaManager;

public class VoiceBar extends RelativeLayout implements View.OnClickListener {

    private TextView tvVoice;
    private ImageView ivDel;
    private Context context;
    private OnDelVoiceListener onDelVoiceListener;
    private VoiceBean voiceBean;

    public VoiceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.view_voice_bar, this);
        tvVoice = (TextView) findViewById(R.id.tv_voice);
        ivDel = (ImageView) findViewById(R.id.img_delete_one);
        ivDel.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
    }


    public void setData(VoiceBean voiceBean) {
        this.voiceBean = voiceBean;
        if (tvVoice != null) {
            // playSound reads the bean from this tag, not from the field, so setData must run
            // before the text is tapped; otherwise the tag is null and the getRecordType call
            // fails.
            tvVoice.setTag(voiceBean);
            tvVoice.setText(voiceBean.getTime());
        }
    }

    public VoiceBean getData() {
        return voiceBean;
    }

    public boolean hasOnDelVoiceListener() {
        return onDelVoiceListener != null;
    }

    public void setOnDelVoiceListener(OnDelVoiceListener onDelVoiceListener) {
        this.onDelVoiceListener = onDelVoiceListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete_one:
                // The listener is called without a check; callers can use hasOnDelVoiceListener to
                // see whether one is set.
                onDelVoiceListener.delVoice();
                break;
            case R.id.tv_voice:
                playSound();
                break;
        }
    }

    private void playSound() {
        // Record type 0 passes the stored path to MediaManager unchanged, and any other type
        // prepends a fixed server upload address, so the path then names a file on that server.
        // Both completion callbacks are empty, so nothing in this view changes when playback ends.
        if (((VoiceBean) tvVoice.getTag()).getRecordType() == 0) {
            MediaManager.playSound(((VoiceBean) tvVoice.getTag()).getPath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {

                }
            });
        } else {
            MediaManager.playSound("http://files.example:8082/file-service/uploadfile/" + ((VoiceBean) tvVoice.getTag()).getPath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {

                }
            });
        }
    }

    public interface OnDelVoiceListener {
        void delVoice();
    }
}
