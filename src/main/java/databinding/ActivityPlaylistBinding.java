/*
 * Inflates the playlist screen's layout without a parent and holds its root and three views found
 * by id: the toolbar, the RecyclerView list and the FrameLayout that hosts the banner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telrodor.recorder.R;

/** The view binding of layout activity_playlist, as the build tools would generate it. */
public final class ActivityPlaylistBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView listview;
    public final FrameLayout banner;

    private ActivityPlaylistBinding(View root) {
        // The root must be a LinearLayout or this cast throws.
        this.root = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        listview = root.findViewById(R.id.listview);
        banner = root.findViewById(R.id.banner);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPlaylistBinding inflate(LayoutInflater inflater) {
        // With no parent the root stays detached, and the caller must add getRoot() to a window or
        // container itself.
        return new ActivityPlaylistBinding(inflater.inflate(R.layout.activity_playlist, null, false));
    }
}
