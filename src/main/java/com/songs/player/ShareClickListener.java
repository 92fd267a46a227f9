package com.songs.player;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Dallalix.Ramadan.R;

/**
 * Shares the app: its name and its store page on the web, through a chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    private final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.app_name) + " " + activity.getString(R.string.urlMarketApp));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
