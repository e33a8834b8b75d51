/*
 * Plays one audio file at a time through a single MediaPlayer kept in static state, so every
 * caller reuses and resets the same player. playSound creates the player lazily or resets it, then
 * configures it, prepares it synchronously and starts it. pause and resume share a flag so that
 * resume only restarts audio that pause stopped. release frees the player and clears the field,
 * after which the next playSound builds a new one.
 */
package com.renlenor.checkhouse.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    /**
     * Set only by pause and cleared only by resume; release leaves it unchanged.
     */
    private static boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            //设置发生错误监听
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mMediaPlayer.reset();
                return false;
            });
        } else {
            // A player that already had a source must be reset before setDataSource can be called
            // again.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置播放完毕监听
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            //设置音源
            mMediaPlayer.setDataSource(filePath);
            //缓冲
            mMediaPlayer.prepare();
            //开始播放
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
