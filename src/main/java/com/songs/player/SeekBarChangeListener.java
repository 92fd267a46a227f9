package com.songs.player;

import android.widget.SeekBar;

import com.Dallalix.Ramadan.MainActivity;

/**
 * Stops the progress updater while the thumb is dragged; when it is let go, playback moves to the
 * matching position (progress is on updateProgress's 0..10000 scale) and the display follows again.
 */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final MainActivity activity;

    public SeekBarChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressUpdater);
        activity.player.seekTo((int) ((long) seekBar.getProgress() * activity.player.getDuration() / 10000));
        activity.handler.post(activity.progressUpdater);
    }
}
