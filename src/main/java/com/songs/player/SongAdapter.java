/*
 * Feeds the song list's RecyclerView from a list of SongItem rows, inflating item_song for each
 * row and filling its title and image in onBindViewHolder. A tapped row writes its song index and
 * the matching file name from MainActivity.songs into the activity's shared fields, then calls
 * playSong. Playback started from the list therefore shares songIndex and currentSong with the
 * completion listener.
 */
package com.songs.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Dallalix.Ramadan.MainActivity;
import com.Dallalix.Ramadan.R;

import java.util.List;

/**
 * Shows each song's title and image; tapping a row makes that song current and plays it.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    public interface SongClickCallback {
    }

    private final MainActivity activity;
    private final List<SongItem> items;

    public SongAdapter(MainActivity activity, List<SongItem> items, SongClickCallback callback) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SongItem item = items.get(position);
        holder.title.setText(item.title);
        holder.image.setImageResource(item.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item.index, not the adapter position, picks the song, so rows may be ordered
                // differently from MainActivity.songs; songIndex is set first so that next and
                // wrap steps start from the tapped song.
                activity.songIndex = item.index;
                activity.currentSong = MainActivity.songs[item.index];
                activity.playSong(activity.currentSong);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.song_title);
            image = view.findViewById(R.id.song_image);
        }
    }
}
