/*
 * Click listener that dismisses the one dialog handed to its constructor, used as a dialog's close
 * button.
 */
package com.songs.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogDismissListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
