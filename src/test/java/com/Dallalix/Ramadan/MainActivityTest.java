/*
 * Drives MainActivity under Robolectric. Each test builds the activity through start(), clicks its
 * views and advances the main looper's virtual clock with idle(), so posted runnables, animations
 * and media events run. It then checks the player, views, started intents, and the ad and push
 * objects. The media info provider is static, so start() sets it before each activity is built,
 * and the load-failure test overrides it afterwards.
 */
package com.Dallalix.Ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.onesignal.OneSignal;
import com.songs.player.TimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * 200000 ms reads as 3:20 in total_duration; at this length one millisecond of playback is
     * 0.05 units on the 0..10000 seek bar scale.
     */
    private static final int DURATION = 200000;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        // Registering the duration before setup() means the first prepared song already reports
        // DURATION.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // idle(0) runs whatever the setup posted for the current time before any assertion.
        idle(0);
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; this is how
     * simulated playback moves on and songs reach their end.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private String text(int id) {
        // Idling first lets a pending runnable, such as one that shows a Snackbar, run before the
        // view is looked up; a missing view yields null.
        idle(0);
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static int drawableId(ImageView view) {
        // An ImageView holds only its Drawable, so the shadow supplies the resource id that the
        // drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Uri nextStartedUri() {
        // Takes the next started intent off the queue; with none started this throws
        // NullPointerException, which fails the test.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    /** Lets an installed app handle the URI of the string resource uri. */
    private void handle(int uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        // With checkActivities(true), starting an intent that has no resolve entry throws
        // ActivityNotFoundException, so this decides whether the store URI or the web URI gets
        // through.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(uri))), info);
    }

    @Test
    public void listShowsTheEighteenSongsAndATapPlaysOne() {
        start();
        RecyclerView list = activity.findViewById(R.id.news_rv);
        assertEquals(18, list.getAdapter().getItemCount());
        // Position 2 is the third row; on the default screen it is laid out, so its view holder
        // exists.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(activity.songItems.get(2).title, ((TextView) row.findViewById(R.id.song_title)).getText());
        assertEquals(R.drawable.aloud, drawableId(row.findViewById(R.id.song_image)));
        row.performClick();
        assertEquals(2, activity.songIndex);
        // Index 2 maps to the file name "m (3).ogg", because the file names count from 1.
        assertEquals("m (3).ogg", activity.currentSong);
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void playButtonStartsAndPausesAndItsIconFollows() {
        start();
        ImageView play = activity.findViewById(R.id.btn_play);
        click(R.id.btn_play);
        assertTrue(activity.player.isPlaying());
        assertEquals(R.drawable.ic_pause, drawableId(play));
        click(R.id.btn_play);
        assertFalse(activity.player.isPlaying());
        assertEquals(R.drawable.ic_play, drawableId(play));
    }

    @Test
    public void previousAndNextWrapAtBothEnds() {
        start();
        // From index 0, prev wraps to the last of the 18 songs, index 17; next from 17 wraps back
        // to 0.
        click(R.id.btn_prev);
        assertEquals(17, activity.songIndex);
        assertEquals("m (18).ogg", activity.currentSong);
        click(R.id.btn_next);
        assertEquals(0, activity.songIndex);
        assertEquals("m (1).ogg", activity.currentSong);
    }

    @Test
    public void repeatAndShuffleAreExclusiveAndTheirTintsShowTheirState() {
        start();
        ImageButton repeat = activity.findViewById(R.id.btn_repeat);
        ImageButton shuffle = activity.findViewById(R.id.btn_shuffle);
        // On is a yellow SRC_ATOP tint and off is dark orange; a button that has never been
        // toggled has no filter at all.
        PorterDuffColorFilter on = new PorterDuffColorFilter(activity.getColor(R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter off = new PorterDuffColorFilter(activity.getColor(R.color.colorDarkOrange), PorterDuff.Mode.SRC_ATOP);
        click(R.id.btn_repeat);
        assertEquals(on, repeat.getColorFilter());
        assertNull(shuffle.getColorFilter());
        // Turning shuffle on also turns repeat off and gives repeat the off tint.
        click(R.id.btn_shuffle);
        assertFalse(activity.repeatOn);
        assertEquals(on, shuffle.getColorFilter());
        assertEquals(off, repeat.getColorFilter());
        // The second shuffle click turns shuffle off, so both buttons show the off tint.
        click(R.id.btn_shuffle);
        assertEquals(off, shuffle.getColorFilter());
        assertEquals(off, repeat.getColorFilter());
        click(R.id.btn_shuffle);
        assertEquals(off, repeat.getColorFilter());
        // After the third click turns shuffle back on, the player is still stopped, so these
        // toggles start no playback.
        assertFalse(activity.player.isPlaying());
    }

    @Test
    public void endOfASongPlaysTheNextOneWrappingOrRepeatsOrShuffles() {
        start();
        click(R.id.btn_prev);
        // Prev starts song 17, and idling DURATION lets it reach its end; completion then wraps to
        // index 0 and plays it.
        idle(DURATION);
        assertEquals(0, activity.songIndex);
        assertEquals("m (1).ogg", activity.currentSong);
        assertTrue(activity.player.isPlaying());
        click(R.id.btn_repeat);
        idle(DURATION);
        assertEquals(0, activity.songIndex);
        // With repeat on, the end of the song replays index 0 from its start, so the position
        // falls back below DURATION.
        assertTrue(activity.player.getCurrentPosition() < DURATION);
        click(R.id.btn_shuffle);
        // Shuffle turns repeat off; because the random index is unknown, only the agreement
        // between index and file name, and playback, are checked.
        idle(DURATION);
        assertEquals(MainActivity.songs[activity.songIndex], activity.currentSong);
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void seekBarAndTimeLabelsFollowPlaybackAndDraggingMovesIt() {
        start();
        assertEquals("3:20", text(R.id.total_duration));
        click(R.id.btn_play);
        // After 50.5 s of play the label truncates to 0:50, and progress is 50500*10000/200000 =
        // 2525, with a delta of 5 for updater timing.
        idle(50500);
        assertEquals("0:50", text(R.id.tv_song_current_duration));
        assertEquals(2525, activity.seekBar.getProgress(), 5);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // Tracking removes the updater, so after setProgress(7500) and another second the label
        // still shows 0:50.
        listener.onStartTrackingTouch(activity.seekBar);
        activity.seekBar.setProgress(7500);
        idle(1000);
        assertEquals("0:50", text(R.id.tv_song_current_duration));
        // Releasing seeks to 7500*200000/10000 = 150000 ms, and the reposted updater shows 2:30.
        listener.onStopTrackingTouch(activity.seekBar);
        idle(0);
        assertEquals(150000, activity.player.getCurrentPosition(), 100);
        assertEquals("2:30", text(R.id.tv_song_current_duration));
    }

    @Test
    public void timeTextHasZeroPaddedSecondsAndHoursWhenThereAreAny() {
        TimeFormatter formatter = new TimeFormatter();
        // 65000 ms is 0 h, 1 min, 5 s, giving "1:05"; 3723000 ms is 1 h, 2 min, 3 s, giving
        // "1:02:03".
        assertEquals("1:05", formatter.formatTime(65000));
        assertEquals("1:02:03", formatter.formatTime(3723000));
    }

    @Test
    public void titleViewsScrollTogetherFifteenSecondsACycleAndRepeat() {
        // With the choreographer paused, frames advance only with the looper clock, so animation
        // progress follows idle().
        ShadowChoreographer.setPaused(true);
        start();
        TextView first = activity.findViewById(R.id.first);
        TextView second = activity.findViewById(R.id.second);
        idle(100); // the first frame starts the animation
        for (int cycle = 0; cycle < 2; cycle++) {
            // The first check comes 7.5 s in, half of a 15 s cycle, and each later check a full
            // cycle after that; each time first is shifted by half its width, within 5 percent.
            idle(cycle == 0 ? 7500 : 15000);
            float width = first.getWidth();
            assertTrue(width > 0);
            assertEquals(width / 2, first.getTranslationX(), width / 20);
            // second sits exactly one width to the left of first, so the two views form a
            // continuous loop.
            assertEquals(first.getTranslationX() - width, second.getTranslationX(), 0.01);
        }
    }

    @Test
    public void songThatCannotBeLoadedShowsAMessage() {
        start();
        // A null media info makes the next song fail to load, which the activity reports in a
        // Snackbar instead of playing.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        click(R.id.btn_next);
        assertEquals("Cannot load audio file", text(com.google.android.material.R.id.snackbar_text));
        assertFalse(activity.player.isPlaying());
    }

    @Test
    public void moreDialogSharesOpensThePrivacyPolicyAndCloses() {
        start();
        click(R.id.more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.shareme).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.urlMarketApp)));
        dialog.findViewById(R.id.privacyluk).performClick();
        assertEquals(Uri.parse(activity.getString(R.string.privacy_url)), nextStartedUri());
        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreMusicOpensTheDeveloperPageByTheStoreElseTheWeb() {
        start();
        // Without checkActivities(true), Robolectric accepts any intent and the fallback would
        // never be reached.
        shadowOf(activity.getApplication()).checkActivities(true);
        // At first only the web URI resolves, so the store URI throws and the web one starts; once
        // the store URI resolves too, it is the one started.
        handle(R.string.urlMarkerAccount);
        click(R.id.moremusic);
        assertEquals(Uri.parse(activity.getString(R.string.urlMarkerAccount)), nextStartedUri());
        handle(R.string.marketAccount);
        click(R.id.moremusic);
        assertEquals(Uri.parse(activity.getString(R.string.marketAccount)), nextStartedUri());
    }

    @Test
    public void rateDialogOpensThisAppsStorePageByTheStoreElseTheWebAndCloses() {
        start();
        shadowOf(activity.getApplication()).checkActivities(true);
        // The same store-then-web order is checked for this app's page, this time through the rate
        // dialog's OK button.
        handle(R.string.urlMarketApp);
        click(R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okBu).performClick();
        assertEquals(Uri.parse(activity.getString(R.string.urlMarketApp)), nextStartedUri());
        handle(R.string.marketApp);
        dialog.findViewById(R.id.okBu).performClick();
        assertEquals(Uri.parse(activity.getString(R.string.marketApp)), nextStartedUri());
        dialog.findViewById(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsTheExitDialogToCancelOpenTheDeveloperPageOrExit() {
        start();
        // Back shows the exit dialog rather than finishing; cancel only dismisses the dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // tryItId dismisses the dialog and opens the developer page, and the activity keeps
        // running; only exit finishes it.
        dialog.findViewById(R.id.tryItId).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"), nextStartedUri());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Lets the ad timer, a real one, tick at least once, then runs its ticks on the main thread. */
    private void tick() throws InterruptedException {
        // The sleep is in wall time because the timer runs on its own thread, outside the looper's
        // virtual clock.
        Thread.sleep(1100);
        idle(0);
    }

    @Test
    public void bannerIsRequestedAndTheTimersCycleShowsTheInterstitialExceptWhilePaused() throws Exception {
        start();
        assertNotNull(activity.adView.request);
        AdRequest loaded = activity.interstitialAd.request;
        // Starting at 55 s, one tick ends the current interval: the ad is shown, which unloads it,
        // a fresh request is loaded on close, and the interval index moves to 1.
        activity.secondsElapsed = 55;
        tick();
        assertNotSame(loaded, activity.interstitialAd.request);
        assertTrue(activity.interstitialAd.isLoaded());
        assertEquals(1, activity.adIntervalIndex);
        loaded = activity.interstitialAd.request;
        activity.adIntervalIndex = 2;
        // While the activity is paused, the end of the interval at index 2 passes without showing
        // the ad: the same request stays loaded, but the index wraps to 0.
        activity.secondsElapsed = 35;
        controller.pause();
        tick();
        assertSame(loaded, activity.interstitialAd.request);
        assertEquals(0, activity.adIntervalIndex);
        controller.stop().destroy();
        // After destroy the timer stops counting, so two further ticks leave secondsElapsed
        // unchanged.
        tick();
        int seconds = activity.secondsElapsed;
        tick();
        assertEquals(seconds, activity.secondsElapsed);
    }

    @Test
    public void everyFourteenthControlClickShowsTheInterstitial() {
        start();
        AdRequest loaded = activity.interstitialAd.request;
        for (int i = 0; i < 13; i++) {
            // Thirteen control clicks leave the loaded ad untouched; the fourteenth shows it,
            // which replaces the request.
            click(R.id.btn_repeat);
        }
        assertSame(loaded, activity.interstitialAd.request);
        click(R.id.btn_repeat);
        assertNotSame(loaded, activity.interstitialAd.request);
    }

    @Test
    public void pushSetUpGetsTheIdsFromTheManifest() {
        start();
        // The activity's setup passes itself and the ids read from its manifest to OneSignal.init.
        assertSame(activity, OneSignal.context);
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
        assertEquals("123456789012", OneSignal.projectNumber);
    }

    @Test
    public void optionsItemHomeFinishesAndAnotherShowsItsTitle() {
        start();
        // Any item other than home shows its title in a Snackbar and keeps the activity open; home
        // finishes it.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.more).setTitle("Settings"));
        assertEquals("Settings", text(com.google.android.material.R.id.snackbar_text));
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
