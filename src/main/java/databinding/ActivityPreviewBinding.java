/*
 * Inflates the preview screen's layout, detached, and exposes its root with the toolbar, name
 * field, play/pause button, progress bar, play time text, delete control and banner frame. The
 * preview tasks use these fields. The name field is refilled after a failed rename. Progress moves
 * with playback. The frame turns visible once an ad loads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telrodor.recorder.R;

/** The view binding of layout activity_preview, as the build tools would generate it. */
public final class ActivityPreviewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final EditText name;
    public final ImageButton playPause;
    public final ProgressBar progress;
    public final TextView playtime;
    /**
     * delete is typed only as View, so any view class can carry this id, and callers only attach a
     * click listener to it.
     */
    public final View delete;
    public final FrameLayout frame;

    private ActivityPreviewBinding(View root) {
        this.root = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        name = root.findViewById(R.id.name);
        playPause = root.findViewById(R.id.play_pause);
        progress = root.findViewById(R.id.progress);
        playtime = root.findViewById(R.id.playtime);
        delete = root.findViewById(R.id.delete);
        frame = root.findViewById(R.id.frame);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        // Passing no parent leaves the root detached until the caller adds it somewhere.
        return new ActivityPreviewBinding(inflater.inflate(R.layout.activity_preview, null, false));
    }
}
