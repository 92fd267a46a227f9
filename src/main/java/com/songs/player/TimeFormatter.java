package com.songs.player;

import java.util.Locale;

/**
 * Text of the time labels: minutes and zero-padded seconds, with hours in front when there are any.
 */
public class TimeFormatter {
    public String formatTime(long ms) {
        long hours = ms / 3600000;
        long minutes = ms / 60000 % 60;
        long seconds = ms / 1000 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
