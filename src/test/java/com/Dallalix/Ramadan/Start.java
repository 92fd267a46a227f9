/*
 * Prints, rather than asserts, what a user sees on launch. It shows the splash's first content
 * text, the class splash starts after 6 s of looper time, the titles of the rows laid out on the
 * tall screen, and the current and total time labels.
 */
package com.Dallalix.Ramadan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host, Robolectric, on a tall screen: the launcher activity, splash, then,
 * after its 6 s, MainActivity, whose screen is printed. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class Start {
    @Test
    public void start() {
        // A duration of 180000 ms makes the total label read 3:00.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        splash splash = Robolectric.buildActivity(splash.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The first child of android.R.id.content is cast to TextView; if the splash root is
        // another view, the run ends with a ClassCastException.
        System.out.println("splash shows: " + ((TextView) content.getChildAt(0)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 6 s splash starts " + next.getComponent().getShortClassName());
        // MainActivity is built with the intent splash started, as the system would pass it on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // idle() runs every task that is due, such as the updater's first post, before the labels
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.news_rv);
        // getChildCount counts only rows laid out on screen, so the 1600dp height decides how many
        // titles are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println((i + 1) + "." + ((TextView) list.getChildAt(i).findViewById(R.id.song_title)).getText());
        }
        System.out.println(((TextView) main.findViewById(R.id.tv_song_current_duration)).getText() + " / "
                + ((TextView) main.findViewById(R.id.total_duration)).getText());
    }
}
