package unnamed;

import android.view.ViewGroup;

/**
 * The layout parameters setContent gives an activity's compose host.
 */
public final class ComposeLayout {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
