package com.songs.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Dallalix.Ramadan.R;

/**
 * Opens this app's store page by the store scheme, or by the web URL when nothing handles that.
 */
public class RateOkListener implements View.OnClickListener {
    private final Activity activity;

    public RateOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.marketApp))));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.urlMarketApp))));
        }
    }
}
