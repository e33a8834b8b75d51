package com.renlenor.checkhouse.manager;

import android.media.MediaRecorder;

import com.renlenor.checkhouse.utils.Logger;

import java.io.File;
import java.util.UUID;

/**
 * 录音管理 (one recorder for the app): prepareAudio starts recording into a new file in the
 * directory given to getInstance, release stops and keeps the file, cancel stops and deletes it.
 */
public class AudioManager {

    private static AudioManager mInstance;

    private MediaRecorder mMediaRecorder;
    private final String mDir;
    private String mCurrentFilePath;
    private AudioStageListener mListener;

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * 单例; the directory of the first call is kept.
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void setOnAudioStageListener(AudioStageListener listener) {
        mListener = listener;
    }

    /**
     * 解除监听, so a closed screen is no longer told about later recordings.
     */
    public void releaseListener() {
        mListener = null;
    }

    /**
     * 准备并开始录音; tells the listener wellPrepared() once the recorder runs.
     */
    public void prepareAudio() {
        // A recording still running is stopped (its file kept) before the new one starts.
        release();
        try {
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            Logger.e("AudioManager", "prepareAudio: " + e);
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    /**
     * 当前音量 in decibels (20·log10 of the largest amplitude since the last call, 0–90), and
     * never below minLevel. 0 while nothing is recording.
     */
    public int getVoiceLevel(int minLevel) {
        if (mMediaRecorder == null) {
            return 0;
        }
        try {
            int amplitude = mMediaRecorder.getMaxAmplitude();
            int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
            return Math.max(minLevel, db);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 停止录音并释放; the file and its path stay.
     */
    public void release() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded yet.
                Logger.e("AudioManager", "release: " + e);
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 取消录音: stops and deletes the file.
     */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    public interface AudioStageListener {
        void wellPrepared();
    }
}
