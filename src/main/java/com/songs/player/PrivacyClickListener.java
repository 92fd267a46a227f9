/*
 * Click listener that opens the privacy_url string resource with a view intent, so whichever
 * installed app handles that link shows the page.
 */
package com.songs.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Dallalix.Ramadan.R;

/**
 * Opens the privacy policy page.
 */
public class PrivacyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }
}
