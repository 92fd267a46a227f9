package com.Dallalix.Ramadan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;
import c.d.b.a.a.k;

/**
 * Splash screen that opens MainActivity after a 6 second wait.
 */
public class splash extends AppCompatActivity {
    public k interstitialAd;
    public Handler handler = new Handler();
public static final int defaultIndex=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView firstLogo= new ImageView(this);

        setContentView(R.layout.activity_splash);

        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.admob_interstitial));
        interstitialAd.b(new e(new e.a_2()));



        // One of the two paths into MainActivity, taken after f() has been called below.
        interstitialAd.c(new c_2() {
            @Override
            public void i() {
                startActivity(new Intent(splash.this, MainActivity.class));
                finish();
            }
        });

        // After 6000 ms, MainActivity is opened either directly or through the callback above,
        // depending on interstitialAd.a().
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.a()) {
                    interstitialAd.f();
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
