/*
 * Binds cursor rows of a folder tree, indenting each row by its level column and filling a per-row
 * container with extra views. isSelected and getExtraView are hooks that return nothing here. A
 * selected row is shaded, and the one shared apply button is moved into its container.
 */
package com.telrodor.recorder.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.telrodor.recorder.R;

/**
 * Rows of the folder tree, indented by their "level". Below a row go its extra view and, on the
 * selected row, the apply button.
 */
public class RecordingListAdapter extends SimpleCursorAdapter {
    private final Button applyButton;

    public static class ViewHolder {
        public TextView label;
        public ViewGroup extras;
    }

    public RecordingListAdapter(Context context, int layout, Cursor c, String[] from, int[] to, Button applyButton) {
        super(context, layout, c, from, to, 0);
        this.applyButton = applyButton;
    }

    protected boolean isSelected(int position) {
        // By default no row is selected; a subclass can override this.
        return false;
    }

    protected View getExtraView(int position) {
        return null;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View row = super.newView(context, cursor, parent);
        ViewHolder holder = new ViewHolder();
        holder.label = row.findViewById(R.id.location_dir_name);
        holder.extras = row.findViewById(R.id.location_dir_extras);
        row.setTag(holder);
        return row;
    }

    @Override
    public void bindView(View row, Context context, Cursor cursor) {
        super.bindView(row, context, cursor);
        ViewHolder holder = (ViewHolder) row.getTag();
        int position = cursor.getPosition();
        int indent = (int) (24 * context.getResources().getDisplayMetrics().density);
        // 24 dp per level, so at density 2 a row of level 3 gets 144 px of left padding.
        row.setPadding(indent * cursor.getInt(cursor.getColumnIndexOrThrow("level")), 0, 0, 0);
        // Emptied on each bind because recycled rows still hold the views of the position they
        // showed before.
        holder.extras.removeAllViews();
        addDetached(holder.extras, getExtraView(position));
        boolean selected = isSelected(position);
        row.setBackgroundColor(selected ? Color.DKGRAY : Color.TRANSPARENT);
        if (selected) addDetached(holder.extras, applyButton);
    }

    private static void addDetached(ViewGroup target, View view) {
        if (view == null) return;
        // A view can have only one parent, and addView throws if it already has one, so the shared
        // button or extra view is taken off its old row first.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        target.addView(view);
    }
}
