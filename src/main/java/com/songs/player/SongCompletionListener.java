package com.songs.player;

import android.media.MediaPlayer;

import com.Dallalix.Ramadan.MainActivity;

import java.util.Random;

/**
 * When a song ends: with repeat on it plays again, with shuffle on a random song plays, otherwise
 * the next one plays, wrapping from the last to the first.
 */
public class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    private final MainActivity activity;
    private final Random random = new Random();

    public SongCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.shuffleOn) {
            activity.songIndex = random.nextInt(MainActivity.songs.length);
        } else if (!activity.repeatOn) {
            activity.songIndex = activity.songIndex == MainActivity.songs.length - 1 ? 0 : activity.songIndex + 1;
        }
        activity.currentSong = MainActivity.songs[activity.songIndex];
        activity.playSong(activity.currentSong);
    }
}
