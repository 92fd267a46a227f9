/*
 * Runs a single-screen player for eighteen bundled audio assets, together with banner and
 * interstitial ads, a push-service setup, and menus for sharing, rating and store links. onCreate
 * wires every view, prepares the first asset without starting it, and starts a one-second Timer
 * that paces interstitials. Prev/next clicks in controlClick pick a neighbouring index in songs
 * and hand the asset name to playSong, which reuses the one MediaPlayer. While audio plays,
 * progressUpdater reposts itself to refresh the time labels and seek bar. The isForeground flag,
 * set in onPause and onResume, keeps the timer from showing ads while the screen is hidden.
 */
package com.Dallalix.Ramadan;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.songs.player.DialogDismissListener;
import com.songs.player.PlayButtonListener;
import com.songs.player.PrivacyClickListener;
import com.songs.player.RateCloseListener;
import com.songs.player.RateOkListener;
import com.songs.player.SeekBarChangeListener;
import com.songs.player.ShareClickListener;
import com.songs.player.SongAdapter;
import com.songs.player.SongCompletionListener;
import com.songs.player.SongItem;
import com.songs.player.TimeFormatter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public String currentSong = songs[defaultIndex];
    public MediaPlayer player;
    public AppCompatSeekBar seekBar;
    public TextView currentTimeView, totalTimeView,moreMusicView;
    public FloatingActionButton playButton;
    public ImageButton moreButton,rateButton;
    /**
     * Main-thread handler shared by progressUpdater and playSong, so every progress refresh runs
     * on the UI thread.
     */
    public Handler handler = new Handler();
    public boolean shuffleOn = false;
    public boolean repeatOn = false;
    public int songIndex = defaultIndex;
    public TimeFormatter formatter;
    public View parentView;
    public RecyclerView songList;
    public List<SongItem> songItems;
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Counts maybeShowAd calls since the last interstitial; the seventh call shows one.
     */
    public int adCycleCount = 0;
    /**
     * Flips between 0 and 1 on each controlClick, so maybeShowAd is reached only on every second
     * click.
     */
    public int clickCount = 0;
    /**
     * Timer ticks since the last interstitial slot; reset to 0 each time a slot passes, whether or
     * not an ad was shown.
     */
    public int secondsElapsed = 0;
    public int adIntervalIndex = 0;
    /**
     * Seconds to wait before each timed interstitial, used in turn and then repeated from the
     * start.
     */
    public int[] adIntervals = { 55, 45, 35 };
    public Timer adTimer;
    /**
     * Read by the ad timer; only onPause and onResume write it.
     */
    public boolean isForeground = true;
    /**
     * Asset file names; songIndex and defaultIndex are positions in this array, and prev/next wrap
     * around its length of 18.
     */
    public static String[] songs = { "m (1).ogg", "m (2).ogg", "m (3).ogg", "m (4).ogg", "m (5).ogg", "m (6).ogg", "m (7).ogg", "m (8).ogg", "m (9).ogg", "m (10).ogg", "m (11).ogg", "m (12).ogg",
                                      "m (13).ogg", "m (14).ogg", "m (15).ogg", "m (16).ogg", "m (17).ogg", "m (18).ogg" };
    public static final int defaultIndex = 0;
    @Override
    public void onClick(View v) {
      // Dispatches the three header views registered in onCreate; any other id does nothing.
      switch (v.getId()){


          case  R.id.more:
              // Each click builds a fresh dialog, so its listeners get this dialog instance to
              // dismiss.
              Dialog dialog = new Dialog(MainActivity.this);
              dialog.setContentView(R.layout.custompopupads);
              ImageView shareme = dialog.findViewById(R.id.shareme);
              ImageView privacyluk = dialog.findViewById(R.id.privacyluk);
              Button cancle=dialog.findViewById(R.id.back);
              shareme.setOnClickListener(new ShareClickListener(MainActivity.this));
              privacyluk.setOnClickListener(new PrivacyClickListener(MainActivity.this));
              cancle.setOnClickListener(new DialogDismissListener(MainActivity.this,dialog));
              dialog.show();
              break;

          case R.id.moremusic:
              // Tries the store app first; if no activity can open that URI, the web URL is opened
              // instead.
              try {
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.marketAccount))));
              } catch (ActivityNotFoundException e) {
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.urlMarkerAccount))));
              }

              break;
          case  R.id.rate:
              // Rate dialog: the OK and close listeners are separate classes, and only the close
              // one receives the dialog.
              Dialog dialog2 = new Dialog(MainActivity.this);
              dialog2.setContentView(R.layout.costumpopup_rate);
              TextView txtclose= dialog2.findViewById(R.id.txtclose);
              Button Ok=dialog2.findViewById(R.id.okBu);
              Ok.setOnClickListener(new RateOkListener(MainActivity.this));
              txtclose.setOnClickListener(new RateCloseListener(MainActivity.this,dialog2));
              dialog2.show();
              break;

      }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Ad-mob
        adView = findViewById(R.id.adView);
        // The banner and the interstitial use separate requests; the interstitial is reloaded by
        // the listener below after each close.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        adTimer = new Timer();
        // Fires every 1000 ms on a background thread; the work is moved to the UI thread so the
        // counters and show() run on the main thread. With intervals {55, 45, 35}, the first ad
        // slot comes on tick 56, the next 46 ticks later, then 36, then back to 56.
        adTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        secondsElapsed++;
                        // The slot passes even if the screen is hidden or no ad is loaded; only
                        // the display is skipped.
                        if (secondsElapsed > adIntervals[adIntervalIndex]) {
                            if (isForeground) {
                                if (interstitialAd.isLoaded()) {
                                    if (isForeground) {
                                        interstitialAd.show();
                                    }
                                } else {
                                    Log.d("TAG","The interstitial wasn't loaded yet.");
                                }
                            }
                            secondsElapsed = 0;
                            adIntervalIndex++;
                            if (adIntervalIndex >= adIntervals.length) {
                                adIntervalIndex = 0;
                            }
                        }
                    }
                });
            }
        }, 1000, 1000); // After 1 second, every 1 second

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next interstitial as soon as one closes, so both this timer and
                // maybeShowAd find it loaded later.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //Onesignal

              OneSignal.Builder builder = new OneSignal.Builder(this,null);
              // Start as null, so if reading the metadata fails they stay null and init is never
              // reached.
              String googleProjectNumber = null;
              String oneSignalAppId = null;
              builder.e = 3;
              builder.d = true;

              // Dereferences the current builder before it is replaced. If it is null, this throws
              // NullPointerException outside the try below.
              OneSignal.currentBuilder.getClass();
              OneSignal.currentBuilder = builder;
              // The context is taken out of the builder and the field is cleared, so it holds no
              // reference to the activity after this point.
              Context localContext = builder.context;
              builder.context = null;
              // Any failure from here to init is caught and printed, and setup of the screen
              // continues below.
              try {
                  // Without GET_META_DATA, metaData would be null and
                  // the getString call would throw into the catch below.
                  Bundle bundle = localContext.getPackageManager().getApplicationInfo(localContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
                  // Read from the application's manifest metadata.
                  googleProjectNumber = bundle.getString("onesignal_google_project_number");
                  // Only the substring is under the if; the app id is read and init is called
                  // either way. A value such as "abcd1234" becomes "1234".
                  if(googleProjectNumber != null && googleProjectNumber.length() > 4)
                      googleProjectNumber = googleProjectNumber.substring(4);
                      oneSignalAppId = bundle.getString("onesignal_app_id");

                      OneSignal.init(localContext, googleProjectNumber, oneSignalAppId, OneSignal.currentBuilder.b, OneSignal.currentBuilder.c);
                  }
              catch (Throwable t) {
                      t.printStackTrace();
                  }

                moreButton = findViewById(R.id.more);
                moreMusicView = findViewById(R.id.moremusic);
                rateButton = findViewById(R.id.rate);
                final TextView tv1 = findViewById(R.id.first);
                final TextView tv2 = findViewById(R.id.second);
                // Endless 15-second linear loop that slides two text views side by side.
                ValueAnimator translateAnim = ValueAnimator.ofFloat(0, 1);
                translateAnim.setRepeatCount(ValueAnimator.INFINITE);
                translateAnim.setInterpolator(new LinearInterpolator());
                translateAnim.setDuration(15000);
                translateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // tv1 moves from 0 to its own width while tv2 stays exactly one width to
                        // its left, so as one scrolls off to the right the other fills the gap; at
                        // progress 0.5 with width 400, tv1 is at 200 and tv2 at -200.
                        float progress = (Float) animation.getAnimatedValue();
                        float width = tv1.getWidth();
                        float translationX = width * progress;
                        tv1.setTranslationX(translationX);
                        tv2.setTranslationX(translationX - width);
                    }
                });
                translateAnim.start();

                //ListeerClick
                moreButton.setOnClickListener(this);
                moreMusicView.setOnClickListener(this);
                rateButton.setOnClickListener(this);
        songList = findViewById(R.id.news_rv);
        LinearLayout containerSongs = findViewById(R.id.container_songs);
        songItems = new ArrayList<>();
        // The second argument numbers the items 0 to 17, matching the positions of the 18 names in
        // songs.
        songItems.add(new SongItem(" مـع بلقيس - ممكن2021",0, R.drawable.aloud));
        songItems.add(new SongItem( " مـع محمد رمضان - اعلان زين العراق2021",1, R.drawable.aloud));
        songItems.add(new SongItem( " فدوه اروح اني2021",2, R.drawable.aloud));
        songItems.add(new SongItem( " قلبك أسود2021",3, R.drawable.aloud));
        songItems.add(new SongItem( " \u0644\u0640\u0640\u0640\u0640\u0640\u06482021",4, R.drawable.aloud));
        songItems.add(new SongItem( " \u064a\u0640\u0640\u0640\u0627\u0631\u0648\u062d\u0640\u0640\u0640\u064a2021",5, R.drawable.aloud));
        songItems.add(new SongItem( " \u063a\u0635\u0640\u0640\u0628\u06272021",6, R.drawable.aloud));
        songItems.add(new SongItem( " على فكرة2021",7, R.drawable.aloud));
        songItems.add(new SongItem( " كوني و دنياي",8, R.drawable.aloud));
        songItems.add(new SongItem("  ما دريت",9, R.drawable.aloud));
        songItems.add(new SongItem( " فوق القمة",10, R.drawable.aloud));
        songItems.add(new SongItem(" إلك",11, R.drawable.aloud));
        songItems.add(new SongItem( " سلمية",12, R.drawable.aloud));
        songItems.add(new SongItem( " كل يوم الك اشتاق",13, R.drawable.aloud));
        songItems.add(new SongItem( " عشك موت",14, R.drawable.aloud));
        songItems.add(new SongItem( " غلاي انتى",15, R.drawable.aloud));
        songItems.add(new SongItem( " ليلة ورى ليلة",16, R.drawable.aloud));
        songItems.add(new SongItem( " سيف نبيل&اسراء الاصيل_ابى اشوف",17, R.drawable.aloud));




        RecyclerView.Adapter adapter = new SongAdapter(this, songItems, new SongAdapter.SongClickCallback() {
        });

        songList.setAdapter(adapter);
        // false means items are not reversed.
        songList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        parentView = findViewById(R.id.parent_view);
        seekBar = findViewById(R.id.seek_song_progressbar);
        playButton = findViewById(R.id.btn_play);
        seekBar.setProgress(0);
        // 10000 is the scale updateProgress maps the play position onto.
        seekBar.setMax(10000);
        currentTimeView = findViewById(R.id.tv_song_current_duration);
        totalTimeView = findViewById(R.id.total_duration);
        currentSong = songs[defaultIndex];
        songIndex = defaultIndex;
        // One player for the whole activity; playSong resets and reuses it rather than making a
        // new one.
        player = new MediaPlayer();
        player.setOnCompletionListener(new SongCompletionListener(this));
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Opens the asset's region inside the APK; the player takes its own reference in
            // setDataSource, so the descriptor is closed right after.
            AssetFileDescriptor afd = getAssets().openFd(currentSong);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Prepared but not started here: playback starts only from PlayButtonListener or
            // playSong.
            player.prepare();
            player.getAudioSessionId();
        } catch (Exception e) {
            Snackbar.make(parentView, "Cannot load audio file",
                    Snackbar.LENGTH_SHORT).show();
        }
        formatter = new TimeFormatter();
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        playButton.setOnClickListener(new PlayButtonListener(this));
        // Fills in the initial time labels once. The repeating updater is posted from playSong and
        // PlayButtonListener.
        updateProgress();
    }


    /**
     * Reposts itself every 100 ms only while the player is playing, so the loop ends by itself on
     * pause or completion and must be posted again to restart.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (player.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Reads duration and position in milliseconds and converts the position to a fraction of
     * 10000: at 30000 of 120000 ms the bar is set to 2500.
     */
    public final void updateProgress() {
        long duration = player.getDuration();
        long currentPosition = player.getCurrentPosition();
        totalTimeView.setText(formatter.formatTime(duration));
        currentTimeView.setText(formatter.formatTime(currentPosition));
        // position scaled to the seek bar's 0..10000 range
        int progress = (int) ((double) currentPosition / duration * 10000.0);
        seekBar.setProgress(progress);
    }
    /**
     * Handles the prev, next, repeat and shuffle buttons. Every click, including repeat and
     * shuffle, goes through the ad counters first, so with both counters at 0 an interstitial is
     * attempted on the 14th click.
     */
    public void controlClick(View view) {
        if (clickCount > 0) {
            maybeShowAd();
            clickCount = 0;
        } else {
            clickCount++;
        }
        String song;
        switch (view.getId()) {
            case R.id.btn_prev:
                // From index 0 the index is set to 18, and the pre-decrement below gives 17, so
                // prev wraps from the first to the last asset.
                songIndex = songIndex == 0 ? songs.length : songIndex;
                song = songs[--songIndex];
                break;
            case R.id.btn_next:
                // At 17 the index wraps to 0; otherwise it moves up by one.
                songIndex = songIndex == songs.length - 1 ? 0 : songIndex + 1;
                song = songs[songIndex];
                break;
            // Repeat and shuffle are exclusive: turning one on clears the other's flag and tint when
            // the other is on.
            case R.id.btn_repeat:
                if (repeatOn) {
                    repeatOn = false;
                    toggleButtonTint((ImageButton) view);
                } else {
                    repeatOn = true;
                    toggleButtonTint((ImageButton) view);
                    if (shuffleOn) {
                        shuffleOn = false;
                        // The other button's tint is toggled as well, so its tag stays in step
                        // with its flag.
                        toggleButtonTint(findViewById(R.id.btn_shuffle));
                    }
                }
                return;
            case R.id.btn_shuffle:
                if (shuffleOn) {
                    shuffleOn = false;
                    toggleButtonTint((ImageButton) view);
                } else {
                    shuffleOn = true;
                    // Looked up before the toggle; it is only used if repeat was on.
                    ImageButton repeat = findViewById(R.id.btn_repeat);
                    toggleButtonTint((ImageButton) view);
                    if (repeatOn) {
                        repeatOn = false;
                        toggleButtonTint(repeat);
                    }
                }
                return;
            default:
                return;
        }
        // Reached only from prev and next; the toggle cases return before this.
        currentSong = song;
        playSong(currentSong);
    }


    @Override
    public void onBackPressed() {
        // Not cancelable, so the back key or a touch outside cannot dismiss it; one of its three
        // buttons must be used.
        final Dialog exitDialog = new Dialog(MainActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.premum);
        TextView text = exitDialog.findViewById(R.id.titleAppsId);
        Button cancelBtn=exitDialog.findViewById(R.id.cancle);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();

            }
        });

        Button exitBtn=exitDialog.findViewById(R.id.exit);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity and the others below it in the same task.
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                exitDialog.cancel();

            }
        });
        Button tryItBtn=exitDialog.findViewById(R.id.tryItId);
        tryItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the store page opens; this activity stays open.
                exitDialog.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                MainActivity .this.startActivity(intent);

            }
        });
        // show dialog
        exitDialog.show();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before release so no queued progressUpdater calls into the
        // released player; the timer is stopped so no tick shows an interstitial after
        // destruction.
        handler.removeCallbacks(progressUpdater);
        player.release();
        adTimer.cancel();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home action closes the screen; other items only show their title. Either way
        // the item is then passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Snackbar.make(parentView, item.getTitle(),
                    Snackbar.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }
    /**
     * Resets the shared player, loads the named asset, starts it, shows the pause icon and starts
     * the progress loop. On any failure a Snackbar is shown and the player is left in whatever
     * state it reached.
     */
    public void playSong(String song) {
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = getAssets().openFd(song);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
            player.getAudioSessionId();
            playButton.setImageResource(R.drawable.ic_pause);
            seekBar.setProgress(0);
            seekBar.setMax(10000);
            // Posted at once rather than delayed, so the labels show the new track's duration
            // straight away.
            handler.post(progressUpdater);
        } catch (Exception e) {
            Snackbar.make(parentView, "Cannot load audio file",
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts calls and shows an interstitial on every seventh: adCycleCount goes 0 to 6 on six
     * calls, and the seventh sees 6 > 5. The count resets even when no ad was loaded, so that turn
     * is lost.
     */
    public final void maybeShowAd() {
        if (adCycleCount > 5) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG","The interstitial wasn't loaded yet.");
            }
            adCycleCount = 0;
        } else {
            adCycleCount++;
        }
    }
    /**
     * Uses a tag keyed by the button's own id as the on/off marker. With no tag, the tag is set,
     * the button turns yellow and true is returned; with a tag, it is cleared, the button turns
     * dark orange and false is returned.
     */
    public final boolean toggleButtonTint(ImageButton button) {
        if (button.getTag(button.getId()) != null) {
            button.setColorFilter(getResources().getColor(R.color.colorDarkOrange),
                    PorterDuff.Mode.SRC_ATOP);
            button.setTag(button.getId(), null);
            return false;
        } else {
            button.setTag(button.getId(), "selected");
            button.setColorFilter(getResources().getColor(R.color.colorYellow),
                    PorterDuff.Mode.SRC_ATOP);
            return true;
        }
    }

}
