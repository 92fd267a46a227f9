/*
 * Toggles playback of the activity's shared player from the play button and keeps the button's
 * icon matching the new state.
 */
package com.songs.player;

import android.view.View;

import com.Dallalix.Ramadan.MainActivity;
import com.Dallalix.Ramadan.R;

/**
 * Pauses a playing song, or starts the prepared one and posts the progress updater.
 */
public class PlayButtonListener implements View.OnClickListener {
    private final MainActivity activity;

    public PlayButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player.isPlaying()) {
            activity.player.pause();
            activity.playButton.setImageResource(R.drawable.ic_play);
        } else {
            activity.player.start();
            activity.playButton.setImageResource(R.drawable.ic_pause);
            // Posting the progress updater restarts the refresh of the seek bar and time labels;
            // the seek bar listener removes and reposts the same runnable.
            activity.handler.post(activity.progressUpdater);
        }
    }
}
