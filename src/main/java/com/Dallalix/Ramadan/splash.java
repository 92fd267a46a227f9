package com.Dallalix.Ramadan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that opens MainActivity after a 6 second wait.
 */
public class splash extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public Handler handler = new Handler();
public static final int defaultIndex=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView firstLogo= new ImageView(this);

        setContentView(R.layout.activity_splash);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());



        // One of the two paths into MainActivity, taken after show() has been called below.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(splash.this, MainActivity.class));
                finish();
            }
        });

        // After 6000 ms, MainActivity is opened either directly or through the callback above,
        // depending on interstitialAd.isLoaded().
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(splash.this, MainActivity.class));
                    finish();
                }
            }
        },6000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed before the 6000 ms opens nothing.
        handler.removeCallbacksAndMessages(null);
    }




}
