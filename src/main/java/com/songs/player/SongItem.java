package com.songs.player;

/**
 * One row of the song list. index is the song's position in MainActivity.songs.
 */
public class SongItem {
    public String title;
    public int index;
    public int image;

    public SongItem(String title, int index, int image) {
        this.title = title;
        this.index = index;
        this.image = image;
    }
}
