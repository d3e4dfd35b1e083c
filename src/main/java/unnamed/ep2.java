package unnamed;

import android.view.inputmethod.EditorInfo;

/** EditorInfo.setInitialSurroundingText (API 30) under its obfuscated name. */
public final class ep2 {
    public static void a(EditorInfo info, CharSequence text) {
        info.setInitialSurroundingText(text);
    }
}
