/*
 * Close button of the rate dialog; all of its behaviour comes from DialogDismissListener, which
 * dismisses the dialog.
 */
package com.songs.player;

import android.app.Activity;
import android.app.Dialog;

/**
 * Dismisses the rate dialog.
 */
public class RateCloseListener extends DialogDismissListener {
    public RateCloseListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
