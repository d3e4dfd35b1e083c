/*
 * Binds cursor rows of recordings to list rows, formatting four columns through a view binder. It
 * also keeps the playback seekbar overlay on the row showing its position while the list recycles
 * views. newView tags each row with a holder, and bindView compares the cursor position with the
 * overlay's attached position on every bind.
 */
package com.telrodor.recorder.data;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.telrodor.recorder.PlayerActivity;
import com.telrodor.recorder.R;
import com.telrodor.recorder.RecordingFiles;

/**
 * Rows of the player list: name without ".wav", date and time, length, size. The seekbar overlay
 * follows its position when rows are recycled.
 */
public class PlayerListAdapter extends SimpleCursorAdapter {
    private final PlayerActivity.SeekBarOverlay overlay;

    public static class ViewHolder {
        public ImageView icon;
        public TextView fileName;
        public boolean selected;
    }

    public PlayerListAdapter(final Context context, int layout, Cursor c, String[] from, int[] to, PlayerActivity.SeekBarOverlay overlay) {
        super(context, layout, c, from, to, 0);
        this.overlay = overlay;
        // Returning true tells SimpleCursorAdapter the text is set; false leaves other columns to
        // its default binding.
        setViewBinder((view, cursor, column) -> {
            TextView text = (TextView) view;
            switch (cursor.getColumnName(column)) {
                case "created":
                    text.setText(DateUtils.formatDateTime(context, cursor.getLong(column), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
                    return true;
                case "filename":
                    String name = cursor.getString(column);
                    // For example, "memo.wav" shows as "memo"; other names are kept whole.
                    text.setText(name.endsWith(".wav") ? name.substring(0, name.length() - 4) : name);
                    return true;
                case "length":
                    // Length goes through RecordingFiles.formatTime and size through formatSize,
                    // so 1536 becomes "1.5 KB".
                    text.setText(RecordingFiles.formatTime(cursor.getInt(column)));
                    return true;
                case "size":
                    text.setText(RecordingFiles.formatSize(cursor.getLong(column)));
                    return true;
            }
            return false;
        });
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View row = super.newView(context, cursor, parent);
        ViewHolder holder = new ViewHolder();
        holder.icon = row.findViewById(R.id.play_item_icon);
        holder.fileName = row.findViewById(R.id.play_item_file_name);
        row.setTag(holder);
        return row;
    }

    @Override
    public void bindView(View row, Context context, Cursor cursor) {
        super.bindView(row, context, cursor);
        int position = cursor.getPosition();
        // A recycled row now showing the attached position takes the overlay over; if the row
        // already holds it, nothing happens.
        if (position == overlay.getAttachedPosition()) {
            if (overlay.getAttachedItem() != row) overlay.attach((ViewGroup) row, position);
        } else if (((ViewHolder) row.getTag()).selected) {
            // Reached when this row was marked selected but now shows another position, so the
            // overlay leaves it.
            overlay.detach();
        }
    }
}
