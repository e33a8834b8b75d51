package com.renlenor.checkhouse.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.renlenor.checkhouse.constant.Constant;

import java.io.File;

/**
 * 录音工具类 (MediaRecorder). While recording, the listener gets the volume in dB and the
 * elapsed milliseconds every SPACE ms; stopRecord hands it the file, cancelRecord deletes it.
 */
public class AudioRecoderUtils {

    /**
     * 更新音量的间隔 (毫秒)
     */
    private static final int SPACE = 100;
    /**
     * 振幅基准值
     */
    private static final int BASE = 1;

    private final String folderPath;
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
        this.folderPath = Constant.RECODE_PATH;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 开始录音, into a new .amr file named by the current time
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            // A recording still running is dropped before a new one starts.
            cancelRecord();
        }
        File dir = new File(folderPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
            updateMicStatus();
        } catch (Exception e) {
            Logger.e("AudioRecoderUtils", "startRecord: " + e);
            releaseRecorder();
            new File(filePath).delete();
            filePath = "";
        }
    }

    /**
     * 停止录音, and hand the file to the listener
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no data was recorded; the file is then unusable.
            stopped = false;
        }
        releaseRecorder();
        if (stopped) {
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onStop(filePath);
            }
        } else {
            new File(filePath).delete();
        }
        filePath = "";
    }

    /**
     * 取消录音, and delete the file
     */
    public void cancelRecord() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            releaseRecorder();
        }
        if (filePath != null && !filePath.equals("")) {
            new File(filePath).delete();
        }
        filePath = "";
    }

    private void releaseRecorder() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 更新麦克状态: volume in dB from the largest amplitude since the last call
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中
         *
         * @param db   当前声音分贝
         * @param time 录音时长 (毫秒)
         */
        void onUpdate(double db, long time);

        /**
         * 停止录音
         *
         * @param filePath 保存路径
         */
        void onStop(String filePath);
    }
}
